/*
 * Advances a player's block quest goals when they break, damage or place a block. Each handler
 * builds a block key from the type id and data value and looks up the player's active QuestPlayer
 * by name. It then raises a "done/target" counter in that player's hooks map, both under
 * "<action>.<key>" and under the wildcard "<action>.*". The handlers run at MONITOR priority and
 * ignore cancelled events, so only actions that go through are counted.
 */
package me.evlaren.rpgnpc.listeners;

import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.QuestPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBlockListener implements Listener {

    /**
     * Static, yet set by each constructor call, and read by all three handlers.
     */
    public static QuesterMain plugin;

    public PlayerBlockListener(QuesterMain plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        // Block key is "id" when the data value is 0 and "id:data" otherwise, the form the quest
        // goal is typed in; e.g. id 35 with data 14 gives "35:14", id 1 with data 0 gives "1".
        int id = event.getBlock().getTypeId();
        byte data = event.getBlock().getData();
        String itemInput;
        if (data != 0) {
            itemInput = String.valueOf(id) + ":" + String.valueOf(data);
        } else {
            itemInput = String.valueOf(id);
        }
        // Progress is kept in this player's hooks map, keyed by action prefix and block key.
        QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
        if (questPlayer.getHooks().containsKey("break." + itemInput)) {
            // The value has the form "done/target", e.g. "3/10" splits to ["3","10"] and becomes
            // "4/10", while at "10/10" the test fails and the value stays, so the count never goes
            // past the target.
            String[] gatheramount = questPlayer.getHooks().get("break." + itemInput).split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = Integer.parseInt(gatheramount[0]) + 1;
                String newinput = String.valueOf(newgather) + "/" + gatheramount[1];
                questPlayer.getHooks().put("break." + itemInput, newinput);
            }
        }
        // The wildcard is checked on its own, so one break can raise both a "break.35:14" goal and
        // a "break.*" goal.
        if (questPlayer.getHooks().containsKey("break.*")) {
            String[] gatheramount = questPlayer.getHooks().get("break.*").split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = Integer.parseInt(gatheramount[0]) + 1;
                String newinput = String.valueOf(newgather) + "/" + gatheramount[1];
                questPlayer.getHooks().put("break.*", newinput);
            }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockDamage(BlockDamageEvent event) {
        Player player = event.getPlayer();
        int id = event.getBlock().getTypeId();
        // The key is built the same way as for breaking, so goals typed as "id" or "id:data" match
        // here too.
        byte data = event.getBlock().getData();
        String iteminput;
        if (data != 0) {
            iteminput = String.valueOf(id) + ":" + String.valueOf(data);
        } else {
            iteminput = String.valueOf(id);
        }
        QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
        // Same "done/target" step as for breaking, under the "damage." prefix.
        if (questPlayer.getHooks().containsKey("damage." + iteminput)) {
            String[] gatheramount = questPlayer.getHooks().get("damage." + iteminput).split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = Integer.parseInt(gatheramount[0]) + 1;
                String newinput = String.valueOf(newgather) + "/" + gatheramount[1];
                questPlayer.getHooks().put("damage." + iteminput, newinput);
            }
        }
        if (questPlayer.getHooks().containsKey("damage.*")) {
            String[] gatheramount = questPlayer.getHooks().get("damage.*").split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = Integer.parseInt(gatheramount[0]) + 1;
                String newinput = String.valueOf(newgather) + "/" + gatheramount[1];
                questPlayer.getHooks().put("damage.*", newinput);
            }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        // The block the event carries is the placed block, so the key describes what was put down.
        int id = event.getBlock().getTypeId();
        byte data = event.getBlock().getData();
        String iteminput;
        if (data != 0) {
            iteminput = String.valueOf(id) + ":" + String.valueOf(data);
        } else {
            iteminput = String.valueOf(id);
        }
        QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
        // Same "done/target" step under the "place." prefix, followed by the "place.*" wildcard.
        if (questPlayer.getHooks().containsKey("place." + iteminput)) {
            String[] gatheramount = questPlayer.getHooks().get("place." + iteminput).split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = Integer.parseInt(gatheramount[0]) + 1;
                String newinput = String.valueOf(newgather) + "/" + gatheramount[1];
                questPlayer.getHooks().put("place." + iteminput, newinput);
            }
        }
        if (questPlayer.getHooks().containsKey("place.*")) {
            String[] gatheramount = questPlayer.getHooks().get("place.*").split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = Integer.parseInt(gatheramount[0]) + 1;
                String newinput = String.valueOf(newgather) + "/" + gatheramount[1];
                questPlayer.getHooks().put("place.*", newinput);
            }
        }
    }
}
