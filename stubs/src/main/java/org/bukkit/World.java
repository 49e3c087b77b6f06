// Stand-in for the Bukkit 1.4.7 API (org.bukkit.World): only the members RPG-NPC and the stand-ins call.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
	String getName();
	Chunk getChunkAt(int x, int z);
	Chunk getChunkAt(Location location);
	boolean isChunkLoaded(int x, int z);
	Block getBlockAt(int x, int y, int z);
	Block getBlockAt(Location location);
	List<Entity> getEntities();
	Location getSpawnLocation();
}
