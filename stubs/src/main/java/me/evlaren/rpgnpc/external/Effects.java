// Stand-in for the plug-in's Effects, a client-side particle effect (potion swirls drawn by the game client around a
// player): it logs the swirls and their end instead. Only the members RPG-NPC calls.
package me.evlaren.rpgnpc.external;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Effects {
	private final Plugin plugin;
	private final Player player;
	private final int colour;
	private final int ticks;

	public Effects(Plugin plugin, Player player, int rgbColour, int ticks) {
		this.plugin = plugin;
		this.player = player;
		this.colour = rgbColour & 0xffffff;
		this.ticks = ticks;
	}

	/** Shows the swirls for the given ticks. */
	public void playPotionEffect() {
		final String swirls = String.format("potion swirls #%06x on %s", colour, player.getName());
		plugin.getLogger().info(swirls + " for " + ticks + " ticks");
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				plugin.getLogger().info(swirls + " ended");
			}
		}, ticks);
	}
}
