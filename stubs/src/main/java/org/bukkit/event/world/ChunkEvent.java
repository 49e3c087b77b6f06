// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.world.ChunkEvent; the real one extends WorldEvent).
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.Event;

public abstract class ChunkEvent extends Event {
	protected Chunk chunk;

	protected ChunkEvent(Chunk chunk) {
		this.chunk = chunk;
	}

	public Chunk getChunk() {
		return chunk;
	}
}
