package me.evlaren.rpgnpc.listeners;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import me.evlaren.npclib.entity.HumanNPC;
import me.evlaren.npclib.entity.NPC;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.QuestInfoBook;
import me.evlaren.rpgnpc.api.QuestListBook;
import me.evlaren.rpgnpc.api.QuestLogBook;
import me.evlaren.rpgnpc.api.QuestNPC;
import me.evlaren.rpgnpc.api.QuestPlayer;
import me.evlaren.rpgnpc.api.objectives.QuestObjective;
import me.evlaren.rpgnpc.api.objectives.WalkToObjective;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Handles player commands and the step-by-step NPC creation chain.
 *
 * Walks a player through quest creation over chat. The current step is stored per player name in
 * plugin.var.questcreators, and the quest being built is stored in plugin.var.creatorsQuest. The
 * plugin field is static and is read on every message, so it must be set before any chat reaches
 * this listener.
 *
 * Bukkit listener that turns chat lines from players in NPC edit mode into editor commands. State
 * is keyed by player name, so a rename or a second player with the same name shares one entry.
 *
 * Listens to chat from players in the quest editor and turns their messages into edit commands
 * instead of chat. Each player's progress is a numbered stage stored under their name in
 * plugin.var.questedit.
 *
 * Handles the chat input of a player who is talking to an NPC, covering the
 * talker states and the commands typed in each of them.
 *
 * Chat-driven state machine for the quest, NPC and deletion editors; every map here is keyed by
 * player name, so state survives only while that name stays the same.
 */
public class PlayerCommandListener implements Listener {

    /**
     * Static, so every instance and any other code using this field share the last plugin passed
     * to the constructor.
     */
    public static QuesterMain plugin;

    /**
     * Per-player sub-chain steps keyed by player name. Having an entry in any of these three maps
     * blocks commands in blockCommandsWhenCreate.
     * These three maps hold a player's step in a separate sub-chain, keyed by player name.
     * Whenever a player is put into one of them, the quest creator also removes the player from
     * questcreators, so its main chain ignores that player until something restores the entry.
     */
    public final HashMap<String, Integer> onAcceptSubChain = new HashMap<String, Integer>();
    /**
     * Player name to the current step of the on-drop penalty dialog: 0 potion effect, 1
     * remove-effect question, 2 command, 3 experience kind, 4 experience value, 5 "fcexp" value. A
     * player with no entry is not in this dialog.
     */
    public final HashMap<String, Integer> onDropSubChain = new HashMap<String, Integer>();
    public final HashMap<String, Integer> objectiveSubChain = new HashMap<String, Integer>();
    /**
     * Per-player flag, keyed by name. While it is true, the player's next chat message is skipped
     * by the quest creator once, and the flag is then cleared.
     * Set to true every time a sub-step hands the player back to questcreators.
     * Set to true whenever the on-drop dialog hands the player back to questcreators step 36.
     */
    public final HashMap<String, Boolean> switched = new HashMap<String, Boolean>();
    /**
     * Players in NPC edit mode, keyed by name. An entry blocks commands until -stop.
     * Maps player name to an editor step. Only step 0 is handled here; a player present with any
     * other value has their chat cancelled and nothing else happens.
     */
    public final HashMap<String, Integer> npcEdit = new HashMap<String, Integer>();
    /**
     * Maps player name to the NPC being edited. A null value means edit mode with no NPC chosen
     * yet, which makes every command except -stop reply "No NPC selected!".
     */
    public final HashMap<String, QuestNPC> selectedNPC = new HashMap<String, QuestNPC>();

    public PlayerCommandListener(QuesterMain questerMain) {
        plugin = questerMain;
    }

    /**
     * Runs before a command from a player who is in a creation or editing mode. It cancels the
     * command in most of these cases and always ends an open NPC conversation.
     */
    private void blockCommandsWhenCreate(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        if (plugin.var.questcreators.containsKey(player.getName())) {
            // Quest creators whose step value is 34, 44 or 47 may still run commands; any other
            // quest step cancels the command.
            if (plugin.var.questcreators.get(player.getName()) != 34 && plugin.var.questcreators.get(player.getName()) != 44
                    && plugin.var.questcreators.get(player.getName()) != 47) {
                player.sendMessage(ChatColor.DARK_RED + "Can't do commands while creating! type -stop to quit creation modes.");
                event.setCancelled(true);
            }
        }

        // Any NPC creation step, or an open on-accept, on-drop or objective sub-chain for this
        // player, blocks the command. A player may hit several of these checks, and each sends its
        // own message.
        if (plugin.var.npccreators.containsKey(player.getName()) || onAcceptSubChain.containsKey(player.getName()) || onDropSubChain.containsKey(player.getName()) || objectiveSubChain.containsKey(player.getName())) {
            player.sendMessage(ChatColor.DARK_RED + "Can't do commands while creating! type -stop to quit creation modes.");
            event.setCancelled(true);
        }
        // A command ends an NPC conversation but does not cancel the command itself, so it still
        // runs after the talk state is cleared.
        if (plugin.var.npctalker.containsKey(player.getName())) {
            player.sendMessage(ChatColor.DARK_RED + "Stopped talking");
            plugin.var.npctalker.remove(player.getName());
        }

        // Editing an NPC or a quest blocks commands the same way as creation; typing -stop in chat
        // is the only way out that this listener suggests.
        if (npcEdit.containsKey(player.getName()) || plugin.var.questedit.containsKey(player.getName())) {
            player.sendMessage(ChatColor.DARK_RED + "Can't do commands while editing! type -stop to quit the editing mode.");
            event.setCancelled(true);
        }
    }

    /**
     * Drives NPC creation one chat line at a time. The player's step number in npccreators picks
     * the prompt being answered, and the QuestNPC in creatorsNPC gathers the answers. The whole
     * chat message is cancelled, so answers are never broadcast.
     */
    private void createNPCCommandChain(Player player, AsyncPlayerChatEvent event) {
        String[] input = event.getMessage().split(" ");
        if (plugin.var.npccreators.containsKey(player.getName())) {
            // Every chat line from a creator is swallowed, including invalid input that leaves the
            // step unchanged.
            event.setCancelled(true);
            if (plugin.var.npccreators.get(player.getName()) == 0) {
                // The name must be a single word of at most 15 characters. The test is "< 16" even
                // though the message says 16.
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].length() < 16) {
                        QuestNPC questNPC = new QuestNPC(plugin);
                        Location ploc = player.getLocation();
                        questNPC.setLocation(ploc);
                        questNPC.setNPCName(input[0]);
                        Block target = player.getTargetBlock(null, 120);
                        questNPC.setLookLocation(target.getLocation());
                        // The yaw is turned by 90 degrees only on the spawn location. The stored
                        // NPC location was set earlier from the same Location object, so it shares
                        // this turn if setLocation keeps the reference.
                        ploc.setYaw(ploc.getYaw() + 90F);
                        player.sendMessage(ChatColor.RED + "NPC name now is: " + ChatColor.WHITE + input[0]);
                        // The NPC is spawned at step 0 so the creator can watch gear being put on
                        // during later steps. Every path that finishes creation despawns it by id
                        // and rebuilds it through loadNPC, which stops two entities from existing
                        // for one NPC.
                        NPC newNPC = plugin.m.spawnHumanNPC(input[0], ploc);
                        // The id comes from the spawned entity. Later steps look the live NPC up
                        // by this id and cast it to HumanNPC, so it must be stored before the
                        // chain moves on.
                        questNPC.setId(plugin.m.getNPCIdFromEntity(newNPC.getBukkitEntity()));
                        HumanNPC humanNPC = (HumanNPC) plugin.m.getNPC(questNPC.getId());
                        humanNPC.lookAtPoint(target.getLocation());
                        // The step counter goes to 1 only after the NPC exists and the QuestNPC is
                        // ready to be stored. A name that is too long or has spaces leaves the
                        // player on step 0 so they can try again.
                        plugin.var.npccreators.put(player.getName(), 1);
                        player.sendMessage(ChatColor.YELLOW + "|| Please enter npc prefix or insert: " + ChatColor.GREEN + "-next");
                        plugin.var.creatorsNPC.put(player.getName(), questNPC);
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "Name can't be bigger than 16 chars!");
                    }
                } else {
                    player.sendMessage(ChatColor.DARK_RED + "Names can't have a open space ('   ') in it!");
                }
                //NPC PREFIX
            } else if (plugin.var.npccreators.get(player.getName()) == 1) {
                // On text steps, -stop and -next are checked against the first word only, so
                // "-next please" still counts as -next.
                if (input[0].equalsIgnoreCase("-stop")) {
                    this.stopNPCCreator(player);
                } else if (input[0].equalsIgnoreCase("-next")) {
                    plugin.var.npccreators.put(player.getName(), 2);
                    player.sendMessage(ChatColor.YELLOW + "|| Please enter npc suffix or insert: " + ChatColor.GREEN + "-next");
                } else if (event.getMessage().length() <= 16) {
                    // The chat text is checked and stored raw, so colour codes count toward the
                    // 16-character limit. The & codes are turned into section signs only for this
                    // echo; for example "&aGuard" is shown in green but saved as "&aGuard".
                    player.sendMessage(ChatColor.RED + "Npc prefix now is: " + ChatColor.WHITE + event.getMessage().replaceAll("(&([a-f0-9]))", "\u00a7$2"));
                    QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                    // Sending another message before -next replaces the prefix; the step stays at
                    // 1.
                    questNPC.setPrefix(event.getMessage());
                } else {
                    player.sendMessage(ChatColor.DARK_RED + "Prefix can't be longer than 16 chars");
                }
                //NPC SUFFIX
            } else if (plugin.var.npccreators.get(player.getName()) == 2) {
                if (input[0].equalsIgnoreCase("-stop")) {
                    this.stopNPCCreator(player);
                } else if (input[0].equalsIgnoreCase("-next")) {
                    plugin.var.npccreators.put(player.getName(), 3);
                    player.sendMessage(ChatColor.YELLOW + "|| Please enter the quests to add");
                } else if (event.getMessage().length() <= 16) {
                    player.sendMessage(ChatColor.RED + "Npc suffix now is: " + ChatColor.WHITE + event.getMessage().replaceAll("(&([a-f0-9]))", "\u00a7$2"));
                    QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                    // As with the prefix, a new message before -next replaces the stored suffix
                    // and the step stays at 2.
                    questNPC.setSuffix(event.getMessage());
                } else {
                    player.sendMessage(ChatColor.DARK_RED + "Suffix can't be longer than 16");
                }
                //NPC QUEST
            } else if (plugin.var.npccreators.get(player.getName()) == 3) {
                if (input[0].equalsIgnoreCase("-stop")) {
                    this.stopNPCCreator(player);
                } else if (input[0].equalsIgnoreCase("-next")) {
                    QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                    // -next is refused until at least one quest has been linked.
                    if (!questNPC.getQuests().isEmpty()) {
                        plugin.var.npccreators.put(player.getName(), 4);
                        player.sendMessage(ChatColor.YELLOW + "|| Please enter the Introduction message use " + ChatColor.GREEN + "-next " + ChatColor.YELLOW + "to move on");
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "Must select atleast 1 quest!");
                    }
                } else {
                    // Spaces become underscores so that a quest typed as "Find the sword" is
                    // matched against the key quest.Find_the_sword.
                    String cQuest = event.getMessage().replaceAll(" ", "_");
                    if (plugin.quest.contains("quest." + cQuest)) {
                        QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                        // Each valid message adds one quest and leaves the player on step 3, so
                        // several quests can be linked before -next. Adding the same quest twice
                        // is not checked here.
                        questNPC.addQuest(event.getMessage().replaceAll(" ", "_"));
                        player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + event.getMessage() + ChatColor.RED + " was linked!");
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "Quest doesn't exists!");
                    }
                }
                //Introduction
            } else if (plugin.var.npccreators.get(player.getName()) == 4) {
                if (input[0].equalsIgnoreCase("-stop")) {
                    this.stopNPCCreator(player);
                } else {
                    QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                    if (input[0].equalsIgnoreCase("-next")) {
                        // At least one introduction message is required. Every other line typed on
                        // step 4 is added as a further message, so multi-word text is allowed
                        // here.
                        if (questNPC.getIntroductionMessages().size() != 0) {
                            plugin.var.npccreators.put(player.getName(), 5);
                            // On step 5 the look-at block is picked by right-clicking with the
                            // tool item, which is handled outside this chat chain. Chat only
                            // accepts -stop or -next here.
                            player.sendMessage(ChatColor.YELLOW + "|| Please rightclick the block to look at, holding the item: " + ChatColor.WHITE + plugin.settings.getToolID());
                            player.sendMessage(ChatColor.YELLOW + "|| or type:" + ChatColor.GREEN + " -next " + ChatColor.YELLOW + "to move on");
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Must add an introduction message!");
                        }
                    } else {
                        questNPC.addIntroMessage(event.getMessage());
                        player.sendMessage(ChatColor.RED + "Introduction message now is: " + ChatColor.WHITE + event.getMessage());
                    }
                }
                //Right click location
            } else if (plugin.var.npccreators.get(player.getName()) == 5) {
                // Step 5 accepts only a single word. Anything longer is a syntax error, and the
                // right-click handling is left to decide the look target.
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].equalsIgnoreCase("-next")) {
                        plugin.var.npccreators.put(player.getName(), 6);
                        player.sendMessage(ChatColor.YELLOW + "|| Please insert the item in hand or use" + ChatColor.GREEN + " -next" + ChatColor.YELLOW + " for no item.");
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
                    }
                } else {
                    player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
                }
                //Weapon
            } else if (plugin.var.npccreators.get(player.getName()) == 6) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].equalsIgnoreCase("-next")) {
                        QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                        // Gear is stored as a list of ids in the order weapon, head, chest, legs,
                        // feet, so each step adds exactly one entry. -next adds "0" to keep that
                        // position filled for an empty slot.
                        questNPC.addGear("0");
                        plugin.var.npccreators.put(player.getName(), 7);
                        player.sendMessage(ChatColor.YELLOW + "|| Please insert the head protection or use" + ChatColor.GREEN + " -next" + ChatColor.YELLOW + " for no item.");
                    } else {
                        String[] itemSplit = input[0].split(":");
                        // Only a plain number is accepted. Input such as "276:5" splits into two
                        // parts and is rejected because a damage value is not allowed.
                        if (itemSplit.length == 1) {
                            if (plugin.tool.isInteger(input[0])) {
                                String itemname = plugin.tool.getItemName(input[0]);
                                if (itemname != null) {
                                    player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
                                    QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                                    questNPC.addGear(input[0]);
                                    HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
                                    // The weapon is set through its material name looked up from
                                    // the id; an unknown id was already rejected by the null check
                                    // above.
                                    npc.setItemInHand(Material.getMaterial(itemname));
                                    plugin.var.npccreators.put(player.getName(), 7);
                                    player.sendMessage(ChatColor.YELLOW + "|| Please insert the head protection or use" + ChatColor.GREEN + " -next" + ChatColor.YELLOW + " for no item.");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "NPCs can't wear items with damage values");
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Wrong syntax!");
                }
                //Head
            } else if (plugin.var.npccreators.get(player.getName()) == 7) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].equalsIgnoreCase("-next")) {
                        QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                        questNPC.addGear("0");
                        plugin.var.npccreators.put(player.getName(), 8);
                        player.sendMessage(ChatColor.YELLOW + "|| Please insert the chest protection or use" + ChatColor.GREEN + " -next" + ChatColor.YELLOW + " for no item.");
                    } else {
                        String[] inputsplit = input[0].split(":");
                        // The integer test runs on the whole word, so "310:1" fails here and gets
                        // "Couldn't find that item" before the damage-value check below it is ever
                        // reached.
                        if (plugin.tool.isInteger(input[0])) {
                            String itemname = plugin.tool.getItemName(input[0]);
                            if (inputsplit.length == 1) {
                                // Id 0 is accepted as well as a helmet, and stands for an empty
                                // head slot in the same way as -next.
                                if (plugin.tool.isHelmet(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
                                    player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
                                    QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                                    questNPC.addGear(input[0]);
                                    HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
                                    // The helmet is put on the live NPC right away with an amount
                                    // of 1. The id in the stored gear list is what is kept when
                                    // the NPC is saved.
                                    npc.getInventory().setHelmet(new ItemStack(Integer.parseInt(inputsplit[0]), 1));
                                    plugin.var.npccreators.put(player.getName(), 8);
                                    player.sendMessage(ChatColor.YELLOW + "|| Please insert the chest protection or use" + ChatColor.GREEN + " -next" + ChatColor.YELLOW + " for no item.");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Must be Helmet!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Can't have damage values!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Wrong syntax!");
                }
                //Chest
            } else if (plugin.var.npccreators.get(player.getName()) == 8) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].equalsIgnoreCase("-next")) {
                        QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                        questNPC.addGear("0");
                        plugin.var.npccreators.put(player.getName(), 9);
                        player.sendMessage(ChatColor.YELLOW + "|| Please insert the leg protection or use" + ChatColor.GREEN + " -next" + ChatColor.YELLOW + " for no item.");
                    } else {
                        String[] inputsplit = input[0].split(":");
                        if (plugin.tool.isInteger(input[0])) {
                            String itemname = plugin.tool.getItemName(input[0]);
                            if (inputsplit.length == 1) {
                                // Same rule as the head step: a chestplate id, or 0 for an empty
                                // chest slot.
                                if (plugin.tool.isChestplate(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
                                    player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
                                    QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                                    questNPC.addGear(input[0]);
                                    HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
                                    npc.getInventory().setChestplate(new ItemStack(Integer.parseInt(inputsplit[0]), 1));
                                    plugin.var.npccreators.put(player.getName(), 9);
                                    player.sendMessage(ChatColor.YELLOW + "|| Please insert the leg protection or use" + ChatColor.GREEN + " -next" + ChatColor.YELLOW + " for no item.");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Can't have damage values!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Wrong syntax!");
                }
                //Leg
            } else if (plugin.var.npccreators.get(player.getName()) == 9) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].equalsIgnoreCase("-next")) {
                        QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                        questNPC.addGear("0");
                        plugin.var.npccreators.put(player.getName(), 10);
                        player.sendMessage(ChatColor.YELLOW + "|| Please insert the feet protection or use" + ChatColor.GREEN + " -next" + ChatColor.YELLOW + " for no item.");
                    } else {
                        String[] inputsplit = input[0].split(":");
                        if (plugin.tool.isInteger(input[0])) {
                            String itemname = plugin.tool.getItemName(input[0]);
                            if (inputsplit.length == 1) {
                                // Same rule as the head step: a leggings id, or 0 for an empty leg
                                // slot.
                                if (plugin.tool.isLeggings(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
                                    player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
                                    QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                                    questNPC.addGear(input[0]);
                                    HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
                                    npc.getInventory().setLeggings(new ItemStack(Integer.parseInt(inputsplit[0]), 1));
                                    plugin.var.npccreators.put(player.getName(), 10);
                                    player.sendMessage(ChatColor.YELLOW + "|| Please insert the feet protection or use" + ChatColor.GREEN + " -next" + ChatColor.YELLOW + " for no item.");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Must be Leggings!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Can't have damage values!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Wrong syntax!");
                }
                //Feet
            } else if (plugin.var.npccreators.get(player.getName()) == 10) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].equalsIgnoreCase("-next")) {
                        QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                        questNPC.addGear("0");
                        plugin.var.npccreators.put(player.getName(), 11);
                        player.sendMessage(ChatColor.YELLOW + "|| Please insert the reaction against creeps:");
                        player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
                    } else {
                        String[] inputsplit = input[0].split(":");
                        if (plugin.tool.isInteger(input[0])) {
                            String itemname = plugin.tool.getItemName(input[0]);
                            if (inputsplit.length == 1) {
                                // Same rule as the head step: a boots id, or 0 for empty feet.
                                if (plugin.tool.isBoots(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
                                    player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
                                    QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                                    questNPC.addGear(input[0]);
                                    HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
                                    npc.getInventory().setBoots(new ItemStack(Integer.parseInt(inputsplit[0]), 1));
                                    plugin.var.npccreators.put(player.getName(), 11);
                                    player.sendMessage(ChatColor.YELLOW + "|| Please insert the reaction against creeps:");
                                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Must be boots!");
                                }
                            } else {
                                player.sendMessage(ChatColor.DARK_RED + "Can't have damage values!");
                            }
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
                        }
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Wrong syntax!");
                }
                //Aggressive
            } else if (plugin.var.npccreators.get(player.getName()) == 11) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].equalsIgnoreCase("No")) {
                        // Answering No skips the fighting range at step 12 and goes straight to
                        // the look-around question at step 13, so setFighting is never called for
                        // a non-aggressive NPC.
                        plugin.var.npccreators.put(player.getName(), 13);
                        player.sendMessage(ChatColor.YELLOW + "|| Will this npc look around?");
                        player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
                    } else if (input[0].equalsIgnoreCase("yes")) {
                        plugin.var.npccreators.put(player.getName(), 12);
                        player.sendMessage(ChatColor.YELLOW + "|| Please insert the search range in blocks");
                    } else {
                        player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Wrong syntax!");
                }
                //Fighting range
            } else if (plugin.var.npccreators.get(player.getName()) == 12) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (plugin.tool.isInteger(input[0])) {
                        player.sendMessage(ChatColor.RED + "Range: " + ChatColor.WHITE + input[0]);
                        QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                        // The range is stored as the typed string once isInteger accepts it; no
                        // bounds are checked, so 0 or a negative number passes if isInteger allows
                        // it.
                        questNPC.setFighting(input[0]);
                        plugin.var.npccreators.put(player.getName(), 13);
                        player.sendMessage(ChatColor.YELLOW + "|| Will this npc look around?");
                        player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                    }
                } else {
                    player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
                }
                //Look around
            } else if (plugin.var.npccreators.get(player.getName()) == 13) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].equalsIgnoreCase("No")) {
                        // The custom skin question at step 15 is asked only when Spout is present.
                        // Without Spout, creation ends here.
                        if (plugin.hasSpout) {
                            player.sendMessage(ChatColor.YELLOW + "|| Do you want a custom skin?");
                            player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
                            plugin.var.npccreators.put(player.getName(), 15);
                        } else {
                            QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                            // The preview entity is despawned before save and loadNPC. Save writes
                            // the settings and loadNPC spawns the finished NPC, so this order
                            // stops the preview from staying next to the real one.
                            plugin.m.despawnById(questNPC.getId());
                            questNPC.save(true);
                            questNPC.loadNPC();
                            // The creator's state is removed only after the NPC has been saved, so
                            // the player leaves the chain and their commands are no longer
                            // blocked.
                            plugin.var.creatorsNPC.remove(player.getName());
                            plugin.var.npccreators.remove(player.getName());
                            player.sendMessage(ChatColor.GREEN + "NPC created!");
                        }
                    } else if (input[0].equalsIgnoreCase("yes")) {
                        plugin.var.npccreators.put(player.getName(), 14);
                        player.sendMessage(ChatColor.YELLOW + "|| Please insert the search range in blocks");
                    } else {
                        player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Wrong syntax!");
                }
                //Looking range
            } else if (plugin.var.npccreators.get(player.getName()) == 14) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (plugin.tool.isInteger(input[0])) {
                        player.sendMessage(ChatColor.RED + "Range: " + ChatColor.WHITE + input[0]);
                        QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                        // The looking range follows the same rule as the fighting range: any value
                        // isInteger accepts is stored as text.
                        questNPC.setLooking(input[0]);
                        // Like the No branch of step 13, this either asks about the Spout skin or
                        // finishes creation at once.
                        if (plugin.hasSpout) {
                            player.sendMessage(ChatColor.YELLOW + "|| Do you want a custom skin?");
                            player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
                            plugin.var.npccreators.put(player.getName(), 15);
                        } else {
                            plugin.m.despawnById(questNPC.getId());
                            questNPC.save(true);
                            questNPC.loadNPC();
                            plugin.var.creatorsNPC.remove(player.getName());
                            plugin.var.npccreators.remove(player.getName());
                            player.sendMessage(ChatColor.GREEN + "NPC created!");
                        }
                    } else {
                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                    }
                } else {
                    player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
                }
                //Spout
            } else if (plugin.var.npccreators.get(player.getName()) == 15) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].equalsIgnoreCase("Yes")) {
                        player.sendMessage(ChatColor.YELLOW + "|| Please insert the URL of the skin");
                        player.sendMessage(ChatColor.RED + "Example: " + ChatColor.GREEN + "http://www.minecraftskins.com/skin/388245/zombie.png");
                        plugin.var.npccreators.put(player.getName(), 16);
                    } else if (input[0].equalsIgnoreCase("No")) {
                        QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                        plugin.m.despawnById(questNPC.getId());
                        questNPC.save(true);
                        questNPC.loadNPC();
                        plugin.var.creatorsNPC.remove(player.getName());
                        plugin.var.npccreators.remove(player.getName());
                        player.sendMessage(ChatColor.GREEN + "NPC created!");
                    } else {
                        player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Wrong syntax!");
                }
            } else if (plugin.var.npccreators.get(player.getName()) == 16) {
                if (input.length == 1) {
                    if (input[0].equalsIgnoreCase("-stop")) {
                        this.stopNPCCreator(player);
                    } else if (input[0].startsWith("http://")) {
                        try {
                            QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
                            HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
                            // The skin is applied to the live NPC first. If setSkin throws
                            // UnsupportedOperationException, the URL is not saved and the player
                            // stays on step 16 to try another link.
                            npc.getSpoutPlayer().setSkin(input[0]);
                            questNPC.setSkinURL(input[0]);
                            plugin.m.despawnById(questNPC.getId());
                            questNPC.save(true);
                            questNPC.loadNPC();
                            plugin.var.creatorsNPC.remove(player.getName());
                            plugin.var.npccreators.remove(player.getName());
                            player.sendMessage(ChatColor.GREEN + "NPC created!");
                        } catch (UnsupportedOperationException e) {
                            player.sendMessage("Invalid link! The image must be .PNG!");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "Example: " + ChatColor.GREEN + "http://www.minecraftskins.com/skin/388245/zombie.png");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Wrong syntax!");
                }
            }
        }
    }

	// Handles the chat steps a player goes through while building a quest, one message per step.
	private void createQuestCommandChain(Player player, AsyncPlayerChatEvent event)
	{				
		// A true flag consumes exactly one message. The message is not cancelled here and is not
		// parsed as creator input. A missing key counts the same as false.
		if(this.switched.containsKey(player.getName()) && this.switched.get(player.getName()))
		{
			this.switched.put(player.getName(), false);
		}
		else
		{
			// Splitting on single spaces always yields at least one element, even for an empty
			// message, so input[0] is always safe to read. Multiple spaces in a row produce empty
			// tokens, which makes input.length greater than 1 and fails the single-word checks.
			String[] input = event.getMessage().split(" ");
			
			if(plugin.var.questcreators.containsKey(player.getName()))
			{
				// This keeps creator input out of public chat. Steps 34, 44 and 47 undo it for
				// messages that do not start with "-", so the player can still talk normally while
				// walking to a teleport point.
				event.setCancelled(true);
			
				// Step 0 takes the quest name. The whole message is used, with spaces turned into
				// underscores. For example, "Find the key" is checked and stored as
				// "Find_the_key".
				if(plugin.var.questcreators.get(player.getName()) == 0)
				{
					if(input[0].equalsIgnoreCase("-stop"))
					{
						stopQuestCreator(player);
						
						return;
					}
					
					// A name is rejected if it already exists under the "quest." path of the quest
					// config. The player stays on step 0 until a free name is given.
					if(!plugin.quest.contains("quest." + event.getMessage().replaceAll(" ", "_")))
					{
						String name = event.getMessage().replaceAll(" ", "_");
						// The new quest is only held in creatorsQuest until it is saved in step 46
						// or 47. Nothing is written to the config before then.
						Quest quest = new Quest(plugin, -1);
						quest.setQuestName(name);
						
						plugin.var.questcreators.put(player.getName(), 1);
						plugin.var.creatorsQuest.put(player.getName(), quest);
						
						player.sendMessage(ChatColor.RED + "Quest name now is: " + ChatColor.WHITE + event.getMessage());
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the Quest type.");
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Quest already exists!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 1)
				{
					if(input[0].equalsIgnoreCase("-stop"))
					{
						stopQuestCreator(player);
						
						return;
					}
					
					Quest quest = plugin.var.creatorsQuest.get(player.getName());
					
					if(input[0].equalsIgnoreCase("Chain"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + event.getMessage());
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the Quest chain.");
						
						// The stored type string is always the fixed spelling written here,
						// whatever case the player typed.
						quest.setQuestType("Chain");
						
						plugin.var.questcreators.put(player.getName(), 2);
					} 
					else if(input[0].equalsIgnoreCase("Single"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + event.getMessage());
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the Quest objective type.");
						
						quest.setQuestType("Single");
						
						plugin.var.questcreators.put(player.getName(), 4);
					}
					else if(input[0].equalsIgnoreCase("Timed"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + event.getMessage());
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the cooldown time in minutes.");
						
						quest.setQuestType("Timed");
						
						plugin.var.questcreators.put(player.getName(), 3);
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax! You can choose from:");
						player.sendMessage(ChatColor.GREEN + " Timed" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Chain" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Single");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 2)
				{
					if(input[0].equalsIgnoreCase("-stop"))
					{
						stopQuestCreator(player);
						
						return;
					}
					if(input[0].equalsIgnoreCase("-next"))
					{
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the Quest objective type.");
						
						plugin.var.questcreators.put(player.getName(), 4);
					}
					else if(input.length == 1 && plugin.tool.isInteger(input[0]) && Integer.parseInt(input[0]) <= (plugin.ybridge.getTotalChains() + 1))
					{
						if(Integer.parseInt(input[0]) != 0)
						{
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// The player enters chains counting from 1, but they are stored
							// counting from 0. For example, with 3 existing chains, typing 4
							// stores chain 3, which is a new one.
							quest.setChain(Integer.parseInt(input[0]) - 1);
							
							player.sendMessage(ChatColor.RED + "You selected the chain: " + ChatColor.WHITE + input[0] + ChatColor.RED + " Total chains: " + ChatColor.WHITE + plugin.ybridge.getTotalChains());
							player.sendMessage(ChatColor.YELLOW + "|| type " + ChatColor.GREEN + "-next " + ChatColor.YELLOW + "to advance");
						}
						else
						{
							player.sendMessage(ChatColor.DARK_RED + "Quest chains start from 1!" + ChatColor.RED + " total chains: " + ChatColor.WHITE + plugin.ybridge.getTotalChains());
						}
					}
					else
					{
						player.sendMessage(ChatColor.RED + "You selected the chain: " + ChatColor.WHITE + input[0] + ChatColor.RED + " but the next free slot is: " + ChatColor.WHITE + (plugin.ybridge.getTotalChains() + 1));
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 3)
				{
					if(input[0].equalsIgnoreCase("-stop"))
					{
						stopQuestCreator(player);
						
						return;
					}
					if(input[0].equalsIgnoreCase("-next"))
					{
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the objective type");
						
						plugin.var.questcreators.put(player.getName(), 4);
					}
					else if(input.length == 1 && plugin.tool.isInteger(input[0]))
					{
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						// The minutes are turned into milliseconds; the last factor, 1000L, widens
						// the result to long. Entering 5 gives 5 * 60 * 1000 = 300000.
						quest.setCooldown(Integer.parseInt(input[0]) * 60 * 1000L);
						
						player.sendMessage(ChatColor.RED + "Repeatable after: " + ChatColor.WHITE + input[0] + ChatColor.RED + " minutes");
						player.sendMessage(ChatColor.YELLOW + "|| type " + ChatColor.GREEN + "-next " + ChatColor.YELLOW + "to advance");
					}
					else
					{
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 4)
				{
					if(input[0].equalsIgnoreCase("-stop"))
					{
						stopQuestCreator(player);
						
						return;
					}
					
					Quest quest = plugin.var.creatorsQuest.get(player.getName());
					
					if(input[0].equalsIgnoreCase("-next"))
					{
						// A quest can only move past this step once at least one objective has
						// been added through step 17. Otherwise the player stays on step 4.
						if(quest.getObjectives().size() != 0)
						{
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the onAccept messages, or insert: " + ChatColor.GREEN + "-next");
							
							plugin.var.questcreators.put(player.getName(), 18);
						}
						else
						{
							player.sendMessage(ChatColor.DARK_RED + "Quests MUST have objectives");
						}
						
						// This return is needed because "-next" must not also fall through to the
						// type checks below.
						return;
					}
					if(input[0].equalsIgnoreCase("collect"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the item to collect.");
						
						QuestObjective questObjective = new QuestObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.put(player.getName(), 5);
					}
					else if(input[0].equalsIgnoreCase("break"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the item.");
						
						QuestObjective questObjective = new QuestObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.put(player.getName(), 5);
					}
					else if(input[0].equalsIgnoreCase("place"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the item.");
						
						QuestObjective questObjective = new QuestObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.put(player.getName(), 5);
					}
					else if(input[0].equalsIgnoreCase("damage"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the item.");
						
						QuestObjective questObjective = new QuestObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.put(player.getName(), 5);
					}
					else if(input[0].equalsIgnoreCase("killmob"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the mob.");
						
						QuestObjective questObjective = new QuestObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.put(player.getName(), 7);
					}
					else if(input[0].equalsIgnoreCase("killplayer"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the player to kill.");
						
						QuestObjective questObjective = new QuestObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.put(player.getName(), 8);
					}
					else if(input[0].equalsIgnoreCase("enchantitem"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the item to enchant.");
						
						QuestObjective questObjective = new QuestObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.put(player.getName(), 9);
					}
					else if(input[0].equalsIgnoreCase("tame"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the mob to tame.");
						
						QuestObjective questObjective = new QuestObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.put(player.getName(), 10);
					}
					else if(input[0].equalsIgnoreCase("castbobber"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please choose the mob to catch.");
						
						QuestObjective questObjective = new QuestObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.remove(player.getName());
						this.objectiveSubChain.put(player.getName(), 6);
					}
					else if(input[0].equalsIgnoreCase("WalkTo"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please rightclick the block to look at, holding the item: " + ChatColor.WHITE + plugin.settings.getToolID());
						
						WalkToObjective questObjective = new WalkToObjective(plugin);
						questObjective.setType(input[0].toLowerCase());
						// A WalkTo objective always has an amount of 1, because it never passes
						// through the amount step 6.
						questObjective.setAmount(1);
						
						plugin.var.creatorsObjective.put(player.getName(), questObjective);
						
						plugin.var.questcreators.remove(player.getName());
						this.objectiveSubChain.put(player.getName(), 7);
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax!");
						player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + " Collect" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Break" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Damage" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Place" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Killmob" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Killplayer" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Enchantitem" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Tame");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 5)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(plugin.tool.isInteger(input[0]) || input[0].equalsIgnoreCase("*"))
						{
							if(input[0].equalsIgnoreCase("*"))
							{
								// "*" is refused for the collect type only. The player stays on
								// step 5 and can enter an id instead.
								if(!plugin.var.creatorsObjective.get(player.getName()).getType().equalsIgnoreCase("collect"))
								{
									player.sendMessage(ChatColor.RED + "Objective item now is: " + ChatColor.WHITE + "Any");
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
									
									QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
									questObjective.setGoal(input[0]);
									
									plugin.var.questcreators.put(player.getName(), 6);						
								}
								else
								{
									player.sendMessage(ChatColor.DARK_RED + "The collect type does not support the asterisk.");
								}
							}
							else
							{
								// The goal is stored only if plugin.tool.getItemName finds a name
								// for the id. The name is used only in the confirmation message;
								// the raw input is what gets stored.
								String itemname = plugin.tool.getItemName(input[0]);
								
								if(itemname != null)
								{						
									player.sendMessage(ChatColor.RED + "Objective item now is: " + ChatColor.WHITE + input[0] + " (" + itemname.toLowerCase() + ")");
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
									
									QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
									questObjective.setGoal(input[0]);
									
									plugin.var.questcreators.put(player.getName(), 6);
								} else {
									player.sendMessage(ChatColor.DARK_RED + "Sorry we couldn't find that item!");
								}
							}
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Your input: " + ChatColor.WHITE + input[0] + ChatColor.DARK_RED + " is invalid");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax! Examples: 17, 17:2");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 6)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(plugin.tool.isInteger(input[0]))
						{
							plugin.var.questcreators.put(player.getName(), 11);
							
							QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
							questObjective.setAmount(Integer.parseInt(input[0]));
							
							player.sendMessage(ChatColor.RED + "The amount is: " + ChatColor.WHITE + input[0]);
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the objective reward");
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Please enter the objective reward amount (Number)");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 7)
				{					
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(plugin.tool.isMob(input[0]) || input[0].equalsIgnoreCase("*"))
						{
							if(input[0].equalsIgnoreCase("*"))
							{
								player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + "kill any mob");
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
								
								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								questObjective.setGoal(input[0]);
								
								plugin.var.questcreators.put(player.getName(), 6);
							}
							else
							{
								player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + ChatColor.RED + " to kill");
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
								
								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								questObjective.setGoal(input[0].toLowerCase());
								
								plugin.var.questcreators.put(player.getName(), 6);
							}
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find mob!");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 8)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("*"))
						{
							player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + "Kill any player");
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
							
							QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
							questObjective.setGoal(input[0]);
							
							plugin.var.questcreators.put(player.getName(), 6);
						}
						else
						{
							player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + ChatColor.RED + " to kill");
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
							
							QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
							questObjective.setGoal(input[0].toLowerCase());
							
							plugin.var.questcreators.put(player.getName(), 6);
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 9)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(plugin.tool.isInteger(input[0]) || input[0].equalsIgnoreCase("*"))
						{
							if(input[0].equalsIgnoreCase("*"))
							{
								player.sendMessage(ChatColor.RED + "Item to enchant now is: " + ChatColor.WHITE + "Any item");
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
								
								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								questObjective.setGoal(input[0]);
								
								plugin.var.questcreators.put(player.getName(), 6);
							}
							else if(plugin.tool.isChantItem(input[0]))
							{
								// The numeric id is turned into an ItemStack only to show a
								// readable material name. For example, a type name like
								// DIAMOND_SWORD is shown as "diamond sword".
								player.sendMessage(ChatColor.RED + "Item to enchant now is: " + ChatColor.WHITE + input[0] + " (" + new ItemStack(Integer.parseInt(input[0]), 1).getType().toString().toLowerCase().replaceAll("_", " ") + ")");
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");

								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								questObjective.setGoal(input[0]);
								
								plugin.var.questcreators.put(player.getName(), 6);
							} else {
								player.sendMessage(ChatColor.DARK_RED + "Item is not Chantable!");
							}
						} else {
							player.sendMessage(ChatColor.DARK_RED + "There is no such item!");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "There is no such item!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 10)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(plugin.tool.isTameableMob(input[0]) || input[0].equalsIgnoreCase("*"))
						{
							if(input[0].equalsIgnoreCase("*"))
							{
								player.sendMessage(ChatColor.RED + "Mob to tame now is: " + ChatColor.WHITE + "Any mob");
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
								
								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								questObjective.setGoal(input[0]);
								
								plugin.var.questcreators.put(player.getName(), 6);
							}
							else
							{
								player.sendMessage(ChatColor.RED + "Mob to tame now is: " + ChatColor.WHITE + input[0]);
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
								
								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								questObjective.setGoal(input[0]);
								
								plugin.var.questcreators.put(player.getName(), 6);
							}
						} else {
							player.sendMessage(ChatColor.DARK_RED + "There is no such tame-able mob!");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 11)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("-next"))
						{
							// At least one reward is required before the objective can be
							// finished. "-next" then asks at step 17 whether the objective is
							// required.
							if(plugin.var.creatorsObjective.get(player.getName()).getRewards().size() != 0)
							{
								player.sendMessage(ChatColor.YELLOW + "|| Is this objective required?");
								player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
								
								plugin.var.questcreators.put(player.getName(), 17);
							} else {
								player.sendMessage(ChatColor.RED + "Must have atleast 1 reward!");
							}
						}
						else if(input[0].equalsIgnoreCase("p") || input[0].equalsIgnoreCase("permission"))
						{
							plugin.var.questcreators.put(player.getName(), 12);
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the permission to add");			
						}
						else if(input[0].equalsIgnoreCase("e") || input[0].equalsIgnoreCase("economy"))
						{
							plugin.var.questcreators.put(player.getName(), 13);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount of " + ChatColor.WHITE + plugin.econ.currencyNamePlural());
						}
						else if(input[0].equalsIgnoreCase("b") || input[0].equalsIgnoreCase("block"))
						{
							plugin.var.questcreators.put(player.getName(), 14);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the block/item");
						}
						else if(input[0].equalsIgnoreCase("pe") || input[0].equalsIgnoreCase("PotionEffect"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.objectiveSubChain.put(player.getName(), 0);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the potion effect name");
						}
						else if(input[0].equalsIgnoreCase("c") || input[0].equalsIgnoreCase("Command"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.objectiveSubChain.put(player.getName(), 3);
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the command");
						}
						else if(input[0].equalsIgnoreCase("exp") || input[0].equalsIgnoreCase("Experience"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.objectiveSubChain.put(player.getName(), 4);
							player.sendMessage(ChatColor.YELLOW + "|| Please choose between level and amount");
						}
						else if((input[0].equalsIgnoreCase("fcexp") || input[0].equalsIgnoreCase("FCExperience")) && plugin.hasFCRPG)
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.objectiveSubChain.put(player.getName(), 4);
							player.sendMessage(ChatColor.YELLOW + "|| Please choose the amount of experience");
						} else {
							player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Permission (P)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Economy (E)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Block (B)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Potion Effect (PE)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Command (C)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Experience (EXP)");
						}
					} else {
						player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Permission (P)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Economy (E)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Block (B)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Potion Effect (PE)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Command (C)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Experience (EXP)");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 12)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{					
							QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
							questObjective.addReward("p:" + input[0]);
							
							plugin.var.questcreators.put(player.getName(), 11);
							
							player.sendMessage(ChatColor.RED + "Rewards now are:");
							
							List<String> rewards = questObjective.getRewards();
							
							for(int i = 0; i < rewards.size(); i++)
							{
								player.sendMessage((i + 1) + ". " + rewards.get(i));
							}
							
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}						
				}
				else if(plugin.var.questcreators.get(player.getName()) == 13)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							// Economy amounts may be decimal, so they are checked with isDouble
							// rather than isInteger.
							if(plugin.tool.isDouble(input[0]))
							{
								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								questObjective.addReward("e:" + input[0]);
								
								plugin.var.questcreators.put(player.getName(), 11);
								
								player.sendMessage(ChatColor.RED + "Rewards now are:");
								
								List<String> rewards = questObjective.getRewards();
								
								for(int i = 0; i < rewards.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + rewards.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's not a value!");
							}
						}						
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 14)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							String itemname = plugin.tool.getItemName(input[0]);
							
							if(itemname != null)
							{						
								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								questObjective.addReward("b:" + input[0]);
								
								plugin.var.questcreators.put(player.getName(), 15);
								player.sendMessage(ChatColor.RED + "Reward item now is: " + ChatColor.WHITE + input[0] + " (" + itemname.toLowerCase() + ")");
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "Sorry we couldn't find that item!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 15)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isInteger(input[0]))
							{
								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								
								// This edits the last reward in the list, so it relies on step 14
								// having just added the "b:" entry. For example, "b:17" plus an
								// amount of 3 becomes "b:17:3".
								String halfReward = questObjective.getRewards().get(questObjective.getRewards().size() - 1);
								halfReward += ":" + input[0];
								
								questObjective.setReward(questObjective.getRewards().size() - 1, halfReward);
								
								plugin.var.questcreators.put(player.getName(), 11);
							
								player.sendMessage(ChatColor.RED + "Rewards now are:");
								
								List<String> rewards = questObjective.getRewards();
								
								for(int i = 0; i < rewards.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + rewards.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's not a value!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
					}					
				}
				else if(plugin.var.questcreators.get(player.getName()) == 16)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isDouble(input[0]))
							{
								QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
								questObjective.addReward("hex:" + input[0]);
								
								plugin.var.questcreators.put(player.getName(), 11);
								
								player.sendMessage(ChatColor.RED + "Rewards now are:");
								
								List<String> rewards = questObjective.getRewards();
								
								for(int i = 0; i < rewards.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + rewards.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 17)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("Yes"))
						{
							QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
							questObjective.setRequired(true);
							
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// The objective is added only here. Any objective abandoned before
							// step 17 is never added to the quest.
							quest.addObjective(plugin.var.creatorsObjective.get(player.getName()));
							
							player.sendMessage(ChatColor.RED + "Objective: " + ChatColor.GREEN + "Required");
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next objective type, or insert" + ChatColor.GREEN + " -next");
							
							plugin.var.questcreators.put(player.getName(), 4);
						}
						else if(input[0].equalsIgnoreCase("No"))
						{
							QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
							questObjective.setRequired(false);
							
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addObjective(plugin.var.creatorsObjective.get(player.getName()));
							
							player.sendMessage(ChatColor.RED + "Objective: " + ChatColor.DARK_RED + "NOT required");
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next objective type, or insert" + ChatColor.GREEN + " -next");
							
							plugin.var.questcreators.put(player.getName(), 4);
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 18)
				{
					if(input[0].equalsIgnoreCase("-stop"))
					{
						stopQuestCreator(player);
					}
					else if(input[0].equalsIgnoreCase("-next"))
					{
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the Pre-onAccept messages, or insert: " + ChatColor.GREEN + "-next");
						
						// "-next" moves the player out of the main chain into onAcceptSubChain at
						// step 0, for the Pre-onAccept messages.
						plugin.var.questcreators.remove(player.getName());
						
						this.onAcceptSubChain.put(player.getName(), 0);
					}
					else
					{
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnAcceptMessage(event.getMessage());
						
						player.sendMessage(ChatColor.RED + "Messages onAccept: ");
						quest.sendOnAcceptMessages(player);
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 19)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("Yes"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the penalty onAccept");
								
							plugin.var.questcreators.put(player.getName(), 20);
						}
						else if(input[0].equalsIgnoreCase("No"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Do you want a reward onAccept?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
							
							plugin.var.questcreators.put(player.getName(), 26);
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 20)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("-next"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Do you want a reward onAccept?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
							
							plugin.var.questcreators.put(player.getName(), 26);
						}
						else if(input[0].equalsIgnoreCase("p") || input[0].equalsIgnoreCase("permission"))
						{
							plugin.var.questcreators.put(player.getName(), 21);
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the permission");			
						}
						else if(input[0].equalsIgnoreCase("e") || input[0].equalsIgnoreCase("economy"))
						{
							plugin.var.questcreators.put(player.getName(), 22);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount of " + ChatColor.WHITE + plugin.econ.currencyNamePlural());
						}
						else if(input[0].equalsIgnoreCase("b") || input[0].equalsIgnoreCase("block"))
						{
							plugin.var.questcreators.put(player.getName(), 23);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the block/item");
						}
						else if(input[0].equalsIgnoreCase("pe") || input[0].equalsIgnoreCase("potioneffect"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onAcceptSubChain.put(player.getName(), 4);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the potion effect name");
						}
						else if(input[0].equalsIgnoreCase("c") || input[0].equalsIgnoreCase("command"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onAcceptSubChain.put(player.getName(), 6);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the command alias");
						}
						else if(input[0].equalsIgnoreCase("exp") || input[0].equalsIgnoreCase("experience"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onAcceptSubChain.put(player.getName(), 10);				
							player.sendMessage(ChatColor.YELLOW + "|| Please choose between level and amount");
						}
						else if((input[0].equalsIgnoreCase("fcexp") || input[0].equalsIgnoreCase("fcexperience")) && plugin.hasFCRPG)
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onAcceptSubChain.put(player.getName(), 12);				
							player.sendMessage(ChatColor.YELLOW + "|| Please choose the amount of experience");
						} else {
							player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Permission (P)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Economy (E)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Block (B)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Potion Effect (PE)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Command (C)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Experience (EXP)");
						}
					} else {
						player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Permission (P)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Economy (E)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Block (B)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Potion Effect (PE)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Command (C)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Experience (EXP)");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 21)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{					
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnAcceptPenalty("p:" + input[0]);
							
							plugin.var.questcreators.put(player.getName(), 20);
							
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							
							List<String> penalties = quest.getOnAcceptPenalties();
							
							for(int i = 0; i < penalties.size(); i++)
							{
								player.sendMessage((i + 1) + ". " + penalties.get(i));
							}
							
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}						
				}
				else if(plugin.var.questcreators.get(player.getName()) == 22)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isDouble(input[0]))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.addOnAcceptPenalty("e:" + input[0]);
								
								plugin.var.questcreators.put(player.getName(), 20);
								
								player.sendMessage(ChatColor.RED + "Penalties now are:");
								
								List<String> penalties = quest.getOnAcceptPenalties();
								
								for(int i = 0; i < penalties.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + penalties.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}						
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 23)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							String itemname = plugin.tool.getItemName(input[0]);
							
							if(itemname != null)
							{						
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.addOnAcceptPenalty("b:" + input[0]);
								
								player.sendMessage(ChatColor.RED + "Penalty item now is: " + ChatColor.WHITE + input[0] + " (" + itemname.toLowerCase() + ")");
								
								plugin.var.questcreators.put(player.getName(), 24);
							} else {
								player.sendMessage(ChatColor.DARK_RED + "Sorry we couldn't find that item!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 24)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isInteger(input[0]))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								
								String halfPenalty = quest.getOnAcceptPenalties().get(quest.getOnAcceptPenalties().size() - 1);
								halfPenalty += ":" + input[0];
								
								quest.setOnAcceptPenalty(quest.getOnAcceptPenalties().size() - 1, halfPenalty);
								
								player.sendMessage(ChatColor.RED + "Penalties now are:");
								
								List<String> penalties = quest.getOnAcceptPenalties();
								
								for(int i = 0; i < penalties.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + penalties.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
								
								plugin.var.questcreators.put(player.getName(), 20);								
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 25)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isDouble(input[0]))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.addOnAcceptPenalty("hex:" + input[0]);
								
								plugin.var.questcreators.put(player.getName(), 20);
								
								player.sendMessage(ChatColor.RED + "Penalties now are:");
								
								List<String> penalties = quest.getOnAcceptPenalties();
								
								for(int i = 0; i < penalties.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + penalties.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 26)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("Yes"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the reward onAccept");
								
							plugin.var.questcreators.put(player.getName(), 27);
						}
						else if(input[0].equalsIgnoreCase("No"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Do you want to teleport onAccept?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
							
							plugin.var.questcreators.put(player.getName(), 33);
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 27)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("-next"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Do you want to teleport onAccept?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
							
							plugin.var.questcreators.put(player.getName(), 33);
						}
						else if(input[0].equalsIgnoreCase("p") || input[0].equalsIgnoreCase("permission"))
						{
							plugin.var.questcreators.put(player.getName(), 28);
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the permission");			
						}
						else if(input[0].equalsIgnoreCase("e") || input[0].equalsIgnoreCase("economy"))
						{
							plugin.var.questcreators.put(player.getName(), 29);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount of " + ChatColor.WHITE + plugin.econ.currencyNamePlural());
						}
						else if(input[0].equalsIgnoreCase("b") || input[0].equalsIgnoreCase("block"))
						{
							plugin.var.questcreators.put(player.getName(), 30);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the block/item");
						}
						else if(input[0].equalsIgnoreCase("pe") || input[0].equalsIgnoreCase("potioneffect"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onAcceptSubChain.put(player.getName(), 1);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the potion effect name");
						}
						else if(input[0].equalsIgnoreCase("c") || input[0].equalsIgnoreCase("command"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onAcceptSubChain.put(player.getName(), 7);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the command alias");
						}
						else if(input[0].equalsIgnoreCase("exp") || input[0].equalsIgnoreCase("experience"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onAcceptSubChain.put(player.getName(), 8);				
							player.sendMessage(ChatColor.YELLOW + "|| Please choose between level and amount");
						}
						else if((input[0].equalsIgnoreCase("fcexp") || input[0].equalsIgnoreCase("fcexperience")) && plugin.hasFCRPG)
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onAcceptSubChain.put(player.getName(), 13);				
							player.sendMessage(ChatColor.YELLOW + "|| Please choose the amount of experience");
						} else {
							player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Permission (P)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Economy (E)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Block (B)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Potion Effect (PE)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Command (C)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Experience (EXP)");
						}
					} else {
						player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Permission (P)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Economy (E)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Block (B)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Potion Effect (PE)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Command (C)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Experience (EXP)");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 28)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{					
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnAcceptReward("p:" + input[0]);
							
							// Unlike the other reward steps, this one lists the rewards without a
							// "Rewards now are:" header.
							plugin.var.questcreators.put(player.getName(), 27);							
							
							List<String> rewards = quest.getOnAcceptRewards();
							
							for(int i = 0; i < rewards.size(); i++)
							{
								player.sendMessage((i + 1) + ". " + rewards.get(i));
							}
							
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}						
				}
				else if(plugin.var.questcreators.get(player.getName()) == 29)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isDouble(input[0]))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.addOnAcceptReward("e:" + input[0]);
								
								plugin.var.questcreators.put(player.getName(), 27);
								
								player.sendMessage(ChatColor.RED + "Rewards now are:");
								
								List<String> rewards = quest.getOnAcceptRewards();
								
								for(int i = 0; i < rewards.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + rewards.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}						
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 30)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							String itemname = plugin.tool.getItemName(input[0]);
							
							if(itemname != null)
							{						
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.addOnAcceptReward("b:" + input[0]);
								
								player.sendMessage(ChatColor.RED + "Reward item now is: " + ChatColor.WHITE + input[0] + " (" + itemname.toLowerCase() + ")");
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount");
								
								plugin.var.questcreators.put(player.getName(), 31);
							} else {
								player.sendMessage(ChatColor.DARK_RED + "Sorry we couldn't find that item!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 31)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isInteger(input[0]))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								
								// This appends the amount to the last onAccept reward, which must
								// be the "b:" entry that step 30 just added.
								String halfReward = quest.getOnAcceptRewards().get(quest.getOnAcceptRewards().size() - 1);
								halfReward += ":" + input[0];
								
								quest.setOnAcceptReward(quest.getOnAcceptRewards().size() - 1, halfReward);
								
								player.sendMessage(ChatColor.RED + "Rewards now are:");
								
								List<String> rewards = quest.getOnAcceptRewards();
								
								for(int i = 0; i < rewards.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + rewards.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
								
								plugin.var.questcreators.put(player.getName(), 27);								
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 32)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isDouble(input[0]))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.addOnAcceptReward("hex:" + input[0]);
								
								plugin.var.questcreators.put(player.getName(), 27);
								
								player.sendMessage(ChatColor.RED + "Rewards now are:");
								
								List<String> rewards = quest.getOnAcceptRewards();
								
								for(int i = 0; i < rewards.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + rewards.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 33)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("Yes"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Please go to the teleportation point and type " + ChatColor.GREEN + "-here");
								
							plugin.var.questcreators.put(player.getName(), 34);
						}
						else if(input[0].equalsIgnoreCase("No"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the messages onDrop or insert: " + ChatColor.GREEN + "-next");
							
							plugin.var.questcreators.put(player.getName(), 42);
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 34)
				{
					if(input[0].startsWith("-"))
					{
						if(input.length == 1)
						{
							if(input[0].equalsIgnoreCase("-stop"))
							{
								stopQuestCreator(player);
							}
							else if(input[0].equalsIgnoreCase("-here"))
							{
								Location wloc = player.getLocation();
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.setOnAcceptTeleport(wloc);
								player.sendMessage(ChatColor.YELLOW + "|| Teleporting point selected! insert " + ChatColor.GREEN + "-next" + ChatColor.YELLOW + " to move on.");
							}
							else if(input[0].equalsIgnoreCase("-next"))
							{
								plugin.var.questcreators.put(player.getName(), 42);
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the messages onDrop or insert: " + ChatColor.GREEN + "-next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
							}
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}						
					} else {
						event.setCancelled(false);
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 35)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("Yes"))
						{
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the penalty onDrop");
								
								plugin.var.questcreators.put(player.getName(), 36);
						}
						else if(input[0].equalsIgnoreCase("No"))
						{
								player.sendMessage(ChatColor.YELLOW + "|| Do you want to teleport onDrop?");
								player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
								
								plugin.var.questcreators.put(player.getName(), 43);
						} else {
								player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 36)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("-next"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Do you want to teleport onDrop?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
							
							plugin.var.questcreators.put(player.getName(), 43);
						}
						else if(input[0].equalsIgnoreCase("p") || input[0].equalsIgnoreCase("permission"))
						{
							plugin.var.questcreators.put(player.getName(), 37);
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the permission");			
						}
						else if(input[0].equalsIgnoreCase("e") || input[0].equalsIgnoreCase("economy"))
						{
							plugin.var.questcreators.put(player.getName(), 38);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount of " + ChatColor.WHITE + plugin.econ.currencyNamePlural());
						}
						else if(input[0].equalsIgnoreCase("b") || input[0].equalsIgnoreCase("block"))
						{
							plugin.var.questcreators.put(player.getName(), 39);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the block/item");
						}
						else if(input[0].equalsIgnoreCase("pe") || input[0].equalsIgnoreCase("potioneffect"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onDropSubChain.put(player.getName(), 0);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the potion effect name");
						}
						else if(input[0].equalsIgnoreCase("c") || input[0].equalsIgnoreCase("command"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onDropSubChain.put(player.getName(), 2);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the command alias");
						}
						else if(input[0].equalsIgnoreCase("exp") || input[0].equalsIgnoreCase("experience"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onDropSubChain.put(player.getName(), 3);				
							player.sendMessage(ChatColor.YELLOW + "|| Please choose between level and amount");
						}
						else if((input[0].equalsIgnoreCase("fcexp") || input[0].equalsIgnoreCase("fcexperience")) && plugin.hasFCRPG)
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onDropSubChain.put(player.getName(), 5);				
							player.sendMessage(ChatColor.YELLOW + "|| Please choose the amount of experience");
						} else {
							player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Permission (P)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Economy (E)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Block (B)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Potion Effect (PE)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Command (C)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Experience (EXP)");
						}
					} else {
						player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Permission (P)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Economy (E)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Block (B)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Potion Effect (PE)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Command (C)" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Experience (EXP)");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 37)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{					
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnDropPenalty("p:" + input[0]);
							
							plugin.var.questcreators.put(player.getName(), 36);
							
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							
							List<String> penalties = quest.getOnDropPenalties();
							
							for(int i = 0; i < penalties.size(); i++)
							{
								player.sendMessage((i + 1) + ". " + penalties.get(i));
							}
							
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}						
				}
				else if(plugin.var.questcreators.get(player.getName()) == 38)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isDouble(input[0]))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.addOnDropPenalty("e:" + input[0]);
								
								plugin.var.questcreators.put(player.getName(), 36);
								
								player.sendMessage(ChatColor.RED + "Penalties now are:");
								
								List<String> penalties = quest.getOnDropPenalties();
								
								for(int i = 0; i < penalties.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + penalties.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}						
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 39)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							String itemname = plugin.tool.getItemName(input[0]);
							
							if(itemname != null)
							{						
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.addOnDropPenalty("b:" + input[0]);
								
								player.sendMessage(ChatColor.RED + "Penalty item now is: " + ChatColor.WHITE + input[0] + " (" + itemname.toLowerCase() + ")");
								
								plugin.var.questcreators.put(player.getName(), 40);
							} else {
								player.sendMessage(ChatColor.DARK_RED + "Sorry we couldn't find that item!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 40)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isInteger(input[0]))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								
								// This appends the amount to the last onDrop penalty, which must
								// be the "b:" entry that step 39 just added.
								String halfPenalty = quest.getOnDropPenalties().get(quest.getOnDropPenalties().size() - 1);
								halfPenalty += ":" + input[0];
								
								quest.setOnDropPenalty(quest.getOnDropPenalties().size() - 1, halfPenalty);
								
								player.sendMessage(ChatColor.RED + "Penalties now are:");
								
								List<String> penalties = quest.getOnDropPenalties();
								
								for(int i = 0; i < penalties.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + penalties.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
								
								plugin.var.questcreators.put(player.getName(), 36);								
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 41)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else
						{
							if(plugin.tool.isDouble(input[0]))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.addOnDropPenalty("hex:" + input[0]);
								
								plugin.var.questcreators.put(player.getName(), 36);
								
								player.sendMessage(ChatColor.RED + "Penalties now are:");
								
								List<String> penalties = quest.getOnDropPenalties();
								
								for(int i = 0; i < penalties.size(); i++)
								{
									player.sendMessage((i + 1) + ". " + penalties.get(i));
								}
								
								player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 42)
				{
					if(input[0].equalsIgnoreCase("-stop"))
					{
						stopQuestCreator(player);
					}
					else if(input[0].equalsIgnoreCase("-next"))
					{
						plugin.var.questcreators.put(player.getName(), 35);
						
						player.sendMessage(ChatColor.YELLOW + "|| Do you want a penalty onDrop?");
						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
					}
					else
					{
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnDropMessage(event.getMessage());
						
						player.sendMessage(ChatColor.RED + "Messages onDrop: ");
						quest.sendOnDropMessages(player);
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 43)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("Yes"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Please go to the teleportation point and type " + ChatColor.GREEN + "-here");
								
							plugin.var.questcreators.put(player.getName(), 44);
						}
						else if(input[0].equalsIgnoreCase("No"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the messages onComplete or insert: " + ChatColor.GREEN + "-next");
							
							plugin.var.questcreators.put(player.getName(), 45);
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 44)
				{
					if(input[0].startsWith("-"))
					{
						if(input.length == 1)
						{
							if(input[0].equalsIgnoreCase("-stop"))
							{
								stopQuestCreator(player);
							}
							else if(input[0].equalsIgnoreCase("-here"))
							{
								Location wloc = player.getLocation();
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.setOnDropTeleport(wloc);
								player.sendMessage(ChatColor.YELLOW + "|| Teleporting point selected! insert " + ChatColor.GREEN + "-next" + ChatColor.YELLOW + " to move on.");
							}
							else if(input[0].equalsIgnoreCase("-next"))
							{
								plugin.var.questcreators.put(player.getName(), 45);
								player.sendMessage(ChatColor.YELLOW + "|| Please insert the messages onComplete or insert: " + ChatColor.GREEN + "-next");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
							}
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}						
					} else {
						event.setCancelled(false);
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 45)
				{
					if(input[0].equalsIgnoreCase("-stop"))
					{
						stopQuestCreator(player);
					}
					else if(input[0].equalsIgnoreCase("-next"))
					{
						plugin.var.questcreators.put(player.getName(), 46);
						
						player.sendMessage(ChatColor.YELLOW + "|| Do you want to teleport onComplete?");
						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
					}
					else
					{
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnCompleteMessage(event.getMessage());
						
						player.sendMessage(ChatColor.RED + "Messages onComplete: ");
						quest.sendOnCompleteMessages(player);						
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 46)
				{
					if(input.length == 1)
					{
						if(input[0].equalsIgnoreCase("-stop"))
						{
							stopQuestCreator(player);
						}
						else if(input[0].equalsIgnoreCase("Yes"))
						{
							player.sendMessage(ChatColor.YELLOW + "|| Please go to the teleportation point and type " + ChatColor.GREEN + "-here");
							
							plugin.var.questcreators.put(player.getName(), 47);
						}
						else if(input[0].equalsIgnoreCase("No"))
						{
							Quest quest = plugin.var.creatorsQuest.get(player.getName());							
							quest.save(false);
							
							plugin.var.creatorsObjective.remove(player.getName());
							plugin.var.creatorsQuest.remove(player.getName());							
							plugin.var.questcreators.remove(player.getName());														
							
							player.sendMessage(ChatColor.GREEN + "Quest Created!");
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
					}
				}
				else if(plugin.var.questcreators.get(player.getName()) == 47)
				{
					if(input[0].startsWith("-"))
					{
						if(input.length == 1)
						{
							if(input[0].equalsIgnoreCase("-stop"))
							{
								stopQuestCreator(player);
							}
							else if(input[0].equalsIgnoreCase("-here"))
							{
								Location wloc = player.getLocation();
								Quest quest = plugin.var.creatorsQuest.get(player.getName());
								quest.setOnCompleteTeleport(wloc);
								player.sendMessage(ChatColor.YELLOW + "|| Teleporting point selected! insert " + ChatColor.GREEN + "-next" + ChatColor.YELLOW + " to move on.");
							}
							else if(input[0].equalsIgnoreCase("-next"))
							{
								Quest quest = plugin.var.creatorsQuest.get(player.getName());							
								// This is the same finish as the "No" branch of step 46: save the
								// quest, then clear the player's objective, quest and step
								// entries.
								quest.save(false);
								
								plugin.var.creatorsObjective.remove(player.getName());
								plugin.var.creatorsQuest.remove(player.getName());							
								plugin.var.questcreators.remove(player.getName());														
								
								player.sendMessage(ChatColor.GREEN + "Quest Created!");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
							}
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}						
					} else {
						event.setCancelled(false);
					}
				}				
			}
		}
	}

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
                    // The running instance's task is cancelled before the edited copy replaces it
                    // in the manager; the copy is then saved and reloaded.
                    plugin.getServer().getScheduler().cancelTask(plugin.questNPCManager.getNPCFromID(questNPC.getId()).getTaskId());
                    plugin.questNPCManager.overwriteNPC(questNPC);
                    questNPC.save(false);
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
                                        // and against one below, so zero and negative numbers are
                                        // refused.
                                        if (Integer.parseInt(args[2]) <= questNPC.getQuests().size()) {
                                            // Refuses to remove the last quest, so an NPC edited
                                            // here keeps at least one quest.
                                            if (questNPC.getQuests().size() != 1) {
                                                if (Integer.parseInt(args[2]) > 0) {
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
                                        // As with Remove, this 1-based index is checked against one
                                        // below, so zero and negative numbers are refused.
                                        if (Integer.parseInt(args[2]) <= questNPC.getQuests().size()) {
                                            if (Integer.parseInt(args[2]) > 0) {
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
                                            if (Integer.parseInt(args[2]) > 0) {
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
                                            if (Integer.parseInt(args[2]) > 0) {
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

    /*
     * Listen for Quest editor commands and execute commands
     */
    private void editQuestCommandChain(final Player player, final AsyncPlayerChatEvent event) {
        // Splitting on single spaces means input[0] always exists. Later indexes exist only if the
        // player typed that many words.
        final String[] input = event.getMessage().split(" ");
        // Check if player is in the quest editor mode
        if (plugin.var.questedit.containsKey(player.getName())) {
            // Cancelling keeps editor input out of public chat. It is done before any branch so
            // even rejected input stays private.
            event.setCancelled(true);

            // Selecting quest
            if (plugin.var.questedit.get(player.getName()) == 0) {
                if (input[0].equalsIgnoreCase("-stop")) {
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
                if (input[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (input[0].equalsIgnoreCase("-save")) {
                    player.sendMessage(ChatColor.GREEN + "Quest saved!");
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    // Edits only reach the quest's stored form through this save call. -stop ends
                    // the editor without saving.
                    quest.save(true);
                    stopQuestEditor(player);
                } else if (input[0].equalsIgnoreCase("objectives")
                        || input[0].equalsIgnoreCase("o")) {
                    player.sendMessage(ChatColor.YELLOW
                            + "|| Editting objectives, what would you like to edit?");
                    plugin.var.questedit.put(player.getName(), 2);
                } else if (input[0].equalsIgnoreCase("onAccept")
                        || input[0].equalsIgnoreCase("oa")) {
                    player.sendMessage(ChatColor.YELLOW
                            + "|| Editting onAccept, what would you like to edit?");
                    plugin.var.questedit.put(player.getName(), 3);
                } else if (input[0].equalsIgnoreCase("onDrop")
                        || input[0].equalsIgnoreCase("od")) {
                    player.sendMessage(ChatColor.YELLOW
                            + "|| Editting onDrop, what would you like to edit?");
                    plugin.var.questedit.put(player.getName(), 4);
                } else if (input[0].equalsIgnoreCase("onComplete")
                        || input[0].equalsIgnoreCase("oc")) {
                    player.sendMessage(ChatColor.YELLOW
                            + "|| Editting onComplete, what would you like to edit?");
                    plugin.var.questedit.put(player.getName(), 5);
                } else if (input[0].equalsIgnoreCase("Remove")
                        || input[0].equalsIgnoreCase("r")) {
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    // Removal happens at once, with no confirmation step.
                    quest.remove();
                    plugin.questManager.reloadQuests();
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
                if (input[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (input[0].equalsIgnoreCase("-back")) {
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
                    if (!plugin.tool.isInteger(input[0])
                            || Integer.parseInt(input[0]) < 1 ||
                            Integer.parseInt(input[0]) > quest.getObjectives().size()) {
                        player.sendMessage(ChatColor.DARK_RED + "Select the objective number first!");
                        player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE
                                + "<Objective number> Rewards add b:5:5");
                    } else {
                        // Subtracts 1 to turn the 1-based number the player typed into a list
                        // index, so "2" selects index 1.
                        final QuestObjective questObjective = quest.getObjectives()
                                .get(Integer.parseInt(input[0]) - 1);
                        if (input.length >= 2) {
                            // Changing Type of objective
                            if ((input[1].equalsIgnoreCase("Type")
                                    || input[1].equalsIgnoreCase("T")) && input.length > 3) {
                                // This form expects four words: the number, "Type", the new type
                                // and the new goal. Type and goal are always set together so the
                                // goal matches the type.
                                if (input[2].equalsIgnoreCase("tame")) {
                                    if (plugin.tool.isTameableMob(input[3])
                                            || input[3].equalsIgnoreCase("*")) {
                                        // Types are stored in lower case, while the goal keeps the
                                        // case the player typed.
                                        questObjective.setType(input[2].toLowerCase());
                                        questObjective.setGoal(input[3]);
                                        player.sendMessage(ChatColor.RED + "Type changed to: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
                                                + ", goal set to: " + ChatColor.WHITE + input[3]);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Mob cannot be tamed!");
                                    }
                                } else if (input[2].equalsIgnoreCase("killmob")) {
                                    if (plugin.tool.isMob(input[3])
                                            || input[3].equalsIgnoreCase("*")) {
                                        questObjective.setType(input[2].toLowerCase());
                                        questObjective.setGoal(input[3]);
                                        player.sendMessage(ChatColor.RED + "Type changed to: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
                                                + ", goal set to: " + ChatColor.WHITE + input[3]);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Couldn't find mob!");
                                    }
                                } else if (input[2].equalsIgnoreCase("enchantitem")) {
                                    if (plugin.tool.isChantItem(input[3])
                                            || input[3].equalsIgnoreCase("*")) {
                                        questObjective.setType(input[2].toLowerCase());
                                        questObjective.setGoal(input[3]);
                                        player.sendMessage(ChatColor.RED + "Type changed to: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
                                                + ", goal set to: " + ChatColor.WHITE + input[3]);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Item cannot be enchanted!");
                                    }
                                } else if (input[2].equalsIgnoreCase("collect")
                                        || input[2].equalsIgnoreCase("break")
                                        || input[2].equalsIgnoreCase("place")
                                        || input[2].equalsIgnoreCase("damage")) {
                                    final String material = plugin.tool.getItemName(input[3]);
                                    // Because && binds tighter than ||, this reads as: the item is
                                    // known, or the goal is "*" and the type is not collect. So
                                    // "*" is accepted for break, place and damage, but collect
                                    // always needs a real item.
                                    if (material != null
                                            || input[3].equalsIgnoreCase("*")
                                            && !input[2].equalsIgnoreCase("collect")) {
                                        questObjective.setType(input[2].toLowerCase());
                                        questObjective.setGoal(input[3]);
                                        player.sendMessage(ChatColor.RED + "Type changed to: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
                                                + ", goal set to: " + ChatColor.WHITE + input[3]);
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else if (input[2].equalsIgnoreCase("killplayer")) {
                                    questObjective.setType(input[2].toLowerCase());
                                    // Player-name goals are stored in lower case.
                                    questObjective.setGoal(input[3].toLowerCase());
                                    player.sendMessage(ChatColor.RED + "Type changed to: "
                                            + ChatColor.WHITE + input[2] + ChatColor.RED
                                            + ", goal set to: " + ChatColor.WHITE + input[3]);
                                } else {
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE + "<Objective number> Type <New type> <New goal>");
                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                            + ChatColor.WHITE + "1 Type break 5");
                                }
                            // Changing Goal of objective
                            } else if (input[1].equalsIgnoreCase("Goal")
                                    || input[1].equalsIgnoreCase("G")) {
                                // Exactly three words are required: the number, "Goal" and the new
                                // goal. A goal made of several words is rejected.
                                if (input.length == 3) {
                                    // The goal is checked against the objective's current type, so
                                    // change the type first when both need to change.
                                    if (questObjective.getType().equalsIgnoreCase("tame")) {
                                        if (plugin.tool.isTameableMob(input[2])
                                                || input[2].equalsIgnoreCase("*")) {
                                            questObjective.setGoal(input[2]);
                                            player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                    + ChatColor.WHITE + input[2]);
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Mob cannot be tamed!");
                                        }
                                    } else if (questObjective.getType().equalsIgnoreCase("killmob")) {
                                        if (plugin.tool.isMob(input[2])
                                                || input[2].equalsIgnoreCase("*")) {
                                            questObjective.setGoal(input[2]);
                                            player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                    + ChatColor.WHITE + input[2]);
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Couldn't find mob!");
                                        }
                                    } else if (questObjective.getType().equalsIgnoreCase("enchantitem")) {
                                        if (plugin.tool.isChantItem(input[2])
                                                || input[2].equalsIgnoreCase("*")) {
                                            questObjective.setGoal(input[2]);
                                            player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                    + ChatColor.WHITE + input[2]);
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Item cannot be echanted!");
                                        }
                                    } else if (questObjective.getType().equalsIgnoreCase("collect")
                                            || questObjective.getType().equalsIgnoreCase("break")
                                            || questObjective.getType().equalsIgnoreCase("place")
                                            || questObjective.getType().equalsIgnoreCase("damage")) {
                                        final String material = plugin.tool.getItemName(input[2]);
                                        if (material != null
                                                || input[2].equalsIgnoreCase("*")
                                                && !questObjective.getType().equalsIgnoreCase("collect")) {
                                            questObjective.setGoal(input[2]);
                                            player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                    + ChatColor.WHITE + input[2]);
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                        }
                                    } else if (questObjective.getType().equalsIgnoreCase("killplayer")) {
                                        questObjective.setGoal(input[2].toLowerCase());
                                        player.sendMessage(ChatColor.RED + "Goal changed to: "
                                                + ChatColor.WHITE + input[2]);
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
                            } else if ((input[1].equalsIgnoreCase("Amount")
                                    || input[1].equalsIgnoreCase("A")) && input.length > 2) {
                                if (plugin.tool.isInteger(input[2])) {
                                    // Any integer is accepted here, including zero and negative
                                    // numbers.
                                    questObjective.setAmount(Integer.parseInt(input[2]));
                                    player.sendMessage(ChatColor.YELLOW + "|| Goal changed to: "
                                            + input[2]);
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            // Changing rewards of objective
                            } else if ((input[1].equalsIgnoreCase("Rewards")
                                    || input[1].equalsIgnoreCase("R")) && input.length > 2) {
                                // Remove
                                if (input[2].equalsIgnoreCase("remove") && input.length > 3) {
                                    if (plugin.tool.isInteger(input[3])) {
                                        if (Integer.parseInt(input[3]) > 0) {
                                            if (Integer.parseInt(input[3])
                                                    <= questObjective.getRewards().size()) {
                                                // An objective must keep at least one reward, so the
                                                // last remaining reward cannot be removed.
                                                if (questObjective.getRewards().size() != 1) {
                                                    questObjective.removeReward(Integer.parseInt(input[3]) - 1);
                                                    player.sendMessage(ChatColor.RED
                                                            + "Reward: " + ChatColor.WHITE
                                                            + input[3] + ChatColor.RED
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
                                } else if ((input[2].equalsIgnoreCase("add")
                                        || input[2].equalsIgnoreCase("A")) && input.length > 3) {
                                    // Reward strings are prefix-coded. p:, e:, b:, hex:, pe:, c:
                                    // and exp: each have their own shape, checked through the
                                    // colon-split parts.
                                    final String[] inputSplit = input[3].split(":");
                                    if (input[3].toLowerCase().startsWith("p:")) {
                                        questObjective.addReward(input[3]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + input[3] + ChatColor.RED
                                                + " was added");
                                    } else if (input[3].toLowerCase().startsWith("e:")) {
                                        if (plugin.tool.isDouble(inputSplit[1])) {
                                            questObjective.addReward(input[3]);
                                            player.sendMessage(ChatColor.RED + "Reward: "
                                                    + ChatColor.WHITE + input[3] + ChatColor.RED
                                                    + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                        }
                                        // Item
                                    } else if (input[3].toLowerCase().startsWith("b:")) {
                                        // "b:" takes three parts, or four when the middle two
                                        // together name the item. The four-part form looks up
                                        // "<second>:<third>".
                                        if (inputSplit.length == 3) {
                                            if (plugin.tool.getItemName(inputSplit[1]) != null) {
                                                questObjective.addReward(input[3]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + input[3] + ChatColor.RED
                                                        + " was added");
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                            }
                                        } else if (inputSplit.length == 4) {
                                            if (plugin.tool.getItemName(inputSplit[1] + ":"
                                                    + inputSplit[2]) != null) {
                                                questObjective.addReward(input[3]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + input[3] + ChatColor.RED
                                                        + " was added");
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                            }
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                        }
                                    } else if (input[3].toLowerCase().startsWith("hex:")) {
                                        if (plugin.tool.isDouble(inputSplit[1])) {
                                            questObjective.addReward(input[3]);
                                            player.sendMessage(ChatColor.RED + "Reward: "
                                                    + ChatColor.WHITE + input[3] + ChatColor.RED
                                                    + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                        }
                                    } else if (input[3].toLowerCase().startsWith("pe:")) {
                                        // Potion effects
                                        if (inputSplit.length == 4) {
                                            if (plugin.tool.isPotionEffect(inputSplit[1])) {
                                                if (plugin.tool.isInteger(inputSplit[2])
                                                        && Integer.parseInt(inputSplit[2]) >= 1
                                                        && Integer.parseInt(inputSplit[2]) <= 4) {
                                                    if (plugin.tool.isInteger(inputSplit[3])) {
                                                        // Levels are typed as 1 to 4 but stored one lower.
                                                        // For example, "pe:speed:2:500" is stored as
                                                        // "pe:speed:1:500".
                                                        questObjective.addReward(inputSplit[0]
                                                                + ":" + inputSplit[1]
                                                                + ":" + (Integer.parseInt(inputSplit[2]) - 1)
                                                                + ":" + inputSplit[3]);
                                                        player.sendMessage(ChatColor.RED
                                                                + "Reward: " + ChatColor.WHITE
                                                                + input[3] + ChatColor.RED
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
                                    } else if (input[3].toLowerCase().startsWith("c:")) {
                                        // Requiring exactly two colon parts means the command's
                                        // first word may not contain a colon. The stored reward is
                                        // every word from index 3 onward, "c:" prefix included, so
                                        // "1 R add c:say hi" stores "c:say hi".
                                        if (inputSplit.length == 2) {
                                            if (plugin.tool.isCommand(inputSplit[1])) {
                                                final StringBuilder sb = new StringBuilder();
                                                for (int i = 3; i < input.length; i++) {
                                                    if (i != 3) {
                                                        sb.append(" ");
                                                    }
                                                    sb.append(input[i]);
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
                                    } else if (input[3].toLowerCase().startsWith("exp:")) {
                                        // exp: takes "l" or "a" followed by an integer, for
                                        // example "exp:l:5". A non-integer amount is dropped
                                        // without any message.
                                        if (inputSplit.length == 3) {
                                            if (inputSplit[1].equalsIgnoreCase("l")
                                                    || inputSplit[1].equalsIgnoreCase("a")) {
                                                if (plugin.tool.isInteger(inputSplit[2])) {
                                                    questObjective.addReward(input[3]);
                                                    player.sendMessage(ChatColor.RED
                                                            + "Reward: " + ChatColor.WHITE
                                                            + input[3] + ChatColor.RED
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
                                } else if ((input[2].equalsIgnoreCase("set")
                                        || input[2].equalsIgnoreCase("S")) && input.length > 4) {
                                    if (plugin.tool.isInteger(input[3]) && Integer.parseInt(input[3]) >= 1
                                            && Integer.parseInt(input[3]) <= questObjective.getRewards().size()) {
                                        // "Set" needs five words: number, "Rewards", "set", the
                                        // reward index and the new value.
                                        final String[] inputSplit = input[4].split(":");
                                        if (input[4].toLowerCase().startsWith("p:")) {
                                            questObjective.setReward(Integer.parseInt(input[3]) - 1, input[4]);
                                            player.sendMessage(ChatColor.RED + "Reward: "
                                                    + ChatColor.WHITE + input[3] + ChatColor.RED
                                                    + " was set to " + ChatColor.WHITE + input[4]);
                                        } else if (input[4].toLowerCase().startsWith("e:")) {
                                            if (plugin.tool.isDouble(inputSplit[1])) {
                                                questObjective.setReward(Integer.parseInt(input[3]) - 1, input[4]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + input[3] + ChatColor.RED
                                                        + " was set to " + ChatColor.WHITE + input[4]);
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                            }
                                            // Item
                                        } else if (input[4].toLowerCase().startsWith("b:")) {
                                            if (inputSplit.length == 3) {
                                                if (plugin.tool.getItemName(inputSplit[1]) != null) {
                                                    questObjective.setReward(Integer.parseInt(input[3]) - 1, input[4]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + input[3]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[4]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else if (inputSplit.length == 4) {
                                                if (plugin.tool.getItemName(inputSplit[1] + ":"
                                                        + inputSplit[2]) != null) {
                                                    questObjective.setReward(Integer.parseInt(input[3]) - 1, input[4]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + input[3]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[4]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (input[4].toLowerCase().startsWith("hex:")) {
                                            if (plugin.tool.isDouble(inputSplit[1])) {
                                                questObjective.setReward(Integer.parseInt(input[3]) - 1, input[4]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + input[3] + ChatColor.RED
                                                        + " was set to " + ChatColor.WHITE + input[4]);
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                            }
                                            // Potion effects
                                        } else if (input[4].toLowerCase().startsWith("pe:")) {
                                            if (inputSplit.length == 4) {
                                                if (plugin.tool.isPotionEffect(inputSplit[1])) {
                                                    if (plugin.tool.isInteger(inputSplit[2])
                                                            && Integer.parseInt(inputSplit[2]) >= 1
                                                            && Integer.parseInt(inputSplit[2]) <= 4) {
                                                        if (plugin.tool.isInteger(inputSplit[3])) {
                                                            questObjective.setReward(Integer.parseInt(input[3]) - 1,
                                                                    inputSplit[0]
                                                                    + ":" + inputSplit[1]
                                                                    + ":" + (Integer.parseInt(inputSplit[2]) - 1)
                                                                            + ":" + inputSplit[3]);
                                                            player.sendMessage(ChatColor.RED
                                                                    + "Reward: " + ChatColor.WHITE
                                                                    + input[3] + ChatColor.RED
                                                                    + " was set to "
                                                                    + ChatColor.WHITE + input[4]);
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
                                        } else if (input[4].toLowerCase().startsWith("c:")) {
                                            if (inputSplit.length == 2) {
                                                if (plugin.tool.isCommand(inputSplit[1])) {
                                                    final StringBuilder sb = new StringBuilder();
                                                    for (int i = 4; i < input.length; i++) {
                                                        if (i != 4) {
                                                            sb.append(" ");
                                                        }
                                                        sb.append(input[i]);
                                                    }

                                                    questObjective.setReward(Integer.parseInt(input[3]) - 1, sb.toString());
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + input[3]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + sb);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED
                                                            + "Command was not recognized!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (input[4].toLowerCase().startsWith("exp:")) {
                                            if (inputSplit.length == 3) {
                                                if (inputSplit[1].equalsIgnoreCase("l")
                                                        || inputSplit[1].equalsIgnoreCase("a")) {
                                                    if (plugin.tool.isInteger(inputSplit[2])) {
                                                        questObjective.setReward(Integer.parseInt(input[3]) - 1,
                                                                input[4]);
                                                        player.sendMessage(ChatColor.RED
                                                                + "Reward: " + ChatColor.WHITE
                                                                + input[3] + ChatColor.RED
                                                                + " was set to "
                                                                + ChatColor.WHITE + input[4]);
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
                            } else if ((input[1].equalsIgnoreCase("required")
                                    || input[1].equalsIgnoreCase("RE")) && input.length > 2) {
                                if (input[2].equalsIgnoreCase("yes")) {
                                    questObjective.setRequired(true);
                                    player.sendMessage(ChatColor.RED + "Reward was set to: "
                                            + ChatColor.WHITE + "Required");
                                } else if (input[2].equalsIgnoreCase("no")) {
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
                if (input[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (input[0].equalsIgnoreCase("-back")) {
                    player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN
                            + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onDrop");
                    plugin.var.questedit.put(player.getName(), 1);
                } else if (input.length > 1) {
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    // onAccept messages
                    if (input[0].equalsIgnoreCase("Messages")
                            || input[0].equalsIgnoreCase("M")) {
                        // Remove onAccept messages
                        if ((input[1].equalsIgnoreCase("Remove")
                                || input[1].equalsIgnoreCase("R")) && input.length > 2) {
                            if (plugin.tool.isInteger(input[2])) {
                                if (Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getOnAcceptMessages().size()) {
                                        quest.removeOnAcceptMessage(Integer.parseInt(input[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Message: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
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
                        } else if (input[1].equalsIgnoreCase("Add")
                                || input[1].equalsIgnoreCase("A")) {
                            final StringBuilder message = new StringBuilder();
                            // The message is the rest of the line rejoined with single spaces, so
                            // runs of spaces typed by the player collapse only where split
                            // produced empty words.
                            for (int i = 2; i < input.length; i++) {
                                if (i == 2) {
                                    message.append(input[i]);
                                } else {
                                    message.append(' ').append(input[i]);
                                }
                            }
                            quest.addOnAcceptMessage(message.toString());
                            player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE
                                    + message + ChatColor.RED + " was added");
                        // Replace onAccept messages
                        } else if ((input[1].equalsIgnoreCase("Set")
                                || input[1].equalsIgnoreCase("S")) && input.length > 2) {
                            if (plugin.tool.isInteger(input[2])) {
                                if (Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getOnAcceptMessages().size()) {
                                        final StringBuilder message = new StringBuilder();
                                        for (int i = 3; i < input.length; i++) {
                                            if (i != 3) {
                                                message.append(' ');
                                            }
                                            message.append(input[i]);
                                        }
                                        quest.setOnAcceptMessage(Integer.parseInt(input[2]) - 1, message.toString());
                                        player.sendMessage(ChatColor.RED + "Message: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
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
                    } else if (input[0].equalsIgnoreCase("Rewards")
                            || input[0].equalsIgnoreCase("R")) {
                        // Remove onAccept rewards
                        if ((input[1].equalsIgnoreCase("Remove")
                                || input[1].equalsIgnoreCase("R")) && input.length > 2) {
                            if (plugin.tool.isInteger(input[2])) {
                                if (Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getOnAcceptRewards().size()) {
                                        quest.removeOnAcceptReward(Integer.parseInt(input[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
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
                        } else if ((input[1].equalsIgnoreCase("Add")
                                || input[1].equalsIgnoreCase("A")) && input.length > 2) {
                            // onAccept rewards check the number of colon parts for p:, e: and hex:
                            // as well, so "e:5" passes and "e:5:1" is rejected.
                            final String[] inputSplit = input[2].split(":");
                            if (input[2].toLowerCase().startsWith("p:")) {
                                if (inputSplit.length == 2) {
                                    quest.addOnAcceptReward(input[2]);
                                    player.sendMessage(ChatColor.RED + "Reward: "
                                            + ChatColor.WHITE + input[2]
                                            + ChatColor.RED + " was added");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (input[2].toLowerCase().startsWith("e:")) {
                                if (inputSplit.length == 2) {
                                    if (plugin.tool.isDouble(inputSplit[1])) {
                                        quest.addOnAcceptReward(input[2]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + input[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                                // Item
                            } else if (input[2].toLowerCase().startsWith("b:")) {
                                if (inputSplit.length == 3) {
                                    if (plugin.tool.getItemName(inputSplit[1]) != null) {
                                        quest.addOnAcceptReward(input[2]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + input[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else if (inputSplit.length == 4) {
                                    if (plugin.tool.getItemName(inputSplit[1]
                                            + ":" + inputSplit[2]) != null) {
                                        quest.addOnAcceptReward(input[2]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + input[2]
                                                + ChatColor.RED + " was added");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (input[2].toLowerCase().startsWith("hex:")) {
                                if (inputSplit.length == 2) {
                                    if (plugin.tool.isDouble(inputSplit[1])) {
                                        quest.addOnAcceptReward(input[2]);
                                        player.sendMessage(ChatColor.RED + "Reward: "
                                                + ChatColor.WHITE + input[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (input[2].toLowerCase().startsWith("pe:")) {
                                // Potion effects
                                if (inputSplit.length == 4) {
                                    if (plugin.tool.isPotionEffect(inputSplit[1])) {
                                        if (plugin.tool.isInteger(inputSplit[2])
                                                && Integer.parseInt(inputSplit[2]) >= 1
                                                && Integer.parseInt(inputSplit[2]) <= 4) {
                                            if (plugin.tool.isInteger(inputSplit[3])) {
                                                quest.addOnAcceptReward(inputSplit[0]
                                                        + ":" + inputSplit[1]
                                                        + ":" + (Integer.parseInt(inputSplit[2]) - 1)
                                                        + ":" + inputSplit[3]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + input[2]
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
                            } else if (input[2].toLowerCase().startsWith("c:")) {
                                // Here the command text is taken from index 2, because onAccept
                                // reward adds have no objective number in front.
                                if (inputSplit.length == 2) {
                                    final StringBuilder sb = new StringBuilder();
                                    for (int i = 2; i < input.length; i++) {
                                        if (i != 2) {
                                            sb.append(" ");
                                        }
                                        sb.append(input[i]);
                                    }

                                    quest.addOnAcceptReward(sb.toString());
                                    player.sendMessage(ChatColor.RED + "Reward: "
                                            + ChatColor.WHITE + sb
                                            + ChatColor.RED + " was added");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (input[2].toLowerCase().startsWith("exp:")) {
                                if (inputSplit.length == 3) {
                                    if (inputSplit[1].equalsIgnoreCase("l")
                                            || inputSplit[1].equalsIgnoreCase("a")) {
                                        if (plugin.tool.isInteger(inputSplit[2])) {
                                            quest.addOnAcceptReward(input[2]);
                                            player.sendMessage(ChatColor.RED
                                                    + "Reward: " + ChatColor.WHITE
                                                    + input[2] + ChatColor.RED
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
                        } else if (input[1].equalsIgnoreCase("Set")
                                || input[1].equalsIgnoreCase("S")) {
                            // Needs the number and the new value, so at least four words.
                            if (input.length >= 4) {
                                final String[] inputSplit = input[3].split(":");

                                if (plugin.tool.isInteger(input[2]) && Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getOnAcceptRewards().size()) {
                                        if (input[3].toLowerCase().startsWith("p:")) {
                                            if (inputSplit.length == 2) {
                                                quest.setOnAcceptReward(Integer.parseInt(input[2]) - 1, input[3]);
                                                player.sendMessage(ChatColor.RED + "Reward: "
                                                        + ChatColor.WHITE + input[2]
                                                        + ChatColor.RED + " was set to "
                                                        + ChatColor.WHITE + input[3]);
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (input[3].toLowerCase().startsWith("e:")) {
                                            if (inputSplit.length == 2) {
                                                if (plugin.tool.isDouble(inputSplit[1])) {
                                                    quest.setOnAcceptReward(Integer.parseInt(input[2]) - 1, input[3]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                            // Item
                                        } else if (input[3].toLowerCase().startsWith("b:")) {
                                            if (inputSplit.length == 3) {
                                                if (plugin.tool.getItemName(inputSplit[1]) != null) {
                                                    quest.setOnAcceptReward(Integer.parseInt(input[2]) - 1, input[3]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else if (inputSplit.length == 4) {
                                                if (plugin.tool.getItemName(inputSplit[1]
                                                        + ":" + inputSplit[2]) != null) {
                                                    quest.setOnAcceptReward(Integer.parseInt(input[2]) - 1, input[3]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (input[3].toLowerCase().startsWith("hex:")) {
                                            if (inputSplit.length == 2) {
                                                if (plugin.tool.isDouble(inputSplit[1])) {
                                                    quest.setOnAcceptReward(Integer.parseInt(input[2]) - 1, input[3]);
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                            // Potion effects
                                        } else if (input[3].toLowerCase().startsWith("pe:")) {
                                            if (inputSplit.length == 4) {
                                                if (plugin.tool.isPotionEffect(inputSplit[1])) {
                                                    if (plugin.tool.isInteger(inputSplit[2])
                                                            && Integer.parseInt(inputSplit[2]) >= 1
                                                            && Integer.parseInt(inputSplit[2]) <= 4) {
                                                        if (plugin.tool.isInteger(inputSplit[3])) {
                                                            quest.setOnAcceptReward(Integer.parseInt(input[2]) - 1,
                                                                    inputSplit[0]
                                                                    + ":" + inputSplit[1]
                                                                    + ":" + (Integer.parseInt(inputSplit[2]) - 1)
                                                                            + ":" + inputSplit[3]);
                                                            player.sendMessage(ChatColor.RED + "Reward: "
                                                                    + ChatColor.WHITE + input[2]
                                                                    + ChatColor.RED + " was set to "
                                                                    + ChatColor.WHITE + input[3]);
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
                                        } else if (input[3].toLowerCase().startsWith("c:")) {
                                            if (inputSplit.length == 2) {
                                                if (plugin.tool.isCommand(inputSplit[1])) {
                                                    final StringBuilder sb = new StringBuilder();
                                                    for (int i = 3; i < input.length; i++) {
                                                        if (i != 3) {
                                                            sb.append(" ");
                                                        }
                                                        sb.append(input[i]);
                                                    }

                                                    quest.setOnAcceptReward(Integer.parseInt(input[2]) - 1, sb.toString());
                                                    player.sendMessage(ChatColor.RED + "Reward: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + sb);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (input[3].toLowerCase().startsWith("exp:")) {
                                            if (inputSplit.length == 3) {
                                                if (inputSplit[1].equalsIgnoreCase("l")
                                                        || inputSplit[1].equalsIgnoreCase("a")) {
                                                    if (plugin.tool.isInteger(inputSplit[2])) {
                                                        quest.setOnAcceptReward(Integer.parseInt(input[2]) - 1,
                                                                input[3]);
                                                        player.sendMessage(ChatColor.RED
                                                                + "Reward: " + ChatColor.WHITE
                                                                + input[2] + ChatColor.RED
                                                                + " was set to "
                                                                + ChatColor.WHITE + input[3]);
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
                    } else if (input[0].equalsIgnoreCase("Penalties")
                            || input[0].equalsIgnoreCase("P")) {
                        // Remove onAccept penalties
                        if ((input[1].equalsIgnoreCase("Remove")
                                || input[1].equalsIgnoreCase("R")) && input.length > 2) {
                            if (plugin.tool.isInteger(input[2])) {
                                if (Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getOnAcceptPenalties().size()) {
                                        quest.removeOnAcceptPenalty(Integer.parseInt(input[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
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
                        } else if ((input[1].equalsIgnoreCase("Add")
                                || input[1].equalsIgnoreCase("A")) && input.length > 2) {
                            final String[] inputSplit = input[2].split(":");
                            if (input[2].toLowerCase().startsWith("p:")) {
                                if (inputSplit.length == 2) {
                                    quest.addOnAcceptPenalty(input[2]);
                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                            + ChatColor.WHITE + input[2]
                                            + ChatColor.RED + " was added");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (input[2].toLowerCase().startsWith("e:")) {
                                if (inputSplit.length == 2) {
                                    if (plugin.tool.isDouble(inputSplit[1])) {
                                        quest.addOnAcceptPenalty(input[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + input[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                                // Item
                            } else if (input[2].toLowerCase().startsWith("b:")) {
                                if (inputSplit.length == 3) {
                                    if (plugin.tool.getItemName(inputSplit[1]) != null) {
                                        quest.addOnAcceptPenalty(input[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + input[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else if (inputSplit.length == 4) {
                                    if (plugin.tool.getItemName(inputSplit[1]
                                            + ":" + inputSplit[2]) != null) {
                                        quest.addOnAcceptPenalty(input[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + input[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
                                }
                            } else if (input[2].toLowerCase().startsWith("hex:")) {
                                if (inputSplit.length == 2) {
                                    if (plugin.tool.isDouble(inputSplit[1])) {
                                        quest.addOnAcceptPenalty(input[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + input[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (input[2].toLowerCase().startsWith("pe:")) {
                                // Potion effects
                                if (inputSplit.length >= 2) {
                                    if (plugin.tool.isPotionEffect(inputSplit[1])) {
                                        if (inputSplit.length == 3) {
                                            if (inputSplit[2].equalsIgnoreCase("r")) {
                                                quest.addOnAcceptPenalty(inputSplit[0]
                                                        + ":" + inputSplit[1] + ":r");
                                                player.sendMessage(ChatColor.RED + "Penalty: "
                                                        + ChatColor.WHITE + input[2]
                                                        + ChatColor.RED + " was added");
                                            } else {
                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                        + ChatColor.WHITE
                                                        + "Penalties add pe:speed:r");
                                            }
                                        } else {
                                            quest.addOnAcceptPenalty(inputSplit[0]
                                                    + ":" + inputSplit[1]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + input[2]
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
                            } else if (input[2].toLowerCase().startsWith("c:")) {
                                if (inputSplit.length == 2) {
                                    final StringBuilder sb = new StringBuilder();
                                    for (int i = 2; i < input.length; i++) {
                                        if (i != 2) {
                                            sb.append(" ");
                                        }
                                        sb.append(input[i]);
                                    }

                                    quest.addOnAcceptPenalty(sb.toString());
                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                            + ChatColor.WHITE + sb
                                            + ChatColor.RED + " was added");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                }
                            } else if (input[2].toLowerCase().startsWith("exp:")) {
                                if (inputSplit.length == 3) {
                                    if (inputSplit[1].equalsIgnoreCase("l")
                                            || inputSplit[1].equalsIgnoreCase("a")) {
                                        if (plugin.tool.isInteger(inputSplit[2])) {
                                            quest.addOnAcceptPenalty(input[2]);
                                            player.sendMessage(ChatColor.RED
                                                    + "Penalty: " + ChatColor.WHITE
                                                    + input[2] + ChatColor.RED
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
                        } else if (input[1].equalsIgnoreCase("Set")
                                || input[1].equalsIgnoreCase("S")) {
                            if (input.length > 3) {
                                final String[] inputSplit = input[3].split(":");

                                if (plugin.tool.isInteger(input[2]) && Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getOnAcceptPenalties().size()) {
                                        if (input[3].toLowerCase().startsWith("p:")) {
                                            if (inputSplit.length == 2) {
                                                quest.setOnAcceptPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                player.sendMessage(ChatColor.RED + "Penalty: "
                                                        + ChatColor.WHITE + input[2]
                                                        + ChatColor.RED + " was set to "
                                                        + ChatColor.WHITE + input[3]);
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (input[3].toLowerCase().startsWith("e:")) {
                                            if (inputSplit.length == 2) {
                                                if (plugin.tool.isDouble(inputSplit[1])) {
                                                    quest.setOnAcceptPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                            // Item
                                        } else if (input[3].toLowerCase().startsWith("b:")) {
                                            if (inputSplit.length == 3) {
                                                if (plugin.tool.getItemName(inputSplit[1]) != null) {
                                                    quest.setOnAcceptPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else if (inputSplit.length == 4) {
                                                if (plugin.tool.getItemName(inputSplit[1]
                                                        + ":" + inputSplit[2]) != null) {
                                                    quest.setOnAcceptPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (input[3].toLowerCase().startsWith("hex:")) {
                                            if (inputSplit.length == 2) {
                                                if (plugin.tool.isDouble(inputSplit[1])) {
                                                    quest.setOnAcceptPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                            // Potion effects
                                        } else if (input[3].toLowerCase().startsWith("pe:")) {
                                            if (inputSplit.length >= 2) {
                                                if (plugin.tool.isPotionEffect(inputSplit[1])) {
                                                    if (inputSplit.length == 3) {
                                                        if (inputSplit[2].equalsIgnoreCase("r")) {
                                                            quest.setOnAcceptPenalty(Integer.parseInt(input[2]) - 1,
                                                                    inputSplit[0]
                                                                    + ":" + inputSplit[1]
                                                                            + ":r");
                                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                                    + ChatColor.WHITE + input[2]
                                                                    + ChatColor.RED + " was set to "
                                                                    + ChatColor.WHITE + input[3]);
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
                                                                + ChatColor.WHITE + input[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + input[3]);
                                                        quest.setOnAcceptPenalty(Integer.parseInt(input[2]) - 1,
                                                                inputSplit[0]
                                                                + ":" + inputSplit[1]);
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
                                        } else if (input[3].toLowerCase().startsWith("c:")) {
                                            if (inputSplit.length == 2) {
                                                if (plugin.tool.isCommand(inputSplit[1])) {
                                                    final StringBuilder sb = new StringBuilder();
                                                    for (int i = 3; i < input.length; i++) {
                                                        if (i != 3) {
                                                            sb.append(" ");
                                                        }
                                                        sb.append(input[i]);
                                                    }

                                                    quest.setOnAcceptPenalty(Integer.parseInt(input[2]) - 1, sb.toString());
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + sb);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                                }
                                            } else {
                                                player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                            }
                                        } else if (input[3].toLowerCase().startsWith("exp:")) {
                                            if (inputSplit.length == 3) {
                                                if (inputSplit[1].equalsIgnoreCase("l")
                                                        || inputSplit[1].equalsIgnoreCase("a")) {
                                                    if (plugin.tool.isInteger(inputSplit[2])) {
                                                        quest.setOnAcceptPenalty(Integer.parseInt(input[2]) - 1,
                                                                input[3]);
                                                        player.sendMessage(ChatColor.RED
                                                                + "Penalty: " + ChatColor.WHITE
                                                                + input[2] + ChatColor.RED
                                                                + " was set to "
                                                                + ChatColor.WHITE + input[3]);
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
                    } else if (input[0].equalsIgnoreCase("Pre-Messages")
                            || input[0].equalsIgnoreCase("PM")) {
                        // Remove onAccept pre-messages
                        if ((input[1].equalsIgnoreCase("Remove")
                                || input[1].equalsIgnoreCase("R")) && input.length > 2) {
                            if (plugin.tool.isInteger(input[2])) {
                                if (Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getPreOnAcceptMessages().size()) {
                                        quest.removePreOnAcceptMessage(Integer.parseInt(input[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Pre-Message: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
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
                        } else if (input[1].equalsIgnoreCase("Add")
                                || input[1].equalsIgnoreCase("A")) {
                            final StringBuilder message = new StringBuilder();
                            for (int i = 2; i < input.length; i++) {
                                if (i == 2) {
                                    message.append(input[i]);
                                } else {
                                    message.append(' ').append(input[i]);
                                }
                            }
                            quest.addPreOnAcceptMessage(message.toString());
                            player.sendMessage(ChatColor.RED + "Pre-Message: " + ChatColor.WHITE
                                    + message + ChatColor.RED + " was added");
                        // Replace onAccept pre-messages
                        } else if ((input[1].equalsIgnoreCase("Set")
                                || input[1].equalsIgnoreCase("S")) && input.length > 2) {
                            if (plugin.tool.isInteger(input[2])) {
                                if (Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getPreOnAcceptMessages().size()) {
                                        final StringBuilder message = new StringBuilder();
                                        for (int i = 3; i < input.length; i++) {
                                            if (i == 3) {
                                                message.append(input[i]);
                                            } else {
                                                message.append(' ').append(input[i]);
                                            }
                                        }
                                        quest.setPreOnAcceptMessage(Integer.parseInt(input[2]) - 1, message.toString());
                                        player.sendMessage(ChatColor.RED + "Pre-Message: "
                                                + ChatColor.WHITE + input[2] + ChatColor.RED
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
                if (input[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (input[0].equalsIgnoreCase("-back")) {
                    player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN
                            + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onDrop");
                    plugin.var.questedit.put(player.getName(), 1);
                } else {
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    if (input[0].equalsIgnoreCase("Messages")
                            || input[0].equalsIgnoreCase("M")) {
                        // onDrop messages need more than two words before any action is tried.
                        // This also covers Add, so "M A" alone is rejected.
                        if (input.length > 2) {
                            if (input[1].equalsIgnoreCase("Remove")
                                    || input[1].equalsIgnoreCase("R")) {
                                if (plugin.tool.isInteger(input[2])) {
                                    if (Integer.parseInt(input[2]) > 0) {
                                        if (Integer.parseInt(input[2])
                                                <= quest.getOnDropMessages().size()) {
                                            quest.removeOnDropMessage(Integer.parseInt(input[2]) - 1);
                                            player.sendMessage(ChatColor.RED + "Message: "
                                                    + ChatColor.WHITE + input[2] + ChatColor.RED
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
                            } else if (input[1].equalsIgnoreCase("Add")
                                    || input[1].equalsIgnoreCase("A")) {
                                final StringBuilder message = new StringBuilder();
                                for (int i = 2; i < input.length; i++) {
                                    if (i == 2) {
                                        message.append(input[i]);
                                    } else {
                                        message.append(' ').append(input[i]);
                                    }
                                }
                                quest.addOnDropMessage(message.toString());
                                player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE
                                        + message + ChatColor.RED + " was added");
                            } else if (input[1].equalsIgnoreCase("Set")
                                    || input[1].equalsIgnoreCase("S")) {
                                if (plugin.tool.isInteger(input[2])) {
                                    if (Integer.parseInt(input[2]) > 0) {
                                        if (Integer.parseInt(input[2])
                                                <= quest.getOnDropMessages().size()) {
                                            final StringBuilder message = new StringBuilder();
                                            for (int i = 3; i < input.length; i++) {
                                                if (i == 3) {
                                                    message.append(input[i]);
                                                } else {
                                                    message.append(' ').append(input[i]);
                                                }
                                            }
                                            quest.setOnDropMessage(Integer.parseInt(input[2]) - 1, message.toString());
                                            player.sendMessage(ChatColor.RED + "Message: "
                                                    + ChatColor.WHITE + input[2]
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
                    } else if (input[0].equalsIgnoreCase("Penalties")
                            || input[0].equalsIgnoreCase("P")) {
                        // The same rule of more than two words applies to onDrop penalties.
                        if (input.length > 2) {
                            if (input[1].equalsIgnoreCase("Remove")
                                    || input[1].equalsIgnoreCase("R")) {
                                if (plugin.tool.isInteger(input[2])) {
                                    if (Integer.parseInt(input[2]) > 0) {
                                        if (Integer.parseInt(input[2])
                                                <= quest.getOnDropPenalties().size()) {
                                            quest.removeOnDropPenalty(Integer.parseInt(input[2]) - 1);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + input[2] + ChatColor.RED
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
                            } else if (input[1].equalsIgnoreCase("Add")
                                    || input[1].equalsIgnoreCase("A")) {
                                final String[] inputSplit = input[2].split(":");
                                if (input[2].toLowerCase().startsWith("p:")) {
                                    if (inputSplit.length == 2) {
                                        quest.addOnDropPenalty(input[2]);
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + input[2]
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                } else if (input[2].toLowerCase().startsWith("e:")) {
                                    if (inputSplit.length == 2) {
                                        if (plugin.tool.isDouble(inputSplit[1])) {
                                            quest.addOnDropPenalty(input[2]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + input[2]
                                                    + ChatColor.RED + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                    // Item
                                } else if (input[2].toLowerCase().startsWith("b:")) {
                                    if (inputSplit.length == 3) {
                                        if (plugin.tool.getItemName(inputSplit[1]) != null) {
                                            quest.addOnDropPenalty(input[2]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + input[2]
                                                    + ChatColor.RED + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                        }
                                    } else if (inputSplit.length == 4) {
                                        if (plugin.tool.getItemName(inputSplit[1]
                                                + ":" + inputSplit[2]) != null) {
                                            quest.addOnDropPenalty(input[2]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + input[2]
                                                    + ChatColor.RED + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                } else if (input[2].toLowerCase().startsWith("hex:")) {
                                    if (inputSplit.length == 2) {
                                        if (plugin.tool.isDouble(inputSplit[1])) {
                                            quest.addOnDropPenalty(input[2]);
                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                    + ChatColor.WHITE + input[2]
                                                    + ChatColor.RED + " was added");
                                        } else {
                                            player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                        }
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                } else if (input[2].toLowerCase().startsWith("pe:")) {
                                    // Potion effects
                                    if (inputSplit.length >= 2) {
                                        if (plugin.tool.isPotionEffect(inputSplit[1])) {
                                            if (inputSplit.length == 3) {
                                                if (inputSplit[2].equalsIgnoreCase("r")) {
                                                    quest.addOnDropPenalty(inputSplit[0]
                                                            + ":" + inputSplit[1] + ":r");
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was added");
                                                } else {
                                                    player.sendMessage(ChatColor.YELLOW + "Example: "
                                                            + ChatColor.WHITE
                                                            + "Penalties add pe:speed:r");
                                                }
                                            } else {
                                                quest.addOnDropPenalty(inputSplit[0]
                                                        + ":" + inputSplit[1]);
                                                player.sendMessage(ChatColor.RED + "Penalty: "
                                                        + ChatColor.WHITE + input[2]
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
                                } else if (input[2].toLowerCase().startsWith("c:")) {
                                    if (inputSplit.length == 2) {
                                        final StringBuilder sb = new StringBuilder();
                                        for (int i = 2; i < input.length; i++) {
                                            if (i != 2) {
                                                sb.append(" ");
                                            }
                                            sb.append(input[i]);
                                        }

                                        quest.addOnDropPenalty(sb.toString());
                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                + ChatColor.WHITE + sb
                                                + ChatColor.RED + " was added");
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    }
                                } else if (input[2].toLowerCase().startsWith("exp:")) {
                                    if (inputSplit.length == 3) {
                                        if (inputSplit[1].equalsIgnoreCase("l")
                                                || inputSplit[1].equalsIgnoreCase("a")) {
                                            if (plugin.tool.isInteger(inputSplit[2])) {
                                                quest.addOnDropPenalty(input[2]);
                                                player.sendMessage(ChatColor.RED
                                                        + "Penalty: " + ChatColor.WHITE
                                                        + input[2] + ChatColor.RED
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
                            } else if (input[1].equalsIgnoreCase("Set")
                                    || input[1].equalsIgnoreCase("S")) {
                                if (input.length > 3) {
                                    final String[] inputSplit = input[3].split(":");
                                    if (plugin.tool.isInteger(input[2]) && Integer.parseInt(input[2]) > 0) {
                                        if (Integer.parseInt(input[2])
                                                <= quest.getOnDropPenalties().size()) {
                                            if (input[3].toLowerCase().startsWith("p:")) {
                                                if (inputSplit.length == 2) {
                                                    quest.setOnDropPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                    player.sendMessage(ChatColor.RED + "Penalty: "
                                                            + ChatColor.WHITE + input[2]
                                                            + ChatColor.RED + " was set to "
                                                            + ChatColor.WHITE + input[3]);
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                            } else if (input[3].toLowerCase().startsWith("e:")) {
                                                if (inputSplit.length == 2) {
                                                    if (plugin.tool.isDouble(inputSplit[1])) {
                                                        quest.setOnDropPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + input[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + input[3]);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                                // Item
                                            } else if (input[3].toLowerCase().startsWith("b:")) {
                                                if (inputSplit.length == 3) {
                                                    if (plugin.tool.getItemName(inputSplit[1]) != null) {
                                                        quest.setOnDropPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + input[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + input[3]);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                    }
                                                } else if (inputSplit.length == 4) {
                                                    if (plugin.tool.getItemName(inputSplit[1]
                                                            + ":" + inputSplit[2]) != null) {
                                                        quest.setOnDropPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + input[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + input[3]);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                            } else if (input[3].toLowerCase().startsWith("hex:")) {
                                                if (inputSplit.length == 2) {
                                                    if (plugin.tool.isDouble(inputSplit[1])) {
                                                        quest.setOnDropPenalty(Integer.parseInt(input[2]) - 1, input[3]);
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + input[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + input[3]);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                                // Potion effects
                                            } else if (input[3].toLowerCase().startsWith("pe:")) {
                                                if (inputSplit.length >= 2) {
                                                    if (plugin.tool.isPotionEffect(inputSplit[1])) {
                                                        if (inputSplit.length == 3) {
                                                            if (inputSplit[2].equalsIgnoreCase("r")) {
                                                                quest.setOnDropPenalty(Integer.parseInt(input[2]) - 1,
                                                                        inputSplit[0]
                                                                        + ":" + inputSplit[1]
                                                                                + ":r");
                                                                player.sendMessage(ChatColor.RED + "Penalty: "
                                                                        + ChatColor.WHITE + input[2]
                                                                        + ChatColor.RED + " was set to "
                                                                        + ChatColor.WHITE + input[3]);
                                                            } else {
                                                                player.sendMessage(ChatColor.YELLOW + "Example: "
                                                                        + ChatColor.WHITE
                                                                        + "Penalties add pe:speed:r");
                                                            }
                                                        } else {
                                                            player.sendMessage(ChatColor.RED + "Penalty: "
                                                                    + ChatColor.WHITE + input[2]
                                                                    + ChatColor.RED + " was set to "
                                                                    + ChatColor.WHITE + input[3]);
                                                            quest.setOnDropPenalty(Integer.parseInt(input[2]) - 1,
                                                                    inputSplit[0]
                                                                    + ":" + inputSplit[1]);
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
                                            } else if (input[3].toLowerCase().startsWith("c:")) {
                                                if (inputSplit.length == 2) {
                                                    if (plugin.tool.isCommand(inputSplit[1])) {
                                                        final StringBuilder sb = new StringBuilder();
                                                        for (int i = 3; i < input.length; i++) {
                                                            if (i != 3) {
                                                                sb.append(" ");
                                                            }
                                                            sb.append(input[i]);
                                                        }

                                                        quest.setOnDropPenalty(Integer.parseInt(input[2]) - 1, sb.toString());
                                                        player.sendMessage(ChatColor.RED + "Penalty: "
                                                                + ChatColor.WHITE + input[2]
                                                                + ChatColor.RED + " was set to "
                                                                + ChatColor.WHITE + sb);
                                                    } else {
                                                        player.sendMessage(ChatColor.DARK_RED + "Command was not recognized!");
                                                    }
                                                } else {
                                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                                }
                                            } else if (input[3].toLowerCase().startsWith("exp:")) {
                                                if (inputSplit.length == 3) {
                                                    if (inputSplit[1].equalsIgnoreCase("l")
                                                            || inputSplit[1].equalsIgnoreCase("a")) {
                                                        if (plugin.tool.isInteger(inputSplit[2])) {
                                                            quest.setOnDropPenalty(Integer.parseInt(input[2]) - 1,
                                                                    input[3]);
                                                            player.sendMessage(ChatColor.RED
                                                                    + "Penalty: " + ChatColor.WHITE
                                                                    + input[2] + ChatColor.RED
                                                                    + " was set to "
                                                                    + ChatColor.WHITE + input[3]);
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
                if (input[0].equalsIgnoreCase("-stop")) {
                    stopQuestEditor(player);
                } else if (input[0].equalsIgnoreCase("-back")) {
                    player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
                    player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN
                            + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN
                            + " onDrop");
                    plugin.var.questedit.put(player.getName(), 1);
                } else {
                    final Quest quest = plugin.var.selectedQuest.get(player.getName());
                    if ((input[0].equalsIgnoreCase("Messages")
                            || input[0].equalsIgnoreCase("M")) && input.length > 1) {
                        if ((input[1].equalsIgnoreCase("Remove")
                                || input[1].equalsIgnoreCase("R")) && input.length > 2) {
                            if (plugin.tool.isInteger(input[2])) {
                                if (Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getOnCompleteMessages().size()) {
                                        quest.removeOnCompleteMessage(Integer.parseInt(input[2]) - 1);
                                        player.sendMessage(ChatColor.RED + "Message: "
                                                + ChatColor.WHITE + input[2]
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
                        } else if (input[1].equalsIgnoreCase("Add")
                                || input[1].equalsIgnoreCase("A")) {
                            final StringBuilder message = new StringBuilder();
                            // Joins the remaining words with single spaces, starting from the
                            // third word.
                            for (int i = 2; i < input.length; i++) {
                                if (i == 2) {
                                    message.append(input[i]);
                                } else {
                                    message.append(' ').append(input[i]);
                                }
                            }
                            quest.addOnCompleteMessage(message.toString());
                            player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE
                                    + message + ChatColor.RED + " was added");
                        } else if ((input[1].equalsIgnoreCase("Set")
                                || input[1].equalsIgnoreCase("S")) && input.length > 2) {
                            if (plugin.tool.isInteger(input[2])) {
                                if (Integer.parseInt(input[2]) > 0) {
                                    if (Integer.parseInt(input[2])
                                            <= quest.getOnCompleteMessages().size()) {
                                        final StringBuilder message = new StringBuilder();
                                        for (int i = 3; i < input.length; i++) {
                                            if (i == 3) {
                                                message.append(input[i]);
                                            } else {
                                                message.append(' ').append(input[i]);
                                            }
                                        }
                                        quest.setOnCompleteMessage(Integer.parseInt(input[2]) - 1, message.toString());
                                        player.sendMessage(ChatColor.RED + "Message: "
                                                + ChatColor.WHITE + input[2]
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

	/**
	 * Several ways to interact with all possible npc talker states.
	 * 
	 * @param player The player
	 * @param event The playerChat event
	 */
	private void npcTalkerCommandChain(Player player, AsyncPlayerChatEvent event){
		
		// Splitting on a single space means args[0] is the first word; a message that starts with
		// a space yields an empty args[0], which matches no command and falls through to ending
		// the conversation.
		String[] args  = event.getMessage().split(" ");
		
		
		// Only players in a talker conversation are handled; everyone else's chat passes through
		// untouched.
		if(plugin.var.npctalker.containsKey(player.getName())){
			// Cancelled up front so answers to the npc are not broadcast; branches that end the
			// conversation on unrecognised input set it back to false so that message reaches
			// public chat.
			event.setCancelled(true);
			
			//Normal destermines if the user wants to do something (questinfo,acceptquest,completequest)
			if(plugin.var.npctalker.get(player.getName()) == 0){
				
				if(args[0].equalsIgnoreCase("-stop")){
					stopTalker(player);
				}
				else if(args[0].equalsIgnoreCase("-info")){
					player.sendMessage(ChatColor.YELLOW + "|| Please type the quest"
							+ ChatColor.GREEN + " number"
							+ ChatColor.YELLOW + ", to write quest information.");
					player.sendMessage(ChatColor.AQUA + "---------------------------------------------------");
					plugin.var.npctalker.put(player.getName(),1);
				}
				else if(plugin.tool.isInteger(args[0]) && args.length == 1){
					//Get the arraylist with the npc's quests for this player
					List<String> questlist = plugin.var.npcquestlist.get(player.getName());
					
					//The number that the player has typed - 1
					int questnumber = Integer.parseInt(args[0]) - 1;
					
					//If the questnumber is within the questlist
					if(questnumber < questlist.size() && questnumber  >= 0){
						//If the quest exists
						if(plugin.quest.contains("quest." + questlist.get(questnumber))){
							
							// The stored quest is looked up again by name at each confirmation
							// step, so later states act on the quest chosen here rather than on
							// the list position.
							Quest quest = plugin.questManager.getQuestByName(questlist.get(questnumber));
							
							//Check to see if the player has completed this quest
							if(!quest.isComplete(player.getName())){
								//Player hasn't completed this quest but is active
								if(quest.isActive(player.getName())){
									
									//Check if the quest has on complete teleport 
									if(quest.getOnCompleteTeleport() != null){
										//Quest is active and has a on complete teleport
										plugin.var.playerquestionalq.put(player.getName(),plugin.questManager.getQuestByName(questlist.get(questnumber)));
										// State 4 waits for a yes/no before completing, because
										// completion will teleport the player.
										plugin.var.npctalker.put(player.getName(), 4);
										player.sendMessage(ChatColor.YELLOW + "|| You will be teleported when Completing this quest!");
										player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to complete this quest?");
										player.sendMessage(ChatColor.YELLOW  + "|| " 
												+ ChatColor.GREEN + "Yes" 
												+ ChatColor.WHITE + "/" 
												+ ChatColor.GREEN + "No");				
									}
									else{
										//Complete the quest
										quest.completeQuest(player);
									}
								}
								//Player isn't active and hasn't completed this quest
								else{
									// Pre-accept messages are sent before the prerequisite check,
									// so the player sees them even when the quest is then accepted
									// without a confirmation prompt.
									quest.sendPreOnAcceptMessages(player);
									
									// When the on-accept prerequisite check passes, the player
									// must confirm (state 2); when it fails, accepting goes
									// straight through unless a teleport needs confirming (state
									// 3).
									if(quest.checkOnAcceptPrerequisites(player)){
										plugin.var.playerquestionalq.put(player.getName(),plugin.questManager.getQuestByName(questlist.get(questnumber)));
										plugin.var.npctalker.put(player.getName(), 2);
										player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
										player.sendMessage(ChatColor.YELLOW  + "|| " 
												+ ChatColor.GREEN + "Yes" 
												+ ChatColor.WHITE + "/" 
												+ ChatColor.GREEN + "No");
									
									}
									else{
										// If Quest has accept teleport
										if(quest.getOnAcceptTeleport() != null){
											player.sendMessage(ChatColor.YELLOW + "|| You will be teleported when accepting this quest!");
											player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
											player.sendMessage(ChatColor.YELLOW  + "|| " 
													+ ChatColor.GREEN + "Yes" 
													+ ChatColor.WHITE + "/" 
													+ ChatColor.GREEN + "No");
											plugin.var.playerquestionalq.put(player.getName(),plugin.questManager.getQuestByName(questlist.get(questnumber)));
											// State 3 confirms only the teleport; a yes there
											// accepts directly.
											plugin.var.npctalker.put(player.getName(), 3);		
										}
										else{
											// On accept function
											quest.acceptQuest(player);
										}
									}
								}
							}
							//Check if the quest is timed
							else if(quest.getType().equalsIgnoreCase("timed")){
								
								// The timer holds the time of the last run in milliseconds; zero
								// means the completed timed quest has no recorded run.
								QuestPlayer questplayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
								
								//Check if the quest had a previous execution
								if(questplayer.getQuestTimer(questlist.get(questnumber)) != 0){
									
									// The cooldown is added to the last run time, e.g. a timer of
									// 1000 and a cooldown of 500 allows a restart from 1500
									// onward.
									if((questplayer.getQuestTimer(questlist.get(questnumber))) 
											+ quest.getCooldown() <= System.currentTimeMillis()){
										
										quest.sendPreOnAcceptMessages(player);
										
										//If quest has an on accept prerequisite
										if(quest.checkOnAcceptPrerequisites(player)){
											
											plugin.var.playerquestionalq.put(player.getName(),plugin.questManager.getQuestByName(questlist.get(questnumber)));
											plugin.var.npctalker.put(player.getName(), 2);
											player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
											player.sendMessage(ChatColor.YELLOW  + "|| " 
													+ ChatColor.GREEN + "Yes" 
													+ ChatColor.WHITE + "/" 
													+ ChatColor.GREEN + "No");
											
										}
										else{
											// If Quest has accept teleport
											if(quest.getOnAcceptTeleport() != null){
												player.sendMessage(ChatColor.YELLOW + "|| You will be teleported when accepting this quest!");
												player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
												player.sendMessage(ChatColor.YELLOW  + "|| " 
														+ ChatColor.GREEN + "Yes" 
														+ ChatColor.WHITE + "/" 
														+ ChatColor.GREEN + "No");
												plugin.var.playerquestionalq.put(player.getName(),plugin.questManager.getQuestByName(questlist.get(questnumber)));
												plugin.var.npctalker.put(player.getName(), 3);		
											}
											else{
												quest.acceptQuest(player);
											}
										}
									}
									// Quest is on cooldown
									else{
										player.sendMessage(ChatColor.DARK_RED + "This quest is on cooldown!");
									}
								}
								//Completed timed quest without a quest timer
								else{
									// A completed timed quest with a zero timer has no run to
									// count the cooldown from, so it cannot be restarted.
									player.sendMessage(ChatColor.RED + "|Error #7| Please contact the administrator");
								}
							}
							//Quest is completed
							else{
								player.sendMessage(ChatColor.DARK_RED + "You already completed this quest");
							}
						}
						//Quest does not exist in the quest config
						else{
							player.sendMessage(ChatColor.DARK_RED + "Error #6! This quest does not exist!");
						}
					}
					//Quest number is out of range
					else{
						player.sendMessage(ChatColor.DARK_RED + "This npc only has " 
								+ ChatColor.WHITE + questlist.size()
								+ ChatColor.DARK_RED
								+ " quests");
					}
				}
				else{
					// Any other text ends the conversation and is let through as normal chat.
					stopTalker(player);
					event.setCancelled(false);
				}
			}
			//Info will write to a written book
			else if(plugin.var.npctalker.get(player.getName()) == 1){
				
				if(args[0].equalsIgnoreCase("-stop")){
					stopTalker(player);
				}
				else if(args[0].equalsIgnoreCase("-info")){
					player.sendMessage(ChatColor.BLUE + "Info mode: " + ChatColor.RED + "off");
					player.sendMessage(ChatColor.YELLOW + "|| Please type the quest"
							+ ChatColor.GREEN + " number" 
							+ ChatColor.YELLOW + ", or use" 
							+ ChatColor.GREEN + " -stop" 
							+ ChatColor.WHITE + "," 
							+ ChatColor.GREEN + " -info.");
					player.sendMessage(ChatColor.AQUA + "---------------------------------------------------");
					// Typing -info again toggles back to state 0, the normal quest selection.
					plugin.var.npctalker.put(player.getName(),0);
				}
				else if(plugin.tool.isInteger(args[0]) && args.length == 1){
					//Get the arraylist with the npc's quests for this player
					List<String> questlist = plugin.var.npcquestlist.get(player.getName());
					
					//The number that the player has typed - 1
					int questnumber = Integer.parseInt(args[0]) - 1;
					
					//If the questnumber is within the questlist
					if(questnumber < questlist.size() && questnumber >= 0){
						
						// Info mode writes into the player's quest information book instead of
						// acting on the quest; unlike state 0 it does not check that the quest
						// exists in the quest config.
						QuestInfoBook questinfobook = 
								plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName()).getQuestInfoBook();
						if(questinfobook != null){
							questinfobook.writeInformation(plugin.questManager.getQuestByName(questlist.get(questnumber)), player);
							player.sendMessage(ChatColor.YELLOW + "Quest information was succesfully written");
							player.sendMessage(ChatColor.AQUA + "---------------------------------------------------");
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "You don't have an Quest information book!");
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_RED + "This npc only has " 
								+ ChatColor.WHITE + questlist.size()
								+ ChatColor.DARK_RED
								+ " quests");
					}
				}
				else{
					stopTalker(player);
					event.setCancelled(false);
				}
			}
			//Confirm accepting a quest
			else if(plugin.var.npctalker.get(player.getName()) == 2){
				// Confirmation states accept only a single word; multi-word messages end the
				// conversation and are released as chat.
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("yes")){
						Quest quest = plugin.var.playerquestionalq.get(player.getName());
						// Even after confirming, a quest with an accept teleport asks a second
						// time (state 3) before accepting.
						if(quest.getOnAcceptTeleport() != null){
							player.sendMessage(ChatColor.YELLOW + "|| You will be teleported when accepting this quest!");
							player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
							player.sendMessage(ChatColor.YELLOW  + "|| " 
									+ ChatColor.GREEN + "Yes" 
									+ ChatColor.WHITE + "/" 
									+ ChatColor.GREEN + "No");
							plugin.var.npctalker.put(player.getName(), 3);		
						}
						else{	
							quest.acceptQuest(player);
							plugin.var.npctalker.put(player.getName(), 0);
						}
					}
					else if(args[0].equalsIgnoreCase("no")){
						stopTalker(player);
					}
					else{
						stopTalker(player);
						event.setCancelled(false);
					}
				}
				else{
					event.setCancelled(false);
					stopTalker(player);
				}
			}
			//onaccept teleport
			else if(plugin.var.npctalker.get(player.getName()) == 3){
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("yes")){
						Quest quest = plugin.var.playerquestionalq.get(player.getName());
						// After accepting, the conversation goes back to the quest list.
						quest.acceptQuest(player);
						plugin.var.npctalker.put(player.getName(), 0);
					}
					else if(args[0].equalsIgnoreCase("no")){
						stopTalker(player);
					}
					else{
						stopTalker(player);
						event.setCancelled(false);
					}
				}
				else{
					event.setCancelled(false);
					stopTalker(player);
				}		
			}
			//On complete teleport
			else if(plugin.var.npctalker.get(player.getName()) == 4){
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("yes")){
						Quest quest = plugin.var.playerquestionalq.get(player.getName());
						// Completion uses the quest stored when state 4 was entered; the conversation
						// then goes back to the quest list.
						quest.completeQuest(player);
						plugin.var.npctalker.put(player.getName(), 0);
					}
					else if(args[0].equalsIgnoreCase("no")){
						stopTalker(player);
					}
					else{
						stopTalker(player);
						event.setCancelled(false);
					}
				}
				else{
					event.setCancelled(false);
					stopTalker(player);
				}
			}
		}
	}

	// Chat-driven steps that build the on-accept rewards and penalties of a quest
	@SuppressWarnings("deprecation")
	private void onAcceptSubCommandChain(Player player, AsyncPlayerChatEvent event){
		// Splits on single spaces only, so two spaces in a row give an empty word and change
		// input.length.
		String[] input = event.getMessage().split(" ");
		// Players not in a sub-step are left alone and their chat goes through unchanged.
		if(onAcceptSubChain.containsKey(player.getName())){
			// Cancelled so that wizard answers are not broadcast to other players as chat while
			// the player is in a sub-step.
			event.setCancelled(true);
			if(onAcceptSubChain.get(player.getName()) == 0){
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestCreator(player);
				}else if(input[0].equalsIgnoreCase("-next")){
					switched.put(player.getName(), true);
					// Leaving the pre-message step goes to main step 19, which asks about
					// on-accept penalties.
					plugin.var.questcreators.put(player.getName(), 19);
					onAcceptSubChain.remove(player.getName());
					player.sendMessage(ChatColor.YELLOW + "|| Do you want a penalty onAccept?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN +"Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
				}
				else{
					Quest quest = plugin.var.creatorsQuest.get(player.getName());
					// Any message other than -stop or -next is stored whole as one pre-onAccept
					// line, spaces included.
					quest.addPreOnAcceptMessage(event.getMessage());
					player.sendMessage(ChatColor.RED + "Pre-onAccept Messages: ");
					quest.sendPreOnAcceptMessages(player);
				}
			}
			else if(onAcceptSubChain.get(player.getName()) == 1){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(plugin.tool.isPotionEffect(input[0])){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnAcceptReward("pe:"+input[0]);
						player.sendMessage(ChatColor.RED + "Potion effect now is: " + ChatColor.WHITE + input[0]);
						onAcceptSubChain.put(player.getName(), 2);
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the level of the potion effect");
					}else{
						player.sendMessage(ChatColor.DARK_RED + "Coudln't find potion effect!");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 2){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(plugin.tool.isInteger(input[0])){
						if(Integer.parseInt(input[0]) >= 1 && Integer.parseInt(input[0]) <= 4){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// Edits the last reward, on the assumption that step 1 just appended
							// it. If the list were empty, size()-1 would be -1 and get() would
							// throw.
							String effect = quest.getOnAcceptRewards().get(quest.getOnAcceptRewards().size()-1);
							// The level is stored zero-based. A typed 2 becomes "pe:<effect>:1",
							// and the allowed input 1 to 4 becomes 0 to 3.
							quest.setOnAcceptReward(quest.getOnAcceptRewards().size()-1, effect + ":" + (Integer.parseInt(input[0])-1));
							onAcceptSubChain.put(player.getName(), 3);
							player.sendMessage(ChatColor.RED + "Level now is: " + ChatColor.WHITE + input[0]);
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the duration (in seconds) of the potion effect");
						}else{
							player.sendMessage("Level must be between 1 and 4!");
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_RED + "That's no value!");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 3){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							String effect = quest.getOnAcceptRewards().get(quest.getOnAcceptRewards().size()-1);
							// The duration is appended as typed, in seconds, with no range check.
							// Level 2 for 30 seconds ends as "pe:<effect>:1:30".
							quest.setOnAcceptReward(quest.getOnAcceptRewards().size()-1, effect + ":" + input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							// Reward sub-steps always return to main step 27, and penalty
							// sub-steps return to step 20.
							plugin.var.questcreators.put(player.getName(), 27);
							player.sendMessage(ChatColor.RED + "Rewards now are:");
							List<String> rewards = quest.getOnAcceptRewards();
							for(int i = 0; i < rewards.size(); i++){
								player.sendMessage((i+1) + ". " + rewards.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 4){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(plugin.tool.isPotionEffect(input[0])){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnAcceptPenalty("pe:"+input[0]);
						player.sendMessage(ChatColor.RED + "Potion effect now is: " + ChatColor.WHITE + input[0]);
						onAcceptSubChain.put(player.getName(), 5);
						player.sendMessage(ChatColor.YELLOW + "|| Do you want the effect to be removed?");
						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN+ "No");
					}else{
						player.sendMessage(ChatColor.DARK_RED + "Coudln't find potion effect!");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 5){
				// Any message that is not exactly one word gets no reply here, unlike the other
				// steps.
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(input[0].equalsIgnoreCase("Yes")){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// Like the reward steps, this relies on step 4 having just appended
							// the penalty it edits.
							String effect = quest.getOnAcceptPenalties().get(quest.getOnAcceptPenalties().size()-1);
							quest.setOnAcceptPenalty(quest.getOnAcceptPenalties().size()-1, effect + ":r");
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							onAcceptSubChain.remove(player.getName());
							plugin.var.questcreators.put(player.getName(), 20);
							switched.put(player.getName(), true);
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}
						else if(input[0].equalsIgnoreCase("No")){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							onAcceptSubChain.remove(player.getName());
							plugin.var.questcreators.put(player.getName(), 20);
							switched.put(player.getName(), true);
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}
						else{
							player.sendMessage(ChatColor.RED + "Wrong input!");
						}
					}
				}
			}else if(onAcceptSubChain.get(player.getName()) == 6){
				// Commands must have at least one argument, so a one-word command is answered with
				// "Wrong input!"; a lone -stop still leaves the creator.
				if(input.length > 1 || input[0].equalsIgnoreCase("-stop")){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isCommand(input[0])){
							StringBuilder sb = new StringBuilder();
							// Rebuilds the whole message with single spaces. For example "give %p
							// 1" is stored as "c:give %p 1", keeping the command name.
							for(int i = 0; i < input.length;i++){
								if(i!=0){
									sb.append(" ");
								}
								sb.append(input[i]);
							}
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnAcceptPenalty("c:" + sb);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 20);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find command!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 7){
				// Same rule as step 6: more than one word is required, and the result is added as
				// a reward instead of a penalty.
				if(input.length > 1 || input[0].equalsIgnoreCase("-stop")){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isCommand(input[0])){
							StringBuilder sb = new StringBuilder();
							for(int i = 0; i < input.length;i++){
								if(i!=0){
									sb.append(" ");
								}
								sb.append(input[i]);
							}
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnAcceptReward("c:" + sb);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 27);
							player.sendMessage(ChatColor.RED + "Rewards now are:");
							List<String> rewards = quest.getOnAcceptRewards();
							for(int i = 0; i < rewards.size(); i++){
								player.sendMessage((i+1) + ". " + rewards.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find command!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 8){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(input[0].equalsIgnoreCase("level") || input[0].equalsIgnoreCase("l")){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						// "exp:l" marks levels and "exp:a" marks an experience amount. Step 9 then
						// appends the number, e.g. "exp:l:5".
						quest.addOnAcceptReward("exp:l");
						onAcceptSubChain.put(player.getName(), 9);
						player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of levels");
					}
					else if(input[0].equalsIgnoreCase("amount") || input[0].equalsIgnoreCase("a")){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnAcceptReward("exp:a");
						onAcceptSubChain.put(player.getName(), 9);
						player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of experience");
					}
					else{
						player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Level" + ChatColor.WHITE + "/" + ChatColor.GREEN + "Amount");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 9){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// Relies on step 8 having just appended the "exp:" entry. The number
							// is appended unvalidated beyond being an integer, so negative values
							// pass if isInteger accepts them.
							String exp = quest.getOnAcceptRewards().get(quest.getOnAcceptRewards().size()-1);
							quest.setOnAcceptReward(quest.getOnAcceptRewards().size()-1, exp + ":" + input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 27);
							player.sendMessage(ChatColor.RED + "Rewards now are:");
							List<String> rewards = quest.getOnAcceptRewards();
							for(int i = 0; i < rewards.size(); i++){
								player.sendMessage((i+1) + ". " + rewards.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 10){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(input[0].equalsIgnoreCase("level") || input[0].equalsIgnoreCase("l")){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						// The penalty counterpart of step 8. Step 11 completes the entry, e.g.
						// "exp:a:100".
						quest.addOnAcceptPenalty("exp:l");
						onAcceptSubChain.put(player.getName(), 11);
						player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.GREEN + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of levels");
					}
					else if(input[0].equalsIgnoreCase("amount") || input[0].equalsIgnoreCase("a")){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnAcceptPenalty("exp:a");
						onAcceptSubChain.put(player.getName(), 11);
						player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.GREEN + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of experience");
					}
					else{
						player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Level" + ChatColor.WHITE + "/" + ChatColor.GREEN + "Amount");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 11){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							String exp = quest.getOnAcceptPenalties().get(quest.getOnAcceptPenalties().size()-1);
							quest.setOnAcceptPenalty(quest.getOnAcceptPenalties().size()-1, exp + ":" + input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 20);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 12){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// The "fcexp:" entry is complete in one step, e.g. "fcexp:50", so it
							// is added directly instead of edited afterwards.
							quest.addOnAcceptPenalty("fcexp:"+input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 20);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 13){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// The reward counterpart of step 12. It returns to main step 27
							// instead of 20.
							quest.addOnAcceptReward("fcexp:"+input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 27);
							player.sendMessage(ChatColor.RED + "Rewards now are:");
							List<String> rewards = quest.getOnAcceptRewards();
							for(int i = 0; i < rewards.size(); i++){
								player.sendMessage((i+1) + ". " + rewards.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChat(final AsyncPlayerChatEvent event) {
		final Player player = event.getPlayer();
		Runnable dialogs = new Runnable() {
			public void run() {
				onAcceptSubCommandChain(player, event);
				onDropSubChain(player, event);
				questObjectiveSubChain(player, event);
				createQuestCommandChain(player, event);
				createNPCCommandChain(player, event);
				npcTalkerCommandChain(player, event);
				playerListCommandChain(player, event);
				playerDropCommandChain(player, event);
				playerInfoCommandChain(player, event);
				playerLogCommandChain(player, event);
				editQuestCommandChain(player, event);
				editNPCCommandChain(player, event);
			}
		};
		// Chat from the chat thread waits while the main thread runs the dialogs, as they spawn
		// NPCs, teleport, change inventories and the shared maps; their cancel is set on this event.
		if (event.isAsynchronous()) {
			try {
				plugin.getServer().getScheduler().callSyncMethod(plugin, Executors.callable(dialogs)).get();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} catch (ExecutionException e) {
				throw new RuntimeException(e.getCause());
			}
		} else {
			dialogs.run();
		}
	}
	
	/**
	 * On player command preprocess.
	 *
	 * @param event The Bukkit PlayerCommandPreprocessEvent
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerCommandPreprocess(final PlayerCommandPreprocessEvent event) {
		// Only command preprocessing is handled here; the dialogs above run on chat.
		blockCommandsWhenCreate(event);
	}
	
	/**
	 * Player drop command chain.
	 *
	 * @param player The Bukkit Player
	 * @param event  The Bukkit EventHandler AsyncPlayerChatEvent
	 */
	private void playerDropCommandChain(final Player player,
	                                    final AsyncPlayerChatEvent event) {
		String[] input = event.getMessage().split(" ");
		
		// While a player has a deletion step, every chat line they send is cancelled so the answer
		// is not broadcast.
		if (plugin.var.deletionstep.containsKey(player.getName())) {
			event.setCancelled(true);
			if (plugin.var.deletionstep.get(player.getName()) == 0) {
				if (input.length == 1) {
					if (input[0].equalsIgnoreCase("Yes")) {
						final Quest quest = plugin.var.deletioninput.get(player.getName());
						quest.dropQuest(player);
						// Teleports only when the drop happened: the quest is no longer active.
						if (!quest.isActive(player.getName())) {
							player.teleport(quest.getOnDropTeleport());
						}
						plugin.var.deletioninput.remove(player.getName());
						plugin.var.deletionstep.remove(player.getName());
					} else if (input[0].equalsIgnoreCase("No")) {
						player.sendMessage(ChatColor.RED + "Didn't drop quest! Cancelled!");
						plugin.var.deletioninput.remove(player.getName());
						plugin.var.deletionstep.remove(player.getName());
					} else {
						player.sendMessage(ChatColor.RED + "Didn't drop quest! Wrong input!");
						// On wrong input only the step is removed; the deletioninput entry stays
						// behind.
						plugin.var.deletionstep.remove(player.getName());
					}
				} else {
					player.sendMessage(ChatColor.RED + "Didn't drop quest! Wrong input!");
					plugin.var.deletionstep.remove(player.getName());
				}
			}
		}
	}
	
	/**
	 * Player info command chain.
	 *
	 * @param player The Bukkit Player
	 * @param event  The Bukkit EventHandler AsyncPlayerChatEvent
	 */
	private void playerInfoCommandChain(final Player player,
	                                    final AsyncPlayerChatEvent event) {
		String[] input = event.getMessage().split(" ");
		// Same pattern as the drop confirmation: the line is hidden from chat, and any reply other
		// than "Yes" cancels the purchase.
		if (plugin.var.infostep.containsKey(player.getName())) {
			event.setCancelled(true);
			if (plugin.var.infostep.get(player.getName()) == 0) {
				if (input.length == 1) {
					if (input[0].equalsIgnoreCase("Yes")) {
						// Item id 387 is passed as a raw numeric id; the book is charged for and
						// handed over in giveBookWithPay.
						QuestInfoBook questInfoBook = new QuestInfoBook(plugin, new ItemStack(387, 1));
						questInfoBook.giveBookWithPay(player);
						plugin.var.infostep.remove(player.getName());
					} else {
						player.sendMessage(ChatColor.RED + "Purchase canceled!");
						plugin.var.infostep.remove(player.getName());
					}
				} else {
					player.sendMessage(ChatColor.RED + "Purchase canceled! Wrong input!");
					plugin.var.infostep.remove(player.getName());
				}
			}
		}
	}
	
	/**
	 * Player list command chain.
	 *
	 * @param player The Bukkit Player
	 * @param event  The Bukkit EventHandler AsyncPlayerChatEvent
	 */
	private void playerListCommandChain(final Player player,
	                                    final AsyncPlayerChatEvent event) {
		if (plugin.var.liststep.containsKey(player.getName())) {
			String[] input = event.getMessage().split(" ");
			event.setCancelled(true);
			
			if (plugin.var.liststep.get(player.getName()) == 0) {
				// A multi-word reply here is cancelled from chat but sends no message and keeps
				// the step, so the player stays in this prompt.
				if (input.length == 1) {
					if (input[0].equalsIgnoreCase("Yes")) {
						QuestListBook questListBook = new QuestListBook(plugin, new ItemStack(387, 1));
						// Writes the list contents before giving, so the book is filled when
						// handed over.
						questListBook.writeInformation(player);
						questListBook.giveBookWithPay(player);
						
						plugin.var.liststep.remove(player.getName());
					} else if (input[0].equalsIgnoreCase("No")) {
						player.sendMessage(ChatColor.RED + "Purchase canceled!");
						plugin.var.liststep.remove(player.getName());
					} else {
						player.sendMessage(ChatColor.RED + "Purchase canceled! Wrong input!");
						plugin.var.liststep.remove(player.getName());
					}
				}
			}
		}
	}
	
	/**
	 * Player log command chain.
	 *
	 * @param player The Bukkit Player
	 * @param event  The Bukkit EventHandler AsyncPlayerChatEvent
	 */
	private void playerLogCommandChain(final Player player,
	                                   final AsyncPlayerChatEvent event) {
		String[] input = event.getMessage().split(" ");
		if (plugin.var.logstep.containsKey(player.getName())) {
			event.setCancelled(true);
			if (plugin.var.logstep.get(player.getName()) == 0) {
				// No length check here, so only the first word counts: "yes please" is accepted as
				// "Yes".
				if (input[0].equalsIgnoreCase("Yes")) {
					QuestLogBook questLogBook = new QuestLogBook(plugin, new ItemStack(387, 1));
					questLogBook.giveBookWithPay(player);
					
					plugin.var.logstep.remove(player.getName());
				} else if (input[0].equalsIgnoreCase("No")) {
					player.sendMessage(ChatColor.RED + "Purchase canceled!");
					plugin.var.logstep.remove(player.getName());
				} else {
					player.sendMessage(ChatColor.RED + "Purchase canceled! Wrong input!");
					plugin.var.logstep.remove(player.getName());
				}
			}
		}
	}
	
	/**
	 * On drop sub chain.
	 *
	 * @param player The Bukkit Player
	 * @param event  The Bukkit EventHandler AsyncPlayerChatEvent
	 */
	private void onDropSubChain(final Player player,
	                            final AsyncPlayerChatEvent event) {
		
		String[] input = event.getMessage().split(" ");
		if (onDropSubChain.containsKey(player.getName())) {
			event.setCancelled(true);
			// Steps 0 to 5 append to or edit the quest held in creatorsQuest, so that entry must
			// exist for this player while they have a step here.
			if (onDropSubChain.get(player.getName()) == 0) {     //Potion Effect
				if (input.length == 1) {
					if (input[0].equalsIgnoreCase("-stop")) {
						stopQuestCreator(player);
					} else {
						if (plugin.tool.isPotionEffect(input[0])) {
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// Stored as "pe:<effect>"; step 1 may append ":r", giving for example
							// "pe:SPEED:r".
							quest.addOnDropPenalty("pe:" + input[0]);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnDropPenalties();
							for (int i = 0; i < penalties.size(); i++) {
								// Numbers the list from 1 for display; i + 1 is added first, then
								// joined as text.
								player.sendMessage(i + 1 + ". " + penalties.get(i));
							}
							// Keeps the player in this dialog at step 1; only steps 1 to 5 remove
							// the entry.
							onDropSubChain.put(player.getName(), 1);
							player.sendMessage(ChatColor.YELLOW + "|| Do you want the effect to be removed?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
						} else {        //Unknown potion effect
							player.sendMessage(ChatColor.DARK_RED + "Coudln't find potion effect!");
						}
					}
				} else {            //Check input length
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			} else if (onDropSubChain.get(player.getName()) == 1) {     //Remove the potion effect?
				// A multi-word reply at this step gets no message and leaves the step unchanged.
				if (input.length == 1) {
					if (input[0].equalsIgnoreCase("-stop")) {
						stopQuestCreator(player);
					} else {
						if (input[0].equalsIgnoreCase("Yes")) {
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// Edits the last penalty, which relies on step 0 having just appended
							// the "pe:" entry; an empty list here would make the index -1.
							String effect = quest.getOnDropPenalties().get(quest.getOnDropPenalties().size() - 1);
							quest.setOnDropPenalty(quest.getOnDropPenalties().size() - 1, effect + ":r");
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnDropPenalties();
							for (int i = 0; i < penalties.size(); i++) {
								player.sendMessage(i + 1 + ". " + penalties.get(i));
							}
							onDropSubChain.remove(player.getName());
							// Returns the player to quest creator step 36 (penalty type selection)
							// after the on-drop entry is removed, so the next chat line is no
							// longer handled here.
							plugin.var.questcreators.put(player.getName(), 36);
							switched.put(player.getName(), true);
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
						} else if (input[0].equalsIgnoreCase("No")) {
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnDropPenalties();
							for (int i = 0; i < penalties.size(); i++) {
								player.sendMessage(i + 1 + ". " + penalties.get(i));
							}
							onDropSubChain.remove(player.getName());
							plugin.var.questcreators.put(player.getName(), 36);
							switched.put(player.getName(), true);
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
						} else {        //Error, when var is neither "Yes" nor "No"
							player.sendMessage(ChatColor.RED + "Wrong input!");
						}
					}
				}
			} else if (onDropSubChain.get(player.getName()) == 2) {     //Command
				// Commands need at least one argument after the name; a lone word other than
				// "-stop" falls to "Wrong input!".
				if (input.length > 1 || input[0].equalsIgnoreCase("-stop")) {
					if (input[0].equalsIgnoreCase("-stop")) {
						stopQuestCreator(player);
					} else {
						if (plugin.tool.isCommand(input[0])) {
							StringBuilder sb = new StringBuilder();
							// Rejoins the words with single spaces, so repeated spaces in the chat
							// line collapse, e.g. "give  me 1" becomes "give me 1".
							for (int i = 0; i < input.length; i++) {
								if (i != 0) {
									sb.append(" ");
								}
								sb.append(input[i]);
							}
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnDropPenalty("c:" + sb);
							onDropSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 36);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnDropPenalties();
							for (int i = 0; i < penalties.size(); i++) {
								player.sendMessage(i + 1 + ". " + penalties.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
						} else {        //Unknown command
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find command!");
						}
					}
				} else {            //Input has to be more than one word
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			} else if (onDropSubChain.get(player.getName()) == 3) {     //Experience
				if (input.length == 1) {
					if (input[0].equalsIgnoreCase("-stop")) {
						stopQuestCreator(player);
					} else {
						if (input[0].equalsIgnoreCase("level") || input[0].equalsIgnoreCase("l")) {     //Level
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnDropPenalty("exp:l");
							// Both kinds move to step 4, which completes the "exp:l" or "exp:a"
							// entry added here.
							onDropSubChain.put(player.getName(), 4);
							player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.WHITE + input[0]);
							player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of levels");
						} else if (input[0].equalsIgnoreCase("amount") || input[0].equalsIgnoreCase("a")) {        //Amount
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnDropPenalty("exp:a");
							onDropSubChain.put(player.getName(), 4);
							player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.WHITE + input[0]);
							player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of experience");
						} else {        //Error, when var is neither "Level" nor "Amount"
							player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Level" + ChatColor.WHITE + "/" + ChatColor.GREEN + "Amount");
						}
					}
				} else {            //Check input length
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			} else if (onDropSubChain.get(player.getName()) == 4) {     //Experience Value
				if (input.length == 1) {
					if (input[0].equalsIgnoreCase("-stop")) {
						stopQuestCreator(player);
					} else {
						if (plugin.tool.isInteger(input[0])) {
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							String exp = quest.getOnDropPenalties().get(quest.getOnDropPenalties().size() - 1);
							// Appends the number to the last penalty, e.g. "exp:l" with input 5
							// becomes "exp:l:5"; this expects step 3 to have added that entry.
							quest.setOnDropPenalty(quest.getOnDropPenalties().size() - 1, exp + ":" + input[0]);
							onDropSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 36);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnDropPenalties();
							for (int i = 0; i < penalties.size(); i++) {
								player.sendMessage(i + 1 + ". " + penalties.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
						} else {        //Not an integer
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				} else {            //Check input length
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			} else if (onDropSubChain.get(player.getName()) == 5) {     //"fcexp" value
				if (input.length == 1) {
					if (input[0].equalsIgnoreCase("-stop")) {
						stopQuestCreator(player);
					} else {
						if (plugin.tool.isInteger(input[0])) {
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// Unlike steps 3 and 4, the value is stored in one go as "fcexp:<n>"
							// with no separate kind step.
							quest.addOnDropPenalty("fcexp:" + input[0]);
							onDropSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 36);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnDropPenalties();
							for (int i = 0; i < penalties.size(); i++) {
								player.sendMessage(i + 1 + ". " + penalties.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
						} else {        //Not an integer
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				} else {            //Check input length
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}
		}
	}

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
                            final String effect = questObjective.getRewards().get(questObjective.getRewards().size() - 1);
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
                        final String effect = questObjective.getRewards().get(questObjective.getRewards().size() - 1);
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
                // a lone "-stop" still leaves the creator.
                if (input.length > 1 || input[0].equalsIgnoreCase("-stop")) {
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
                        final String exp = questObjective.getRewards().get(questObjective.getRewards().size() - 1);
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
                        if (leftSet && rightSet) {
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
        this.plugin.var.creatorsQuest.remove(player.getName());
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
