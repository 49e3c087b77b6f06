// Stand-in for the NPC library embedded in RPG-NPC (me.evlaren.npclib.entity.HumanNPC): a human NPC, its gear, look
// direction and Spout skin carrier.
package me.evlaren.npclib.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.player.SpoutPlayer;

import standin.server.StandInPlayer;

public class HumanNPC extends NPC {
	public HumanNPC(StandInPlayer body) {
		super(body);
	}

	private StandInPlayer body() {
		return (StandInPlayer) entity;
	}

	// Turns the head (eyes 1.62 above the feet) toward the point.
	public void lookAtPoint(Location point) {
		Location eye = body().getLocation().add(0, 1.62, 0);
		double dx = point.getX() - eye.getX(), dy = point.getY() - eye.getY(), dz = point.getZ() - eye.getZ();
		body().face((float) Math.toDegrees(Math.atan2(-dx, dz)), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}

	public PlayerInventory getInventory() {
		return body().getInventory();
	}

	public void setItemInHand(Material m) {
		body().setItemInHand(m == null || m == Material.AIR ? null : new ItemStack(m, 1));
	}

	public String getName() {
		return body().getName();
	}

	public SpoutPlayer getSpoutPlayer() {
		return SpoutManager.getPlayer((Player) entity);
	}

	public void animateArmSwing() {
		body().swingArm();
	}
}
