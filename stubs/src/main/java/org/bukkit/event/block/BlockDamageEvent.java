// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.block.BlockDamageEvent).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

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

	/**
	 * Unlike Bukkit, this constructor takes no held item or insta-break flag.
	 */
	public BlockDamageEvent(Player player, Block block) {
		super(block);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
