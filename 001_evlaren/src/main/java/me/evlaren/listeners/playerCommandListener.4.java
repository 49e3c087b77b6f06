package me.evlaren.listeners;

import java.util.HashMap;
import me.evlaren.api.QuestNPC;
import me.evlaren.rpg.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Chat listener for the NPC editor. Both maps are keyed by player name, so editing state is tied
 * to the name string and not to the Player object.
 */
public class playerCommandListener implements Listener {

    /**
     * Static and assigned from outside. It must be set before any editor chat arrives, because
     * every save, remove and quest lookup goes through it.
     */
    public static QuesterMain plugin;

    /**
     * A name in this map means the player's chat is taken over by the editor. Only the value 0 is
     * acted on below; any other value still swallows the message.
     */
    public final HashMap<String, Integer> npcEdit = new HashMap<>();
    /**
     * The NPC being edited per player. A missing or null entry means no NPC is chosen, and only
     * -stop and -save are read before that check.
     */
    public final HashMap<String, QuestNPC> selectedNPC = new HashMap<>();

    // Handles chat input while a player is editing an NPC, parsing the edit commands
    // and applying them to the selected NPC.
    private void editNPCCommandChain(Player player, AsyncPlayerChatEvent event) {
        // Splitting on single spaces means two spaces in a row give an empty token that still
        // counts in message.length. Because of that, "Name  Bob" fails the length-2 check.
        String[] message = event.getMessage().split(" ");
        if (npcEdit.containsKey(player.getName())) {
            // Cancelled before any parsing, so editor input never reaches public chat, even when
            // the command is unknown or the edit state is not 0.
            event.setCancelled(true);
            // Only state 0 is handled here; a player in another state gets no reply at all.
            if (npcEdit.get(player.getName()) == 0) {
                // The keywords are matched against the whole first token, case-insensitively.
                // -stop is checked ahead of the selection test so it works with no NPC chosen.
                if (message[0].equalsIgnoreCase("-stop")) {
                    stopNPCEditor(player);
                } else if (message[0].equalsIgnoreCase("-save")) {
                    // Order matters: the edited object is handed to the manager first, then saved.
                    // The reload goes through a fresh lookup by id rather than through the local
                    // reference.
                    QuestNPC questNPC = selectedNPC.get(player.getName());
                    plugin.questNPCManager.overwriteNPC(questNPC);
                    questNPC.save(false);
                    plugin.questNPCManager.getNPCFromID(questNPC.getId()).reloadNPC();
                } else if (selectedNPC.get(player.getName()) != null) {
                    // A name must be exactly one token of at most 16 characters, so a name can't
                    // contain spaces.
                    if (message[0].equalsIgnoreCase("Name") || message[0].equalsIgnoreCase("N")) {
                        if (message.length == 2) {
                            if (message[1].length() <= 16) {
                                QuestNPC questNPC = selectedNPC.get(player.getName());
                                questNPC.setNpcName(message[1]);
                                player.sendMessage(ChatColor.RED + "Name was set to: " + ChatColor.WHITE + message[1]);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "NPC names can't be bigger than 16 Characters!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (message[0].equalsIgnoreCase("Prefix") || message[0].equalsIgnoreCase("P")) {
                        // Because the length must be exactly 2, the join loop below only ever
                        // appends message[1]. A prefix with a space in it is rejected as wrong
                        // input.
                        if (message.length == 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            StringBuilder tempName = new StringBuilder();
                            for (int x = 1; x < message.length; x++) {
                                if (x == 1) {
                                    tempName.append(message[x]);
                                } else {
                                    tempName.append(" ").append(message[x]);
                                }
                            }
                            // The 16-character limit is checked on the joined text, the same limit
                            // as for names.
                            if (tempName.length() <= 16) {
                                questNPC.setPrefix(tempName.toString());
                                player.sendMessage(ChatColor.RED + "Prefix was set to: " + ChatColor.WHITE + tempName);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Prefix can't be bigger than 16 Characters!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (message[0].equalsIgnoreCase("Suffix") || message[0].equalsIgnoreCase("S")) {
                        // Same rule as Prefix: a single token of at most 16 characters.
                        if (message.length == 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            StringBuilder tempName = new StringBuilder();
                            for (int x = 1; x < message.length; x++) {
                                if (x == 1) {
                                    tempName.append(message[x]);
                                } else {
                                    tempName.append(" ").append(message[x]);
                                }
                            }
                            if (tempName.length() <= 16) {
                                questNPC.setSuffix(tempName.toString());
                                player.sendMessage(ChatColor.RED + "Suffix was set to: " + ChatColor.WHITE + tempName);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Suffix can't be bigger than 16 Characters!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (message[0].equalsIgnoreCase("Quests") || message[0].equalsIgnoreCase("Q")) {
                        // Needs a subcommand plus at least one argument. "Quests add" with nothing
                        // after it is rejected here, before the subcommand is read.
                        if (message.length > 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            if (message[1].equalsIgnoreCase("Set") || message[1].equalsIgnoreCase("S")) {
                                if (message.length >= 4) {
                                    if (plugin.tool.checkInputForInteger(message[2])) {
                                        // The slot number is 1-based. The upper bound is tested
                                        // before the zero test, so 0 gets "We start counting from
                                        // 1!" and too large a number gets "Couldn't find quest!".
                                        if (Integer.parseInt(message[2]) <= questNPC.getQuests().size()) {
                                            if (Integer.parseInt(message[2]) != 0) {
                                                // Everything after the slot number is the quest
                                                // name. For example, "Quests set 2 My Quest" writes
                                                // "My_Quest" into list index 1.
                                                StringBuilder questName = new StringBuilder();
                                                for (int x = 3; x < message.length; x++) {
                                                    if (x == 3) {
                                                        questName.append(message[x]);
                                                    } else {
                                                        questName.append(" ").append(message[x]);
                                                    }
                                                }

                                                // Quest names are stored with underscores in place
                                                // of spaces and must exist as a "quest.<name>" key
                                                // in plugin.quest. For example, "My Quest" is looked
                                                // up as "quest.My_Quest".
                                                if (plugin.quest.contains("quest." + questName.toString().replaceAll(" ", "_"))) {
                                                    questNPC.setQuest(Integer.parseInt(message[2]) - 1, questName.toString().replaceAll(" ", "_"));
                                                    // The confirmation turns underscores back into
                                                    // spaces for display only; the stored value keeps
                                                    // them.
                                                    player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + message[2] + ChatColor.RED + " was set to: " + ChatColor.WHITE + questName.toString().replaceAll("_", " "));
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
                            } else if (message[1].equalsIgnoreCase("Add") || message[1].equalsIgnoreCase("A")) {
                                if (message.length >= 3) {
                                    // For "Quests add My Quest Name", tokens 2 onward are joined
                                    // to "My Quest Name" and stored as "My_Quest_Name".
                                    StringBuilder questName = new StringBuilder();
                                    for (int x = 2; x < message.length; x++) {
                                        if (x == 2) {
                                            questName.append(message[x]);
                                        } else {
                                            questName.append(" ").append(message[x]);
                                        }
                                    }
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
                            } else if (message[1].equalsIgnoreCase("Remove") || message[1].equalsIgnoreCase("R")) {
                                // Remove takes exactly one argument, the 1-based slot.
                                if (message.length == 3) {
                                    if (plugin.tool.checkInputForInteger(message[2])) {
                                        if (Integer.parseInt(message[2]) <= questNPC.getQuests().size()) {
                                            // An NPC is never left without a quest. This test runs
                                            // before the zero test, so "Quests remove 0" on a
                                            // one-quest NPC reports the minimum rule instead.
                                            if (questNPC.getQuests().size() != 1) {
                                                if (Integer.parseInt(message[2]) != 0) {
                                                    questNPC.removeQuest(Integer.parseInt(message[2]) - 1);
                                                    player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + message[2] + ChatColor.RED + " was removed.");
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
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Add" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Set" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Remove");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Add" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Set" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Remove");
                        }
                    } else if (message[0].equalsIgnoreCase("IntroMessages") || message[0].equalsIgnoreCase("IM")) {
                        // Same layout as Quests, for the intro message list.
                        if (message.length > 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            if (message[1].equalsIgnoreCase("Set") || message[1].equalsIgnoreCase("S")) {
                                if (message.length >= 4) {
                                    if (plugin.tool.checkInputForInteger(message[2])) {
                                        if (Integer.parseInt(message[2]) <= questNPC.getIntroductionMessages().size()) {
                                            if (Integer.parseInt(message[2]) != 0) {
                                                // Intro text keeps its spaces as typed; unlike quest
                                                // names, nothing is turned into underscores.
                                                StringBuilder messageNew = new StringBuilder();
                                                for (int x = 3; x < message.length; x++) {
                                                    if (x == 3) {
                                                        messageNew.append(message[x]);
                                                    } else {
                                                        messageNew.append(" ").append(message[x]);
                                                    }
                                                }
                                                // For example, "IM set 1 Hello there" replaces index
                                                // 0 with "Hello there".
                                                questNPC.setIntroMessage(Integer.parseInt(message[2]) - 1, messageNew.toString());
                                                player.sendMessage(ChatColor.RED + "IntroMessage: " + ChatColor.WHITE + message[2] + ChatColor.RED + " was set to: " + ChatColor.WHITE + messageNew);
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
                            } else if (message[1].equalsIgnoreCase("Add") || message[1].equalsIgnoreCase("A")) {
                                // Line 179 already requires more than two tokens, so by this point
                                // there is always at least one word of text.
                                if (message.length >= 2) {
                                    StringBuilder IMNew = new StringBuilder();
                                    for (int x = 2; x < message.length; x++) {
                                        if (x == 2) {
                                            IMNew.append(message[x]);
                                        } else {
                                            IMNew.append(" ").append(message[x]);
                                        }
                                    }
                                    questNPC.addIntroMessage(IMNew.toString());
                                    player.sendMessage(ChatColor.RED + "IntroMessage: " + ChatColor.WHITE + IMNew + ChatColor.RED + " was added.");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "IntroMessages add My intro message");
                                }
                            } else if (message[1].equalsIgnoreCase("Remove") || message[1].equalsIgnoreCase("R")) {
                                if (message.length == 3) {
                                    if (plugin.tool.checkInputForInteger(message[2])) {
                                        // Unlike quests, no minimum count is kept, so the last
                                        // intro message can be removed.
                                        if (Integer.parseInt(message[2]) <= questNPC.getIntroductionMessages().size()) {
                                            if (Integer.parseInt(message[2]) != 0) {
                                                questNPC.removeIntroMessage(Integer.parseInt(message[2]) - 1);
                                                player.sendMessage(ChatColor.RED + "IntroMessage: " + ChatColor.WHITE + message[2] + ChatColor.RED + " was removed.");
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
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Add" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Set" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Remove");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Add" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Set" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Remove");
                        }
                    } else if (message[0].equalsIgnoreCase("Location") || message[0].equalsIgnoreCase("L")) {
                        // The NPC moves to the player's position, and its look target becomes the
                        // block the player is aiming at. Location and look target are set
                        // together.
                        if (message.length == 1) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            questNPC.setLocation(player.getLocation());
                            // The range is 1000 blocks. With a null set, only air is treated as
                            // see-through.
                            @SuppressWarnings("deprecation") Block lookingAt = player.getTargetBlock(null, 1000);
                            questNPC.setLookLocation(lookingAt.getLocation());
                            player.sendMessage(ChatColor.RED + "NPC moved to your location!");
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (message[0].equalsIgnoreCase("LookingLocation") || message[0].equalsIgnoreCase("LL")) {
                        if (message.length == 1) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            // Changes only where the NPC looks and leaves its position alone. "LL"
                            // and "Lo" are separate from "L" because the whole token is compared.
                            @SuppressWarnings("deprecation") Block lookingAt = player.getTargetBlock(null, 1000);
                            questNPC.setLookLocation(lookingAt.getLocation());
                            player.sendMessage(ChatColor.RED + "NPC looking location changed!");
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (message[0].equalsIgnoreCase("Fighting") || message[0].equalsIgnoreCase("F")) {
                        // The range is stored as the raw numeric string once it passes the integer
                        // check. The help text gives 0 as the way to turn it off.
                        if (message.length == 2) {
                            if (plugin.tool.checkInputForInteger(message[1])) {
                                QuestNPC questNPC = selectedNPC.get(player.getName());
                                questNPC.setFighting(message[1]);
                                player.sendMessage(ChatColor.RED + "Fighting range: " + ChatColor.WHITE + message[1]);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "Fighting 4 " + ChatColor.RED + "(0 to turn it off)");
                        }
                    } else if (message[0].equalsIgnoreCase("Looking") || message[0].equalsIgnoreCase("Lo")) {
                        // Same rules as Fighting: one integer token, with 0 meaning off.
                        if (message.length == 2) {
                            if (plugin.tool.checkInputForInteger(message[1])) {
                                QuestNPC questNPC = selectedNPC.get(player.getName());
                                questNPC.setLooking(message[1]);
                                player.sendMessage(ChatColor.RED + "Looking range: " + ChatColor.WHITE + message[1]);
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "looking 4 " + ChatColor.RED + "(0 to turn it off)");
                        }
                    } else if (message[0].equalsIgnoreCase("Gear") || message[0].equalsIgnoreCase("G")) {
                        // Always takes three tokens: Gear, a slot, and a numeric item id.
                        if (message.length == 3) {
                            // Hand takes any id that isItem resolves. The armour slots below
                            // instead test the id against their own armour kind.
                            if (message[1].equalsIgnoreCase("Hand") || message[1].equalsIgnoreCase("H")) {
                                if (plugin.tool.checkInputForInteger(message[2])) {
                                    if (plugin.tool.isItem(message[2]) != null) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setItemInHand(message[2]);
                                        // The shown name is lowercased with underscores turned to
                                        // spaces. For example, a name like "DIAMOND_SWORD" is
                                        // shown as "diamond sword".
                                        player.sendMessage(ChatColor.RED + "Item in hand was set to: " + ChatColor.WHITE + plugin.tool.isItem(message[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (message[1].equalsIgnoreCase("Head") || message[1].equalsIgnoreCase("He") || message[1].equalsIgnoreCase("Helmet")) {
                                if (plugin.tool.checkInputForInteger(message[2])) {
                                    // isHelmet gets the parsed int while the setter stores the
                                    // string as typed, so "Gear He 0310" is stored with its
                                    // leading zero.
                                    if (plugin.tool.isHelmet(Integer.parseInt(message[2]))) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setHelmet(message[2]);
                                        player.sendMessage(ChatColor.RED + "Helmet was set to: " + ChatColor.WHITE + plugin.tool.isItem(message[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Must be a helmet!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (message[1].equalsIgnoreCase("Chest") || message[1].equalsIgnoreCase("C")) {
                                if (plugin.tool.checkInputForInteger(message[2])) {
                                    if (plugin.tool.isChestplate(Integer.parseInt(message[2]))) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setChestplate(message[2]);
                                        player.sendMessage(ChatColor.RED + "Chestplate was set to: " + ChatColor.WHITE + plugin.tool.isItem(message[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Must be a chestplate!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (message[1].equalsIgnoreCase("Legs") || message[1].equalsIgnoreCase("L")) {
                                if (plugin.tool.checkInputForInteger(message[2])) {
                                    if (plugin.tool.isLeggings(Integer.parseInt(message[2]))) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setLeggings(message[2]);
                                        player.sendMessage(ChatColor.RED + "Leggins were set to: " + ChatColor.WHITE + plugin.tool.isItem(message[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Must be leggings!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (message[1].equalsIgnoreCase("Boots") || message[1].equalsIgnoreCase("B")) {
                                if (plugin.tool.checkInputForInteger(message[2])) {
                                    if (plugin.tool.isBoots(Integer.parseInt(message[2]))) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        questNPC.setBoots(message[2]);
                                        player.sendMessage(ChatColor.RED + "Boots were set to: " + ChatColor.WHITE + plugin.tool.isItem(message[2]).toLowerCase().replaceAll("_", " "));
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
                    } else if (message[0].equalsIgnoreCase("Remove") || message[0].equalsIgnoreCase("R")) {
                        if (message.length == 2) {
                            // Only a second token of "yes", in any case, deletes. Any other word
                            // just repeats the confirmation prompt.
                            if (message[1].equalsIgnoreCase("Yes")) {
                                // The manager takes a numeric id, so the NPC's string id must
                                // parse as an int.
                                plugin.questNPCManager.removeNPC(Integer.parseInt(selectedNPC.get(player.getName()).getId()));
                                // The name is read from the map before the entry is removed on the
                                // next line; swapping these two lines would fail on a missing
                                // entry.
                                player.sendMessage(ChatColor.RED + "NPC: " + ChatColor.WHITE + selectedNPC.get(player.getName()).getName()+ ChatColor.RED + " was deleted");
                                selectedNPC.remove(player.getName());
                                // The player stays in edit state 0 with no selection. Further edit
                                // commands answer "No NPC selected!" until another NPC is chosen.
                                player.sendMessage(ChatColor.YELLOW + "|| Please rightclick a NPC.");
                            } else {
                                player.sendMessage(ChatColor.YELLOW + "Are you sure you want to permanently delete your NPC?");
                                player.sendMessage(ChatColor.YELLOW + "Use: " + ChatColor.WHITE + "Remove Yes" + ChatColor.YELLOW + " to permanently delete your NPC");
                            }
                        } else {
                            player.sendMessage(ChatColor.YELLOW + "Use: " + ChatColor.WHITE + "Remove Yes" + ChatColor.YELLOW + " to permanently delete your NPC");
                        }
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Name" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Prefix" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Suffix" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Quests" + ChatColor.WHITE + ", " + ChatColor.GREEN + "IntroMessages" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Location" + ChatColor.WHITE + ", " + ChatColor.GREEN + "LookingLocation" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Fighting" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Looking" + ChatColor.YELLOW + " or use " + ChatColor.GREEN +"-Save" + ChatColor.WHITE + ", " + ChatColor.GREEN + "-Stop");
                    }
                } else {
                    // Reached only for commands other than -stop and -save while no NPC is chosen.
                    player.sendMessage(ChatColor.DARK_RED + "No NPC selected!");
                }
            }
        }
    }
}
