/*
 * Hands the plugin's three quest books (info, log and list) to players on joining, on respawning
 * and on accepting a quest, and each behaviour is switched on by its own flag in plugin.settings.
 * Join handling runs a first-login step and then a per-login step that gives only the books the
 * player lacks. Respawn handling gives all three books whenever its flag is on. On quest
 * acceptance, a new info book holding the accepted quest can be added to the inventory, and then
 * the info book that QuestPlayer finds for the player is rewritten with the same quest.
 */
package me.evlaren.rpgnpc.listeners;

import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.QuestInfoBook;
import me.evlaren.rpgnpc.api.QuestListBook;
import me.evlaren.rpgnpc.api.QuestLogBook;
import me.evlaren.rpgnpc.api.QuestPlayer;
import me.evlaren.rpgnpc.events.QuestAcceptEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class BookListener implements Listener {

    /**
     * Gives access to plugin.settings, whose flags decide which of the handlers below do anything.
     */
    private final QuesterMain plugin;

    public BookListener(QuesterMain plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void bookRespawnOnLogin(final PlayerJoinEvent event) {
        // First-login runs before login, so with both settings on a new player gets each book
        // once: login's presence check then finds the books already given.
        spawnOnFirstLogin(event);
        spawnOnLogin(event);
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void bookRespawnOnRespawn(final PlayerRespawnEvent event) {
        // No isPresent check is made here, unlike on login, so the three giveBook calls run on
        // every respawn while the flag is set.
        if (plugin.settings.hasGlobalSpawnOnRespawn()) {
            final Player player = event.getPlayer();
            // Each book wraps its own new stack, so the three books never share an ItemStack and
            // new ones are built on every event.
            final QuestInfoBook infobook = new QuestInfoBook(plugin, new ItemStack(387, 1));
            final QuestLogBook logbook = new QuestLogBook(plugin, new ItemStack(387, 1));
            final QuestListBook listbook = new QuestListBook(plugin, new ItemStack(387, 1));
            infobook.giveBook(player);
            logbook.giveBook(player);
            listbook.giveBook(player);
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void infoOnAccept(QuestAcceptEvent event) {
        // Spawning runs before refreshing, so with both flags on, the new book is in the inventory
        // before QuestPlayer looks up the player's info book.
        spawnInfobookOnAccept(event);
        refreshInfobookOnAccept(event);
    }

    private void refreshInfobookOnAccept(QuestAcceptEvent event) {
        if (plugin.settings.hasQuestinfobookRefreshOnAccept()) {
            final Player player = event.getPlayer();
            final QuestInfoBook infobook = new QuestPlayer(plugin, player).getQuestInfoBook();
            // A null result means QuestPlayer found no info book for this player, and the refresh
            // is skipped without error.
            if (infobook != null) {
                infobook.writeInformation(event.getQuest(), player);
            }
        }
    }

    private void spawnInfobookOnAccept(QuestAcceptEvent event) {
        if (plugin.settings.hasQuestinfobookSpawnOnAccept()) {
            final Player player = event.getPlayer();
            // The stack is kept in a local so that the same stack handed to QuestInfoBook is the
            // one added to the inventory, instead of going through giveBook.
            final ItemStack book = new ItemStack(387, 1);
            final QuestInfoBook infobook = new QuestInfoBook(plugin, book);
            // The author is set before writeInformation fills in the quest text.
            infobook.getBookMeta().setAuthor("The quest writer");
            infobook.writeInformation(event.getQuest(), player);
            player.getInventory().addItem(book);
        }
    }

    private void spawnOnFirstLogin(final PlayerJoinEvent event) {
        if (plugin.settings.hasGlobalSpawnOnFirstLogin()) {
            final Player player = event.getPlayer();
            // hasPlayedBefore is false only on the player's first join, so later joins skip this
            // branch whatever the flag says.
            if (!player.hasPlayedBefore()) {
                final QuestInfoBook infobook = new QuestInfoBook(plugin, new ItemStack(387, 1));
                final QuestLogBook logbook = new QuestLogBook(plugin, new ItemStack(387, 1));
                final QuestListBook listbook = new QuestListBook(plugin, new ItemStack(387, 1));
                listbook.giveBook(player);
                logbook.giveBook(player);
                infobook.giveBook(player);
            }
        }
    }

    private void spawnOnLogin(final PlayerJoinEvent event) {
        if (plugin.settings.hasGlobalSpawnOnLogin()) {
            final Player player = event.getPlayer();
            final QuestInfoBook infobook = new QuestInfoBook(plugin, new ItemStack(387, 1));
            final QuestLogBook logbook = new QuestLogBook(plugin, new ItemStack(387, 1));
            final QuestListBook listbook = new QuestListBook(plugin, new ItemStack(387, 1));
            // Each book is checked on its own, so a player missing only the log book is given just
            // that one.
            if (!infobook.isPresent(player)) {
                infobook.giveBook(player);
            }
            if (!logbook.isPresent(player)) {
                logbook.giveBook(player);
            }
            if (!listbook.isPresent(player)) {
                listbook.giveBook(player);
            }
        }
    }
}
