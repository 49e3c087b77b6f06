/*
 * Advances enchanting quest goals: each enchantment a player performs raises the "done/target"
 * counter in the enchanter's active QuestPlayer hooks under "enchantitem.<item type id>" and under
 * "enchantitem.*", and stops at the target.
 */
package me.evlaren.rpgnpc.listeners;

import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.QuestPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;

public class PlayerChanterListener implements Listener {

    public static QuesterMain plugin;

    public PlayerChanterListener(QuesterMain plugin) {
        this.plugin = plugin;
    }

    /**
     * Runs at NORMAL priority and does not skip cancelled events, unlike the block handlers.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void enchantEvent(EnchantItemEvent event) {
        // The key uses only the type id, with no data value, so an item with id 5 matches only
        // "enchantitem.5".
        int item = event.getItem().getTypeId();
        Player player = event.getEnchanter();
        QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
        if (questPlayer.getHooks().containsKey("enchantitem." + item)) {
            String[] amount = questPlayer.getHooks().get("enchantitem." + item).split("/");
            // The counter goes up only while it is below the target, e.g. "2/3" becomes "3/3" and
            // then stays.
            if (Integer.parseInt(amount[0]) < Integer.parseInt(amount[1])) {
                int newgather = Integer.parseInt(amount[0]) + 1;
                String newinput = String.valueOf(newgather) + "/" + amount[1];
                questPlayer.getHooks().put("enchantitem." + item, newinput);
            }
        }
        // The wildcard goal is checked separately, so one enchantment can raise both counters.
        if (questPlayer.getHooks().containsKey("enchantitem.*")) {
            String[] gatheramount = questPlayer.getHooks().get("enchantitem.*").split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = Integer.parseInt(gatheramount[0]) + 1;
                String newinput = String.valueOf(newgather) + "/" + gatheramount[1];
                questPlayer.getHooks().put("enchantitem.*", newinput);
            }
        }
    }
}
