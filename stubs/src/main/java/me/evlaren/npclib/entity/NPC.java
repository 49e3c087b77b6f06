// Stand-in for the NPC library embedded in RPG-NPC (me.evlaren.npclib.entity.NPC): an NPC and its body in the world.
package me.evlaren.npclib.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class NPC {
	protected final Entity entity;

	public NPC(Entity entity) {
		this.entity = entity;
	}

	public Entity getBukkitEntity() {
		return entity;
	}

	// Stands in for the walk along a path: the body moves there at once.
	public void walkTo(Location l) {
		entity.teleport(l);
	}
}
