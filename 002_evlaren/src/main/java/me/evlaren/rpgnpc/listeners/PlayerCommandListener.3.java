package me.evlaren.rpgnpc.listeners;

import java.util.HashMap;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.QuestNPC;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Bukkit listener that turns chat lines from players in NPC edit mode into editor commands. State
 * is keyed by player name, so a rename or a second player with the same name shares one entry.
 */
public class PlayerCommandListener implements Listener {

    /**
     * Static and assigned outside this class; every handler dereferences it, so it must be set
     * before any chat event reaches this listener.
     */
    public static QuesterMain plugin;
    /**
     * Maps player name to an editor step. Only step 0 is handled here; a player present with any
     * other value has their chat cancelled and nothing else happens.
     */
    public final HashMap<String, Integer> npcEdit = new HashMap<>();
    /**
     * Maps player name to the NPC being edited. A null value means edit mode with no NPC chosen
     * yet, which makes every command except -stop reply "No NPC selected!".
     */
    public final HashMap<String, QuestNPC> selectedNPC = new HashMap<>();

    //
    // Edit NPC Commands
    //
    private void editNPCCommandChain(Player player, AsyncPlayerChatEvent event) {
        // Splits on single spaces only, so two spaces in a row yield an empty token. For example
        // "Name  Bob" gives ["Name", "", "Bob"], length 3, and is rejected as wrong input.
        String[] args = event.getMessage().split(" ");
        // Players not in edit mode fall through untouched, so their chat is broadcast as normal.
        if (npcEdit.containsKey(player.getName())) {
            // Cancelled before any command is parsed, so even invalid input from an editing player
            // never reaches public chat.
            event.setCancelled(true);
            if (npcEdit.get(player.getName()) == 0) {
                // -stop is checked before the selection test, so a player can always leave the
                // editor even with no NPC selected.
                if (args[0].equalsIgnoreCase("-stop")) { // stop editor
                    stopNPCEditor(player);
                } else if (args[0].equalsIgnoreCase("-save") && selectedNPC.get(player.getName()) != null) { // save NPC
                    QuestNPC questNPC = selectedNPC.get(player.getName());
                    // The edited copy goes into the manager first and is then saved. The NPC's
                    // scheduled task is cancelled before the manager's instance is looked up by id
                    // and reloaded, so the old task does not keep running beside the reloaded one.
                    plugin.questNPCManager.overwriteNPC(questNPC);
                    questNPC.save(false);
                    plugin.getServer().getScheduler().cancelTask(questNPC.getTaskId());
                    // getNPCFromID must find the id that overwriteNPC just stored, or this throws
                    // a NullPointerException.
                    plugin.questNPCManager.getNPCFromID(questNPC.getId()).reloadNPC();
                } else if (selectedNPC.get(player.getName()) != null) {
                    if (args[0].equalsIgnoreCase("Name") || args[0].equalsIgnoreCase("N")) { // Name
                        if (args.length == 2) {
                            // A limit of 16 characters on the raw argument. Colour codes inside
                            // the text count toward it.
                            if (args[1].length() <= 16) {
                                // The name is a single token because args.length must be exactly
                                // 2, so a name with spaces is refused as wrong input.
                                QuestNPC questNPC = selectedNPC.get(player.getName());
                                questNPC.setNPCName(args[1]);
                                player.sendMessage(ChatColor.RED + "Name was set to: " + ChatColor.WHITE + args[1]);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "NPC names can't be bigger than 16 Characters!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (args[0].equalsIgnoreCase("Prefix") || args[0].equalsIgnoreCase("P")) { // Prefix
                        // With args.length fixed at 2 the join loop below only ever appends
                        // args[1], so the prefix is a single word.
                        if (args.length == 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            StringBuilder message = new StringBuilder();
                            for (int i = 1; i < args.length; i++) {
                                if (i == 1) {
                                    message.append(args[i]);
                                } else {
                                    message.append(' ').append(args[i]);
                                }
                            }
                            // The length is measured on the joined text. For example "[Guard]" is
                            // 7 characters and passes.
                            if (message.length() <= 16) {
                                questNPC.setPrefix(message.toString());
                                player.sendMessage(ChatColor.RED + "Prefix was set to: " + ChatColor.WHITE + message);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Prefix can't be bigger than 16 Characters!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (args[0].equalsIgnoreCase("Suffix") || args[0].equalsIgnoreCase("S")) { // Suffix
                        // The same single-word limit applies as for Prefix: the loop runs once.
                        if (args.length == 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            StringBuilder message = new StringBuilder();
                            for (int i = 1; i < args.length; i++) {
                                if (i == 1) {
                                    message.append(args[i]);
                                } else {
                                    message.append(' ').append(args[i]);
                                }
                            }
                            if (message.length() <= 16) {
                                questNPC.setSuffix(message.toString());
                                player.sendMessage(ChatColor.RED + "Suffix was set to: " + ChatColor.WHITE + message);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Suffix can't be bigger than 16 Characters!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (args[0].equalsIgnoreCase("Quests") || args[0].equalsIgnoreCase("Q")) { // Quests
                        // Needs at least an action and one argument, so "Quests Add" with no name
                        // is caught here and shows the Choose-from hint, not the Add example.
                        if (args.length > 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            if (args[1].equalsIgnoreCase("Remove") || args[1].equalsIgnoreCase("R")) {
                                if (args.length == 3) {
                                    if (plugin.tool.isInteger(args[2])) {
                                        // A 1-based index is checked against the upper bound here
                                        // and against zero below. A negative number passes both
                                        // checks and reaches removeQuest as index -2 or lower.
                                        if (Integer.parseInt(args[2]) <= questNPC.getQuests().size()) {
                                            // Refuses to remove the last quest, so an NPC edited
                                            // here keeps at least one quest.
                                            if (questNPC.getQuests().size() != 1) {
                                                if (Integer.parseInt(args[2]) != 0) {
                                                    // The user counts from 1 and the list from 0. For
                                                    // example "Quest Remove 2" removes index 1.
                                                    questNPC.removeQuest(Integer.parseInt(args[2]) - 1);
                                                    player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + args[2] + ChatColor.RED + " was removed.");
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "NPC must have atleast 1 quest!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find quest!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "Quest Remove 1");
                                }
                            } else if (args[1].equalsIgnoreCase("Add") || args[1].equalsIgnoreCase("A")) {
                                // Always true here because the outer check already requires more
                                // than 2 tokens.
                                if (args.length >= 3) {
                                    // Words after "Add" are joined with spaces to show the name
                                    // back to the user. The config key uses underscores: "My
                                    // Quest" looks up quest.My_Quest.
                                    StringBuilder questName = new StringBuilder();
                                    for (int i = 2; i < args.length; i++) {
                                        if (i == 2) {
                                            questName.append(args[i]);
                                        } else {
                                            questName.append(' ').append(args[i]);
                                        }
                                    }
                                    // A quest can only be added if it is already defined under the
                                    // "quest." section of the quest config. The stored name is the
                                    // underscored form.
                                    if (plugin.quest.contains("quest." + questName.toString().replaceAll(" ", "_"))) {
                                        questNPC.addQuest(questName.toString().replaceAll(" ", "_"));
                                        player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + questName + ChatColor.RED + " was added.");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Quest doesn't exist!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "Quests add My Quest Name");
                                }
                            } else if (args[1].equalsIgnoreCase("Set") || args[1].equalsIgnoreCase("S")) {
                                // Needs an index and at least one name word, e.g. "Quests Set 1 My
                                // Quest" has 4 tokens or more.
                                if (args.length >= 4) {
                                    if (plugin.tool.isInteger(args[2])) {
                                        // As with Remove, this 1-based index has no lower bound
                                        // check beyond zero.
                                        if (Integer.parseInt(args[2]) <= questNPC.getQuests().size()) {
                                            if (Integer.parseInt(args[2]) != 0) {
                                                StringBuilder questName = new StringBuilder();
                                                for (int i = 3; i < args.length; i++) {
                                                    if (i == 3) {
                                                        questName.append(args[i]);
                                                    } else {
                                                        questName.append(' ').append(args[i]);
                                                    }
                                                }
                                                if (plugin.quest.contains("quest." + questName.toString().replaceAll(" ", "_"))) {
                                                    // Replaces a quest in place at index minus 1, so the
                                                    // list length stays the same.
                                                    questNPC.setQuest(Integer.parseInt(args[2]) - 1, questName.toString().replaceAll(" ", "_"));
                                                    // Underscores are turned back into spaces for
                                                    // display only; the stored value keeps them.
                                                    player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + args[2] + ChatColor.RED + " was set to: " + ChatColor.WHITE + questName.toString().replaceAll("_", " "));
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Quest doesn't exist!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find quest!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "Quests set 1 MyQuestName");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Add" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Set" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Remove");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Add" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Set" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Remove");
                        }
                    } else if (args[0].equalsIgnoreCase("IntroMessages") || args[0].equalsIgnoreCase("IM")) { // IntroMessages
                        if (args.length > 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            if (args[1].equalsIgnoreCase("Remove") || args[1].equalsIgnoreCase("R")) {
                                if (args.length == 3) {
                                    if (plugin.tool.isInteger(args[2])) {
                                        // Unlike quests, removing the last intro message is
                                        // allowed, so the list can become empty.
                                        if (Integer.parseInt(args[2]) <= questNPC.getIntroductionMessages().size()) {
                                            if (Integer.parseInt(args[2]) != 0) {
                                                questNPC.removeIntroMessage(Integer.parseInt(args[2]) - 1);
                                                player.sendMessage(ChatColor.RED + "IntroMessage: " + ChatColor.WHITE + args[2] + ChatColor.RED + " was removed.");
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find IntroMessage!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "IntroMessages Remove 1");
                                }
                            } else if (args[1].equalsIgnoreCase("Add") || args[1].equalsIgnoreCase("A")) {
                                // Always true because args.length is already greater than 2; the
                                // message below is never empty of words.
                                if (args.length >= 2) {
                                    StringBuilder message = new StringBuilder();
                                    for (int i = 2; i < args.length; i++) {
                                        if (i == 2) {
                                            message.append(args[i]);
                                        } else {
                                            message.append(' ').append(args[i]);
                                        }
                                    }
                                    // The intro message is stored with its spaces and has no
                                    // length or existence check.
                                    questNPC.addIntroMessage(message.toString());
                                    player.sendMessage(ChatColor.RED + "IntroMessage: " + ChatColor.WHITE + message + ChatColor.RED + " was added.");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "IntroMessages add My intro message");
                                }
                            } else if (args[1].equalsIgnoreCase("Set") || args[1].equalsIgnoreCase("S")) {
                                // Needs an index and at least one word of text.
                                if (args.length >= 4) {
                                    if (plugin.tool.isInteger(args[2])) {
                                        if (Integer.parseInt(args[2]) <= questNPC.getIntroductionMessages().size()) {
                                            if (Integer.parseInt(args[2]) != 0) {
                                                StringBuilder message = new StringBuilder();
                                                for (int i = 3; i < args.length; i++) {
                                                    if (i == 3) {
                                                        message.append(args[i]);
                                                    } else {
                                                        message.append(' ').append(args[i]);
                                                    }
                                                }
                                                // Overwrites the message at index minus 1, e.g. "IM
                                                // Set 3 Hello there" replaces index 2.
                                                questNPC.setIntroMessage(Integer.parseInt(args[2]) - 1, message.toString());
                                                player.sendMessage(ChatColor.RED + "IntroMessage: " + ChatColor.WHITE + args[2] + ChatColor.RED + " was set to: " + ChatColor.WHITE + message);
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find IntroMessage!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "IntroMessages set 1 My intro message");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Add" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Set" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Remove");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Add" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Set" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Remove");
                        }
                    } else if (args[0].equalsIgnoreCase("Location") || args[0].equalsIgnoreCase("L")) { // Location
                        if (args.length == 1) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            // Moving the NPC also resets where it looks, to the block the player
                            // is aiming at.
                            questNPC.setLocation(player.getLocation());
                            // A null set of transparent materials means only air is seen through.
                            // The range is 1000 blocks; if the player aims at open sky the result
                            // is the air block where the search ends.
                            Block block = player.getTargetBlock(null, 1000);
                            questNPC.setLookLocation(block.getLocation());
                            player.sendMessage(ChatColor.RED + "NPC moved to your location!");
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (args[0].equalsIgnoreCase("LookingLocation") || args[0].equalsIgnoreCase("LL")) { // LookingLocation
                        if (args.length == 1) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            // The NPC's position is unchanged; only the look target moves to the
                            // aimed block.
                            Block block = player.getTargetBlock(null, 1000);
                            questNPC.setLookLocation(block.getLocation());
                            player.sendMessage(ChatColor.RED + "NPC looking location changed!");
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (args[0].equalsIgnoreCase("Fighting") || args[0].equalsIgnoreCase("F")) { // Fighting
                        if (args.length == 2) {
                            // The range is stored as the raw string once it passes the integer
                            // check. The example text says 0 turns it off.
                            if (plugin.tool.isInteger(args[1])) {
                                QuestNPC questNPC = selectedNPC.get(player.getName());
                                // This listener does not check the range for sign or size.
                                questNPC.setFighting(args[1]);
                                player.sendMessage(ChatColor.RED + "Fighting range: " + ChatColor.WHITE + args[1]);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "Fighting 4 " + ChatColor.RED + "(0 to turn it off)");
                        }
                    } else if (args[0].equalsIgnoreCase("Looking") || args[0].equalsIgnoreCase("Lo")) { // Looking range
                        if (args.length == 2) {
                            if (plugin.tool.isInteger(args[1])) {
                                QuestNPC questNPC = selectedNPC.get(player.getName());
                                // The range is stored as the string form of the number, as with
                                // Fighting.
                                questNPC.setLooking(args[1]);
                                player.sendMessage(ChatColor.RED + "Looking range: " + ChatColor.WHITE + args[1]);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "looking 4 " + ChatColor.RED + "(0 to turn it off)");
                        }
                    } else if (args[0].equalsIgnoreCase("Gear") || args[0].equalsIgnoreCase("G")) { // Gear
                        // Every gear slot takes exactly a slot word and a numeric item id.
                        if (args.length == 3) {
                            if (args[1].equalsIgnoreCase("Hand") || args[1].equalsIgnoreCase("H")) { // Hand
                                if (plugin.tool.isInteger(args[2])) {
                                    // For the hand, any id that getItemName resolves is accepted,
                                    // not only weapons.
                                    if (plugin.tool.getItemName(args[2]) != null) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setItemInHand(args[2]);
                                        // The item name is lower-cased and its underscores become
                                        // spaces for display only.
                                        player.sendMessage(ChatColor.RED + "Item in hand was set to: " + ChatColor.WHITE + plugin.tool.getItemName(args[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (args[1].equalsIgnoreCase("Head") || args[1].equalsIgnoreCase("He") || args[1].equalsIgnoreCase("Helmet")) { // Helmet
                                if (plugin.tool.isInteger(args[2])) {
                                    if (plugin.tool.isHelmet(Integer.parseInt(args[2]))) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setHelmet(args[2]);
                                        player.sendMessage(ChatColor.RED + "Helmet was set to: " + ChatColor.WHITE + plugin.tool.getItemName(args[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Must be a helmet!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (args[1].equalsIgnoreCase("Chest") || args[1].equalsIgnoreCase("C")) { // Chest
                                if (plugin.tool.isInteger(args[2])) {
                                    if (plugin.tool.isChestplate(Integer.parseInt(args[2]))) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setChestplate(args[2]);
                                        player.sendMessage(ChatColor.RED + "Chestplate was set to: " + ChatColor.WHITE + plugin.tool.getItemName(args[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Must be a chestplate!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (args[1].equalsIgnoreCase("Legs") || args[1].equalsIgnoreCase("L")) { // Legs
                                if (plugin.tool.isInteger(args[2])) {
                                    if (plugin.tool.isLeggings(Integer.parseInt(args[2]))) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setLeggings(args[2]);
                                        player.sendMessage(ChatColor.RED + "Leggins were set to: " + ChatColor.WHITE + plugin.tool.getItemName(args[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Must be leggings!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (args[1].equalsIgnoreCase("Boots") || args[1].equalsIgnoreCase("B")) { // Boots
                                if (plugin.tool.isInteger(args[2])) {
                                    if (plugin.tool.isBoots(Integer.parseInt(args[2]))) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setBoots(args[2]);
                                        player.sendMessage(ChatColor.RED + "Boots were set to: " + ChatColor.WHITE + plugin.tool.getItemName(args[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Must be boots!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Hand" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Helmet" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Chest" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Legs" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Boots");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Hand" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Helmet" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Chest" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Legs" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Boots");
                        }
                    } else if (args[0].equalsIgnoreCase("Remove") || args[0].equalsIgnoreCase("R")) { // Remove
                        if (args.length == 2) {
                            if (args[1].equalsIgnoreCase("Yes")) { // yes
                                // The NPC id is parsed as an integer, so a non-numeric id throws
                                // NumberFormatException.
                                plugin.questNPCManager.removeNPC(Integer.parseInt(selectedNPC.get(player.getName()).getId()));
                                // The name is read from selectedNPC before the entry is removed,
                                // which is why the order matters here.
                                player.sendMessage(ChatColor.RED + "NPC: " + ChatColor.WHITE + selectedNPC.get(player.getName()).getName() + ChatColor.RED + " was deleted");
                                // The player stays in edit mode with no NPC selected, so later
                                // commands answer "No NPC selected!" until a new NPC is chosen.
                                selectedNPC.remove(player.getName());
                                player.sendMessage(ChatColor.YELLOW + "|| Please rightclick an NPC.");
                            } else {
                                player.sendMessage(ChatColor.YELLOW + "Are you sure you want to permanently delete your NPC?");
                                player.sendMessage(ChatColor.YELLOW + "Use: " + ChatColor.WHITE + "Remove Yes" + ChatColor.YELLOW + " to permanently delete your NPC");
                            }
                        } else {
                            player.sendMessage(ChatColor.YELLOW + "Use: " + ChatColor.WHITE + "Remove Yes" + ChatColor.YELLOW + " to permanently delete your NPC");
                        }
                    } else {
                        // The hint leaves out Gear and Remove, though both are accepted above.
                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                + ChatColor.GREEN + "Name" + ChatColor.WHITE + ", "
                                + ChatColor.GREEN + "Prefix" + ChatColor.WHITE + ", "
                                + ChatColor.GREEN + "Suffix" + ChatColor.WHITE + ", "
                                + ChatColor.GREEN + "Quests" + ChatColor.WHITE + ", "
                                + ChatColor.GREEN + "IntroMessages" + ChatColor.WHITE + ", "
                                + ChatColor.GREEN + "Location" + ChatColor.WHITE + ", "
                                + ChatColor.GREEN + "LookingLocation" + ChatColor.WHITE + ", "
                                + ChatColor.GREEN + "Fighting" + ChatColor.WHITE + ", "
                                + ChatColor.GREEN + "Looking" + ChatColor.YELLOW + " or use "
                                + ChatColor.GREEN + "-Save" + ChatColor.WHITE + ", "
                                + ChatColor.GREEN + "-Stop");

                    }
                } else {
                    // Reached for any input other than -stop while no NPC is selected, including
                    // -save.
                    player.sendMessage(ChatColor.DARK_RED + "No NPC selected!");
                }
            }
        }
    }
}
