/*
 * Gives a respawning player three new quest books (info, log and list) when the config flag
 * books.global.respawn.onRespawn is true. Each book is built around its own new ItemStack of item
 * id 387 with count 1. The plugin reference stored at construction is used both for the config
 * lookup and by the books.
 */
package me.evlaren.listeners;

import me.evlaren.api.BookItem;
import me.evlaren.api.QuestInfoBook;
import me.evlaren.api.QuestListBook;
import me.evlaren.api.QuestLogBook;
import me.evlaren.rpg.QuesterMain;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Default Book Listener
 */
public class bookListener implements Listener {

    private QuesterMain plugin;

    public bookListener(QuesterMain instance) {
        this.plugin = instance;
    }

    /**
     * Gives the quest books back on respawn
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void bookRespawnOnRespawn(PlayerRespawnEvent event) {
        // The flag is read from plugin.config on every respawn rather than being cached in this
        // listener.
        if (plugin.config.getBoolean("books.global.respawn.onRespawn")) {
            Player player = event.getPlayer();
            QuestInfoBook questInfoBook = new QuestInfoBook(plugin, new BookItem(new ItemStack(387, 1)));
            QuestLogBook questLogBook = new QuestLogBook(plugin, new BookItem(new ItemStack(387, 1)));
            QuestListBook questListBook = new QuestListBook(plugin, new BookItem(new ItemStack(387, 1)));
            // Each book wraps a separate stack, and they are given in the order info, log, then
            // list.
            questInfoBook.giveBook(player);
            questLogBook.giveBook(player);
            questListBook.giveBook(player);
        }

    }

}
