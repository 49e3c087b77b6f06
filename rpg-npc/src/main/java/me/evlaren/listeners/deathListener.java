/*
 * Advances kill-quest counters in plugin.users when a player kills a mob or another player. The
 * killer is taken from the victim's last damage cause, and only entity-on-entity damage whose
 * damager is a Player counts. Any other death changes nothing. Each counter is a "done/target"
 * string under users.<killer>.killmob.<type> or users.<killer>.killplayer.<victim>. A matching "*"
 * key counts any victim, so one kill can advance both the specific counter and the wildcard
 * counter.
 */
package me.evlaren.listeners;

import me.evlaren.rpg.QuesterMain;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Handles all Deaths
 */

public class deathListener implements Listener {

    /**
     * The field is static, so every instance uses the plugin passed to the most recently
     * constructed listener.
     */
    public static QuesterMain plugin;

    public deathListener(QuesterMain instance) {
        plugin = instance;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onEntityDeath(EntityDeathEvent event) {

        Entity mob = event.getEntity();

        if (!(mob instanceof Player)) {
            if (mob.getLastDamageCause() instanceof EntityDamageByEntityEvent) {

                EntityDamageByEntityEvent deathEvent = (EntityDamageByEntityEvent) mob.getLastDamageCause();

                if (deathEvent.getDamager() instanceof Player) {

                    Player killer = (Player) deathEvent.getDamager();

                    // Mob keys use the lowercased entity type name, so a ZOMBIE kill looks up
                    // users.<killer>.killmob.zombie.
                    if (plugin.users.contains("users." + killer.getName() + ".killmob." + mob.getType().toString().toLowerCase())) {


                        String amount[] = plugin.users.getString("users." + killer.getName() + ".killmob." + mob.getType().toString().toLowerCase()).split("/");
                        // Counting stops at the target: "3/10" becomes "4/10", while "10/10" is
                        // left unchanged. A value with no "/" or with a non-numeric part throws
                        // here, and the rest of the handler is skipped.
                        if (Integer.valueOf(amount[0]) < Integer.valueOf(amount[1])) {
                            int newamount = (Integer.parseInt(amount[0]) + 1);
                            String newinput = newamount + "/" + amount[1];
                            plugin.users.set("users." + killer.getName() + ".killmob." + mob.getType().toString().toLowerCase(), newinput);
                        }
                    }

                    // This is checked independently of the specific key, so a quest stored under
                    // "*" counts every mob type.
                    if (plugin.users.contains("users." + killer.getName() + ".killmob.*")) {


                        String amount[] = plugin.users.getString("users." + killer.getName() + ".killmob.*").split("/");
                        if (Integer.valueOf(amount[0]) < Integer.valueOf(amount[1])) {
                            int newamount = (Integer.parseInt(amount[0]) + 1);
                            String newinput = newamount + "/" + amount[1];
                            plugin.users.set("users." + killer.getName() + ".killmob.*", newinput);
                        }
                    }


                }

            }
        } else if (mob.getLastDamageCause() instanceof EntityDamageByEntityEvent) {

            // This branch runs only when the dead entity is a Player, so the kill counts toward
            // player-kill tasks.
            EntityDamageByEntityEvent deathEvent = (EntityDamageByEntityEvent) mob.getLastDamageCause();

            if (deathEvent.getDamager() instanceof Player) {

                Player killer = (Player) deathEvent.getDamager();
                // The damaged entity of the last damage cause is the dead player, who was already
                // tested as a Player.
                Player killed = (Player) deathEvent.getEntity();
                // Player targets are keyed by the victim's lowercased name, while the killer's
                // part of the path keeps its original case.
                if (plugin.users.contains("users." + killer.getName() + ".killplayer." + killed.getName().toLowerCase())) {

                    String amount[] = plugin.users.getString("users." + killer.getName() + ".killplayer." + killed.getName().toLowerCase()).split("/");

                    if (Integer.valueOf(amount[0]) < Integer.valueOf(amount[1])) {
                        int newamount = (Integer.parseInt(amount[0]) + 1);
                        String newinput = newamount + "/" + amount[1];
                        plugin.users.set("users." + killer.getName() + ".killplayer." + killed.getName().toLowerCase(), newinput);
                    }

                }

                // The wildcard counter advances on any player kill, alongside the victim-specific
                // counter.
                if (plugin.users.contains("users." + killer.getName() + ".killplayer.*")) {

                    String amount[] = plugin.users.getString("users." + killer.getName() + ".killplayer.*").split("/");

                    if (Integer.valueOf(amount[0]) < Integer.valueOf(amount[1])) {
                        int newamount = (Integer.parseInt(amount[0]) + 1);
                        String newinput = newamount + "/" + amount[1];
                        plugin.users.set("users." + killer.getName() + ".killplayer.*", newinput);
                    }

                }


            }

        }
    }


}
