// Stand-in for the Bukkit 1.4.7 API (org.bukkit.block.Block): only the members RPG-NPC and the stand-ins call.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
	int getTypeId();
	boolean setTypeId(int type);
	byte getData();
	Material getType();
	int getX();
	int getY();
	int getZ();
	World getWorld();
	Location getLocation();
	Chunk getChunk();
}
