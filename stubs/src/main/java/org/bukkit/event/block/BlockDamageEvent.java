// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.block.BlockDamageEvent).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class BlockDamageEvent extends BlockEvent implements Cancellable {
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

	private final Player player;
	private final ItemStack itemstack;
	private boolean instaBreak;

	public BlockDamageEvent(Player player, Block block, ItemStack itemInHand, boolean instaBreak) {
		super(block);
		this.player = player;
		this.itemstack = itemInHand;
		this.instaBreak = instaBreak;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getItemInHand() {
		return itemstack;
	}

	public boolean getInstaBreak() {
		return instaBreak;
	}

	public void setInstaBreak(boolean bool) {
		instaBreak = bool;
	}
}
