// Stand-in for the game server's chunks (Bukkit 1.4.7 host): one object per chunk for the run; load and unload fire
// ChunkLoadEvent and ChunkUnloadEvent; a cancelled unload keeps it loaded.
package standin.server;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

public class StandInChunk implements Chunk {
	private final StandInWorld world;
	private final int x, z;
	private boolean loaded;

	StandInChunk(StandInWorld world, int x, int z, boolean loaded) {
		this.world = world;
		this.loaded = loaded;
		this.x = x;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public World getWorld() {
		return world;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean load() {
		if (loaded) return true;
		loaded = true;
		world.server.print("[server] chunk " + x + " " + z + " loaded");
		world.server.getPluginManager().callEvent(new ChunkLoadEvent(this));
		return true;
	}

	public boolean unload() {
		if (!loaded) return true;
		ChunkUnloadEvent event = new ChunkUnloadEvent(this);
		world.server.getPluginManager().callEvent(event);
		if (event.isCancelled()) return false;
		loaded = false;
		world.server.print("[server] chunk " + x + " " + z + " unloaded");
		return true;
	}
}
