// Stand-in for the NPC library embedded in RPG-NPC (me.evlaren.npclib.NPCManager): NPCs by id, whose bodies are human
// entities of the stand-in server's world. Only the members RPG-NPC calls.
package me.evlaren.npclib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.evlaren.npclib.entity.HumanNPC;
import me.evlaren.npclib.entity.NPC;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;

import standin.server.StandInPlayer;

public class NPCManager {
	private final Map<String, NPC> npcs = new HashMap<String, NPC>();

	public NPCManager(JavaPlugin plugin) {
	}

	// A new id from 1000 up, clear of the numeric ids npc.yml holds.
	public NPC spawnHumanNPC(String name, Location l) {
		int id = 1000;
		while (npcs.containsKey(String.valueOf(id))) id++;
		return spawnHumanNPC(name, l, String.valueOf(id));
	}

	// The NPC already standing under that id is kept and returned.
	public NPC spawnHumanNPC(String name, Location l, String id) {
		if (!npcs.containsKey(id)) npcs.put(id, new HumanNPC(StandInPlayer.human(name, l)));
		return npcs.get(id);
	}

	public NPC getNPC(String id) {
		return npcs.get(id);
	}

	// By numeric id; others after them.
	public List<NPC> getNPCs() {
		List<String> ids = new ArrayList<String>(npcs.keySet());
		ids.sort((a, b) -> Long.compare(num(a), num(b)) != 0 ? Long.compare(num(a), num(b)) : a.compareTo(b));
		List<NPC> list = new ArrayList<NPC>();
		for (String id : ids) list.add(npcs.get(id));
		return list;
	}

	private static long num(String id) {
		return id.matches("\\d{1,18}") ? Long.parseLong(id) : Long.MAX_VALUE;
	}

	public String getNPCIdFromEntity(Entity e) {
		for (Map.Entry<String, NPC> n : npcs.entrySet()) if (n.getValue().getBukkitEntity() == e) return n.getKey();
		return null;
	}

	public boolean isNPC(Entity e) {
		return getNPCIdFromEntity(e) != null;
	}

	public void despawnById(String id) {
		NPC npc = npcs.remove(id);
		if (npc != null) npc.getBukkitEntity().remove();
	}

	public void despawnAll() {
		for (String id : new ArrayList<String>(npcs.keySet())) despawnById(id);
	}
}
