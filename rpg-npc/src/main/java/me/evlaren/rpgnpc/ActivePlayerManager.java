/*
 * Keeps the quest state of players: a login listener loads a QuestPlayer into the active list, a
 * quit listener moves it to a cache list, and two repeating server tasks work on these lists. One
 * task saves every active and cached player, drops the cache, then writes the users file. The
 * other task, once a second, checks players who moved to a new block against their walk-to
 * location hooks. A player who logs back in before the next save gets the cached object back
 * instead of a fresh one, so progress not yet saved is kept.
 */
package me.evlaren.rpgnpc;

import java.util.ArrayList;
import java.util.List;

import me.evlaren.rpgnpc.api.QuestPlayer;
import me.evlaren.rpgnpc.api.objectives.WalkToObjective;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ActivePlayerManager {

	private class PlayerLoginListener implements Listener {

		@EventHandler
		public void onPlayerLogin(PlayerLoginEvent event) {
			// A refused login is followed by no quit, so only an allowed one is loaded.
			if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
				loadQuestPlayer(event.getPlayer());
			}
		}

	}

	private class PlayerQuitListener implements Listener {

		@EventHandler
		public void onPlayerQuit(PlayerQuitEvent event) {
			// On quit the player's object moves to the cache, where it stays until the next save.
			unloadQuestPlayer(getActiveQuestPlayerByName(event.getPlayer().getName()));
		}

	}

	public QuesterMain plugin;
	private int saveId;
	private final List<QuestPlayer> questPlayers = new ArrayList<QuestPlayer>();
	/**
	 * Holds players who quit since the last save; savePlayers and the save task empty it after
	 * saving.
	 */
	private final List<QuestPlayer> cachedPlayers = new ArrayList<QuestPlayer>();

	/**
	 * Listeners and tasks start here; players already online are loaded only by reloadManager.
	 */
	public ActivePlayerManager(QuesterMain plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(new PlayerLoginListener(), plugin);
		plugin.getServer().getPluginManager().registerEvents(new PlayerQuitListener(), plugin);
		savePlayersTask();
		trackPlayers();
	}

	/**
	 * Linear, case-insensitive search; returns null when the name is not active.
	 */
	public QuestPlayer getActiveQuestPlayerByName(String playerName) {
		for (QuestPlayer questPlayer : this.questPlayers) {
			if (questPlayer.getName().equalsIgnoreCase(playerName)) {
				return questPlayer;
			}
		}
		return null;
	}

	public QuestPlayer getCachedQuestPlayerByName(String playerName) {
		for (QuestPlayer questPlayer : this.cachedPlayers) {
			if (questPlayer.getName().equalsIgnoreCase(playerName)) {
				return questPlayer;
			}
		}
		return null;
	}

	/**
	 * A cached object is moved, not copied, into the active list.
	 */
	public void loadQuestPlayer(Player player) {
		if (getCachedQuestPlayerByName(player.getName()) != null) {
			this.questPlayers.add(getCachedQuestPlayerByName(player.getName()));
			this.cachedPlayers.remove(getCachedQuestPlayerByName(player.getName()));
		} else {
			this.questPlayers.add(new QuestPlayer(this.plugin, player));
		}
	}

	/**
	 * Only the active list is cleared; each online player is then taken from the cache if present,
	 * or built anew.
	 */
	public void reloadManager() {
		questPlayers.clear();
		for (Player player : plugin.getServer().getOnlinePlayers()) {
			loadQuestPlayer(player);
		}
	}

	public void savePlayers() {
		// changed becomes true as soon as either list has an entry, so an empty server skips
		// writing the users file.
		Boolean changed = false;
		for (QuestPlayer questPlayer : this.questPlayers) {
			questPlayer.save();
			changed = true;
		}
		for (QuestPlayer questPlayer : this.cachedPlayers) {
			questPlayer.save();
			changed = true;
		}
		this.cachedPlayers.clear();
		if (changed) {
			try {
				this.plugin.users.save(this.plugin.usersFile);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	public void savePlayersTask() {
		// Runs the same steps as savePlayers, first after 60 ticks and then every player save
		// interval ticks; saveId keeps the task ID.
		this.saveId = this.plugin.getServer().getScheduler()
				.scheduleSyncRepeatingTask(this.plugin, new Runnable() {
					@Override
					public void run() {
						Boolean changed = false;
						for (QuestPlayer questPlayer : ActivePlayerManager.this.questPlayers) {
							questPlayer.save();
							changed = true;
						}
						for (QuestPlayer questPlayer : ActivePlayerManager.this.cachedPlayers) {
							questPlayer.save();
							changed = true;
						}
						ActivePlayerManager.this.cachedPlayers.clear();
						if (changed) {
							try {
								ActivePlayerManager.this.plugin.users.save(ActivePlayerManager.this.plugin.usersFile);
							} catch (Exception e) {
								System.out.println(e);
							}
						}
					}
				}, 60, this.plugin.settings.getPlayerSaveInterval());
	}

	public void trackPlayers() {
		// Runs after 60 ticks, then every 20 ticks; only players with location hooks who changed
		// block since the last check are tested.
		this.plugin.getServer().getScheduler()
				.scheduleSyncRepeatingTask(this.plugin, new Runnable() {
					@Override
					public void run() {
						for (QuestPlayer questPlayer : ActivePlayerManager.this.questPlayers) {
							List<String> locations = questPlayer.getLocationHooks();
							if (locations != null) {
								Location location = ActivePlayerManager.this.plugin.getServer().getPlayer(questPlayer.getName()).getLocation();
								if (questPlayer.getPrevLocation().getBlockX() != location.getBlockX()
										|| questPlayer.getPrevLocation().getBlockY() != location.getBlockY()
										|| questPlayer.getPrevLocation().getBlockZ() != location.getBlockZ()) {
									questPlayer.setPrevLocation(location);
									for (int i = 0; i < locations.size(); i++) {
										// Each hook is read as two corners, each split on ':' into
										// x, y, z and a fourth part; the world name is the first
										// corner's fourth part, and the second corner's fourth
										// part splits on '-' into quest name at 1, objective index
										// at 2 and progress at 3.
										String[] tL = locations.get(i).replace("walkto.", "").split(",");
										String[] lL = tL[0].split(":");
										String[] rL = tL[1].split(":");
										if (location.getWorld().getName().equalsIgnoreCase(lL[3])) {
											if (location.getBlockX() <= Math.max(Integer.parseInt(lL[0]), Integer.parseInt(rL[0]))
													&& questPlayer.getPrevLocation().getBlockX() >= Math.min(Integer.parseInt(lL[0]), Integer.parseInt(rL[0]))) {
												if (location.getBlockY() <= Math.max(Integer.parseInt(lL[1]), Integer.parseInt(rL[1]))
														&& questPlayer.getPrevLocation().getBlockY() >= Math.min(Integer.parseInt(lL[1]), Integer.parseInt(rL[1]))) {
													if (location.getBlockZ() <= Math.max(Integer.parseInt(lL[2]), Integer.parseInt(rL[2]))
															&& questPlayer.getPrevLocation().getBlockZ() >= Math.min(Integer.parseInt(lL[2]), Integer.parseInt(rL[2]))) {
														// With progress "0/1", 0 differs from 1, so the hook
														// key loses its "-0/1" suffix and is set to "1/1",
														// and the objective's arrival messages go to the
														// player; "1/1" does nothing.
														String[] p = rL[3].split("-")[3].split("/");
														if (Integer.parseInt(p[0]) != Integer.parseInt(p[1])) {
															questPlayer.getHooks().put(locations.get(i).replace("-" + rL[3].split("-")[3], ""), p[1] + "/" + p[1]);
															WalkToObjective walkToObjective = (WalkToObjective) ActivePlayerManager.this.plugin.questManager.getQuestByName(rL[3].split("-")[1]).getObjectives().get(Integer.parseInt(rL[3].split("-")[2]));
															walkToObjective.sendArrivalMessages(questPlayer.getPlayer());
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}, 60, 20);
	}

	/**
	 * The object stays in the cache until the next save writes and drops it.
	 */
	public void unloadQuestPlayer(QuestPlayer questPlayer) {
		this.cachedPlayers.add(questPlayer);
		this.questPlayers.remove(questPlayer);
	}

}
