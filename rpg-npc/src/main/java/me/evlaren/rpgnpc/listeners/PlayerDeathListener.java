/*
 * Advances kill quest goals when an entity dies from a player's hit. The killer is taken from the
 * dead entity's last damage cause, and only when that cause was entity damage dealt directly by a
 * Player; other deaths change nothing. Mob deaths raise "killmob.<type>" and "killmob.*", and
 * player deaths raise "killplayer.<lowercased name>" and "killplayer.*". Each is a "done/target"
 * counter in the killer's active QuestPlayer hooks that stops at its target.
 */
package me.evlaren.rpgnpc.listeners;

import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.QuestPlayer;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class PlayerDeathListener implements Listener {

    public static QuesterMain plugin;

    public PlayerDeathListener(QuesterMain plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onEntityDeath(EntityDeathEvent event) {
        Entity entity = event.getEntity();
        // Mobs and players are handled in separate branches, because their goal keys are built
        // from the type name and the player name.
        if (!(entity instanceof Player)) {
            // Deaths from fire, falling and similar causes leave a cause that is not
            // entity-on-entity damage, and are skipped.
            if (entity.getLastDamageCause() instanceof EntityDamageByEntityEvent) {
                EntityDamageByEntityEvent entityDamageByEntityEvent = (EntityDamageByEntityEvent) entity.getLastDamageCause();
                // The damager must itself be a Player, so a kill by a projectile, whose damager is
                // the projectile, is not counted.
                if (entityDamageByEntityEvent.getDamager() instanceof Player) {
                    Player killer = (Player) entityDamageByEntityEvent.getDamager();
                    QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(killer.getName());
                    // Mob key is the lowercased entity type name the goal is stored under, e.g. a
                    // pig zombie matches "killmob.pigzombie".
                    if (questPlayer.getHooks().containsKey("killmob." + entity.getType().getName().toLowerCase())) {
                        String[] amount = questPlayer.getHooks().get("killmob." + entity.getType().getName().toLowerCase()).split("/");
                        // Integer.valueOf is unboxed for the comparison and works like parseInt
                        // here, e.g. "4/5" becomes "5/5" and then stays.
                        if (Integer.valueOf(amount[0]) < Integer.valueOf(amount[1])) {
                            int newamount = Integer.parseInt(amount[0]) + 1;
                            String newinput = String.valueOf(newamount) + "/" + amount[1];
                            questPlayer.getHooks().put("killmob." + entity.getType().getName().toLowerCase(), newinput);
                        }
                    }
                    // The wildcard is checked on its own, so killing any mob raises "killmob.*" as
                    // well.
                    if (questPlayer.getHooks().containsKey("killmob.*")) {
                        String[] amount = questPlayer.getHooks().get("killmob.*").split("/");
                        if (Integer.valueOf(amount[0]) < Integer.valueOf(amount[1])) {
                            int newamount = Integer.parseInt(amount[0]) + 1;
                            String newinput = String.valueOf(newamount) + "/" + amount[1];
                            questPlayer.getHooks().put("killmob.*", newinput);
                        }
                    }
                }
            }
        } else {
            if (entity.getLastDamageCause() instanceof EntityDamageByEntityEvent) {
                EntityDamageByEntityEvent entityDamageByEntityEvent = (EntityDamageByEntityEvent) entity.getLastDamageCause();
                if (entityDamageByEntityEvent.getDamager() instanceof Player) {
                    Player killer = (Player) entityDamageByEntityEvent.getDamager();
                    // The damage event's entity is the dead player, so this cast matches the outer
                    // instanceof check.
                    Player killed = (Player) entityDamageByEntityEvent.getEntity();
                    QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(killer.getName());
                    // The victim's name is lowercased, so a player named "ABC" matches a goal
                    // stored as "killplayer.abc".
                    if (questPlayer.getHooks().containsKey("killplayer." + killed.getName().toLowerCase())) {
                        String[] amount = questPlayer.getHooks().get("killplayer." + killed.getName().toLowerCase()).split("/");
                        if (Integer.valueOf(amount[0]) < Integer.valueOf(amount[1])) {
                            int newamount = Integer.parseInt(amount[0]) + 1;
                            String newinput = String.valueOf(newamount) + "/" + amount[1];
                            questPlayer.getHooks().put("killplayer." + killed.getName().toLowerCase(), newinput);
                        }
                    }
                    // Any player kill also raises the "killplayer.*" counter, whether or not a
                    // named goal matched.
                    if (questPlayer.getHooks().containsKey("killplayer.*")) {
                        String[] amount = questPlayer.getHooks().get("killplayer.*").split("/");
                        if (Integer.valueOf(amount[0]) < Integer.valueOf(amount[1])) {
                            int newamount = Integer.parseInt(amount[0]) + 1;
                            String newinput = String.valueOf(newamount) + "/" + amount[1];
                            questPlayer.getHooks().put("killplayer.*", newinput);
                        }
                    }
                }
            }
        }
    }
}
