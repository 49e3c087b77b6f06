/*
 * Keeps NPC skins matched for Spout client users. Each time such a player moves, every quest NPC
 * near them has the skin that player sees compared with the QuestNPC's configured skin URL. When
 * the two differ, the URL is applied for that viewer only.
 */
package me.evlaren.rpgnpc.listeners;

import java.util.List;

import me.evlaren.npclib.entity.HumanNPC;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.QuestNPC;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.player.SpoutPlayer;

public class PlayerMovementListener implements Listener {

	public QuesterMain plugin;

	public PlayerMovementListener(final QuesterMain instance) {
		plugin = instance;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void playerMovementEvent(final PlayerMoveEvent event) {
		if (plugin.hasSpout) {
			SpoutPlayer spoutPlayer = SpoutManager.getPlayer(event.getPlayer());
			if (spoutPlayer.isSpoutCraftEnabled()) {
				// The arguments are half-extents, so the search box spans 8 blocks on each axis
				// around the player.
				final List<Entity> nl = event.getPlayer().getNearbyEntities(4, 4, 4);
				for (int i = 0; i < nl.size(); i++) {
					if (plugin.questNPCManager.getNpcs().containsKey(plugin.m.getNPCIdFromEntity(nl.get(i)))
							&& plugin.m.isNPC(nl.get(i))) {
						final HumanNPC npc = (HumanNPC) plugin.m
								.getNPC(plugin.m.getNPCIdFromEntity(nl.get(i)));
						QuestNPC questNpc = new QuestNPC(plugin, plugin.m.getNPCIdFromEntity(nl.get(i)));
						String currentSkin = npc.getSpoutPlayer().getSkin(spoutPlayer);
						// A skin is pushed only when it differs and a URL is configured, so later
						// moves do not resend a matching skin.
						if (!currentSkin.equalsIgnoreCase(questNpc.getSkinURL()) && questNpc.getSkinURL() != null) {
							npc.getSpoutPlayer().setSkinFor(spoutPlayer, questNpc.getSkinURL());
						}
					}
				}
			}
		}
	}
}
