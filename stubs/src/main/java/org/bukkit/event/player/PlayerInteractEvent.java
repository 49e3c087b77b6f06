// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.player.PlayerInteractEvent).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	/**
	 * Unlike Bukkit, cancelling only sets this flag; Bukkit derives it from the interacted-block
	 * result and also denies item use.
	 */
	private boolean cancel;

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	protected ItemStack item;
	protected Action action;
	protected Block blockClicked;

	public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clickedBlock) {
		super(who);
		this.action = action;
		this.item = item;
		this.blockClicked = clickedBlock;
	}

	public Action getAction() {
		return action;
	}

	public boolean hasBlock() {
		return blockClicked != null;
	}

	public Block getClickedBlock() {
		return blockClicked;
	}
}
