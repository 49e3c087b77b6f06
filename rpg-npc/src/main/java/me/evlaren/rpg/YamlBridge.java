/*
 * Reads and writes the plugin's four YAML files through the QuesterMain fields that hold them, and
 * counts numbered npc and chain sections. Every load and save prints its error instead of passing
 * it on, so callers get no signal of failure.
 */
package me.evlaren.rpg;

import java.io.IOException;

public class YamlBridge {
	public static QuesterMain plugin;

	public YamlBridge(QuesterMain questermain) {
		plugin = questermain;
	}

	/**
	 * Returns the first free index of the form npc.N in npcs, so a gap such as npc.0 and npc.2
	 * with no npc.1 gives 1.
	 */
	public int getNextNpcId() {
		int count = 0;
		while (plugin.npcs.contains("npc." + count)) {
			count++;
		}
		return count;
	}

	/**
	 * Counts chain.0, chain.1 and so on up to the first missing index, so chain.0, chain.1 and
	 * chain.3 give 2.
	 */
	public int getTotalChains() {
		int count = 0;
		while (plugin.quest.contains("chain." + count)) {
			count++;
		}
		return count;
	}

	/**
	 * Unlike loadYamls in QuesterMain, a failure here does not disable the plugin.
	 */
	public void loadConfigYaml() {
		try {
			plugin.config.load(plugin.configFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadNpcsYaml() {
		try {
			plugin.npcs.load(plugin.npcFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadQuestYaml() {
		try {
			plugin.quest.load(plugin.questFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadUsersYaml() {
		try {
			plugin.users.load(plugin.usersFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the current in-memory sections over the file on disk.
	 */
	public void saveConfigYaml() {
		try {
			plugin.config.save(plugin.configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveNpcsYaml() {
		try {
			plugin.npcs.save(plugin.npcFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveQuestYaml() {
		try {
			plugin.quest.save(plugin.questFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveUsersYaml() {
		try {
			plugin.users.save(plugin.usersFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
