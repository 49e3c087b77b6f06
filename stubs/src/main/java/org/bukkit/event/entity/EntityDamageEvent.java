// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.entity.EntityDamageEvent).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	private boolean cancel;

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	private int damage;
	/**
	 * Unlike Bukkit, there is no getCause or setDamage, so cause is stored unread and damage is
	 * fixed.
	 */
	private final DamageCause cause;

	public EntityDamageEvent(Entity damagee, DamageCause cause, int damage) {
		super(damagee);
		this.cause = cause;
		this.damage = damage;
	}

	public int getDamage() {
		return damage;
	}

	public enum DamageCause {
		CONTACT, ENTITY_ATTACK, PROJECTILE, SUFFOCATION, FALL, FIRE, FIRE_TICK, MELTING, LAVA, DROWNING,
		BLOCK_EXPLOSION, ENTITY_EXPLOSION, VOID, LIGHTNING, SUICIDE, STARVATION, POISON, MAGIC, WITHER,
		FALLING_BLOCK, CUSTOM
	}
}
