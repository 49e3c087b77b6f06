// Stand-in for the Bukkit 1.4.7 API (org.bukkit.entity.Entity): only the members RPG-NPC and the stand-ins call.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity {
	int getEntityId();
	EntityType getType();
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
	List<Entity> getNearbyEntities(double x, double y, double z);
	boolean isDead();
	void remove();
	void playEffect(EntityEffect type);
	EntityDamageEvent getLastDamageCause();
	void setLastDamageCause(EntityDamageEvent event);
}
