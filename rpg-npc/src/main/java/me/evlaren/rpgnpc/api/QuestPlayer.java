package me.evlaren.rpgnpc.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.evlaren.rpgnpc.QuesterMain;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

/**
 * A player's quest state, kept in users.yml under "users.<name>": the lists activequests and
 * completequests, questtimers.<quest> (completion time in ms) and one "done/target" value per hook
 * at <type>.<goal>. Goals must not contain a dot.
 */
public class QuestPlayer {

	public QuesterMain plugin;

	private final String playerName;
	private Location prevLocation;
	private final List<String> activeQuests;
	private final List<String> completeQuests;
	private final Map<String, Long> questTimers = new HashMap<String, Long>();
	/**
	 * Insertion order is kept, so getLocationHooks lists walk-to hooks in the order they were read
	 * or added.
	 */
	private final HashMap<String, String> hooks = new LinkedHashMap<String, String>();

	/**
	 * Only reads plugin.users; BookListener builds throw-away instances, so nothing else happens here.
	 */
	public QuestPlayer(QuesterMain plugin, Player player) {
		this.plugin = plugin;
		this.playerName = player.getName();
		this.prevLocation = player.getLocation();
		String path = "users." + playerName;
		// Copied, so edits here do not reach plugin.users until save.
		activeQuests = new ArrayList<String>(plugin.users.getStringList(path + ".activequests"));
		completeQuests = new ArrayList<String>(plugin.users.getStringList(path + ".completequests"));
		ConfigurationSection timers = plugin.users.getConfigurationSection(path + ".questtimers");
		if (timers != null) {
			for (String quest : timers.getKeys(false)) {
				questTimers.put(quest, timers.getLong(quest));
			}
		}
		ConfigurationSection user = plugin.users.getConfigurationSection(path);
		if (user != null) {
			// Deep keys come back joined with a dot, which gives the hook key "type.goal". Lists and
			// timers never match "done/target".
			for (String key : user.getKeys(true)) {
				String value = user.getString(key);
				// Only non-negative integers match, e.g. "3/10". Any other value under the user
				// section is not taken as a hook.
				if (value != null && value.matches("\\d+/\\d+")) {
					hooks.put(key, value);
				}
			}
		}
	}

	public String getName() {
		return playerName;
	}

	// looked up on each call: a cached QuestPlayer outlives the Player of an earlier login
	public Player getPlayer() {
		return plugin.getServer().getPlayer(playerName);
	}

	/**
	 * Writes the state into plugin.users only; the caller saves the file.
	 */
	public void save() {
		String path = "users." + playerName;
		// The whole user section is cleared first, so hooks and timers removed from the maps are
		// also dropped from the file.
		plugin.users.set(path, null);
		plugin.users.set(path + ".activequests", activeQuests);
		plugin.users.set(path + ".completequests", completeQuests);
		for (String quest : questTimers.keySet()) {
			plugin.users.set(path + ".questtimers." + quest, questTimers.get(quest));
		}
		for (String key : hooks.keySet()) {
			plugin.users.set(path + "." + key, hooks.get(key));
		}
	}

	// the live "type.goal" -> "done/target" map; callers write through it
	public HashMap<String, String> getHooks() {
		return hooks;
	}

	// walk-to hooks as "walkto.<corners>-<quest>-<index>-<done>/<target>", null when there are none
	public List<String> getLocationHooks() {
		List<String> locations = new ArrayList<String>();
		for (String key : hooks.keySet()) {
			if (key.startsWith("walkto.")) {
				locations.add(key + "-" + hooks.get(key));
			}
		}
		// Callers get null, not an empty list, when there is no walk-to hook.
		return locations.isEmpty() ? null : locations;
	}

	public Location getPrevLocation() {
		return prevLocation;
	}

	public void setPrevLocation(Location prevLocation) {
		this.prevLocation = prevLocation;
	}

	public boolean canAcceptQuest() {
		int max = getMaximumAcceptedQuests();
		// -1 means no limit. A limit of 0 blocks every quest.
		return max == -1 || activeQuests.size() < max;
	}

	/**
	 * players.global.limitedquests (-1 = no limit), raised by the highest rpg.limitedquest.<key>
	 * the player holds; a held value of -1 lifts the limit. Permissions never lower it.
	 */
	public int getMaximumAcceptedQuests() {
		int max = plugin.settings.getLimitedQuestAmount();
		Map<String, Integer> perms = plugin.settings.getLimitedQuestPermissions();
		Player player = getPlayer();
		// With no limit, no permission map or the player offline, only the global value applies.
		if (max == -1 || perms == null || player == null) {
			return max;
		}
		for (String key : perms.keySet()) {
			if (player.hasPermission("rpg.limitedquest." + key)) {
				int amount = perms.get(key);
				if (amount == -1) {
					return -1;
				}
				max = Math.max(max, amount);
			}
		}
		return max;
	}

	// a quest accepted again (timed) leaves the complete list
	public void addQuestToActive(String questName) {
		// No duplicates: accepting a quest that is already active leaves the list unchanged.
		if (!activeQuests.contains(questName)) {
			activeQuests.add(questName);
		}
		completeQuests.remove(questName);
	}

	public void removeQuestFromActive(String questName) {
		activeQuests.remove(questName);
	}

	// completeQuest never calls removeQuestFromActive, so this does
	public void addQuestToComplete(String questName) {
		if (!completeQuests.contains(questName)) {
			completeQuests.add(questName);
		}
		activeQuests.remove(questName);
	}

	// in accept order: /quest drop <n> and /quest info <n> count in it
	public List<String> getActiveQuests() {
		return activeQuests;
	}

	public String getActiveQuestName(int index) {
		return activeQuests.get(index);
	}

	public List<String> getCompleteQuests() {
		return completeQuests;
	}

	public boolean hasActiveQuest(String questName) {
		return activeQuests.contains(questName);
	}

	public boolean hasCompleteQuest(String questName) {
		return completeQuests.contains(questName);
	}

	// completion time in ms, 0 when there is none
	public long getQuestTimer(String questName) {
		Long time = questTimers.get(questName);
		return time == null ? 0 : time;
	}

	public void setQuestTimer(String questName, long time) {
		questTimers.put(questName, time);
	}

	public void removeQuestTimer(String questName) {
		questTimers.remove(questName);
	}

	/**
	 * "done/target" of a hook, "0/0" when there is none. Walk-to goals keep their case, the others
	 * are stored lowercased.
	 */
	public String getObjectiveHook(String type, String goal) {
		// The type is always lowercased. The goal is tried as given first, then lowercased.
		String key = type.toLowerCase() + ".";
		if (hooks.containsKey(key + goal)) {
			return hooks.get(key + goal);
		}
		if (hooks.containsKey(key + goal.toLowerCase())) {
			return hooks.get(key + goal.toLowerCase());
		}
		return "0/0";
	}

	/**
	 * The player's own info book (the item in hand first), wrapping the inventory's stack so edits
	 * reach it; null when the player has none.
	 */
	public QuestInfoBook getQuestInfoBook() {
		Player player = getPlayer();
		if (player == null) {
			return null;
		}
		if (isInfoBook(player.getItemInHand())) {
			return new QuestInfoBook(plugin, player.getItemInHand());
		}
		for (ItemStack item : player.getInventory().getContents()) {
			if (isInfoBook(item)) {
				return new QuestInfoBook(plugin, item);
			}
		}
		return null;
	}

	// recognised as in QuestInfoBook.isPresent
	private boolean isInfoBook(ItemStack item) {
		if (item == null || item.getType() != Material.WRITTEN_BOOK) {
			return false;
		}
		BookMeta meta = (BookMeta) item.getItemMeta();
		// Only the author is compared. The title just has to be set.
		return meta.getAuthor() != null && meta.getTitle() != null && meta.getAuthor().equalsIgnoreCase("The quest writer");
	}

}
