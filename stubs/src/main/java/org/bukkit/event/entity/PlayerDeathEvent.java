// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.entity.PlayerDeathEvent).
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent {
	private String deathMessage;

	/**
	 * Unlike Bukkit, this takes no drops or dropped experience.
	 */
	public PlayerDeathEvent(Player player, String deathMessage) {
		super(player);
		this.deathMessage = deathMessage;
	}

	public String getDeathMessage() {
		return deathMessage;
	}
}
