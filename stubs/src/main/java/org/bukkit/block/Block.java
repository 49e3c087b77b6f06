// Stand-in for the Bukkit 1.4.7 API (org.bukkit.block.Block): only the members RPG-NPC and the stand-ins call.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
	int getTypeId();
	byte getData();
	int getX();
	int getY();
	int getZ();
	Location getLocation();
}
