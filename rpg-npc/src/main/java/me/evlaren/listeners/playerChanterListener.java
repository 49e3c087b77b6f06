/*
 * Advances enchanting quest counters in plugin.users when a player enchants an item. The key is
 * the item's numeric type id alone, with no data value, under users.<enchanter>.enchantitem, plus
 * a "*" key that matches any item. Each "done/target" string rises by one per enchant until it
 * reaches its target.
 */
package me.evlaren.listeners;

import me.evlaren.rpg.QuesterMain;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;

/**
 * Counts enchanted items for quest tasks
 */
public class playerChanterListener implements Listener {

    /**
     * The field is static, so the plugin from the most recent constructor call is shared by all
     * instances.
     */
    public static QuesterMain plugin;

    public playerChanterListener(QuesterMain instance) {
        plugin = instance;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void enchantEvent(EnchantItemEvent event) {


        // Only the type id is used, so every item of one type shares a single counter whatever its
        // damage or data.
        int item = event.getItem().getTypeId();
        Player player = event.getEnchanter();

        if (plugin.users.contains("users." + player.getName() + ".enchantitem." + item)) {
            String gatheramount[] = plugin.users.getString("users." + player.getName() + ".enchantitem." + item).split("/");
            // Example: "2/5" becomes "3/5", while at "5/5" nothing is written. A malformed value
            // throws, and the wildcard step is skipped.
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = (Integer.parseInt(gatheramount[0]) + 1);
                String newinput = newgather + "/" + gatheramount[1];
                plugin.users.set("users." + player.getName() + ".enchantitem." + item, newinput);

            }

        }

        // The wildcard counter is checked independently, so one enchant can advance both counters.
        if (plugin.users.contains("users." + player.getName() + ".enchantitem.*")) {
            String gatheramount[] = plugin.users.getString("users." + player.getName() + ".enchantitem.*").split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = (Integer.parseInt(gatheramount[0]) + 1);
                String newinput = newgather + "/" + gatheramount[1];
                plugin.users.set("users." + player.getName() + ".enchantitem.*", newinput);
            }

        }
    }

}
