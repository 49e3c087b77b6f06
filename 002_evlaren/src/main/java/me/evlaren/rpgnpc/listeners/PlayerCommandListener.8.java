package me.evlaren.rpgnpc.listeners;

import java.util.HashMap;
import java.util.List;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.QuestNPC;
import me.evlaren.rpgnpc.api.objectives.QuestObjective;
import me.evlaren.rpgnpc.api.objectives.WalkToObjective;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Chat-driven state machine for the quest, NPC and deletion editors; every map here is keyed by
 * player name, so state survives only while that name stays the same.
 */
public class PlayerCommandListener implements Listener {

    public static QuesterMain plugin;

    public final HashMap<String, Integer> onAcceptSubChain = new HashMap<>();
    public final HashMap<String, Integer> onDropSubChain = new HashMap<>();
    public final HashMap<String, Integer> objectiveSubChain = new HashMap<>();
    public final HashMap<String, Boolean> switched = new HashMap<>();
    public final HashMap<String, Integer> npcEdit = new HashMap<>();
    public final HashMap<String, QuestNPC> selectedNPC = new HashMap<>();

    /**
     * Handles chat input for the player's current step of building an objective
     * or one of its rewards.
     */
    private void questObjectiveSubChain(Player sender, AsyncPlayerChatEvent event) {
        String[] input = event.getMessage().split(" ");
        if (this.objectiveSubChain.containsKey(sender.getName())) {
            // The message is cancelled for every player in a sub-chain, even on wrong input, so
            // replies to the prompts never reach public chat.
            event.setCancelled(true);
            if (this.objectiveSubChain.get(sender.getName()) == 0) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        stopQuestCreator(sender);
                        return;
                    }
                    if (this.plugin.tool.isPotionEffect(input[0])) {
                        final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                        questObjective.addReward("pe:" + input[0]);
                        sender.sendMessage(ChatColor.RED + "Potion effect now is: " + ChatColor.WHITE + input[0]);
                        this.objectiveSubChain.put(sender.getName(), 1);
                        sender.sendMessage(ChatColor.YELLOW + "|| Please insert the level of the potion effect");
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "Coudln't find potion effect!");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "Wrong input!");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 1) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        stopQuestCreator(sender);
                        return;
                    }
                    if (this.plugin.tool.isInteger(input[0])) {
                        // The parse is repeated for each bound; isInteger has already passed, so
                        // the parse is expected to succeed here.
                        if (Integer.parseInt(input[0]) >= 1 && Integer.parseInt(input[0]) <= 4) {
                            final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                            // Steps 1 and 2 extend the last reward in place, so they rely on step
                            // 0 having just appended the "pe:" entry; if another reward is added
                            // in between, the wrong entry gets the level or duration.
                            final String effect = (String) questObjective.getRewards().get(questObjective.getRewards().size() - 1);
                            // the level is stored zero-based
                            questObjective.setReward(questObjective.getRewards().size() - 1, effect + ":" + (Integer.parseInt(input[0]) - 1));
                            this.objectiveSubChain.put(sender.getName(), 2);
                            sender.sendMessage(ChatColor.RED + "Level now is: " + ChatColor.WHITE + input[0]);
                            sender.sendMessage(ChatColor.YELLOW + "|| Please insert the duration (in seconds) of the potion effect");
                        } else {
                            sender.sendMessage("Level must be between 1 and 4!");
                        }
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "That's no value!");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "Wrong input!");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 2) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        stopQuestCreator(sender);
                        return;
                    }
                    if (this.plugin.tool.isInteger(input[0])) {
                        final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                        final String effect = (String) questObjective.getRewards().get(questObjective.getRewards().size() - 1);
                        questObjective.setReward(questObjective.getRewards().size() - 1, effect + ":" + input[0]);
                        // Leaving the sub-chain hands control back to the main quest-creator step
                        // 11 (reward selection); switched is set along with it on every such
                        // hand-off.
                        this.objectiveSubChain.remove(sender.getName());
                        this.switched.put(sender.getName(), true);
                        this.plugin.var.questcreators.put(sender.getName(), 11);
                        sender.sendMessage(ChatColor.RED + "Rewards now are:");
                        final List<String> rewards = questObjective.getRewards();
                        for (int i = 0; i < rewards.size(); ++i) {
                            sender.sendMessage((i + 1) + ". " + rewards.get(i));
                        }
                        sender.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "That's no value!");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "Wrong input!");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 3) {
                // A command reward needs more than one word, so a bare command name is rejected;
                // as a result a lone "-stop" never reaches the check below and only gets "Wrong
                // input!".
                if (input.length > 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        stopQuestCreator(sender);
                        return;
                    }
                    if (this.plugin.tool.isCommand(input[0])) {
                        final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                        final StringBuilder sb = new StringBuilder();
                        // The words are rejoined with single spaces, so runs of spaces in the
                        // original message collapse; the same applies to the location name and
                        // arrival messages below.
                        for (int i = 0; i < input.length; ++i) {
                            if (i != 0) {
                                sb.append(" ");
                            }
                            sb.append(input[i]);
                        }
                        // The "c:" prefix marks a command reward, next to "pe:", "exp:" and
                        // "fcexp:".
                        questObjective.addReward("c:" + sb);
                        this.objectiveSubChain.remove(sender.getName());
                        this.switched.put(sender.getName(), true);
                        this.plugin.var.questcreators.put(sender.getName(), 11);
                        sender.sendMessage(ChatColor.RED + "Rewards now are:");
                        final List<String> rewards = questObjective.getRewards();
                        for (int i = 0; i < rewards.size(); ++i) {
                            sender.sendMessage((i + 1) + ". " + rewards.get(i));
                        }
                        sender.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "Couldn't find command!");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "Wrong input!");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 4) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        stopQuestCreator(sender);
                        return;
                    }
                    if (input[0].equalsIgnoreCase("level") || input[0].equalsIgnoreCase("l")) {
                        final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                        // Only the "exp:l" or "exp:a" marker is added here; step 5 completes it
                        // into e.g. "exp:l:5", relying on it still being the last reward.
                        questObjective.addReward("exp:l");
                        this.objectiveSubChain.put(sender.getName(), 5);
                        sender.sendMessage(ChatColor.RED + "You picked: " + ChatColor.WHITE + input[0]);
                        sender.sendMessage(ChatColor.YELLOW + "|| Please select the amount of levels");
                    } else if (input[0].equalsIgnoreCase("amount") || input[0].equalsIgnoreCase("a")) {
                        final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                        questObjective.addReward("exp:a");
                        this.objectiveSubChain.put(sender.getName(), 5);
                        sender.sendMessage(ChatColor.RED + "You picked: " + ChatColor.WHITE + input[0]);
                        sender.sendMessage(ChatColor.YELLOW + "|| Please select the amount of experience");
                    } else {
                        sender.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Level" + ChatColor.WHITE + "/" + ChatColor.GREEN + "Amount");
                    }
                } else {
                    sender.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 5) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        stopQuestCreator(sender);
                        return;
                    }
                    if (this.plugin.tool.isInteger(input[0])) {
                        final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                        final String exp = (String) questObjective.getRewards().get(questObjective.getRewards().size() - 1);
                        // The amount is appended to the last reward, which must be the "exp:"
                        // marker from step 4.
                        questObjective.setReward(questObjective.getRewards().size() - 1, exp + ":" + input[0]);
                        this.objectiveSubChain.remove(sender.getName());
                        this.switched.put(sender.getName(), true);
                        this.plugin.var.questcreators.put(sender.getName(), 11);
                        sender.sendMessage(ChatColor.RED + "Rewards now are:");
                        final List<String> rewards = questObjective.getRewards();
                        for (int i = 0; i < rewards.size(); ++i) {
                            sender.sendMessage((i + 1) + ". " + rewards.get(i));
                        }
                        sender.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "That's no value!");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "Wrong input!");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 6) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        stopQuestCreator(sender);
                        return;
                    }
                    // "fish" is tested before the mob lookup, so it is taken as the fishing goal
                    // even if isMob would also accept it.
                    if (input[0].equalsIgnoreCase("fish")) {
                        // Unlike the reward steps, choosing a goal returns to main step 6 so the
                        // creator asks for an amount next.
                        this.objectiveSubChain.remove(sender.getName());
                        this.switched.put(sender.getName(), true);
                        this.plugin.var.questcreators.put(sender.getName(), 6);
                        final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                        questObjective.setGoal("fish");
                        sender.sendMessage(ChatColor.RED + "Goal now is: " + ChatColor.WHITE + input[0]);
                        sender.sendMessage(ChatColor.YELLOW + "|| Please insert the amount of times to catch a fish");
                    } else if (this.plugin.tool.isMob(input[0])) {
                        this.objectiveSubChain.remove(sender.getName());
                        this.switched.put(sender.getName(), true);
                        this.plugin.var.questcreators.put(sender.getName(), 6);
                        final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                        questObjective.setGoal(input[0]);
                        sender.sendMessage(ChatColor.RED + "Goal now is: " + ChatColor.WHITE + input[0]);
                        sender.sendMessage(ChatColor.YELLOW + "|| Please insert the amount of times to hit the mob");
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "Could not find mob!");
                    }
                } else {
                    sender.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 7) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        stopQuestCreator(sender);
                        return;
                    }
                    // Any single word other than "-stop" or "-next" is silently ignored at this
                    // step; the two corners are expected to be set by some other means while the
                    // player waits here.
                    if (input[0].equalsIgnoreCase("-next")) {
                        // Steps 7-10 cast the objective under construction to WalkToObjective, so
                        // they must only be entered for that objective type or the cast throws
                        // ClassCastException.
                        final WalkToObjective questObjective = (WalkToObjective) this.plugin.var.creatorsObjective.get(sender.getName());
                        final boolean leftSet = questObjective.getLeftLocation() != null;
                        final boolean rightSet = questObjective.getRightLocation() != null;
                        // The non-short-circuit & evaluates both sides, which makes no difference
                        // here because both are plain booleans.
                        if (leftSet & rightSet) {
                            this.objectiveSubChain.put(sender.getName(), 8);
                            sender.sendMessage(ChatColor.YELLOW + "|| Please insert the name for the location.");
                        } else {
                            sender.sendMessage(ChatColor.DARK_RED + "Locations were not set!");
                        }
                    }
                } else {
                    sender.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 8) {
                // From step 8 on there is no length check; split(" ") on a message made only of
                // spaces gives an empty array, so input[0] would throw here.
                if (input[0].equalsIgnoreCase("-stop")) {
                    stopQuestCreator(sender);
                    return;
                }
                final WalkToObjective questObjective = (WalkToObjective) this.plugin.var.creatorsObjective.get(sender.getName());
                // A name may be set any number of times before "-next"; each one replaces the
                // last, and "-next" advances even if no name was given.
                if (input[0].equalsIgnoreCase("-next")) {
                    this.objectiveSubChain.put(sender.getName(), 9);
                    sender.sendMessage(ChatColor.YELLOW + "|| Please insert the arrival messages for the location.");
                } else {
                    final StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < input.length; ++i) {
                        if (i != 0) {
                            sb.append(" ");
                        }
                        sb.append(input[i]);
                    }
                    questObjective.setLocationName(sb.toString());
                    sender.sendMessage(ChatColor.RED + "Location name now is: " + ChatColor.WHITE + sb + ChatColor.RED + " insert " + ChatColor.GREEN + "-next" + ChatColor.RED + " to proceed");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 9) {
                if (input[0].equalsIgnoreCase("-stop")) {
                    stopQuestCreator(sender);
                    return;
                }
                final WalkToObjective questObjective = (WalkToObjective) this.plugin.var.creatorsObjective.get(sender.getName());
                // Arrival messages accumulate, one per chat line, until "-next" is sent; none at
                // all is accepted.
                if (input[0].equalsIgnoreCase("-next")) {
                    this.objectiveSubChain.put(sender.getName(), 10);
                    sender.sendMessage(ChatColor.YELLOW + "|| Do you want the co-ordinates to be shown");
                    sender.sendMessage(ChatColor.YELLOW + "|| inside of the quest information book?");
                    sender.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + " / " + ChatColor.GREEN + "No");
                } else {
                    final StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < input.length; ++i) {
                        if (i != 0) {
                            sb.append(" ");
                        }
                        sb.append(input[i]);
                    }
                    questObjective.addArrivalMessage(sb.toString());
                    sender.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + sb + ChatColor.RED + " was added. Insert " + ChatColor.GREEN + " -next" + ChatColor.RED + " to proceed");
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 10) {
                if (input[0].equalsIgnoreCase("-stop")) {
                    stopQuestCreator(sender);
                    return;
                }
                final WalkToObjective questObjective = (WalkToObjective) this.plugin.var.creatorsObjective.get(sender.getName());
                // Only "Yes" or "No", in any case, advance; any other reply is ignored without a
                // message, leaving the player at this step.
                if (input[0].equalsIgnoreCase("Yes")) {
                    questObjective.setShowCoordinates(true);
                    sender.sendMessage(ChatColor.RED + "The location" + ChatColor.WHITE + " will " + ChatColor.RED + "be shown inside of the information book.");
                    sender.sendMessage(ChatColor.YELLOW + "|| Please insert the objective reward");
                    this.objectiveSubChain.remove(sender.getName());
                    this.switched.put(sender.getName(), true);
                    this.plugin.var.questcreators.put(sender.getName(), 11);
                } else if (input[0].equalsIgnoreCase("No")) {
                    questObjective.setShowCoordinates(false);
                    sender.sendMessage(ChatColor.RED + "The location" + ChatColor.WHITE + " will not " + ChatColor.RED + "be shown on the map");
                    sender.sendMessage(ChatColor.YELLOW + "|| Please insert the objective reward");
                    this.objectiveSubChain.remove(sender.getName());
                    this.switched.put(sender.getName(), true);
                    this.plugin.var.questcreators.put(sender.getName(), 11);
                }
            } else if (this.objectiveSubChain.get(sender.getName()) == 11) {
                if (input[0].equalsIgnoreCase("-stop")) {
                    stopQuestCreator(sender);
                    return;
                }
                // For step 11 "-stop" is checked before the length test, so it works even though
                // extra words would otherwise be rejected.
                if (input.length == 1) {
                    if (this.plugin.tool.isInteger(input[0])) {
                        final QuestObjective questObjective = this.plugin.var.creatorsObjective.get(sender.getName());
                        // The value is stored as "fcexp:<amount>" without any range check beyond
                        // isInteger, so zero or negative amounts pass.
                        questObjective.addReward("fcexp:" + input[0]);
                        this.objectiveSubChain.remove(sender.getName());
                        this.switched.put(sender.getName(), true);
                        this.plugin.var.questcreators.put(sender.getName(), 11);
                        sender.sendMessage(ChatColor.RED + "Rewards now are:");
                        final List<String> rewards = questObjective.getRewards();
                        for (int i = 0; i < rewards.size(); ++i) {
                            sender.sendMessage((i + 1) + ". " + rewards.get(i));
                        }
                        sender.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "That's no value!");
                    }
                } else {
                    sender.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
                }
            }
        }
    }

    /**
     * Clears only the deletion state for this player; other editor modes the player may be in are
     * left as they are.
     */
    public void stopDeleter(Player player) {
        this.plugin.var.deletioninput.remove(player.getName());
        this.plugin.var.deletionstep.remove(player.getName());
        player.sendMessage(ChatColor.DARK_RED + "stopped dropping quests");
    }

    /**
     * The NPC spawned for the unfinished creation is despawned first, while its entry can still be
     * looked up, so cancelling leaves no stray NPC in the world.
     */
    public void stopNPCCreator(Player player) {
        final QuestNPC questNPC = this.plugin.var.creatorsNPC.get(player.getName());
        if (questNPC != null) {
            this.plugin.m.despawnById(questNPC.getId());
        }
        this.plugin.var.npccreators.remove(player.getName());
        this.plugin.var.creatorsNPC.remove(player.getName());
        player.sendMessage(ChatColor.DARK_BLUE + "NPC creation mode: " + ChatColor.RED + "Disabled");
    }

    public void stopNPCEditor(Player player) {
        this.npcEdit.remove(player.getName());
        this.selectedNPC.remove(player.getName());
        player.sendMessage(ChatColor.DARK_BLUE + "NPC edit mode: " + ChatColor.RED + "Disabled");
    }

    /**
     * Clears every map that holds quest-creator state, including the sub-chain maps of this
     * listener, so the next chat message from the player is no longer intercepted as creator
     * input.
     */
    public void stopQuestCreator(Player player) {
        this.plugin.var.questcreators.remove(player.getName());
        this.plugin.var.creatorsObjective.remove(player.getName());
        // creatorsQuest is removed by the Player object, not by the name used for every other map
        // here; if that map is keyed by name this removal finds nothing.
        this.plugin.var.creatorsQuest.remove(player);
        this.switched.remove(player.getName());
        this.onAcceptSubChain.remove(player.getName());
        this.onDropSubChain.remove(player.getName());
        this.objectiveSubChain.remove(player.getName());
        player.sendMessage(ChatColor.DARK_BLUE + "Quest creation mode: " + ChatColor.RED + "Disabled");
    }

    /**
     * Leaves any quest edits made so far as they are; only the edit mode and the selection are
     * dropped.
     */
    public void stopQuestEditor(Player player) {
        this.plugin.var.questedit.remove(player.getName());
        this.plugin.var.selectedQuest.remove(player.getName());
        player.sendMessage(ChatColor.DARK_BLUE + "Quest edit mode: " + ChatColor.RED + "Disabled");
    }

    /**
     * Ends a conversation with an NPC by dropping the talker entry, the quest list offered and the
     * pending question for the player.
     */
    public void stopTalker(Player player) {
        this.plugin.var.npctalker.remove(player.getName());
        this.plugin.var.npcquestlist.remove(player.getName());
        this.plugin.var.playerquestionalq.remove(player.getName());
        player.sendMessage(ChatColor.DARK_RED + "Stopped talking");
    }

}
