package me.evlaren.rpgnpc.listeners;

import java.util.HashMap;

import me.evlaren.npclib.entity.HumanNPC;
import me.evlaren.npclib.entity.NPC;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.QuestNPC;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Handles player commands and the step-by-step NPC creation chain.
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
     */
    public final HashMap<String, Integer> onAcceptSubChain = new HashMap<String, Integer>();
    public final HashMap<String, Integer> onDropSubChain = new HashMap<String, Integer>();
    public final HashMap<String, Integer> objectiveSubChain = new HashMap<String, Integer>();
    /**
     * Per-player flags keyed by player name.
     */
    public final HashMap<String, Boolean> switched = new HashMap<String, Boolean>();
    /**
     * Players in NPC edit mode, keyed by name. An entry blocks commands until -stop.
     */
    public final HashMap<String, Integer> npcEdit = new HashMap<String, Integer>();
    /**
     * The NPC each player has selected, keyed by player name.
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

}
