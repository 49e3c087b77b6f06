// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.enchantment.EnchantItemEvent). The real constructor also takes the
// inventory view, the table, the level cost and the enchantments to add; the stand-in takes only what RPG-NPC reads.
package org.bukkit.event.enchantment;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class EnchantItemEvent extends Event implements Cancellable {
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

	private final Player enchanter;
	private final ItemStack item;

	public EnchantItemEvent(Player enchanter, ItemStack item) {
		this.enchanter = enchanter;
		this.item = item;
	}

	public Player getEnchanter() {
		return enchanter;
	}

	public ItemStack getItem() {
		return item;
	}
}
