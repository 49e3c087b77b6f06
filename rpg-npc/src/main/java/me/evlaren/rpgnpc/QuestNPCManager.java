package me.evlaren.rpgnpc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import me.evlaren.rpgnpc.api.QuestNPC;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class QuestNPCManager {

	public QuesterMain plugin;
	private final HashMap<String, QuestNPC> npcs = new HashMap<String, QuestNPC>();

	public QuestNPCManager(QuesterMain plugin) {
		this.plugin = plugin;
	}

	public void addNPC(String id, QuestNPC questNPC) {
		this.npcs.put(id, questNPC);
	}

	public void clearNPCs() {
		this.npcs.clear();
	}

	public QuestNPC getNPCFromID(String id) {
		return this.npcs.get(id);
	}

	public HashMap<String, QuestNPC> getNpcs() {
		return this.npcs;
	}

	public void loadNPCs() {
		int id = 0;
		// IDs are read consecutively from 0. The first missing ID stops loading, so any later
		// entries are skipped.
		while (this.plugin.npcs.contains("npc." + id)) {
			QuestNPC questNPC = new QuestNPC(this.plugin, String.valueOf(id));
			Location npcLocation = questNPC.getLocation();
			// An NPC spawns only if its chunk is loaded and no NPC with that ID exists yet. The world
			// is asked, as fetching the chunk would load it.
			if (npcLocation.getWorld().isChunkLoaded(npcLocation.getBlockX() >> 4, npcLocation.getBlockZ() >> 4)) {
				if (this.plugin.m.getNPC(String.valueOf(id)) == null) {
					questNPC.loadNPC();
				}
			}
			id++;
		}
	}

	public void overwriteNPC(QuestNPC questNPC) {
		this.npcs.put(questNPC.getId(), questNPC);
	}

	public void removeNPC(int id) {
		ArrayList<QuestNPC> questNPCs = new ArrayList<QuestNPC>();
		int j = 0;
		while (this.plugin.npcs.contains("npc." + j)) {
			questNPCs.add(new QuestNPC(this.plugin, String.valueOf(j)));
			j++;
		}
		// ArrayList.remove(int) removes by position, so id must be a valid index.
		questNPCs.remove(id);
		// The config is replaced with an empty one, then the remaining NPCs are written back into
		// it.
		this.plugin.npcs = new YamlConfiguration();
		if (questNPCs.size() != 0) {
			for (int i = 0; i < questNPCs.size(); i++) {
				questNPCs.get(i).save(true);
			}
		}
		try {
			this.plugin.npcs.save(this.plugin.npcFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Despawns everything, then respawns from the rewritten file.
		unloadNPCs();
		loadNPCs();
	}

	public void removeNPCFromList(String id) {
		this.npcs.remove(id);
	}

	public void unloadNPCs() {
		// Every NPC in the map, whatever its ID: one whose chunk was not loaded leaves a gap.
		for (QuestNPC questNPC : this.npcs.values()) {
			this.plugin.getServer().getScheduler().cancelTask(questNPC.getTaskId());
		}
		this.plugin.m.despawnAll();
		clearNPCs();
	}

}
