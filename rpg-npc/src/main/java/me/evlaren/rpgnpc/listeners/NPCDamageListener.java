/*
 * Cancels every entity-to-entity damage event whose victim is an NPC known to plugin.m, so attacks
 * by players, mobs or other entities never hurt quest NPCs.
 */
package me.evlaren.rpgnpc.listeners;

import me.evlaren.rpgnpc.QuesterMain;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class NPCDamageListener implements Listener {

    public static QuesterMain plugin;

    public NPCDamageListener(QuesterMain plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void npcDamage(EntityDamageByEntityEvent event) {
        Entity damaged = event.getEntity();
        // Only the victim is checked, so damage that an NPC deals to other entities is not
        // cancelled.
        if (plugin.m.isNPC(damaged)) {
            event.setCancelled(true);
        }
    }
}
