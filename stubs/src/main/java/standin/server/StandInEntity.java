// Stand-in for the game server's entities (Bukkit 1.4.7 host): a mob or animal of the world with an id, a location,
// health, potion effects and its last damage; what the plug-in does to it is printed.
package standin.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInEntity implements LivingEntity {
	final StandInWorld world;
	private final EntityType type;
	int id;
	Location location;
	boolean dead;
	/**
	 * Every type starts at 20 here, while on the real server starting and maximum health depend on
	 * the entity type.
	 */
	int health = 20;
	Block target;
	private EntityDamageEvent lastDamage;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

	StandInEntity(StandInWorld world, EntityType type) {
		this.world = world;
		this.type = type;
	}

	public String toString() {
		return "entity " + id + " " + type;
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return world;
	}

	// Stands there; the chunk there is touched (and so loaded if it is not).
	void moveTo(Location to) {
		location = new Location(world, to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
		world.getChunkAt(location);
	}

	public boolean teleport(Location to) {
		moveTo(to);
		world.server.print("[server] " + this + " teleported to " + StandInWorld.where(to) + " facing yaw " + to.getYaw() + ", pitch " + to.getPitch());
		return true;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : world.getEntities()) {
			Location l = e.getLocation();
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z) list.add(e);
		}
		return list;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
		world.remove(this);
	}

	public void playEffect(EntityEffect effect) {
		world.server.print("[server] " + this + " plays effect " + effect);
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamage;
	}

	public void setLastDamageCause(EntityDamageEvent event) {
		lastDamage = event;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		if (effects.containsKey(effect.getType())) return false;
		effects.put(effect.getType(), effect);
		world.server.print("[server] " + this + " gets effect " + effect.getType().getName() + " " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
		return true;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) world.server.print("[server] " + this + " loses effect " + type.getName());
	}

	// The block set by the console's "look", else the block at its feet.
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		// transparent and maxDistance are ignored here, unlike Bukkit, which traces the line of
		// sight up to maxDistance and stops at the first block not in transparent.
		return target != null ? target : world.getBlockAt(location);
	}
}
