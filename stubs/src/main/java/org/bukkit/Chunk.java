// Stand-in for the Bukkit 1.4.7 API (org.bukkit.Chunk): only the members RPG-NPC and the stand-ins call.
package org.bukkit;

public interface Chunk {
	int getX();
	int getZ();
	World getWorld();
	boolean isLoaded();
}
