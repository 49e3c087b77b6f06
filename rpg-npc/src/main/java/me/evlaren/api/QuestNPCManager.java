/*
 * Keeps a map from NPC id strings to QuestNPC objects and rebuilds the spawned NPCs from the
 * plugin's npcs configuration. loadNPCs walks the ids from 0 upward and spawns each NPC whose
 * chunk is loaded. unloadNPCs clears the map, cancels tasks and despawns everything. removeNPC
 * rewrites the configuration without one entry and then runs unload followed by load.
 */
package me.evlaren.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import me.evlaren.rpg.QuesterMain;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class QuestNPCManager {

	public QuesterMain plugin;

	private final HashMap<String, QuestNPC> npcs = new HashMap<String, QuestNPC>();

	public QuestNPCManager(QuesterMain instance) {
		plugin = instance;
	}

	public void addNPC(String npcId, QuestNPC npc) {
		npcs.put(npcId, npc);
	}

	public void clearNPCs() {
		npcs.clear();
	}

	public QuestNPC getNPCFromID(String npcid) {
		return npcs.get(npcid);
	}

	public HashMap<String, QuestNPC> getNpcs() {
		return npcs;
	}

	public void removeNPCFromList(String npcIdToRemove) {
		npcs.remove(npcIdToRemove);
	}

	public void unloadNPCs() {
		clearNPCs();
		// This cancels every task the plugin has scheduled, not only the look and fight tasks of
		// the NPCs.
		plugin.getServer().getScheduler().cancelTasks(plugin);
		plugin.m.despawnAll();
	}

	public void loadNPCs() {
		// Ids are read in sequence (npc.0, npc.1 and so on), and the loop stops at the first
		// missing id. An NPC stored after a gap is never loaded.
		for (int i = 0; plugin.npcs.contains("npc." + i); i++) {
			QuestNPC npc = new QuestNPC(plugin, String.valueOf(i));
			Location loc = npc.getLocation();
			// NPCs in unloaded chunks are skipped. The world is asked, as fetching the chunk would
			// load it.
			if (loc.getWorld().isChunkLoaded(loc.getBlockX() >> 4, loc.getBlockZ() >> 4) && !plugin.m.getNPCs().contains(i)) {
				npc.loadNPC();
			}
		}
	}

	public void overwriteNPC(QuestNPC npc) {
		npcs.put(npc.getId(), npc);
	}

	/**
	 * All objects are built while plugin.npcs still holds the old data, because the QuestNPC
	 * constructor reads from it. remove(int) drops by list index, which equals the id here since
	 * the list is filled from 0 upward. An id outside the list throws IndexOutOfBoundsException.
	 * Example: with ids 0, 1 and 2, removeNPC(1) keeps the objects for 0 and 2.
	 */
	public void removeNPC(int id) {
		ArrayList<QuestNPC> questNPCs = new ArrayList<QuestNPC>();
		for (int i = 0; plugin.npcs.contains("npc." + i); i++) {
			questNPCs.add(new QuestNPC(plugin, String.valueOf(i)));
		}

		questNPCs.remove(id);

		// The file is reset from the bundled npc.yml and the in-memory configuration is emptied.
		// save(true) then gives each remaining NPC an id from getNextNPCId before writing it.
		plugin.copy(plugin.getResource("npc.yml"), plugin.npcFile);
		plugin.npcs = new YamlConfiguration();
		if (questNPCs.size() != 0) {
			for (int i = 0; i < questNPCs.size(); i++) {
				questNPCs.get(i).save(true);
			}
		}
		try {
			plugin.npcs.save(plugin.npcFile);
		} catch (IOException e) {
			e.printStackTrace();
		}

		unloadNPCs();
		loadNPCs();
	}
}
