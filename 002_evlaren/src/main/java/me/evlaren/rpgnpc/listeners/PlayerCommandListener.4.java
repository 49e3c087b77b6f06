package me.evlaren.rpgnpc.listeners;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.objectives.QuestObjective;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Listens to chat from players in the quest editor and turns their messages into edit commands
 * instead of chat. Each player's progress is a numbered stage stored under their name in
 * plugin.var.questedit.
 */
public class PlayerCommandListener implements Listener {

    /**
     * Shared plugin handle used for editor state, quest config, the quest manager and input
     * checks. It must be assigned before any chat event reaches this listener.
     */
    public static QuesterMain plugin;

    /*
     * Listen for Quest editor commands and execute commands
     */
    private void editQuestCommandChain(final Player player, final AsyncPlayerChatEvent event) {
        // Splitting on single spaces means bool[0] always exists. Later indexes exist only if the
        // player typed that many words.
        final String[] bool = event.getMessage().split(" ");
        // Check if player is in the quest editor mode
        if (plugin.var.questedit.containsKey(player.getName())) {
            // Cancelling keeps editor input out of public chat. It is done before any branch so
            // even rejected input stays private.
            event.setCancelled(true);

            // Selecting quest
            if (plugin.var.questedit.get(player.getName()) == 0) {
                if (bool[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (plugin.quest.contains("quest."
                        + event.getMessage().replaceAll(" ", "_"))) {
                    player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE
                            + event.getMessage() + ChatColor.RED + " selected");
                    player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN
                            + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onDrop" + ChatColor.YELLOW + " or use" + ChatColor.GREEN
                            + " -Save" + ChatColor.WHITE + "," + ChatColor.GREEN + " -Stop");
                    // The Quest object chosen here is what every later stage edits through
                    // selectedQuest, and it is the one saved or removed at stage 1.
                    plugin.var.selectedQuest.put(player.getName(),
                            plugin.questManager.getQuestByName(event.getMessage()
                                    .replaceAll(" ", "_")));
                    // Moves to layer selection only after a quest was found. An unknown name
                    // leaves the player at stage 0 to try again.
                    plugin.var.questedit.put(player.getName(), 1);
                } else {
                    player.sendMessage(ChatColor.DARK_RED + "Quest: " + ChatColor.WHITE
                            + event.getMessage() + ChatColor.DARK_RED + " does not exist!");
                }

            // Selecting layer of quest
            } else if (plugin.var.questedit.get(player.getName()) == 1) {
                if (bool[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (bool[0].equalsIgnoreCase("-save")) {
                    player.sendMessage(ChatColor.GREEN + "Quest saved!");
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    // Edits only reach the quest's stored form through this save call. -stop ends
                    // the editor without saving.
                    quest.save(true);
                    stopQuestEditor(player);
                } else if (bool[0].equalsIgnoreCase("objectives")
                        || bool[0].equalsIgnoreCase("o")) {
                    player.sendMessage(ChatColor.YELLOW
                            + "|| Editting objectives, what would you like to edit?");
                    plugin.var.questedit.put(player.getName(), 2);
                } else if (bool[0].equalsIgnoreCase("onAccept")
                        || bool[0].equalsIgnoreCase("oa")) {
                    player.sendMessage(ChatColor.YELLOW
                            + "|| Editting onAccept, what would you like to edit?");
                    plugin.var.questedit.put(player.getName(), 3);
                } else if (bool[0].equalsIgnoreCase("onDrop")
                        || bool[0].equalsIgnoreCase("od")) {
                    player.sendMessage(ChatColor.YELLOW
                            + "|| Editting onDrop, what would you like to edit?");
                    plugin.var.questedit.put(player.getName(), 4);
                } else if (bool[0].equalsIgnoreCase("onComplete")
                        || bool[0].equalsIgnoreCase("oc")) {
                    player.sendMessage(ChatColor.YELLOW
                            + "|| Editting onComplete, what would you like to edit?");
                    plugin.var.questedit.put(player.getName(), 5);
                } else if (bool[0].equalsIgnoreCase("Remove")
                        || bool[0].equalsIgnoreCase("r")) {
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    // Removal happens at once, with no confirmation step.
                    quest.remove();
                    player.sendMessage(ChatColor.GREEN + "Quest removed!");
                    stopQuestEditor(player);
                } else {
                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Objectives"
                            + ChatColor.WHITE + "," + ChatColor.GREEN + " onAccept"
                            + ChatColor.WHITE + "," + ChatColor.GREEN + " onComplete"
                            + ChatColor.WHITE + "," + ChatColor.GREEN + " onDrop");
                }

            // Selecting quest objective to edit
            } else if (plugin.var.questedit.get(player.getName()) == 2) {
                if (bool[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (bool[0].equalsIgnoreCase("-back")) {
                    player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN
                            + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onDrop");
                    // -back returns to layer selection and keeps the selected quest.
                    plugin.var.questedit.put(player.getName(), 1);
                } else {
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    // Check if input is an integer
                    if (!plugin.tool.isInteger(bool[0])
                            || Integer.parseInt(bool[0]) == 0 ||
                            Integer.parseInt(bool[0]) > quest.getObjectives().size()) {
                        player.sendMessage(ChatColor.DARK_RED + "Select the objective number first!");
                        player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE
                                + "<Objective number> Rewards add b:5:5");
                    } else {
                        // Subtracts 1 to turn the 1-based number the player typed into a list
                        // index, so "2" selects index 1.
                        final QuestObjective questObjective = (QuestObjective) quest.getObjectives()
                                .get(Integer.parseInt(bool[0]) - 1);
                        if (bool.length >= 2) {
                            // Changing Type of objective
                            if (bool[1].equalsIgnoreCase("Type")
                                    || bool[1].equalsIgnoreCase("T")) {
                                // This form expects four words: the number, "Type", the new type
                                // and the new goal. Type and goal are always set together so the
                                // goal matches the type.
                                if (bool[2].equalsIgnoreCase("tame")) {
                                    if (plugin.tool.isTameableMob(bool[3])
                                            || bool[3].equalsIgnoreCase("*")) {
                                        // Types are stored in lower case, while the goal keeps the
                                        // case the player typed.
                                        questObjective.setType(bool[2].toLowerCase());
                                        questObjective.setGoal(bool[3]);
                                        player.sendMessage(ChatColor.RED + "Type changed to: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + ", goal set to: " + ChatColor.WHITE + bool[3]);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Mob cannot be tamed!");
                                    }
                                } else if (bool[2].equalsIgnoreCase("killmob")) {
                                    if (plugin.tool.isMob(bool[3])
                                            || bool[3].equalsIgnoreCase("*")) {
                                        questObjective.setType(bool[2].toLowerCase());
                                        questObjective.setGoal(bool[3]);
                                        player.sendMessage(ChatColor.RED + "Type changed to: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + ", goal set to: " + ChatColor.WHITE + bool[3]);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find mob!");
                                    }
                                } else if (bool[2].equalsIgnoreCase("enchantitem")) {
                                    if (plugin.tool.isChantItem(bool[3])
                                            || bool[3].equalsIgnoreCase("*")) {
                                        questObjective.setType(bool[2].toLowerCase());
                                        questObjective.setGoal(bool[3]);
                                        player.sendMessage(ChatColor.RED + "Type changed to: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + ", goal set to: " + ChatColor.WHITE + bool[3]);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Item cannot be enchanted!");
                                    }
                                } else if (bool[2].equalsIgnoreCase("collect")
                                        || bool[2].equalsIgnoreCase("break")
                                        || bool[2].equalsIgnoreCase("place")
                                        || bool[2].equalsIgnoreCase("damage")) {
                                    final String material = plugin.tool.getItemName(bool[3]);
                                    // Because && binds tighter than ||, this reads as: the item is
                                    // known, or the goal is "*" and the type is not collect. So
                                    // "*" is accepted for break, place and damage, but collect
                                    // always needs a real item.
                                    if (material != null
                                            || bool[3].equalsIgnoreCase("*")
                                            && !bool[2].equalsIgnoreCase("collect")) {
                                        questObjective.setType(bool[2].toLowerCase());
                                        questObjective.setGoal(bool[3]);
                                        player.sendMessage(ChatColor.RED + "Type changed to: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + ", goal set to: " + ChatColor.WHITE + bool[3]);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else if (bool[2].equalsIgnoreCase("killplayer")) {
                                    questObjective.setType(bool[2].toLowerCase());
                                    // Player-name goals are stored in lower case.
                                    questObjective.setGoal(bool[3].toLowerCase());
                                    player.sendMessage(ChatColor.RED + "Type changed to: "
                                            + ChatColor.WHITE + bool[2] + ChatColor.RED
                                            + ", goal set to: " + ChatColor.WHITE + bool[3]);
                                } else {
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE + "<Objective number> Type <New type> <New goal>");
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE + "1 Type break 5");
                                }
                            // Changing Goal of objective
                            } else if (bool[1].equalsIgnoreCase("Goal")
                                    || bool[1].equalsIgnoreCase("G")) {
                                // Exactly three words are required: the number, "Goal" and the new
                                // goal. A goal made of several words is rejected.
                                if (bool.length == 3) {
                                    // The goal is checked against the objective's current type, so
                                    // change the type first when both need to change.
                                    if (questObjective.getType().equalsIgnoreCase("tame")) {
                                        if (plugin.tool.isTameableMob(bool[2])
                                                || bool[2].equalsIgnoreCase("*")) {
                                            questObjective.setGoal(bool[2]);
                                            player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                    + ChatColor.WHITE + bool[2]);
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Mob cannot be tamed!");
                                        }
                                    } else if (questObjective.getType().equalsIgnoreCase("killmob")) {
                                        if (plugin.tool.isMob(bool[2])
                                                || bool[2].equalsIgnoreCase("*")) {
                                            questObjective.setGoal(bool[2]);
                                            player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                    + ChatColor.WHITE + bool[2]);
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find mob!");
                                        }
                                    } else if (questObjective.getType().equalsIgnoreCase("enchantitem")) {
                                        if (plugin.tool.isChantItem(bool[2])
                                                || bool[2].equalsIgnoreCase("*")) {
                                            questObjective.setGoal(bool[2]);
                                            player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                    + ChatColor.WHITE + bool[2]);
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Item cannot be echanted!");
                                        }
                                    } else if (questObjective.getType().equalsIgnoreCase("collect")
                                            || questObjective.getType().equalsIgnoreCase("break")
                                            || questObjective.getType().equalsIgnoreCase("place")
                                            || questObjective.getType().equalsIgnoreCase("damage")) {
                                        final String material = plugin.tool.getItemName(bool[2]);
                                        if (material != null
                                                || bool[2].equalsIgnoreCase("*")
                                                && !bool[2].equalsIgnoreCase("collect")) {
                                            questObjective.setGoal(bool[2]);
                                            player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                    + ChatColor.WHITE + bool[2]);
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                        }
                                    } else if (questObjective.getType().equalsIgnoreCase("killplayer")) {
                                        questObjective.setGoal(bool[2].toLowerCase());
                                        player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                + ChatColor.WHITE + bool[2]);
                                    } else {
                                        player.sendMessage(ChatColor.YELLOW + "Example: "
                                                + ChatColor.WHITE
                                                + "<Objective number> Goal <New goal>");
                                        player.sendMessage(ChatColor.YELLOW + "Example: "
                                                + ChatColor.WHITE + "1 goal 10");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE
                                            + "<Objective number> Goal <New goal>");
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE + "1 goal 10");
                                }
                            // Changing amount of objective
                            } else if (bool[1].equalsIgnoreCase("Amount")
                                    || bool[1].equalsIgnoreCase("A")) {
                                if (plugin.tool.isInteger(bool[2])) {
                                    // Any integer is accepted here, including zero and negative
                                    // numbers.
                                    questObjective.setAmount(Integer.parseInt(bool[2]));
                                    player.sendMessage(ChatColor.YELLOW + "|| " + "Goal changed to: "
                                            + bool[2]);
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            // Changing rewards of objective
                            } else if (bool[1].equalsIgnoreCase("Rewards")
                                    || bool[1].equalsIgnoreCase("R")) {
                                // Remove
                                if (bool[2].equalsIgnoreCase("remove")) {
                                    if (plugin.tool.isInteger(bool[3])) {
                                        if (Integer.parseInt(bool[3]) != 0) {
                                            if (Integer.parseInt(bool[3])
                                                    <= questObjective.getRewards().size()) {
                                                // An objective must keep at least one reward, so the
                                                // last remaining reward cannot be removed.
                                                if (questObjective.getRewards().size() != 1) {
                                                    questObjective.removeReward(Integer.parseInt(bool[3]) - 1);
                                                    player.sendMessage(ChatColor.RED
                                                            + "Reward: " + ChatColor.WHITE
                                                            + bool[3] + ChatColor.RED
                                                            + " was removed");
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Must have atleast 1 reward!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "No such messages!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.RED + "That's no value!");
                                    }
                                // Add
                                } else if (bool[2].equalsIgnoreCase("add")
                                        || bool[2].equalsIgnoreCase("A")) {
                                    // Reward strings are prefix-coded. p:, e:, b:, hex:, pe:, c:
                                    // and exp: each have their own shape, checked through the
                                    // colon-split parts.
                                    final String[] boolSplit = bool[3].split(":");
                                    if (bool[3].toLowerCase().startsWith("p:")) {
                                        questObjective.addReward(bool[3]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + bool[3] + ChatColor.RED
                                                + " was added");
                                    } else if (bool[3].toLowerCase().startsWith("e:")) {
                                        if (plugin.tool.isDouble(boolSplit[1])) {
                                            questObjective.addReward(bool[3]);
                                            player.sendMessage(ChatColor.RED + "Reward: "
                                                    + ChatColor.WHITE + bool[3] + ChatColor.RED
                                                    + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                        }
                                        // Item
                                    } else if (bool[3].toLowerCase().startsWith("b:")) {
                                        // "b:" takes three parts, or four when the middle two
                                        // together name the item. The four-part form looks up
                                        // "<second>:<third>".
                                        if (boolSplit.length == 3) {
                                            if (plugin.tool.getItemName(boolSplit[1]) != null) {
                                                questObjective.addReward(bool[3]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + bool[3] + ChatColor.RED
                                                        + " was added");
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                            }
                                        } else if (boolSplit.length == 4) {
                                            if (plugin.tool.getItemName(boolSplit[1] + ":"
                                                    + boolSplit[2]) != null) {
                                                questObjective.addReward(bool[3]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + bool[3] + ChatColor.RED
                                                        + " was added");
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                        }
                                    } else if (bool[3].toLowerCase().startsWith("hex:")) {
                                        if (plugin.tool.isDouble(boolSplit[1])) {
                                            questObjective.addReward(bool[3]);
                                            player.sendMessage(ChatColor.RED + "Reward: "
                                                    + ChatColor.WHITE + bool[3] + ChatColor.RED
                                                    + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                        }
                                    } else if (bool[3].toLowerCase().startsWith("pe:")) {
                                        // Potion effects
                                        if (boolSplit.length == 4) {
                                            if (plugin.tool.isPotionEffect(boolSplit[1])) {
                                                if (plugin.tool.isInteger(boolSplit[2])
                                                        && Integer.parseInt(boolSplit[2]) >= 1
                                                        && Integer.parseInt(boolSplit[2]) <= 4) {
                                                    if (plugin.tool.isInteger(boolSplit[3])) {
                                                        // Levels are typed as 1 to 4 but stored one lower.
                                                        // For example, "pe:speed:2:500" is stored as
                                                        // "pe:speed:1:500".
                                                        questObjective.addReward(boolSplit[0]
                                                                + ":" + boolSplit[1]
                                                                + ":" + (Integer.parseInt(boolSplit[2]) - 1)
                                                                + ":" + boolSplit[3]);
                                                        player.sendMessage(ChatColor.RED
                                                                + "Reward: " + ChatColor.WHITE
                                                                + bool[3] + ChatColor.RED
                                                                + " was added");
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Levels are between 1 and 4!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Couldn't find potion effect!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Invalid potion effect!");
                                            player.sendMessage(ChatColor.YELLOW + "Example: "
                                                    + ChatColor.WHITE
                                                    + "<Objective number> Rewards add pe:<Potion effect name>:<Level>:<Cooldown>");
                                            player.sendMessage(ChatColor.YELLOW + "Example: "
                                                    + ChatColor.WHITE
                                                    + "<Objective number> Rewards add pe:speed:1:500");
                                        }
                                        // Commands
                                    } else if (bool[3].toLowerCase().startsWith("c:")) {
                                        // Requiring exactly two colon parts means the command's
                                        // first word may not contain a colon. The stored reward is
                                        // every word from index 3 onward, "c:" prefix included, so
                                        // "1 R add c:say hi" stores "c:say hi".
                                        if (boolSplit.length == 2) {
                                            if (plugin.tool.isCommand(boolSplit[1])) {
                                                final StringBuilder sb = new StringBuilder();
                                                for (int i = 3; i < bool.length; i++) {
                                                    if (i != 3) {
                                                        sb.append(" ");
                                                    }
                                                    sb.append(bool[i]);
                                                }

                                                questObjective.addReward(sb.toString());
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + sb
                                                        + ChatColor.RED + " was added");
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED
                                                        + "Command was not recognized!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                        }
                                    } else if (bool[3].toLowerCase().startsWith("exp:")) {
                                        // exp: takes "l" or "a" followed by an integer, for
                                        // example "exp:l:5". A non-integer amount is dropped
                                        // without any message.
                                        if (boolSplit.length == 3) {
                                            if (boolSplit[1].equalsIgnoreCase("l")
                                                    || boolSplit[1].equalsIgnoreCase("a")) {
                                                if (plugin.tool.isInteger(boolSplit[2])) {
                                                    questObjective.addReward(bool[3]);
                                                    player.sendMessage(ChatColor.RED
                                                            + "Reward: " + ChatColor.WHITE
                                                            + bool[3] + ChatColor.RED
                                                            + " was added");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.YELLOW + "Example: "
                                                + ChatColor.WHITE + "<Objective number> Rewards add <New reward>");
                                        player.sendMessage(ChatColor.YELLOW + "Example: "
                                                + ChatColor.WHITE + "1 Rewards add b:5:5");
                                    }
                                // Replace
                                } else if (bool[2].equalsIgnoreCase("set")
                                        || bool[2].equalsIgnoreCase("S")) {
                                    // The reward number is checked here against the list size
                                    // using "<" rather than the "<=" used by remove.
                                    if (plugin.tool.isInteger(bool[3])
                                            && Integer.parseInt(bool[3]) < questObjective.getRewards().size()) {
                                        // "Set" needs five words: number, "Rewards", "set", the
                                        // reward index and the new value.
                                        final String[] boolSplit = bool[4].split(":");
                                        if (bool[4].toLowerCase().startsWith("p:")) {
                                            questObjective.setReward(Integer.parseInt(bool[3]), bool[4]);
                                            player.sendMessage(ChatColor.RED + "Reward: "
                                                    + ChatColor.WHITE + bool[3] + ChatColor.RED
                                                    + " was set to " + ChatColor.WHITE + bool[4]);
                                        } else if (bool[4].toLowerCase().startsWith("e:")) {
                                            if (plugin.tool.isDouble(boolSplit[1])) {
                                                questObjective.setReward(Integer.parseInt(bool[3]), bool[4]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + bool[3] + ChatColor.RED
                                                        + " was set to " + ChatColor.WHITE + bool[4]);
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                            }
                                            // Item
                                        } else if (bool[4].toLowerCase().startsWith("b:")) {
                                            if (boolSplit.length == 3) {
                                                if (plugin.tool.getItemName(boolSplit[1]) != null) {
                                                    questObjective.setReward(Integer.parseInt(bool[3]), bool[4]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + bool[3]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[4]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else if (boolSplit.length == 4) {
                                                if (plugin.tool.getItemName(boolSplit[1] + ":"
                                                        + boolSplit[2]) != null) {
                                                    questObjective.setReward(Integer.parseInt(bool[3]), bool[4]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + bool[3]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[4]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (bool[4].toLowerCase().startsWith("hex:")) {
                                            if (plugin.tool.isDouble(boolSplit[1])) {
                                                questObjective.setReward(Integer.parseInt(bool[3]), bool[4]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + bool[3] + ChatColor.RED
                                                        + " was set to " + ChatColor.WHITE + bool[4]);
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                            }
                                            // Potion effects
                                        } else if (bool[4].toLowerCase().startsWith("pe:")) {
                                            if (boolSplit.length == 4) {
                                                if (plugin.tool.isPotionEffect(boolSplit[1])) {
                                                    if (plugin.tool.isInteger(boolSplit[2])
                                                            && Integer.parseInt(boolSplit[2]) >= 1
                                                            && Integer.parseInt(boolSplit[2]) <= 4) {
                                                        if (plugin.tool.isInteger(boolSplit[3])) {
                                                            questObjective.setReward(Integer.parseInt(bool[3]) - 1,
                                                                    boolSplit[0]
                                                                    + ":" + boolSplit[1]
                                                                    + ":" + (Integer.parseInt(boolSplit[2]) - 1)
                                                                            + ":" + boolSplit[3]);
                                                            player.sendMessage(ChatColor.RED
                                                                    + "Reward: " + ChatColor.WHITE
                                                                    + bool[3] + ChatColor.RED
                                                                    + " was set to "
                                                                    + ChatColor.WHITE + bool[4]);
                                                        } else {
                                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                        }
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "Levels are between 1 and 4!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Couldn't find potion effect!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Invalid potion effect!");
                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                        + ChatColor.WHITE
                                                        + "<Objective number> Rewards add pe:<Potion effect name>:<Level>:<Cooldown>");
                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                        + ChatColor.WHITE
                                                        + "<Objective number> Rewards add pe:speed:1:500");
                                            }
                                            // Commands
                                        } else if (bool[4].toLowerCase().startsWith("c:")) {
                                            if (boolSplit.length == 2) {
                                                if (plugin.tool.isCommand(boolSplit[1])) {
                                                    final StringBuilder sb = new StringBuilder();
                                                    for (int i = 4; i < bool.length; i++) {
                                                        if (i != 4) {
                                                            sb.append(" ");
                                                        }
                                                        sb.append(bool[i]);
                                                    }

                                                    questObjective.setReward(Integer.parseInt(bool[3]) - 1, sb.toString());
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + bool[3]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + sb);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED
                                                            + "Command was not recognized!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (bool[4].toLowerCase().startsWith("exp:")) {
                                            if (boolSplit.length == 3) {
                                                if (boolSplit[1].equalsIgnoreCase("l")
                                                        || boolSplit[1].equalsIgnoreCase("a")) {
                                                    if (plugin.tool.isInteger(boolSplit[2])) {
                                                        questObjective.setReward(Integer.parseInt(bool[3]) - 1,
                                                                bool[4]);
                                                        player.sendMessage(ChatColor.RED
                                                                + "Reward: " + ChatColor.WHITE
                                                                + bool[3] + ChatColor.RED
                                                                + " was set to "
                                                                + ChatColor.WHITE + bool[4]);
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED
                                                            + "Command was not recognized!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.YELLOW + "Example: "
                                                    + ChatColor.WHITE
                                                    + "<Objective number> Rewards Set <Reward number> <New reward>");
                                            player.sendMessage(ChatColor.YELLOW + "Example: "
                                                    + ChatColor.WHITE + "1 Rewards Set 1 b:5:5");
                                        }

                                    }
                                } else {
                                    player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN
                                            + "Remove" + ChatColor.WHITE + "," + ChatColor.GREEN
                                            + " Add" + ChatColor.WHITE + "," + ChatColor.GREEN
                                            + " Set");
                                }
                            // Changing the objectives required state
                            } else if (bool[1].equalsIgnoreCase("required")
                                    || bool[1].equalsIgnoreCase("RE")) {
                                if (bool[2].equalsIgnoreCase("yes")) {
                                    questObjective.setRequired(true);
                                    player.sendMessage(ChatColor.RED + "Reward was set to: "
                                            + ChatColor.WHITE + "Required");
                                } else if (bool[2].equalsIgnoreCase("no")) {
                                    questObjective.setRequired(false);
                                    player.sendMessage(ChatColor.RED + "Reward was set to: "
                                            + ChatColor.WHITE + "Unrequired");
                                } else {
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE
                                            + "<Objective number> required <Yes/No>");
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE + "1 required no");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                        + ChatColor.GREEN + "Type" + ChatColor.WHITE + ","
                                        + ChatColor.GREEN + " Goal" + ChatColor.WHITE + ","
                                        + ChatColor.GREEN + " Amount" + ChatColor.WHITE + ","
                                        + ChatColor.GREEN + " Rewards" + ChatColor.WHITE + ","
                                        + ChatColor.GREEN + " Required");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                    + ChatColor.GREEN + "Type" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Goal" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Amount" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Rewards" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Required");
                        }
                    }
                }

            // Editing onAccept messages, pre-messages, penalties and rewards
            } else if (plugin.var.questedit.get(player.getName()) == 3) {
                if (bool[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (bool[0].equalsIgnoreCase("-back")) {
                    player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN
                            + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onDrop");
                    plugin.var.questedit.put(player.getName(), 1);
                } else if (bool.length > 1) {
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    // onAccept messages
                    if (bool[0].equalsIgnoreCase("Messages")
                            || bool[0].equalsIgnoreCase("M")) {
                        // Remove onAccept messages
                        if (bool[1].equalsIgnoreCase("Remove")
                                || bool[1].equalsIgnoreCase("R")) {
                            if (plugin.tool.isInteger(bool[2])) {
                                if (Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getOnAcceptMessages().size()) {
                                        quest.removeOnAcceptMessage(Integer.parseInt(bool[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Message: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + " was removed");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        // Add onAccept messages
                        } else if (bool[1].equalsIgnoreCase("Add")
                                || bool[1].equalsIgnoreCase("A")) {
                            final StringBuilder message = new StringBuilder();
                            // The message is the rest of the line rejoined with single spaces, so
                            // runs of spaces typed by the player collapse only where split
                            // produced empty words.
                            for (int i = 2; i < bool.length; i++) {
                                if (i == 2) {
                                    message.append(bool[i]);
                                } else {
                                    message.append(' ').append(bool[i]);
                                }
                            }
                            quest.addOnAcceptMessage(message.toString());
                            player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE
                                    + message + ChatColor.RED + " was added");
                        // Replace onAccept messages
                        } else if (bool[1].equalsIgnoreCase("Set")
                                || bool[1].equalsIgnoreCase("S")) {
                            if (plugin.tool.isInteger(bool[2])) {
                                if (Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getOnAcceptMessages().size()) {
                                        final StringBuilder message = new StringBuilder();
                                        for (int i = 3; i < bool.length; i++) {
                                            if (i != 3) {
                                                message.append(' ');
                                            }
                                            message.append(bool[i]);
                                        }
                                        quest.setOnAcceptMessage(Integer.parseInt(bool[2]) - 1, message.toString());
                                        player.sendMessage(ChatColor.RED + "Message: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + " was set to: " + ChatColor.WHITE + message);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                    + ChatColor.GREEN + "Set" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Add" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Remove");
                        }

                    // onAccept rewards
                    } else if (bool[0].equalsIgnoreCase("Rewards")
                            || bool[0].equalsIgnoreCase("R")) {
                        // Remove onAccept rewards
                        if (bool[1].equalsIgnoreCase("Remove")
                                || bool[1].equalsIgnoreCase("R")) {
                            if (plugin.tool.isInteger(bool[2])) {
                                if (Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getOnAcceptRewards().size()) {
                                        quest.removeOnAcceptReward(Integer.parseInt(bool[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + " was removed");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find reward");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        // Add onAccept rewards
                        } else if (bool[1].equalsIgnoreCase("Add")
                                || bool[1].equalsIgnoreCase("A")) {
                            // onAccept rewards check the number of colon parts for p:, e: and hex:
                            // as well, so "e:5" passes and "e:5:1" is rejected.
                            final String[] boolSplit = bool[2].split(":");
                            if (bool[2].toLowerCase().startsWith("p:")) {
                                if (boolSplit.length == 2) {
                                    quest.addOnAcceptReward(bool[2]);
                                    player.sendMessage(ChatColor.RED + "Reward: "
                                            + ChatColor.WHITE + bool[2]
                                            + ChatColor.RED + " was added");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (bool[2].toLowerCase().startsWith("e:")) {
                                if (boolSplit.length == 2) {
                                    if (plugin.tool.isDouble(boolSplit[1])) {
                                        quest.addOnAcceptReward(bool[2]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                                // Item
                            } else if (bool[2].toLowerCase().startsWith("b:")) {
                                if (boolSplit.length == 3) {
                                    if (plugin.tool.getItemName(boolSplit[1]) != null) {
                                        quest.addOnAcceptReward(bool[2]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else if (boolSplit.length == 4) {
                                    if (plugin.tool.getItemName(boolSplit[1]
                                            + ":" + boolSplit[2]) != null) {
                                        quest.addOnAcceptReward(bool[2]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was added");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (bool[2].toLowerCase().startsWith("hex:")) {
                                if (boolSplit.length == 2) {
                                    if (plugin.tool.isDouble(boolSplit[1])) {
                                        quest.addOnAcceptReward(bool[2]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (bool[2].toLowerCase().startsWith("pe:")) {
                                // Potion effects
                                if (boolSplit.length == 4) {
                                    if (plugin.tool.isPotionEffect(boolSplit[1])) {
                                        if (plugin.tool.isInteger(boolSplit[2])
                                                && Integer.parseInt(boolSplit[2]) >= 1
                                                && Integer.parseInt(boolSplit[2]) <= 4) {
                                            if (plugin.tool.isInteger(boolSplit[3])) {
                                                quest.addOnAcceptReward(boolSplit[0]
                                                        + ":" + boolSplit[1]
                                                        + ":" + (Integer.parseInt(boolSplit[2]) - 1)
                                                        + ":" + boolSplit[3]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + bool[2]
                                                        + ChatColor.RED + " was added");
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Levels are between 1 and 4!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find potion effect!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Invalid potion effect!");
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE
                                            + "Rewards add pe:<Potion effect name>:<Level>:<Cooldown>");
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE
                                            + "Rewards add pe:speed:1:500");
                                }
                                // Commands
                            } else if (bool[2].toLowerCase().startsWith("c:")) {
                                // Here the command text is taken from index 2, because onAccept
                                // reward adds have no objective number in front.
                                if (boolSplit.length == 2) {
                                    final StringBuilder sb = new StringBuilder();
                                    for (int i = 2; i < bool.length; i++) {
                                        if (i != 2) {
                                            sb.append(" ");
                                        }
                                        sb.append(bool[i]);
                                    }

                                    quest.addOnAcceptReward(sb.toString());
                                    player.sendMessage(ChatColor.RED + "Reward: "
                                            + ChatColor.WHITE + sb
                                            + ChatColor.RED + " was added");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (bool[2].toLowerCase().startsWith("exp:")) {
                                if (boolSplit.length == 3) {
                                    if (boolSplit[1].equalsIgnoreCase("l")
                                            || boolSplit[1].equalsIgnoreCase("a")) {
                                        if (plugin.tool.isInteger(boolSplit[2])) {
                                            quest.addOnAcceptReward(bool[2]);
                                            player.sendMessage(ChatColor.RED
                                                    + "Reward: " + ChatColor.WHITE
                                                    + bool[2] + ChatColor.RED
                                                    + " was added");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Reward was not recognized");
                            }
                        // Replace onAccept rewards
                        } else if (bool[1].equalsIgnoreCase("Set")
                                || bool[1].equalsIgnoreCase("S")) {
                            // Needs the number and the new value, so at least four words.
                            if (bool.length >= 4) {
                                final String[] boolSplit = bool[3].split(":");

                                if (plugin.tool.isInteger(bool[2]) && Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getOnAcceptRewards().size()) {
                                        if (bool[3].toLowerCase().startsWith("p:")) {
                                            if (boolSplit.length == 2) {
                                                quest.setOnAcceptReward(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + bool[2]
                                                        + ChatColor.RED + " was set to "
                                                        + ChatColor.WHITE + bool[3]);
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (bool[3].toLowerCase().startsWith("e:")) {
                                            if (boolSplit.length == 2) {
                                                if (plugin.tool.isDouble(boolSplit[1])) {
                                                    quest.setOnAcceptReward(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                            // Item
                                        } else if (bool[3].toLowerCase().startsWith("b:")) {
                                            if (boolSplit.length == 3) {
                                                if (plugin.tool.getItemName(boolSplit[1]) != null) {
                                                    quest.setOnAcceptReward(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else if (boolSplit.length == 4) {
                                                if (plugin.tool.getItemName(boolSplit[1]
                                                        + ":" + boolSplit[2]) != null) {
                                                    quest.setOnAcceptReward(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (bool[3].toLowerCase().startsWith("hex:")) {
                                            if (boolSplit.length == 2) {
                                                if (plugin.tool.isDouble(boolSplit[1])) {
                                                    quest.setOnAcceptReward(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                            // Potion effects
                                        } else if (bool[3].toLowerCase().startsWith("pe:")) {
                                            if (boolSplit.length == 4) {
                                                if (plugin.tool.isPotionEffect(boolSplit[1])) {
                                                    if (plugin.tool.isInteger(boolSplit[2])
                                                            && Integer.parseInt(boolSplit[2]) >= 1
                                                            && Integer.parseInt(boolSplit[2]) <= 4) {
                                                        if (plugin.tool.isInteger(boolSplit[3])) {
                                                            quest.setOnAcceptReward(Integer.parseInt(bool[2]) - 1,
                                                                    boolSplit[0]
                                                                    + ":" + boolSplit[1]
                                                                    + ":" + (Integer.parseInt(boolSplit[2]) - 1)
                                                                            + ":" + boolSplit[3]);
                                                            player.sendMessage(ChatColor.RED + "Reward: "
                                                                    + ChatColor.WHITE + bool[2]
                                                                    + ChatColor.RED + " was set to "
                                                                    + ChatColor.WHITE + bool[3]);
                                                        } else {
                                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                        }
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "Levels are between 1 and 4!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Couldn't find potion effect!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Invalid potion effect!");
                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                        + ChatColor.WHITE
                                                        + "Rewards set <Reward number> pe:<Potion effect name>:<Level>:<Cooldown>");
                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                        + ChatColor.WHITE
                                                        + "Rewards set 1 pe:speed:1:500");
                                            }
                                            // Commands
                                        } else if (bool[3].toLowerCase().startsWith("c:")) {
                                            if (boolSplit.length == 2) {
                                                if (plugin.tool.isCommand(boolSplit[1])) {
                                                    final StringBuilder sb = new StringBuilder();
                                                    for (int i = 3; i < bool.length; i++) {
                                                        if (i != 3) {
                                                            sb.append(" ");
                                                        }
                                                        sb.append(bool[i]);
                                                    }

                                                    quest.setOnAcceptReward(Integer.parseInt(bool[2]) - 1, sb.toString());
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + sb);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (bool[3].toLowerCase().startsWith("exp:")) {
                                            if (boolSplit.length == 3) {
                                                if (boolSplit[1].equalsIgnoreCase("l")
                                                        || boolSplit[1].equalsIgnoreCase("a")) {
                                                    if (plugin.tool.isInteger(boolSplit[2])) {
                                                        quest.setOnAcceptReward(Integer.parseInt(bool[2]) - 1,
                                                                bool[3]);
                                                        player.sendMessage(ChatColor.RED
                                                                + "Reward: " + ChatColor.WHITE
                                                                + bool[2] + ChatColor.RED
                                                                + " was set to "
                                                                + ChatColor.WHITE + bool[3]);
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Reward was not recognized");
                                        }
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else {
                                player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE
                                        + "Rewards <Remove/Add/Set> <Number/New reward>");
                                player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE
                                        + "Rewards add e:5");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                    + ChatColor.GREEN + "Set" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Add" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Remove");
                        }

                    // onAccept penalties
                    } else if (bool[0].equalsIgnoreCase("Penalties")
                            || bool[0].equalsIgnoreCase("P")) {
                        // Remove onAccept penalties
                        if (bool[1].equalsIgnoreCase("Remove")
                                || bool[1].equalsIgnoreCase("R")) {
                            if (plugin.tool.isInteger(bool[2])) {
                                if (Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getOnAcceptPenalties().size()) {
                                        quest.removeOnAcceptPenalty(Integer.parseInt(bool[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + " was removed");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find penalty");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        // Add onAccept penalties
                        } else if (bool[1].equalsIgnoreCase("Add")
                                || bool[1].equalsIgnoreCase("A")) {
                            final String[] boolSplit = bool[2].split(":");
                            if (bool[2].toLowerCase().startsWith("p:")) {
                                if (boolSplit.length == 2) {
                                    quest.addOnAcceptPenalty(bool[2]);
                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                            + ChatColor.WHITE + bool[2]
                                            + ChatColor.RED + " was added");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (bool[2].toLowerCase().startsWith("e:")) {
                                if (boolSplit.length == 2) {
                                    if (plugin.tool.isDouble(boolSplit[1])) {
                                        quest.addOnAcceptPenalty(bool[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                                // Item
                            } else if (bool[2].toLowerCase().startsWith("b:")) {
                                if (boolSplit.length == 3) {
                                    if (plugin.tool.getItemName(boolSplit[1]) != null) {
                                        quest.addOnAcceptPenalty(bool[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else if (boolSplit.length == 4) {
                                    if (plugin.tool.getItemName(boolSplit[1]
                                            + ":" + boolSplit[2]) != null) {
                                        quest.addOnAcceptPenalty(bool[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
                                }
                            } else if (bool[2].toLowerCase().startsWith("hex:")) {
                                if (boolSplit.length == 2) {
                                    if (plugin.tool.isDouble(boolSplit[1])) {
                                        quest.addOnAcceptPenalty(bool[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (bool[2].toLowerCase().startsWith("pe:")) {
                                // Potion effects
                                if (boolSplit.length >= 2) {
                                    if (plugin.tool.isPotionEffect(boolSplit[1])) {
                                        if (boolSplit.length == 3) {
                                            if (boolSplit[2].equalsIgnoreCase("r")) {
                                                quest.addOnAcceptPenalty(boolSplit[0]
                                                        + ":" + boolSplit[1] + ":r");
                                                player.sendMessage(ChatColor.RED + "Penalty: "
                                                        + ChatColor.WHITE + bool[2]
                                                        + ChatColor.RED + " was added");
                                            } else {
                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                        + ChatColor.WHITE
                                                        + "Penalties add pe:speed:r");
                                            }
                                        } else {
                                            quest.addOnAcceptPenalty(boolSplit[0]
                                                    + ":" + boolSplit[1]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + bool[2]
                                                    + ChatColor.RED + " was added");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find potion effect!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Invalid potion effect!");
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE
                                            + "Penalties add pe:<Potion effect name>");
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE
                                            + "Penalties add pe:speed");
                                }
                                // Commands
                            } else if (bool[2].toLowerCase().startsWith("c:")) {
                                if (boolSplit.length == 2) {
                                    final StringBuilder sb = new StringBuilder();
                                    for (int i = 2; i < bool.length; i++) {
                                        if (i != 2) {
                                            sb.append(" ");
                                        }
                                        sb.append(bool[i]);
                                    }

                                    quest.addOnAcceptPenalty(sb.toString());
                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                            + ChatColor.WHITE + sb
                                            + ChatColor.RED + " was added");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (bool[2].toLowerCase().startsWith("exp:")) {
                                if (boolSplit.length == 3) {
                                    if (boolSplit[1].equalsIgnoreCase("l")
                                            || boolSplit[1].equalsIgnoreCase("a")) {
                                        if (plugin.tool.isInteger(boolSplit[2])) {
                                            quest.addOnAcceptPenalty(bool[2]);
                                            player.sendMessage(ChatColor.RED
                                                    + "Penalty: " + ChatColor.WHITE
                                                    + bool[2] + ChatColor.RED
                                                    + " was added");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
                            }
                        // Replace onAccept penalties
                        } else if (bool[1].equalsIgnoreCase("Set")
                                || bool[1].equalsIgnoreCase("S")) {
                            if (bool.length > 3) {
                                final String[] boolSplit = bool[3].split(":");

                                if (plugin.tool.isInteger(bool[2]) && Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getOnAcceptPenalties().size()) {
                                        if (bool[3].toLowerCase().startsWith("p:")) {
                                            if (boolSplit.length == 2) {
                                                quest.setOnAcceptPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                player.sendMessage(ChatColor.RED + "Penalty: "
                                                        + ChatColor.WHITE + bool[2]
                                                        + ChatColor.RED + " was set to "
                                                        + ChatColor.WHITE + bool[3]);
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (bool[3].toLowerCase().startsWith("e:")) {
                                            if (boolSplit.length == 2) {
                                                if (plugin.tool.isDouble(boolSplit[1])) {
                                                    quest.setOnAcceptPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                            // Item
                                        } else if (bool[3].toLowerCase().startsWith("b:")) {
                                            if (boolSplit.length == 3) {
                                                if (plugin.tool.getItemName(boolSplit[1]) != null) {
                                                    quest.setOnAcceptPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else if (boolSplit.length == 4) {
                                                if (plugin.tool.getItemName(boolSplit[1]
                                                        + ":" + boolSplit[2]) != null) {
                                                    quest.setOnAcceptPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (bool[3].toLowerCase().startsWith("hex:")) {
                                            if (boolSplit.length == 2) {
                                                if (plugin.tool.isDouble(boolSplit[1])) {
                                                    quest.setOnAcceptPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                            // Potion effects
                                        } else if (bool[3].toLowerCase().startsWith("pe:")) {
                                            if (boolSplit.length >= 2) {
                                                if (plugin.tool.isPotionEffect(boolSplit[1])) {
                                                    if (boolSplit.length == 3) {
                                                        if (boolSplit[2].equalsIgnoreCase("r")) {
                                                            quest.setOnAcceptPenalty(Integer.parseInt(bool[2]) - 1,
                                                                    boolSplit[0]
                                                                    + ":" + boolSplit[1]
                                                                            + ":r");
                                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                                    + ChatColor.WHITE + bool[2]
                                                                    + ChatColor.RED + " was set to "
                                                                    + ChatColor.WHITE + bool[3]);
                                                        } else {
                                                            player.sendMessage(ChatColor.YELLOW + "Example: "
                                                                    + ChatColor.WHITE
                                                                    + "Penalties add pe:speed:r");
                                                        }
                                                    } else {
                                                        // The confirmation is sent before the store call
                                                        // here. Both run together, so the order only matters
                                                        // if the store call throws.
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + bool[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + bool[3]);
                                                        quest.setOnAcceptPenalty(Integer.parseInt(bool[2]) - 1,
                                                                boolSplit[0]
                                                                + ":" + boolSplit[1]);
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Couldn't find potion effect!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Invalid potion effect!");
                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                        + ChatColor.WHITE
                                                        + "Penalties set <Penalty number> pe:<Potion effect name>:<Level>:<Cooldown>");
                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                        + ChatColor.WHITE
                                                        + "Penalties set 1 pe:speed:1:500");
                                            }
                                            // Commands
                                        } else if (bool[3].toLowerCase().startsWith("c:")) {
                                            if (boolSplit.length == 2) {
                                                if (plugin.tool.isCommand(boolSplit[1])) {
                                                    final StringBuilder sb = new StringBuilder();
                                                    for (int i = 3; i < bool.length; i++) {
                                                        if (i != 3) {
                                                            sb.append(" ");
                                                        }
                                                        sb.append(bool[i]);
                                                    }

                                                    quest.setOnAcceptPenalty(Integer.parseInt(bool[2]) - 1, sb.toString());
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + sb);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (bool[3].toLowerCase().startsWith("exp:")) {
                                            if (boolSplit.length == 3) {
                                                if (boolSplit[1].equalsIgnoreCase("l")
                                                        || boolSplit[1].equalsIgnoreCase("a")) {
                                                    if (plugin.tool.isInteger(boolSplit[2])) {
                                                        quest.setOnAcceptPenalty(Integer.parseInt(bool[2]) - 1,
                                                                bool[3]);
                                                        player.sendMessage(ChatColor.RED
                                                                + "Penalty: " + ChatColor.WHITE
                                                                + bool[2] + ChatColor.RED
                                                                + " was set to "
                                                                + ChatColor.WHITE + bool[3]);
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "No such reward!");
                                    }
                                }
                            } else {
                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                        + ChatColor.WHITE
                                        + "Penalties set 1 pe:<Potion effect name>:<Level>:<Cooldown>");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                    + ChatColor.GREEN + "Set" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Add" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Remove");
                        }

                    // onAccept pre-messages
                    } else if (bool[0].equalsIgnoreCase("Pre-Messages")
                            || bool[0].equalsIgnoreCase("PM")) {
                        // Remove onAccept pre-messages
                        if (bool[1].equalsIgnoreCase("Remove")
                                || bool[1].equalsIgnoreCase("R")) {
                            if (plugin.tool.isInteger(bool[2])) {
                                if (Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getPreOnAcceptMessages().size()) {
                                        quest.removePreOnAcceptMessage(Integer.parseInt(bool[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Pre-Message: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + " was removed");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        // Add onAccept pre-messages
                        } else if (bool[1].equalsIgnoreCase("Add")
                                || bool[1].equalsIgnoreCase("A")) {
                            final StringBuilder message = new StringBuilder();
                            for (int i = 2; i < bool.length; i++) {
                                if (i == 2) {
                                    message.append(bool[i]);
                                } else {
                                    message.append(' ').append(bool[i]);
                                }
                            }
                            quest.addPreOnAcceptMessage(message.toString());
                            player.sendMessage(ChatColor.RED + "Pre-Message: " + ChatColor.WHITE
                                    + message + ChatColor.RED + " was added");
                        // Replace onAccept pre-messages
                        } else if (bool[1].equalsIgnoreCase("Set")
                                || bool[1].equalsIgnoreCase("S")) {
                            if (plugin.tool.isInteger(bool[2])) {
                                if (Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getPreOnAcceptMessages().size()) {
                                        final StringBuilder message = new StringBuilder();
                                        for (int i = 3; i < bool.length; i++) {
                                            if (i == 3) {
                                                message.append(bool[i]);
                                            } else {
                                                message.append(' ').append(bool[i]);
                                            }
                                        }
                                        quest.setPreOnAcceptMessage(Integer.parseInt(bool[2]) - 1, message.toString());
                                        player.sendMessage(ChatColor.RED + "Pre-Message: "
                                                + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                + " was set to: " + ChatColor.WHITE + message);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                    + ChatColor.GREEN + "Set" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Add" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Remove");
                        }
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN
                                + "Messages" + ChatColor.WHITE + "," + ChatColor.GREEN
                                + " Pre-messages" + ChatColor.WHITE + ","
                                + ChatColor.GREEN + " Penalties"
                                + ChatColor.WHITE + "," + ChatColor.GREEN
                                + " Rewards");
                    }
                } else {
                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                    player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN
                            + "Messages" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " Pre-messages" + ChatColor.WHITE + ","
                            + ChatColor.GREEN + " Penalties"
                            + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " Rewards");
                }
            // Editing onDrop messages and penalties
            } else if (plugin.var.questedit.get(player.getName()) == 4) {
                if (bool[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (bool[0].equalsIgnoreCase("-back")) {
                    player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN
                            + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onDrop");
                    plugin.var.questedit.put(player.getName(), 1);
                } else {
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    if (bool[0].equalsIgnoreCase("Messages")
                            || bool[0].equalsIgnoreCase("M")) {
                        // onDrop messages need more than two words before any action is tried.
                        // This also covers Add, so "M A" alone is rejected.
                        if (bool.length > 2) {
                            if (bool[1].equalsIgnoreCase("Remove")
                                    || bool[1].equalsIgnoreCase("R")) {
                                if (plugin.tool.isInteger(bool[2])) {
                                    if (Integer.parseInt(bool[2]) != 0) {
                                        if (Integer.parseInt(bool[2])
                                                <= quest.getOnDropMessages().size()) {
                                            quest.removeOnDropMessage(Integer.parseInt(bool[2]) - 1);
                                            player.sendMessage(ChatColor.RED + "Message: "
                                                    + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                    + " was removed");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (bool[1].equalsIgnoreCase("Add")
                                    || bool[1].equalsIgnoreCase("A")) {
                                final StringBuilder message = new StringBuilder();
                                for (int i = 2; i < bool.length; i++) {
                                    if (i == 2) {
                                        message.append(bool[i]);
                                    } else {
                                        message.append(' ').append(bool[i]);
                                    }
                                }
                                quest.addOnDropMessage(message.toString());
                                player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE
                                        + message + ChatColor.RED + " was added");
                            } else if (bool[1].equalsIgnoreCase("Set")
                                    || bool[1].equalsIgnoreCase("S")) {
                                if (plugin.tool.isInteger(bool[2])) {
                                    if (Integer.parseInt(bool[2]) != 0) {
                                        if (Integer.parseInt(bool[2])
                                                <= quest.getOnDropMessages().size()) {
                                            final StringBuilder message = new StringBuilder();
                                            for (int i = 3; i < bool.length; i++) {
                                                if (i == 3) {
                                                    message.append(bool[i]);
                                                } else {
                                                    message.append(' ').append(bool[i]);
                                                }
                                            }
                                            quest.setOnDropMessage(Integer.parseInt(bool[2]) - 1, message.toString());
                                            player.sendMessage(ChatColor.RED + "Message: "
                                                    + ChatColor.WHITE + bool[2]
                                                    + ChatColor.RED + " was set to: " + message);
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                        + ChatColor.GREEN + "Set" + ChatColor.WHITE + ","
                                        + ChatColor.GREEN + " Add" + ChatColor.WHITE + ","
                                        + ChatColor.GREEN + " Remove");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                    + ChatColor.GREEN + "Messages" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Penalties");
                        }
                    } else if (bool[0].equalsIgnoreCase("Penalties")
                            || bool[0].equalsIgnoreCase("P")) {
                        // The same rule of more than two words applies to onDrop penalties.
                        if (bool.length > 2) {
                            if (bool[1].equalsIgnoreCase("Remove")
                                    || bool[1].equalsIgnoreCase("R")) {
                                if (plugin.tool.isInteger(bool[2])) {
                                    if (Integer.parseInt(bool[2]) != 0) {
                                        if (Integer.parseInt(bool[2])
                                                <= quest.getOnDropPenalties().size()) {
                                            quest.removeOnDropPenalty(Integer.parseInt(bool[2]) - 1);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + bool[2] + ChatColor.RED
                                                    + " was removed");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find penalty");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (bool[1].equalsIgnoreCase("Add")
                                    || bool[1].equalsIgnoreCase("A")) {
                                final String[] boolSplit = bool[2].split(":");
                                if (bool[2].toLowerCase().startsWith("p:")) {
                                    if (boolSplit.length == 2) {
                                        quest.addOnDropPenalty(bool[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                } else if (bool[2].toLowerCase().startsWith("e:")) {
                                    if (boolSplit.length == 2) {
                                        if (plugin.tool.isDouble(boolSplit[1])) {
                                            quest.addOnDropPenalty(bool[2]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + bool[2]
                                                    + ChatColor.RED + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                    // Item
                                } else if (bool[2].toLowerCase().startsWith("b:")) {
                                    if (boolSplit.length == 3) {
                                        if (plugin.tool.getItemName(boolSplit[1]) != null) {
                                            quest.addOnDropPenalty(bool[2]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + bool[2]
                                                    + ChatColor.RED + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                        }
                                    } else if (boolSplit.length == 4) {
                                        if (plugin.tool.getItemName(boolSplit[1]
                                                + ":" + boolSplit[2]) != null) {
                                            quest.addOnDropPenalty(bool[2]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + bool[2]
                                                    + ChatColor.RED + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                } else if (bool[2].toLowerCase().startsWith("hex:")) {
                                    if (boolSplit.length == 2) {
                                        if (plugin.tool.isDouble(boolSplit[1])) {
                                            quest.addOnDropPenalty(bool[2]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + bool[2]
                                                    + ChatColor.RED + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                } else if (bool[2].toLowerCase().startsWith("pe:")) {
                                    // Potion effects
                                    if (boolSplit.length >= 2) {
                                        if (plugin.tool.isPotionEffect(boolSplit[1])) {
                                            if (boolSplit.length == 3) {
                                                if (boolSplit[2].equalsIgnoreCase("r")) {
                                                    quest.addOnDropPenalty(boolSplit[0]
                                                            + ":" + boolSplit[1] + ":r");
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was added");
                                                } else {
                                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                                            + ChatColor.WHITE
                                                            + "Penalties add pe:speed:r");
                                                }
                                            } else {
                                                quest.addOnDropPenalty(boolSplit[0]
                                                        + ":" + boolSplit[1]);
                                                player.sendMessage(ChatColor.RED + "Penalty: "
                                                        + ChatColor.WHITE + bool[2]
                                                        + ChatColor.RED + " was added");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find potion effect!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Invalid potion effect!");
                                        player.sendMessage(ChatColor.YELLOW + "Example: "
                                                + ChatColor.WHITE
                                                + "Penalties add pe:<Potion effect name>");
                                        player.sendMessage(ChatColor.YELLOW + "Example: "
                                                + ChatColor.WHITE
                                                + "Penalties add pe:speed");
                                    }
                                    // Commands
                                } else if (bool[2].toLowerCase().startsWith("c:")) {
                                    if (boolSplit.length == 2) {
                                        final StringBuilder sb = new StringBuilder();
                                        for (int i = 2; i < bool.length; i++) {
                                            if (i != 2) {
                                                sb.append(" ");
                                            }
                                            sb.append(bool[i]);
                                        }

                                        quest.addOnDropPenalty(sb.toString());
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + sb
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                } else if (bool[2].toLowerCase().startsWith("exp:")) {
                                    if (boolSplit.length == 3) {
                                        if (boolSplit[1].equalsIgnoreCase("l")
                                                || boolSplit[1].equalsIgnoreCase("a")) {
                                            if (plugin.tool.isInteger(boolSplit[2])) {
                                                quest.addOnDropPenalty(bool[2]);
                                                player.sendMessage(ChatColor.RED
                                                        + "Penalty: " + ChatColor.WHITE
                                                        + bool[2] + ChatColor.RED
                                                        + " was added");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
                                }
                            } else if (bool[1].equalsIgnoreCase("Set")
                                    || bool[1].equalsIgnoreCase("S")) {
                                if (bool.length > 3) {
                                    final String[] boolSplit = bool[3].split(":");
                                    if (plugin.tool.isInteger(bool[2]) && Integer.parseInt(bool[2]) != 0) {
                                        if (Integer.parseInt(bool[2])
                                                <= quest.getOnDropPenalties().size()) {
                                            if (bool[3].toLowerCase().startsWith("p:")) {
                                                if (boolSplit.length == 2) {
                                                    quest.setOnDropPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + bool[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + bool[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                            } else if (bool[3].toLowerCase().startsWith("e:")) {
                                                if (boolSplit.length == 2) {
                                                    if (plugin.tool.isDouble(boolSplit[1])) {
                                                        quest.setOnDropPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + bool[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + bool[3]);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                                // Item
                                            } else if (bool[3].toLowerCase().startsWith("b:")) {
                                                if (boolSplit.length == 3) {
                                                    if (plugin.tool.getItemName(boolSplit[1]) != null) {
                                                        quest.setOnDropPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + bool[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + bool[3]);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                    }
                                                } else if (boolSplit.length == 4) {
                                                    if (plugin.tool.getItemName(boolSplit[1]
                                                            + ":" + boolSplit[2]) != null) {
                                                        quest.setOnDropPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + bool[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + bool[3]);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                            } else if (bool[3].toLowerCase().startsWith("hex:")) {
                                                if (boolSplit.length == 2) {
                                                    if (plugin.tool.isDouble(boolSplit[1])) {
                                                        quest.setOnDropPenalty(Integer.parseInt(bool[2]) - 1, bool[3]);
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + bool[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + bool[3]);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                                // Potion effects
                                            } else if (bool[3].toLowerCase().startsWith("pe:")) {
                                                if (boolSplit.length >= 2) {
                                                    if (plugin.tool.isPotionEffect(boolSplit[1])) {
                                                        if (boolSplit.length == 3) {
                                                            if (boolSplit[2].equalsIgnoreCase("r")) {
                                                                quest.setOnDropPenalty(Integer.parseInt(bool[2]) - 1,
                                                                        boolSplit[0]
                                                                        + ":" + boolSplit[1]
                                                                                + ":r");
                                                                player.sendMessage(ChatColor.RED + "Penalty: "
                                                                        + ChatColor.WHITE + bool[2]
                                                                        + ChatColor.RED + " was set to "
                                                                        + ChatColor.WHITE + bool[3]);
                                                            } else {
                                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                                        + ChatColor.WHITE
                                                                        + "Penalties add pe:speed:r");
                                                            }
                                                        } else {
                                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                                    + ChatColor.WHITE + bool[2]
                                                                    + ChatColor.RED + " was set to "
                                                                    + ChatColor.WHITE + bool[3]);
                                                            quest.setOnDropPenalty(Integer.parseInt(bool[2]) - 1,
                                                                    boolSplit[0]
                                                                    + ":" + boolSplit[1]);
                                                        }
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find potion effect!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Invalid potion effect!");
                                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                                            + ChatColor.WHITE
                                                            + "Penalties set <Penalty number> pe:<Potion effect name>:<Level>:<Cooldown>");
                                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                                            + ChatColor.WHITE
                                                            + "Penalties set 1 pe:speed:1:500");
                                                }
                                                // Commands
                                            } else if (bool[3].toLowerCase().startsWith("c:")) {
                                                if (boolSplit.length == 2) {
                                                    if (plugin.tool.isCommand(boolSplit[1])) {
                                                        final StringBuilder sb = new StringBuilder();
                                                        for (int i = 3; i < bool.length; i++) {
                                                            if (i != 3) {
                                                                sb.append(" ");
                                                            }
                                                            sb.append(bool[i]);
                                                        }

                                                        quest.setOnDropPenalty(Integer.parseInt(bool[2]) - 1, sb.toString());
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + bool[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + sb);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                            } else if (bool[3].toLowerCase().startsWith("exp:")) {
                                                if (boolSplit.length == 3) {
                                                    if (boolSplit[1].equalsIgnoreCase("l")
                                                            || boolSplit[1].equalsIgnoreCase("a")) {
                                                        if (plugin.tool.isInteger(boolSplit[2])) {
                                                            quest.setOnDropPenalty(Integer.parseInt(bool[2]) - 1,
                                                                    bool[3]);
                                                            player.sendMessage(ChatColor.RED
                                                                    + "Penalty: " + ChatColor.WHITE
                                                                    + bool[2] + ChatColor.RED
                                                                    + " was set to "
                                                                    + ChatColor.WHITE + bool[3]);
                                                        }
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
                                            }
                                        } else {
                                            player.sendMessage("There is no such penalty!");
                                        }
                                    }
                                } else {
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE
                                            + "Penalties set 1 pe:<Potion effect name>:<Level>:<Cooldown>");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                        + ChatColor.GREEN + "Set" + ChatColor.WHITE + ","
                                        + ChatColor.GREEN + " Add" + ChatColor.WHITE + ","
                                        + ChatColor.GREEN + " Remove");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                    + ChatColor.GREEN + "Messages" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Penalties");
                        }
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                + ChatColor.GREEN + "Messages" + ChatColor.WHITE + ","
                                + ChatColor.GREEN + " Penalties");
                    }
                }

            // Adding messages to onComplete
            } else if (plugin.var.questedit.get(player.getName()) == 5) {
                if (bool[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (bool[0].equalsIgnoreCase("-back")) {
                    player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN
                            + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onDrop");
                    plugin.var.questedit.put(player.getName(), 1);
                } else {
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    if (bool[0].equalsIgnoreCase("Messages")
                            || bool[0].equalsIgnoreCase("M")) {
                        if (bool[1].equalsIgnoreCase("Remove")
                                || bool[1].equalsIgnoreCase("R")) {
                            if (plugin.tool.isInteger(bool[2])) {
                                if (Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getOnCompleteMessages().size()) {
                                        quest.removeOnCompleteMessage(Integer.parseInt(bool[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Message: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was removed");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        } else if (bool[1].equalsIgnoreCase("Add")
                                || bool[1].equalsIgnoreCase("A")) {
                            final StringBuilder message = new StringBuilder();
                            // Joins the remaining words with single spaces, starting from the
                            // third word.
                            for (int i = 2; i < bool.length; i++) {
                                if (i == 2) {
                                    message.append(bool[i]);
                                } else {
                                    message.append(' ').append(bool[i]);
                                }
                            }
                            quest.addOnCompleteMessage(message.toString());
                            player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE
                                    + message + ChatColor.RED + " was added");
                        } else if (bool[1].equalsIgnoreCase("Set")
                                || bool[1].equalsIgnoreCase("S")) {
                            if (plugin.tool.isInteger(bool[2])) {
                                if (Integer.parseInt(bool[2]) != 0) {
                                    if (Integer.parseInt(bool[2])
                                            <= quest.getOnCompleteMessages().size()) {
                                        final StringBuilder message = new StringBuilder();
                                        for (int i = 3; i < bool.length; i++) {
                                            if (i == 3) {
                                                message.append(bool[i]);
                                            } else {
                                                message.append(' ').append(bool[i]);
                                            }
                                        }
                                        quest.setOnCompleteMessage(Integer.parseInt(bool[2]) - 1, message.toString());
                                        player.sendMessage(ChatColor.RED + "Message: "
                                                + ChatColor.WHITE + bool[2]
                                                + ChatColor.RED + " was set to: "
                                                + ChatColor.WHITE + message);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                            player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                    + ChatColor.GREEN + "Set" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Add" + ChatColor.WHITE + ","
                                    + ChatColor.GREEN + " Remove");
                        }
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        player.sendMessage(ChatColor.YELLOW + "|| Choose from: "
                                + ChatColor.GREEN + "Messages");
                    }
                }
            }
        }
    }

}
