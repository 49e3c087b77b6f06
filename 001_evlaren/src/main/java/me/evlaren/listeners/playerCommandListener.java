package me.evlaren.listeners;

import java.util.HashMap;
import me.evlaren.api.QuestNPC;
import me.evlaren.rpg.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class playerCommandListener implements Listener {

    public static QuesterMain plugin;
    public final HashMap<String, Integer> onAcceptSubChain = new HashMap();
    public final HashMap<String, Boolean> switched = new HashMap();
    public final HashMap<String, Integer> npcEdit = new HashMap();
    public final HashMap<String, QuestNPC> selectedNPC = new HashMap();

    public playerCommandListener(QuesterMain questerMain) {
        // The field is static, so each new listener replaces the plugin every instance sees.
        plugin = questerMain;
    }

    /**
     * Cancels any player commands if the player currently is in a edit or
     * creation mode.
     *
     * @param e - PlayerCommandPreprocessEvent
     */
    private void blockCommandsWhenCreate(PlayerCommandPreprocessEvent e) {
        final Player p = e.getPlayer();
        if (plugin.var.questcreators.containsKey(p.getName())) {
            // Creators whose stored value is 34, 44 or 47 may still run commands; any other value
            // blocks them.
            if ((plugin.var.questcreators.get(p.getName()) != 34 && plugin.var.questcreators.get(p.getName()) != 44) && plugin.var.questcreators.get(p.getName()) != 47) {
                p.sendMessage(ChatColor.DARK_RED + "Can't do commands while creating! type -stop to quit creation modes.");
                e.setCancelled(true);
            }
        }
        // The checks are independent, so a player in several modes gets one message per mode, and
        // the event stays cancelled once any check cancels it.
        if (plugin.var.npccreators.containsKey(p.getName())) {
                p.sendMessage(ChatColor.DARK_RED + "Can't do commands while creating! type -stop to quit creation modes.");
                e.setCancelled(true);
        }
        // Talking is ended rather than blocked: the command is not cancelled here and still runs.
        if (plugin.var.npctalker.containsKey(p.getName())) {
            p.sendMessage(ChatColor.DARK_RED + "Stopped talking");
            plugin.var.npctalker.remove(p.getName());
        }
        if (onAcceptSubChain.containsKey(p.getName())) {
                p.sendMessage(ChatColor.DARK_RED + "Can't do commands while creating! type -stop to quit creation modes.");
                e.setCancelled(true);
        }
        if (npcEdit.containsKey(p.getName()) || plugin.var.questedit.containsKey(p.getName())) {
            p.sendMessage(ChatColor.DARK_RED + "Can't do commands while editing! type -stop to quit the editing mode.");
            e.setCancelled(true);
        }
    }
}
