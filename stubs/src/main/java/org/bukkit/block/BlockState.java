// Stand-in for the Bukkit 1.4.7 API (org.bukkit.block.BlockState): the type BlockPlaceEvent names.
package org.bukkit.block;

public interface BlockState {
	Block getBlock();
	int getTypeId();
	byte getRawData();
}
