// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.player.PlayerLoginEvent).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerLoginEvent extends PlayerEvent {
	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	private Result result = Result.ALLOWED;

	public PlayerLoginEvent(Player player) {
		super(player);
	}

	public Result getResult() {
		return result;
	}

	/**
	 * Ignores the message, which Bukkit keeps as the kick message.
	 */
	public void disallow(Result result, String message) {
		this.result = result;
	}

	public enum Result {
		ALLOWED, KICK_BANNED
	}
}
