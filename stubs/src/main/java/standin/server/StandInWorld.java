// Stand-in for the game server's world (Bukkit 1.4.7 host): one world, blocks air unless set, 16x16 chunks loaded when
// touched, and the entities standing in it.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class StandInWorld implements World {
	final StandInServer server;
	private final String name;
	private final Map<String, StandInChunk> chunks = new HashMap<String, StandInChunk>();
	private final Map<String, int[]> blocks = new HashMap<String, int[]>();
	private final List<StandInEntity> entities = new ArrayList<StandInEntity>();
	private int lastId;

	StandInWorld(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	static String where(Location l) {
		return String.format(Locale.ROOT, "%.1f %.1f %.1f", l.getX(), l.getY(), l.getZ());
	}

	void add(StandInEntity e, Location at) {
		e.id = ++lastId;
		e.moveTo(at);
		e.dead = false;
		entities.add(e);
		server.print("[server] spawned " + e + " at " + where(at));
	}

	void remove(StandInEntity e) {
		if (entities.remove(e)) server.print("[server] removed " + e);
	}

	// An entity by id, or by name (players, NPCs) or type name (mobs), colour codes ignored.
	StandInEntity find(String key) {
		for (StandInEntity e : entities) {
			String n = e instanceof StandInPlayer ? ChatColor.stripColor(((StandInPlayer) e).getName()) : e.getType().getName();
			if (key.equals(String.valueOf(e.id)) || key.equalsIgnoreCase(n)) return e;
		}
		return null;
	}

	int[] block(int x, int y, int z) {
		int[] b = blocks.get(x + "," + y + "," + z);
		return b == null ? new int[2] : b;
	}

	void setBlock(int x, int y, int z, int id, int data) {
		if (id == 0) blocks.remove(x + "," + y + "," + z);
		else blocks.put(x + "," + y + "," + z, new int[] { id, data });
	}

	public String getName() {
		return name;
	}

	// The one chunk object at x, z; created loaded on a first touch, or unloaded for the console's "chunk load".
	StandInChunk chunk(int x, int z, boolean loaded) {
		return chunks.computeIfAbsent(x + "," + z, k -> new StandInChunk(this, x, z, loaded));
	}

	// As on Bukkit, asking for a chunk loads it.
	public Chunk getChunkAt(int x, int z) {
		StandInChunk c = chunk(x, z, true);
		c.load();
		return c;
	}

	public Chunk getChunkAt(Location location) {
		return getChunkAt(location.getBlockX() >> 4, location.getBlockZ() >> 4);
	}

	// Asking does not load it; a chunk never touched counts as loaded, as a first touch finds it loaded.
	public boolean isChunkLoaded(int x, int z) {
		StandInChunk c = chunks.get(x + "," + z);
		return c == null || c.isLoaded();
	}

	public Block getBlockAt(int x, int y, int z) {
		getChunkAt(x >> 4, z >> 4);
		return new StandInBlock(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public Location getSpawnLocation() {
		// Always the middle of block 0, 64, 0; Bukkit gives the world's own spawn, which
		// setSpawnLocation can move.
		return new Location(this, 0.5, 64, 0.5);
	}
}
