// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.world.ChunkLoadEvent).
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.HandlerList;

public class ChunkLoadEvent extends ChunkEvent {
	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	/**
	 * Unlike Bukkit, there is no new-chunk flag.
	 */
	public ChunkLoadEvent(Chunk chunk) {
		super(chunk);
	}
}
