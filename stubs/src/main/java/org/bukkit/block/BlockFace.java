// Stand-in for the Bukkit 1.4.7 API (org.bukkit.block.BlockFace): the type PlayerInteractEvent names.
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF
}
