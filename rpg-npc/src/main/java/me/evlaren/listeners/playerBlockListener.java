/*
 * Advances block quest counters in plugin.users for the acting player on three events: breaking,
 * damaging and placing a block. Each handler builds the same block key: the numeric type id, with
 * "-<data>" appended only when the data value is nonzero. It then bumps the "done/target" string
 * under users.<player>.break, .damage or .place for that key. It also bumps, separately, the "*"
 * key, which matches any block. The handlers differ only in the section name, and none cancels or
 * changes its event.
 */
package me.evlaren.listeners;

import me.evlaren.rpg.QuesterMain;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Handles block break, damage and place events
 */

public class playerBlockListener implements Listener {

    /**
     * The field is static, so all instances share the plugin passed to the latest constructor
     * call.
     */
    public static QuesterMain plugin;

    public playerBlockListener(QuesterMain instance) {
        plugin = instance;
    }

    /**
     * Check all Tasks on Blockbreak Events
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        // Numeric type ids and data values are used, so task keys in the user data must be written
        // in the same numeric form.
        int id = event.getBlock().getTypeId();
        byte data = event.getBlock().getData();

        String iteminput = String.valueOf(id);
        // Type 5 with data 2 gives the key "5-2", while type 5 with data 0 gives just "5". A task
        // on "5" therefore matches only the zero-data variant, never "5-2".
        if (data != 0) {
            iteminput += "-" + String.valueOf(data);
        }

        if (plugin.users.contains("users." + player.getName() + ".break." + iteminput)) {
            String gatheramount[] = plugin.users.getString("users." + player.getName() + ".break." + iteminput).split("/");
            // Counting stops at the target: "0/1" becomes "1/1", and later breaks leave it
            // unchanged. A non-numeric part or a missing "/" throws, and the handler ends before
            // the wildcard check.
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = (Integer.parseInt(gatheramount[0]) + 1);
                String newinput = newgather + "/" + gatheramount[1];
                plugin.users.set("users." + player.getName() + ".break." + iteminput, newinput);

            }

        }

        // The "*" counter is checked on its own, so a single break can advance both a specific
        // counter and the wildcard counter.
        if (plugin.users.contains("users." + player.getName() + ".break.*")) {
            String gatheramount[] = plugin.users.getString("users." + player.getName() + ".break.*").split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = (Integer.parseInt(gatheramount[0]) + 1);
                String newinput = newgather + "/" + gatheramount[1];
                plugin.users.set("users." + player.getName() + ".break.*", newinput);

            }

        }


    }

    /**
     * Check all Tasks on Blockdamage Events
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onBlockDamage(BlockDamageEvent event) {
        Player player = event.getPlayer();
        // The same key scheme as breaking is used, so damage tasks are keyed exactly like break
        // tasks.
        int id = event.getBlock().getTypeId();
        byte data = event.getBlock().getData();

        String iteminput = String.valueOf(id);
        if (data != 0) {
            iteminput += "-" + String.valueOf(data);
        }

        // The counter rises once per damage event rather than once per block, so one block can
        // count more than once.
        if (plugin.users.contains("users." + player.getName() + ".damage." + iteminput)) {
            String gatheramount[] = plugin.users.getString("users." + player.getName() + ".damage." + iteminput).split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = (Integer.parseInt(gatheramount[0]) + 1);
                String newinput = newgather + "/" + gatheramount[1];
                plugin.users.set("users." + player.getName() + ".damage." + iteminput, newinput);

            }

        }

        if (plugin.users.contains("users." + player.getName() + ".damage.*")) {
            String gatheramount[] = plugin.users.getString("users." + player.getName() + ".damage.*").split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = (Integer.parseInt(gatheramount[0]) + 1);
                String newinput = newgather + "/" + gatheramount[1];
                plugin.users.set("users." + player.getName() + ".damage.*", newinput);

            }

        }


    }

    /**
     * Check all Tasks on Blockplace Events
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        int id = event.getBlock().getTypeId();
        // For a place event, getBlock returns the newly placed block, so its id and data describe
        // what was placed.
        byte data = event.getBlock().getData();

        String iteminput = String.valueOf(id);
        if (data != 0) {
            iteminput += "-" + String.valueOf(data);
        }

        if (plugin.users.contains("users." + player.getName() + ".place." + iteminput)) {
            String gatheramount[] = plugin.users.getString("users." + player.getName() + ".place." + iteminput).split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = (Integer.parseInt(gatheramount[0]) + 1);
                String newinput = newgather + "/" + gatheramount[1];
                plugin.users.set("users." + player.getName() + ".place." + iteminput, newinput);

            }

        }

        // The wildcard place counter advances for every placed block until it reaches its target.
        if (plugin.users.contains("users." + player.getName() + ".place.*")) {
            String gatheramount[] = plugin.users.getString("users." + player.getName() + ".place.*").split("/");
            if (Integer.parseInt(gatheramount[0]) < Integer.parseInt(gatheramount[1])) {
                int newgather = (Integer.parseInt(gatheramount[0]) + 1);
                String newinput = newgather + "/" + gatheramount[1];
                plugin.users.set("users." + player.getName() + ".place.*", newinput);
            }

        }

    }

}
