// Stand-in for the game server's blocks (Bukkit 1.4.7 host): a view of one position of the world's block table.
package standin.server;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class StandInBlock implements Block {
	private final StandInWorld world;
	private final int x, y, z;

	StandInBlock(StandInWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getTypeId() {
		return world.block(x, y, z)[0];
	}

	public byte getData() {
		return (byte) world.block(x, y, z)[1];
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public String toString() {
		return getTypeId() + ":" + getData() + " at " + x + " " + y + " " + z;
	}
}
