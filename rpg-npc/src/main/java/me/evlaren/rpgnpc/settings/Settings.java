/*
 * Holds the plugin's configuration values as typed fields, filled from plugin.config by
 * loadSettings, which the constructor runs once and which can be called again to reload. Time
 * values are converted to server ticks on load. The limited-quest permission section becomes a
 * name-to-count map, and each name is registered as a Bukkit permission. Getters return the cached
 * fields and setters overwrite them in memory only. Nothing here writes back to the configuration,
 * so a later loadSettings replaces any value set through a setter.
 */
package me.evlaren.rpgnpc.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.evlaren.rpgnpc.QuesterMain;

import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

public class Settings {
	private final QuesterMain plugin;
	private int toolID;
	/**
	 * Held in server ticks, converted from the configured minutes.
	 */
	private long playerSaveInterval;
	/**
	 * Held in server ticks, converted from the configured seconds.
	 */
	private long globalNPCReactionTime;
	private double queslistbookPrice;
	private double quesinfobookPrice;
	private boolean questinfobookRefreshOnAccept;
	private boolean questinfobookRefreshOnOpen;
	private boolean questinfobookSpawnOnAccept;
	private double questlogbookPrice;
	private boolean globalSpawnOnRespawn;
	private boolean globalSpawnOnFirstLogin;
	private boolean globalSpawnOnLogin;
	/**
	 * Null when the configuration yielded no valid entry; it is never left as an empty map.
	 */
	private Map<String, Integer> limitedQuestPermissions;
	private int limitedQuestAmount;
	private boolean updaterState;
	private boolean updaterDownload;
	private boolean updaterShowProgress;
	private boolean updaterAllowOutput;
	private boolean rpgCommand;
	private boolean rnCommand;
	private boolean rpCommand;
	private boolean questCommand;
	private boolean qCommand;
	private boolean aQuestCommand;
	private boolean metrics;

	/**
	 * Reads every setting at once, so plugin.config must already be loaded and contain
	 * players.global.limitedquestsperms before this runs.
	 */
	public Settings(QuesterMain plugin) {
		this.plugin = plugin;
		loadSettings();
	}

	public long getGlobalNPCReactionTime() {
		return globalNPCReactionTime;
	}

	public int getLimitedQuestAmount() {
		return limitedQuestAmount;
	}

	/**
	 * Returns the stored map itself, so changes made through it change these settings; null when
	 * no valid entry was loaded.
	 */
	public Map<String, Integer> getLimitedQuestPermissions() {
		return limitedQuestPermissions;
	}

	/**
	 * Builds one "name:count" string per entry, e.g. {vip=3} gives "vip:3", in HashMap order
	 * rather than configuration order; returns null, not an empty list, when no permissions were
	 * loaded.
	 */
	public List<String> getListedLimitedQuestPermissions() {
		List<String> perms = new ArrayList<String>();
		if (limitedQuestPermissions != null) {
			for (String perm : limitedQuestPermissions.keySet()) {
				perms.add(perm + ":" + limitedQuestPermissions.get(perm));
			}
			return perms;
		}
		return null;
	}

	public long getPlayerSaveInterval() {
		return playerSaveInterval;
	}

	public double getQuesinfobookPrice() {
		return quesinfobookPrice;
	}

	public double getQueslistbookPrice() {
		return queslistbookPrice;
	}

	public double getQuestlogbookPrice() {
		return questlogbookPrice;
	}

	public int getToolID() {
		return toolID;
	}

	public boolean hasaQuestCommand() {
		return aQuestCommand;
	}

	public boolean hasGlobalSpawnOnFirstLogin() {
		return globalSpawnOnFirstLogin;
	}

	public boolean hasGlobalSpawnOnLogin() {
		return globalSpawnOnLogin;
	}

	public boolean hasGlobalSpawnOnRespawn() {
		return globalSpawnOnRespawn;
	}

	public boolean hasMetrics() {
		return metrics;
	}

	public boolean hasqCommand() {
		return qCommand;
	}

	public boolean hasQuestCommand() {
		return questCommand;
	}

	public boolean hasQuestinfobookRefreshOnAccept() {
		return questinfobookRefreshOnAccept;
	}

	public boolean hasQuestinfobookRefreshOnOpen() {
		return questinfobookRefreshOnOpen;
	}

	public boolean hasQuestinfobookSpawnOnAccept() {
		return questinfobookSpawnOnAccept;
	}

	public boolean hasRnCommand() {
		return rnCommand;
	}

	public boolean hasRpCommand() {
		return rpCommand;
	}

	public boolean hasRpgCommand() {
		return rpgCommand;
	}

	public boolean hasUpdaterAllowOutput() {
		return updaterAllowOutput;
	}

	public boolean hasUpdaterDownload() {
		return updaterDownload;
	}

	public boolean hasUpdaterShowProgress() {
		return updaterShowProgress;
	}

	public boolean hasUpdaterState() {
		return updaterState;
	}

	/**
	 * Rebuilds the whole map from the section's direct children, so entries removed from the
	 * configuration vanish on reload.
	 */
	private void loadLimitedQuestPerms(Map<String, Object> permissionMap) {
		Set<String> perms = permissionMap.keySet();
		Map<String, Integer> newMap = new HashMap<String, Integer>();
		for (String perm : perms) {
			try {
				// The value's text must parse as an int: 5 and "5" pass, while 2.5, "abc", a null
				// value or a nested section throw and are only logged, leaving the other entries
				// intact. The entry is put before the permission is registered, so it stays even
				// if registration then throws.
				newMap.put(perm, Integer.parseInt(permissionMap.get(perm).toString()));
				// Registers "rpg.limitedquest.<key>", granted to operators by default, unless an
				// earlier load already did.
				Permission permission = new Permission("rpg.limitedquest." + perm);
				permission.setDefault(PermissionDefault.OP);
				if (plugin.getServer().getPluginManager().getPermission(permission.getName()) == null) {
					plugin.getServer().getPluginManager().addPermission(permission);
				}
			} catch (Exception e) {
				plugin.getLogger().severe("Invalid limited quest permission! at: " + perm + ": " + permissionMap.get(perm));
			}
		}
		// An empty result becomes null, which both getters pass on to callers.
		limitedQuestPermissions = newMap.keySet().size() == 0 ? null : newMap;
	}

	/**
	 * Overwrites every field from plugin.config, including values changed through setters.
	 */
	public void loadSettings() {
		// The time conversions below use 20 ticks per second: a reaction time of 1.5 gives 30
		// ticks and the cast drops fractions (0.07 gives 1), while a save interval of 5 gives
		// 5*60*20 = 6000, with the product by 60 taken in int before widening to long.
		toolID = plugin.config.getInt("settings.tool");
		// Seconds to server ticks
		globalNPCReactionTime = (long) (plugin.config.getDouble("settings.npcreactiontime") * 20.0D);
		// Minutes to server ticks
		playerSaveInterval = plugin.config.getInt("database.player-saving-interval") * 60 * 20L;

		queslistbookPrice = plugin.config.getDouble("books.questlistbook.price");
		quesinfobookPrice = plugin.config.getDouble("books.questinfobook.price");
		questinfobookRefreshOnAccept = plugin.config.getBoolean("books.questinfobook.refresh.onAccept");
		questinfobookRefreshOnOpen = plugin.config.getBoolean("books.questinfobook.refresh.onOpen");
		questinfobookSpawnOnAccept = plugin.config.getBoolean("books.questinfobook.spawn.onAccept");
		questlogbookPrice = plugin.config.getDouble("books.questlogbook.price");
		updaterState = plugin.config.getBoolean("updater.state");
		updaterDownload = plugin.config.getBoolean("updater.no-download");
		updaterShowProgress = plugin.config.getBoolean("updater.show-progress");
		updaterAllowOutput = plugin.config.getBoolean("updater.allow-output");
		metrics = plugin.config.getBoolean("statistics.state");

		globalSpawnOnRespawn = plugin.config.getBoolean("books.global.respawn.onRespawn");
		globalSpawnOnFirstLogin = plugin.config.getBoolean("books.global.respawn.onFirstLogin");
		globalSpawnOnLogin = plugin.config.getBoolean("books.global.respawn.onLogin");

		// getConfigurationSection gives null when that path is absent, and the chained getValues
		// call then throws, stopping the remaining assignments; false limits the values to direct
		// children.
		loadLimitedQuestPerms(plugin.config.getConfigurationSection("players.global.limitedquestsperms").getValues(false));
		limitedQuestAmount = plugin.config.getInt("players.global.limitedquests");

		rpgCommand = plugin.config.getBoolean("commands.rpg");
		rnCommand = plugin.config.getBoolean("commands.rn");
		rpCommand = plugin.config.getBoolean("commands.rp");
		questCommand = plugin.config.getBoolean("commands.quest");
		qCommand = plugin.config.getBoolean("commands.q");
		aQuestCommand = plugin.config.getBoolean("commands.aQuest");
	}

	public void setaQuestCommand(boolean aQuestCommand) {
		this.aQuestCommand = aQuestCommand;
	}

	/**
	 * Expects server ticks, the unit loadSettings stores, not the seconds used in the
	 * configuration.
	 */
	public void setGlobalNPCReactionTime(long globalNPCReactionTime) {
		this.globalNPCReactionTime = globalNPCReactionTime;
	}

	public void setGlobalSpawnOnFirstLogin(boolean globalSpawnOnFirstLogin) {
		this.globalSpawnOnFirstLogin = globalSpawnOnFirstLogin;
	}

	public void setGlobalSpawnOnLogin(boolean globalSpawnOnLogin) {
		this.globalSpawnOnLogin = globalSpawnOnLogin;
	}

	public void setGlobalSpawnOnRespawn(boolean globalSpawnOnRespawn) {
		this.globalSpawnOnRespawn = globalSpawnOnRespawn;
	}

	public void setLimitedQuestAmount(int limitedQuestAmount) {
		this.limitedQuestAmount = limitedQuestAmount;
	}

	/**
	 * The given map is stored as is; null is accepted and then reported as null by
	 * getListedLimitedQuestPermissions.
	 */
	public void setLimitedQuestPermissions(Map<String, Integer> limitedQuestPermissions) {
		this.limitedQuestPermissions = limitedQuestPermissions;
	}

	public void setMetrics(boolean metrics) {
		this.metrics = metrics;
	}

	/**
	 * Expects server ticks, not the minutes used in the configuration.
	 */
	public void setPlayerSaveInterval(long playerSaveInterval) {
		this.playerSaveInterval = playerSaveInterval;
	}

	public void setqCommand(boolean qCommand) {
		this.qCommand = qCommand;
	}

	public void setQuesinfobookPrice(double quesinfobookPrice) {
		this.quesinfobookPrice = quesinfobookPrice;
	}

	public void setQueslistbookPrice(double queslistbookPrice) {
		this.queslistbookPrice = queslistbookPrice;
	}

	public void setQuestCommand(boolean questCommand) {
		this.questCommand = questCommand;
	}

	public void setQuestinfobookRefreshOnAccept(boolean questinfobookRefreshOnAccept) {
		this.questinfobookRefreshOnAccept = questinfobookRefreshOnAccept;
	}

	public void setQuestinfobookRefreshOnOpen(boolean questinfobookRefreshOnOpen) {
		this.questinfobookRefreshOnOpen = questinfobookRefreshOnOpen;
	}

	public void setQuestinfobookSpawnOnAccept(boolean questinfobookSpawnOnAccept) {
		this.questinfobookSpawnOnAccept = questinfobookSpawnOnAccept;
	}

	public void setQuestlogbookPrice(double questlogbookPrice) {
		this.questlogbookPrice = questlogbookPrice;
	}

	public void setRnCommand(boolean rnCommand) {
		this.rnCommand = rnCommand;
	}

	public void setRpCommand(boolean rpCommand) {
		this.rpCommand = rpCommand;
	}

	public void setRpgCommand(boolean rpgCommand) {
		this.rpgCommand = rpgCommand;
	}

	public void setToolID(int toolID) {
		this.toolID = toolID;
	}

	public void setUpdaterAllowOutput(boolean updaterAllowOutput) {
		this.updaterAllowOutput = updaterAllowOutput;
	}

	public void setUpdaterDownload(boolean updaterDownload) {
		this.updaterDownload = updaterDownload;
	}

	public void setUpdaterShowProgress(boolean updaterShowProgress) {
		this.updaterShowProgress = updaterShowProgress;
	}

	public void setUpdaterState(boolean updaterState) {
		this.updaterState = updaterState;
	}
}
