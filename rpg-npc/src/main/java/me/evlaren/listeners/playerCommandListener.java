/*
 * Turns players' chat lines into answers for multi-step dialogs: the quest and NPC creation
 * wizards, the quest and NPC editors, the talk with an NPC that accepts or completes quests, and
 * yes/no prompts for buying books and dropping a quest. Each dialog keeps per-player state in maps
 * keyed by player name, usually a numeric stage plus the object being built or edited.
 * onPlayerChat runs every dialog handler on each line on the main thread. A handler acts only when
 * its own map holds the player: it cancels the chat so the answer stays private and moves the
 * stage on. Quest creation hands off to the local onAcceptSubChain between stages 18 and 19, and
 * the switched flag keeps that hand-off line from being read twice. The stop methods clear a
 * dialog's entries, and onPlayerCommandPreprocess refuses commands while most creation and edit
 * modes are active.
 */
package me.evlaren.listeners;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import com.topcat.npclib.entity.HumanNPC;
import com.topcat.npclib.entity.NPC;
import me.evlaren.api.BookItem;
import me.evlaren.api.Quest;
import me.evlaren.api.QuestInfoBook;
import me.evlaren.api.QuestListBook;
import me.evlaren.api.QuestLogBook;
import me.evlaren.api.QuestNPC;
import me.evlaren.api.QuestObjective;
import me.evlaren.api.QuestPlayer;
import me.evlaren.rpg.QuesterMain;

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
 * A chat-driven wizard that builds a QuestNPC step by step. npccreators holds each player's
 * current stage and creatorsNPC holds the NPC being built, both keyed by player name.
 *
 * Chat handler that walks a player through creating a quest, step by step,
 * and stores each answer on the quest being built.
 *
 * Chat listener for the NPC editor. Both maps are keyed by player name, so editing state is tied
 * to the name string and not to the Player object.
 *
 * Listener that turns a player's chat lines into quest editor commands while the player has a
 * questedit entry. Both state maps are keyed by player name.
 */
public class playerCommandListener implements Listener {

    /**
     * Static and assigned in the constructor, so building a second listener changes the plugin
     * seen by every instance. All shared dialog state other than the four maps below is reached
     * through it, mostly through its var member.
     */
    public static QuesterMain plugin;
    /**
     * Holds players who are in the pre-onAccept message step, which sits between quest-creator
     * stages 18 and 19. While a name is here, questcreators has no entry for it, so this map alone
     * keeps that player's chat captured. The only value ever put is 0, and only 0 is handled.
     */
    public final HashMap<String, Integer> onAcceptSubChain = new HashMap();
    /**
     * Set to true by onAcceptSubCommandChain when it hands a player back to quest-creator stage
     * 19. createQuestCommandChain runs next on that same chat line, and the flag makes that
     * '-next' line only reset the flag to false instead of being read as the stage-19 Yes/No
     * answer.
     */
    public final HashMap<String, Boolean> switched = new HashMap();
    /**
     * A name in this map means the player's chat is taken over by the editor. Only the value 0 is
     * acted on below; any other value still swallows the message.
     * NPC editor state and the selected NPC, both keyed by player name. stopNPCEditor clears both.
     */
    public final HashMap<String, Integer> npcEdit = new HashMap();
    /**
     * The NPC being edited per player. A missing or null entry means no NPC is chosen, and then
     * only -stop is acted on.
     */
    public final HashMap<String, QuestNPC> selectedNPC = new HashMap();

    /**
     * Only stores the plugin. All four maps are created at their declarations, so a new listener
     * starts with empty local dialog state.
     */
    public playerCommandListener(QuesterMain questerMain) {
        plugin = questerMain;
    }

    /**
     * Cancels any player commands if the player currently is in a edit or
     * creation mode.
     *
     * @param e - PlayerCommandPreprocessEvent
     */
    private void blockCommandsWhenCreate(PlayerCommandPreprocessEvent e) {
        // Several checks below can match for one player, and each matching check sends its own
        // line; cancelling is idempotent, so the event ends up cancelled if any of them fired.
        final Player p = e.getPlayer();
        // The quest creator blocks commands at every stage except 34, 44 and 47. Those are the
        // three stages that wait for '-here' while the player walks to a teleport point, so
        // commands still work there.
        if (plugin.var.questcreators.containsKey(p.getName())) {
            if ((plugin.var.questcreators.get(p.getName()) != 34 && plugin.var.questcreators.get(p.getName()) != 44) && plugin.var.questcreators.get(p.getName()) != 47) {
                p.sendMessage(ChatColor.DARK_RED + "Can't do commands while creating! type -stop to quit creation modes.");
                e.setCancelled(true);
            }
        }
        // The NPC creator blocks commands at every one of its stages, including stage 0 before any
        // NPC has been spawned.
        if (plugin.var.npccreators.containsKey(p.getName())) {
                p.sendMessage(ChatColor.DARK_RED + "Can't do commands while creating! type -stop to quit creation modes.");
                e.setCancelled(true);
        }
        // Talking to an NPC does not block commands. A command ends the talk by removing only the
        // npctalker entry, and the event is left uncancelled, so the command still runs. Unlike
        // stopTalker, npcquestlist and playerquestionalq keep their entries here.
        if (plugin.var.npctalker.containsKey(p.getName())) {
            p.sendMessage(ChatColor.DARK_RED + "Stopped talking");
            plugin.var.npctalker.remove(p.getName());
        }
        // Checked on its own because a player in the pre-onAccept step has no questcreators entry,
        // so the first check does not see them.
        if (onAcceptSubChain.containsKey(p.getName())) {
                p.sendMessage(ChatColor.DARK_RED + "Can't do commands while creating! type -stop to quit creation modes.");
                e.setCancelled(true);
        }
        // The NPC editor state is local to this listener while the quest editor state lives in
        // plugin.var, so both maps are tested; either one blocks all commands.
        if (npcEdit.containsKey(p.getName()) || plugin.var.questedit.containsKey(p.getName())) {
            p.sendMessage(ChatColor.DARK_RED + "Can't do commands while editing! type -stop to quit the editing mode.");
            e.setCancelled(true);
        }
    }

	/**
	 * Runs the NPC creation wizard, one answer per chat line, while npccreators holds the player's
	 * stage. Stage 0 spawns a preview NPC; stages 1 to 16 fill in prefix, suffix, quests, intro
	 * messages, gear, ranges and skin on the QuestNPC kept in creatorsNPC. Every finishing path
	 * despawns the preview, saves, calls loadNPC and removes both map entries. Every stage answers
	 * -stop with stopNpcCreator.
	 */
	private void createNPCCommandChain(Player player,AsyncPlayerChatEvent event) {
		// Split on single spaces, so one word gives length 1. Stages that check input.length
		// refuse any answer with a space, while stages that only read input[0] match on the first
		// word and ignore the rest.
		String[] input = event.getMessage().split(" ");
		//Check if the player is busy creating a NPC.
		if(plugin.var.npccreators.containsKey(player.getName())) {
			//Cancel the chat event so the input isn't broadcast.
			event.setCancelled(true);
			// Stage 0: the NPC name. The name must be a single token shorter than 16 characters,
			// so a 15-letter name is accepted and a 16-letter one is refused.
			if(plugin.var.npccreators.get(player.getName()) == 0) {
				//Check if the syntax is right.
				if(input.length == 1) {
					// -stop is only recognised inside the single-token branch; '-stop now' falls
					// to the no-spaces error and the stage stays 0.
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						//Check the length of the entered name.
						if(input[0].length() < 16) {
							//Create a new QuestNPC
							QuestNPC questNPC = new QuestNPC(plugin);
							//Get the location of the player.
							Location ploc = player.getLocation();
							// The player's current position becomes the NPC's stored location. The
							// facing comes from the block the player is looking at, handled next,
							// not from the player's yaw.
							questNPC.setLocation(ploc);
							//Set the name of the npc.
							questNPC.setNpcName(input[0]);

							// Traces up to 120 blocks along the player's line of sight. The
							// resulting block is used twice: once for the stored look location and
							// once to turn the spawned NPC toward it.
							Block target = player.getTargetBlock(null, 120);
							// After this line the spawn location's yaw is raised by 90 degrees, so
							// a player facing yaw 10 spawns the NPC at yaw 100. The NPC is spawned
							// under the typed name, its id is read back into the QuestNPC, it is
							// turned toward the target block, and the stage becomes 1.
							questNPC.setLookLocation(target.getLocation());

							//Add 90 degrees to the spawn yaw.
							ploc.setYaw(ploc.getYaw() + 90);
							//Let the player know what the name is. And give simple instructions.
							player.sendMessage(ChatColor.RED + "NPC name now is: " + ChatColor.WHITE + input[0]);
							//Send the NPC to the world.
							NPC npc = plugin.m.spawnHumanNPC(input[0], ploc);
							//Save the ID
							questNPC.setId(plugin.m.getNPCIdFromEntity(npc.getBukkitEntity()));
							//Get The NPC with that id.
							HumanNPC hnpc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
							//Make the npc look at the targeted block.
							hnpc.lookAtPoint(target.getLocation());
							//Adds them to the NPC creator!
							//It's like a chain, once the next stage is reached a new command will be possible
							//like -next steps etc...
							plugin.var.npccreators.put(player.getName(), 1);
							//Let the player know if he's doing this right....
							player.sendMessage(ChatColor.YELLOW + "|| Please enter npc prefix or insert: " + ChatColor.GREEN + "-next");
							//Save the data later.
							plugin.var.creatorsNPC.put(player.getName(), QuestNPC);
						}
						else {
							// Reached for names of 16 characters or more, because the test above
							// is a strict less-than. The stage stays 0 so the player can type
							// another name.
							player.sendMessage(ChatColor.DARK_RED + "Name can't be bigger than 16 chars!");
						}
					}
				}
				else {
					// Any answer containing a space lands here, including '-stop' followed by more
					// words; the stage does not change.
					player.sendMessage(ChatColor.DARK_RED + "Names can't have a open space ('   ') in it!");
				}
			}
			//All the stages are like a "npc name Stage -> npc prefix stage -> npc suffix" etc

//1 Stage
			else if(plugin.var.npccreators.get(player.getName()) == 1) {
				// Stage 1: prefix. input.length is not checked here, so '-stop' or '-next'
				// followed by other words still matches on its first token.
				if(input[0].equalsIgnoreCase("-stop")) {
					//Stopping the npc creator.
					stopNpcCreator(player);
				}
				else {
					// -next moves to stage 2 whether or not a prefix was given. Each valid line
					// calls setPrefix again, so when several prefixes are typed before -next, the
					// last call wins.
					if(input[0].equalsIgnoreCase("-next")) {
						plugin.var.npccreators.put(player.getName(), 2);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter npc suffix or insert: " + ChatColor.GREEN + "-next");
					}
					else {
						// The whole chat line is the prefix, spaces included. The 16-character
						// limit counts the raw text, so '&' colour codes count toward it before
						// any conversion.
						if(event.getMessage().length() <= 16) {
							// The echo turns '&' followed by one hex digit into a section-sign
							// code, so '&cGuard' is shown with '§c'. Only the echo is converted;
							// setPrefix below receives the line exactly as typed.
							player.sendMessage(ChatColor.RED + "Npc prefix now is: " + ChatColor.WHITE + event.getMessage().replaceAll("(&([a-f0-9]))", "\u00A7$2"));
							QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
							questNPC.setPrefix(event.getMessage());
						}
						else {
							// The stage stays 1, so the player can send a shorter prefix or type
							// -next.
							player.sendMessage(ChatColor.DARK_RED + "Prefix can't be longer than 16 chars");
						}

					}
				}
			}
//2 Stage
			else if(plugin.var.npccreators.get(player.getName()) == 2) {
				// Stage 2: suffix. It is handled like the prefix stage: the full line up to 16 raw
				// characters, colour codes converted only in the echo, and -next to continue.
				if(input[0].equalsIgnoreCase("-stop")) {
					//Stopping the npc creator.
					stopNpcCreator(player);
				}
				else {
					if(input[0].equalsIgnoreCase("-next")) {
						// Stage 3 collects quest names, and its -next needs at least one linked
						// quest.
						plugin.var.npccreators.put(player.getName(), 3);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the quests to add");
					}
					else {
						if(event.getMessage().length() <= 16) {
							// The same '&' plus hex-digit conversion as the prefix echo, for
							// display only.
							player.sendMessage(ChatColor.RED + "Npc suffix now is: " + ChatColor.WHITE + event.getMessage().replaceAll("(&([a-f0-9]))", "\u00A7$2"));
							QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
							questNPC.setSuffix(event.getMessage());
						}
						else {
							// The stage stays 2 so the player can retry or skip with -next.
							player.sendMessage(ChatColor.DARK_RED + "Suffix can't be longer than 16");
						}

					}
				}
			}
//3 Stage
			else if(plugin.var.npccreators.get(player.getName()) == 3) {
				// Stage 3: linking quests. Each accepted line links one more quest, so an NPC can
				// offer several.
				if(input[0].equalsIgnoreCase("-stop")) {
					//Stopping the npc creator.
					stopNpcCreator(player);
				}
				else {
					// -next is accepted only once the QuestNPC has at least one linked quest;
					// otherwise the stage stays 3 and the player is told to add one.
					if(input[0].equalsIgnoreCase("-next")) {
						QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
						if( !questNPC.getQuests().isEmpty()) {
							plugin.var.npccreators.put(player.getName(), 4);
							player.sendMessage(ChatColor.YELLOW + "|| Please enter the Introduction message use " + ChatColor.GREEN + "-next " + ChatColor.YELLOW + "to move on");
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Must select atleast 1 quest!");

						}
					}
					else {
						// removeSpaceBar is applied to the whole line. The existence check and
						// addQuest both use this same transformed form, so the key that was
						// checked and the name that is stored always match.
						String questName = plugin.tool.removeSpaceBar(event.getMessage());
						// A quest counts as existing when the quest configuration contains the key
						// 'quest.' followed by the transformed name.
						if( plugin.quest.contains("quest." + questName)) {
							QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
							questNPC.addQuest(plugin.tool.removeSpaceBar(event.getMessage()));
							// The echo shows the line as typed, not the transformed name that was
							// linked.
							player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + event.getMessage() + ChatColor.RED + " was linked!");
						}
						else {
							// An unknown name leaves the list unchanged. This wizard has no way to
							// unlink a quest; the NPC editor's Quests remove does that later.
							player.sendMessage(ChatColor.DARK_RED + "Quest doesn't exists!");
						}
					}
				}

			}
// 4 Stage
			else if(plugin.var.npccreators.get(player.getName()) == 4) {
				// Stage 4: introduction messages. As in stages 1 to 3, only the first token is
				// compared with -stop and -next.
				if(input[0].equalsIgnoreCase("-stop")) {
					//Stopping the npc creator.
					stopNpcCreator(player);
				}
				else {
					QuestNPC questNPC= plugin.var.creatorsNPC.get(player.getName());
					if(input[0].equalsIgnoreCase("-next")) {
						// At least one intro message is required: -next with an empty list keeps
						// stage 4 and shows the error.
						if( questNPC.getIntroductionMessages().size() != 0) {
							plugin.var.npccreators.put(player.getName(), 5);
							// The prompt prints the configured settings.tool value. This method
							// only moves stage 5 on through -next or -stop typed in chat; it does
							// not read the right-click.
							player.sendMessage(ChatColor.YELLOW + "|| Please rightclick the block to look at, holding the item: " + ChatColor.WHITE + plugin.config.getInt("settings.tool"));
							player.sendMessage(ChatColor.YELLOW + "|| or type:" + ChatColor.GREEN + " -next " + ChatColor.YELLOW + "to move on");
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Must add an introduction message!");
						}
					}
					else {
						// Every other line, spaces included, is added as one further intro
						// message, so several messages build up in the order typed.
						questNPC.addIntroMessage(event.getMessage());
						player.sendMessage(ChatColor.RED + "Introduction message now is: " + ChatColor.WHITE + event.getMessage());
					}
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 5) {
				// Stage 5 accepts only a single word. Any other single word and any multi-word
				// line both get 'Wrong syntax' without changing the stage.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						if(input[0].equalsIgnoreCase("-next")) {
							plugin.var.npccreators.put(player.getName(), 6);
							// Stage 6 expects a numeric item id without a ':' damage part.
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the item inhand," + ChatColor.WHITE + " 0" + ChatColor.YELLOW + " for no item.");
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
						}
					}
				}
				else {
					player.sendMessage(ChatColor.DARK_RED + "Wrong syntax");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 6) {
				// Stage 6: item in hand. Only single-token answers are considered.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						// Splitting on ':' detects a damage value: '17' gives one part and goes
						// on, while '17:2' gives two parts and is refused with the damage-value
						// message.
						String[] inputsplit = input[0].split(":");
						if(inputsplit.length == 1) {
							// Two checks must both pass: the text must pass checkInputForInteger
							// and isItem must return a non-null name. Either failure gives the
							// same 'Couldn't find that item' reply and keeps stage 6.
							if(plugin.tool.checkInputForInteger(input[0])) {
								String itemname;
								if((itemname = plugin.tool.isItem(input[0])) != null) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
									// addGear appends the raw id string. Stages 6 to 10 each add
									// one entry, so the gear list follows the order hand, helmet,
									// chest, legs, boots.
									questNPC.addGear(input[0]);

									// The preview NPC is updated at once so the creator sees the
									// choice. The material is looked up by the name isItem
									// returned, not by the typed number.
									HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
									npc.setItemInHand(Material.getMaterial(itemname));
									plugin.var.npccreators.put(player.getName(), 7);
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the head protection");
								}
								else {
									// isItem returned null, so no gear is added and the stage
									// stays 6.
									player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
								}
							}
							else {
								player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
							}
						}
						else {
							// Reached for any single token containing ':'; nothing is stored and
							// the stage stays 6.
							player.sendMessage(ChatColor.DARK_RED + "Npc's can't wear items with damage value's!");
						}
					}
				}
				else {

					// Multi-word answers are refused at this stage, -stop included when other
					// words follow it.
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 7) {
				// Stage 7: helmet. The steps are the same for stages 8, 9 and 10, with only the
				// slot test and slot setter changed.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						// Here the integer check comes first and the ':' part count is tested
						// inside it, the reverse of stage 6.
						String[] inputsplit = input[0].split(":");
						if(plugin.tool.checkInputForInteger(input[0])) {
							String itemname;
							// itemname is only used in the echo; it is not tested for null at this
							// stage.
							itemname = plugin.tool.isItem(input[0]);
							if(inputsplit.length == 1) {
								// 0 passes as the 'no item' answer next to any id isHelmet
								// accepts. parseInt is reached only after checkInputForInteger has
								// passed.
								if(plugin.tool.isHelmet(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
									questNPC.addGear(input[0]);
									HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
									// inputsplit[0] equals input[0] here, because this branch is
									// reached only when the split found no ':'.
									npc.getInventory().setHelmet(new ItemStack(Integer.parseInt(inputsplit[0]), 1) );
									// The stage moves on only after the id was stored in the gear
									// list and set on the preview.
									plugin.var.npccreators.put(player.getName(), 8);
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the chest protection");
								}
								else {
									// Refused ids leave the helmet unset and keep stage 7.
									player.sendMessage(ChatColor.DARK_RED + "Must be Helmet!");
								}
							}
							else {
								// A token with a ':' part that still passed the integer check is
								// refused with the damage-value message.
								player.sendMessage(ChatColor.DARK_RED + "Can't have damage values!");
							}
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
						}
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 8) {
				// Stage 8: chestplate, with the same checks as stage 7 and isChestplate as the
				// slot test.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						String[] inputsplit = input[0].split(":");
						if(plugin.tool.checkInputForInteger(input[0])) {
							String itemname;
							itemname = plugin.tool.isItem(input[0]);
							if( inputsplit.length == 1) {
								// 0 or any id isChestplate accepts is taken; the check order is
								// the same as stage 7.
								if(plugin.tool.isChestplate(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
									questNPC.addGear(input[0]);
									HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
									// The chestplate ItemStack is built from the id with amount 1
									// and put straight onto the preview's inventory.
									npc.getInventory().setChestplate(new ItemStack(Integer.parseInt(inputsplit[0]), 1) );
									plugin.var.npccreators.put(player.getName(), 9);
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the leg protection");
								}
								else {
									// A number that is not a chestplate gets the generic item
									// message here, not a slot-specific one.
									player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
								}
							}
							else {
								player.sendMessage(ChatColor.DARK_RED + "Can't have damage values!");
							}
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
						}
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 9) {
				// Stage 9: leggings, with isLeggings as the slot test.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						String[] inputsplit = input[0].split(":");
						if(plugin.tool.checkInputForInteger(input[0])) {
							String itemname;
							itemname = plugin.tool.isItem(input[0]);
							if(inputsplit.length == 1) {
								// 0 or any id isLeggings accepts is taken, following the same
								// order as stages 7 and 8.
								if(plugin.tool.isLeggings(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
									questNPC.addGear(input[0]);
									HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
									npc.getInventory().setLeggings(new ItemStack(Integer.parseInt(inputsplit[0]), 1) );
									// After the leggings the wizard moves on to boots at stage 10.
									plugin.var.npccreators.put(player.getName(), 10);
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the feet protection");
								}
								else {
									player.sendMessage(ChatColor.DARK_RED + "Must be Leggings!");
								}
							}
							else {
								player.sendMessage(ChatColor.DARK_RED + "Can't have damage values!");
							}
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
						}
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 10) {
				// Stage 10: boots, the last gear stage, with isBoots as the slot test.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						String[] inputsplit = input[0].split(":");
						if(plugin.tool.checkInputForInteger(input[0])) {
							String itemname;
							itemname = plugin.tool.isItem(input[0]);
							if(inputsplit.length == 1) {
								// 0 or any id isBoots accepts is taken.
								if(plugin.tool.isBoots(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
									questNPC.addGear(input[0]);
									HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
									npc.getInventory().setBoots(new ItemStack(Integer.parseInt(inputsplit[0]), 1) );
									// Stage 11 is next; it is the first of the behaviour
									// questions.
									plugin.var.npccreators.put(player.getName(), 11);
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the reaction against creeps:");
									player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
								}
								else {
									player.sendMessage(ChatColor.DARK_RED + "Must be boots!");
								}
							}
							else {
								player.sendMessage(ChatColor.DARK_RED + "Can't have damage values!");
							}
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
						}
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
//Stage 11
			else if(plugin.var.npccreators.get(player.getName()) == 11) {
				// Stage 11: does the NPC react to hostile mobs. Yes and No are compared
				// case-insensitively.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
				//No reaction against creeps.
					else if(input[0].equalsIgnoreCase("No")) {
						// 'No' skips the fighting range: stage 12 is jumped over and the
						// look-around question of stage 13 is asked directly, so setFighting is
						// never called on this path.
						plugin.var.npccreators.put(player.getName(), 13);
						player.sendMessage(ChatColor.YELLOW + "|| Will this npc look around?");

						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
					}
				//Reacts against creeps, ask for the range.
					else if(input[0].equalsIgnoreCase("yes")) {
						// 'Yes' leads to stage 12, which asks for the reaction range.
						plugin.var.npccreators.put(player.getName(), 12);
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the range");
					}
					else {
						// Any other single word repeats the Yes/No choice and keeps stage 11.
						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 12) {
				// Stage 12: fighting range. It must be a single token that passes
				// checkInputForInteger.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
					// Seems like the input is a Integer
						if(plugin.tool.checkInputForInteger(input[0])) {
							// The range is echoed as typed.
							player.sendMessage(ChatColor.RED + "Range: " + ChatColor.WHITE + input[0]);
							QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
							// setFighting receives the digits as text, not as a parsed number. The
							// editor's Fighting command uses the same setter, and its help line
							// says 0 turns fighting off.
							questNPC.setFighting(input[0]);
							// Both answers to stage 11 meet again at stage 13.
							plugin.var.npccreators.put(player.getName(), 13);
							player.sendMessage(ChatColor.YELLOW + "|| Will this npc look around?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}
				else {
					// Multi-word answers are refused, and the stage stays 12.
					player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
				}
			}
//Stage 13
			else if(plugin.var.npccreators.get(player.getName()) == 13) {
				// Stage 13: does the NPC look around. Whether the wizard ends here depends on
				// hasSpout.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
				//No, don't want npc to look around.
					else if(input[0].equalsIgnoreCase("No")) {
						// With hasSpout true, 'No' leads to the skin question at stage 15. With it
						// false, 'No' finishes the NPC right here.
						if(plugin.hasSpout) {
							player.sendMessage(ChatColor.YELLOW + "|| Do you want a custom skin?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
							plugin.var.npccreators.put(player.getName(), 15);
						}
						else {
							QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
							// This finishing sequence is shared by stages 13, 14, 15 and 16. The
							// preview spawned at stage 0 is despawned first, then the QuestNPC is
							// saved with true and loadNPC is called on it, and the two map entries
							// are cleared last.
							plugin.m.despawnById(questNPC.getId());
							questNPC.save(true);
							questNPC.loadNPC();
							plugin.var.creatorsNPC.remove(player.getName());
							// Removing the npccreators entry ends the wizard, so the player's next
							// chat line is no longer cancelled by this method.
							plugin.var.npccreators.remove(player.getName());
							player.sendMessage(ChatColor.GREEN + "NPC created!");
						}
					}
				//Yes want the NPC to look around...
					else if(input[0].equalsIgnoreCase("yes")) {
						// 'Yes' asks for the look range at stage 14 before any skin question.
						plugin.var.npccreators.put(player.getName(), 14);
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the range");
					}
					else {
						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
//stage 14
			else if(plugin.var.npccreators.get(player.getName()) == 14) {
				//Check if the syntax input is right!
				if(input.length == 1) {
					// Stage 14: look range. It must be a single token that passes the integer
					// check.
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
					//Seems like the input was a Integer.
						if(plugin.tool.checkInputForInteger(input[0])) {
							player.sendMessage(ChatColor.RED + "Range: " + ChatColor.WHITE + input[0]);
							QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
							// setLooking also receives the range as text. The editor's Looking
							// command uses the same setter, and its help line says 0 turns it off.
							questNPC.setLooking(input[0]);
							// As at stage 13, hasSpout decides between the skin question and
							// finishing straight away.
							if(plugin.hasSpout){
								player.sendMessage(ChatColor.YELLOW + "|| Do you want a custom skin?");
								player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
								plugin.var.npccreators.put(player.getName(), 15);
							}
							else{
								// Same finishing sequence as stage 13: despawn the preview,
								// save(true), loadNPC, then clear both entries.
								plugin.m.despawnById(questNPC.getId());
								questNPC.save(true);
								questNPC.loadNPC();
								plugin.var.creatorsNPC.remove(player.getName());
								plugin.var.npccreators.remove(player.getName());
								player.sendMessage(ChatColor.GREEN + "NPC created!");
							}
						}
						else {
							// Non-numeric ranges keep stage 14.
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}
				else {
					player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 15) {
				// Stage 15: custom skin. It is reached only when hasSpout is true.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					//Wants a custom skin, ask for the URL.
					else if(input[0].equalsIgnoreCase("Yes")) {
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the URL of the skin");
						player.sendMessage(ChatColor.RED + "Example: " + ChatColor.GREEN + "http://www.minecraftskins.com/skin/388245/zombie.png");
						// The example link above is only text for the player.
						plugin.var.npccreators.put(player.getName(), 16);
					}

					else if(input[0].equalsIgnoreCase("No")) {
						// 'No' finishes the NPC with no skin URL stored.
						QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
						plugin.m.despawnById(questNPC.getId());
						questNPC.save(true);
						questNPC.loadNPC();
						plugin.var.creatorsNPC.remove(player.getName());
						plugin.var.npccreators.remove(player.getName());
						player.sendMessage(ChatColor.GREEN + "NPC created!");
					}
					else {
						// Any other single word repeats the Yes/No choice and keeps stage 15.
						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 16) {
				// Stage 16: the skin link itself.
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						if(input[0].startsWith("http://")) {
							try {
								QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
								HumanNPC npc = (HumanNPC)plugin.m.getNPC(questNPC.getId());
								// The skin is set on the live preview first. If setSkin throws
								// UnsupportedOperationException, nothing after it in the try block
								// runs, so the URL is not stored, the NPC is not saved and the
								// stage stays 16.
								npc.getSpoutPlayer().setSkin(input[0]);
								// The URL is stored only after setSkin returned normally, then the
								// usual finishing sequence follows.
								questNPC.setSkinURL(input[0]);
								plugin.m.despawnById(questNPC.getId());
								questNPC.save(true);
								questNPC.loadNPC();
								plugin.var.creatorsNPC.remove(player.getName());
								plugin.var.npccreators.remove(player.getName());
								player.sendMessage(ChatColor.GREEN + "NPC created!");
							}catch (UnsupportedOperationException e) {
								// The catch sends its reply without colour and keeps the player at
								// stage 16 so another link can be tried.
								player.sendMessage("Invalid link! The image must be .PNG!");
							}
						}
						else {
							player.sendMessage(ChatColor.RED + "Example: " + ChatColor.GREEN + "http://www.minecraftskins.com/skin/388245/zombie.png");
						}
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
		}
	}

   /**
    * Runs the quest creation wizard while questcreators holds the player's stage. The Quest under
    * construction lives in creatorsQuest and the current objective in creatorsObjective. The
    * numbers are not in flow order: 0 name, 1 type, 2 chain or 3 cooldown, 4 objective type, 5 or
    * 7 to 10 goal, 6 amount, 11 to 16 rewards, 17 required, 18 onAccept messages, the local
    * pre-onAccept step, 19 to 32 onAccept penalties and rewards, 33 and 34 onAccept teleport, 42
    * and 35 to 41 onDrop, 43 and 44 onDrop teleport, 45 onComplete messages, 46 and 47 finish.
    */
   private void createQuestCommandChain(Player player,AsyncPlayerChatEvent event){
      // Most stages read input[0] as the command word and test -stop first, so -stop works at
      // every stage; some also require a single token.
      String[] input = event.getMessage().split(" ");
      if(plugin.var.questcreators.containsKey(player.getName())){
         // Cancelled up front so every answer stays private; stages 34, 44 and 47 undo this for
         // lines that do not start with '-'.
         event.setCancelled(true);
         // Stage 0 uses the whole line, spaces included, as the quest name after removeSpaceBar,
         // so a multi-word name can be entered as one answer.
         if(plugin.var.questcreators.get(player.getName())==0){
            //set quest name!
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(!plugin.quest.contains("quest."+plugin.tool.removeSpaceBar(event.getMessage()))){
               String name = plugin.tool.removeSpaceBar(event.getMessage());
               Quest quest = new Quest(plugin);
               quest.setQuestName(name);
               // The Quest exists only in memory until a finishing stage calls save(false); -stop
               // at any stage discards it through stopQuestCreator.
               plugin.var.questcreators.put(player.getName(), 1);
               plugin.var.creatorsQuest.put(player.getName(), quest);
               // The echo shows the name as typed, not the form that was stored.
               player.sendMessage(ChatColor.RED+"Quest name now is: "+ChatColor.WHITE+event.getMessage());
               player.sendMessage(ChatColor.YELLOW+"|| Please insert the Quest type.");
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Quest already exists!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==1){
            //set type

            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else{
               // Stage 1: the quest type.
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               // The type decides the next stage: Chain goes to 2, Timed to 3, and Single straight
               // to 4. The word is matched case-insensitively but stored in the fixed spelling
               // shown.
               if(input[0].equalsIgnoreCase("Chain")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+event.getMessage());
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the Quest chain.");
                  quest.setQuestType("Chain");
                  plugin.var.questcreators.put(player.getName(), 2);

               }else if(input[0].equalsIgnoreCase("Single")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+event.getMessage());
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the Quest objective type.");
                  quest.setQuestType("Single");
                  plugin.var.questcreators.put(player.getName(), 4);
               }else if(input[0].equalsIgnoreCase("Timed")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+event.getMessage());
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the cooldown time in minutes.");
                  quest.setQuestType("Timed");
                  plugin.var.questcreators.put(player.getName(), 3);
               }else{
                  // Any other word keeps stage 1 and lists the choices.
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! You can choose from:");
                  player.sendMessage(ChatColor.GREEN+" Timed"+ChatColor.WHITE+", "+ChatColor.GREEN+"Chain"+ChatColor.WHITE+", "+ChatColor.GREEN+"Single"+ChatColor.WHITE+", "+ChatColor.GREEN+"....."); 
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==2){
            //set chain (if chain was set)
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               // -next leaves stage 2 even if no chain was chosen.
               player.sendMessage(ChatColor.YELLOW+"|| Please insert the Quest objective type.");
               plugin.var.questcreators.put(player.getName(), 4);
            }else if(input.length!=1 || !plugin.tool.checkInputForInteger(input[0])||Integer.parseInt(input[0])>plugin.ybridge.getTotalChains()+1){
               //chain doesn't exist
               player.sendMessage(ChatColor.RED+"You selected the chain: "+ChatColor.WHITE+input[0]+ChatColor.RED+" but the next free slot is: "+ChatColor.WHITE+(plugin.ybridge.getTotalChains()+1));
            }else{
               // Reached only for one integer token from 0 up to getTotalChains()+1, since the
               // condition above stopped at the failed integer check before parseInt and refused
               // larger numbers. Chains are shown from 1 and stored from 0: with 3 chains, '4'
               // claims the next free slot and is stored as 3.
               if(Integer.parseInt(input[0])!=0){
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // The stage stays 2 after a choice, so another number replaces the choice until
                  // -next is typed.
                  quest.setChain(Integer.parseInt(input[0])-1);
                  player.sendMessage(ChatColor.RED+"You selected the chain: "+ChatColor.WHITE+input[0]+ChatColor.RED+" Total chains: "+ChatColor.WHITE+plugin.ybridge.getTotalChains());
                  player.sendMessage(ChatColor.YELLOW+"|| type "+ChatColor.GREEN+"-next "+ChatColor.YELLOW+"to advance");

               }else{
                  //error
                  player.sendMessage(ChatColor.DARK_RED+"Quest chains start from 1!"+ChatColor.RED+" total chains: "+ChatColor.WHITE+plugin.ybridge.getTotalChains());
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==3){
            //set timer

            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               // -next moves to the objective type whether or not a cooldown was entered.
               player.sendMessage(ChatColor.YELLOW+"|| Please insert the objective type");
               plugin.var.questcreators.put(player.getName(), 4);
            }else if(input.length==1 && plugin.tool.checkInputForInteger(input[0])){
               // Reached for a single integer token only; anything else gets the syntax error and
               // stays at stage 3.
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               // Each entered minute is multiplied by 60*1000 = 60000 milliseconds, so 5 becomes 300000.
               quest.setCooldown(Integer.parseInt(input[0])*60*1000L);
               // The echo repeats the minutes as typed, while the quest stores milliseconds.
               player.sendMessage(ChatColor.RED+"Repeat able after: "+ChatColor.WHITE+input[0]+ChatColor.RED+" minutes");
               player.sendMessage(ChatColor.YELLOW+"|| type "+ChatColor.GREEN+"-next "+ChatColor.YELLOW+"to advance");
            }else{
               //wrong syntax
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax!");
            }

         }else if(plugin.var.questcreators.get(player.getName())==4){
            //set objective type
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else{
               // Stage 4: objective type, or -next to finish the objectives. The stage is entered
               // again after every finished objective.
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               if(input[0].equalsIgnoreCase("-next")){
                  // -next moves on to the onAccept messages at stage 18 when getObjectives()
                  // returns a non-null list; otherwise the error is shown and the stage stays 4.
                  if(quest.getObjectives()!=null){
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the onAccept messages, or insert: "+ChatColor.GREEN+"-next");
                     plugin.var.questcreators.put(player.getName(), 18);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Quests MUST have objectives");
                  }
               }else if(input[0].equalsIgnoreCase("collect")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item to collect.");
                  // Each objective type creates a fresh QuestObjective and puts it in
                  // creatorsObjective, replacing any unfinished one there. It joins the quest only
                  // at stage 17.
                  QuestObjective questObjective = new QuestObjective(plugin);
                  // The type is stored lower-cased, so 'Collect' becomes 'collect'; later checks
                  // compare it case-insensitively.
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  // collect, break, place and damage all share stage 5, which takes an item id;
                  // the other types each have their own goal stage.
                  plugin.var.questcreators.put(player.getName(), 5);
               }else if(input[0].equalsIgnoreCase("break")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 5);
               }else if(input[0].equalsIgnoreCase("place")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 5);
               }else if(input[0].equalsIgnoreCase("damage")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 5);
               }else if(input[0].equalsIgnoreCase("killmob")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the mob.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  // killmob goals are read at stage 7.
                  plugin.var.questcreators.put(player.getName(), 7);
               }else if(input[0].equalsIgnoreCase("killplayer")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the player to kill.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  // killplayer goals are read at stage 8.
                  plugin.var.questcreators.put(player.getName(), 8);
               }else if(input[0].equalsIgnoreCase("enchantitem")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item to enchant.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  // enchantitem goals are read at stage 9.
                  plugin.var.questcreators.put(player.getName(), 9);
               }else if(input[0].equalsIgnoreCase("tame")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the mob to tame.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  // tame goals are read at stage 10.
                  plugin.var.questcreators.put(player.getName(), 10);
               }else{
                  //error
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! You can choose from:");
                  // Unknown words keep stage 4 and list the types.
                  player.sendMessage(ChatColor.GREEN+" Collect"+ChatColor.WHITE+", "+ChatColor.GREEN+"Break"+ChatColor.WHITE+", "+ChatColor.GREEN+"Damage"+ChatColor.WHITE+", "+ChatColor.GREEN+"Place"+ChatColor.WHITE+", "+ChatColor.GREEN+"killmob"+ChatColor.WHITE+", "+ChatColor.GREEN+"killplayer"+ChatColor.WHITE+", "+ChatColor.GREEN+"enchantitem"+ChatColor.WHITE+", "+ChatColor.GREEN+"tame"+ChatColor.WHITE+", "+ChatColor.GREEN+"....."); 
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==5){
            //item,amount,reward
            if(input.length==1){
               // Stage 5: the item goal for collect, break, place and damage. Only one token is
               // accepted.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForInteger(input[0])||input[0].equalsIgnoreCase("*")){
                  if(input[0].equalsIgnoreCase("*")){
                     // '*' means any item, but it is refused for the collect type, so a collect
                     // objective names a concrete item id.
                     if(!plugin.var.creatorsObjective.get(player.getName()).getType().equalsIgnoreCase("collect")){

                        player.sendMessage(ChatColor.RED+"Objective item now is: "+ChatColor.WHITE+"Any");
                        player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                        QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                        // The goal is stored as the raw token, '*' or the numeric id, in both
                        // branches, not as the item name.
                        questObjective.setGoal(input[0]);
                        plugin.var.questcreators.put(player.getName(), 6);

                     }else{
                        player.sendMessage(ChatColor.DARK_RED+"The collect type does not support the asterisk.");
                     }

                  }else{
                     // isItem gives the name for the echo; a null result means the number is not a
                     // known item and the stage stays 5.
                     String itemname = plugin.tool.isItem(input[0]);
                     if(itemname!=null){
                        player.sendMessage(ChatColor.RED+"Objective item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                        player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                        QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                        questObjective.setGoal(input[0]);
                        plugin.var.questcreators.put(player.getName(), 6);
                     }else{
                        player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                     }
                  }
               }else{
                  //error
                  player.sendMessage(ChatColor.DARK_RED+"Your input: "+ChatColor.WHITE+input[0]+ChatColor.DARK_RED+" is invalid");

               }
            }else{
               // Multi-word lines land here; the example shows an id and an id with a damage
               // value.
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! Examples: 17, 17:2");
            }
         }else if(plugin.var.questcreators.get(player.getName())==6){
            // Stage 6: the amount. Every goal stage (5, 7, 8, 9, 10) moves here.
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForInteger(input[0])){

                  // After the amount the wizard goes to reward selection at stage 11.
                  plugin.var.questcreators.put(player.getName(), 11);
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  // parseInt runs only after the integer check has passed in the condition above.
                  questObjective.setAmount(Integer.parseInt(input[0]));
                  player.sendMessage(ChatColor.RED+"The amount is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the objective reward");

               }else{

                  // The stage stays 6 until a number is typed.
                  player.sendMessage(ChatColor.DARK_RED+"Please enter the objective reward amount (Number)");

               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==7){
            //killmob
            if(input.length==1){
               // Stage 7: the mob to kill.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForMob(input[0]) || input[0].equalsIgnoreCase("*")){
                  if(input[0].equalsIgnoreCase("*")){
                     //type in asterisk
                     player.sendMessage(ChatColor.RED+"You selected: "+ChatColor.WHITE+"kill any mob");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.setGoal(input[0]);
                     plugin.var.questcreators.put(player.getName(), 6);

                  }else{
                     player.sendMessage(ChatColor.RED+"You selected: "+ChatColor.WHITE+input[0]+ChatColor.RED+" to kill");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.setGoal(input[0]);
                     // The mob name is stored as typed, case included.
                     plugin.var.questcreators.put(player.getName(), 6);
                  }
               }else{
                  //incorrect input
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               //incorrect input
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==8){
            //killplayer
            if(input.length==1){

               // Stage 8: the player to kill. Any single token is accepted.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("*")){
                  //type in asterisk
                  player.sendMessage(ChatColor.RED+"You selected: "+ChatColor.WHITE+"Kill any player");
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  questObjective.setGoal(input[0]);
                  // '*' is stored as is and means any player.
                  plugin.var.questcreators.put(player.getName(), 6);

               }else{
                  player.sendMessage(ChatColor.RED+"You selected: "+ChatColor.WHITE+input[0]+ChatColor.RED+" to kill");
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  // Player names are not checked against known players; a named target is stored
                  // lower-cased.
                  questObjective.setGoal(input[0].toLowerCase());
                  plugin.var.questcreators.put(player.getName(), 6);
               }
            }else{
               //incorrect input
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==9){
            //enchantitem
            if(input.length==1){
               // Stage 9: the item to enchant.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForInteger(input[0]) || input[0].equalsIgnoreCase("*")){
                  //type in asterisk
                  if(input[0].equalsIgnoreCase("*")){
                     player.sendMessage(ChatColor.RED+"Item to enchant now is: "+ChatColor.WHITE+"Any item");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.setGoal(input[0]);
                     plugin.var.questcreators.put(player.getName(), 6);
                  }else{
                     // type valid input (valid ID)
                     if(plugin.tool.checkInputForChantItem(input[0])){
                        // The echo builds an ItemStack from the id only to read its Material name,
                        // lower-cases it and passes it through removeUnderscore for display.
                        player.sendMessage(ChatColor.RED+"Item to enchant now is: "+ChatColor.WHITE+input[0]+" ("+plugin.tool.removeUnderscore(new ItemStack(Integer.parseInt(input[0]),1).getType().toString().toLowerCase())+")");
                        player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                        QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                        questObjective.setGoal(input[0]);
                        plugin.var.questcreators.put(player.getName(), 6);
                     }else{
                        //type wrong item
                        player.sendMessage(ChatColor.DARK_RED+"Item is not Chantable!");
                     }
                  }
               }else{
                  //type nothing/unvalid input
                  player.sendMessage(ChatColor.DARK_RED+"There is no such item!");
               }
            }else{
               //input got spaces
               player.sendMessage(ChatColor.DARK_RED+"There is no such item!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==10){
            //tame
            if(input.length==1){
               // Stage 10: the mob to tame.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForTameableMob(input[0]) || input[0].equalsIgnoreCase("*")){
                  if(input[0].equalsIgnoreCase("*")){
                     //type in asterisk
                     player.sendMessage(ChatColor.RED+"Mob to tame now is: "+ChatColor.WHITE+"Any mob");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.setGoal(input[0]);
                     plugin.var.questcreators.put(player.getName(), 6);
                  }else{
                     player.sendMessage(ChatColor.RED+"Mob to tame now is: "+ChatColor.WHITE+input[0]);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     // The mob name is stored as typed.
                     questObjective.setGoal(input[0]);
                     plugin.var.questcreators.put(player.getName(), 6);
                  }
               }else{
                  //type nothing/unvalid input
                  player.sendMessage(ChatColor.DARK_RED+"There is no such tame-able mob!");
               }
            }else{
               //input got spaces
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==11){
            // Stage 11: reward type, or -next once the objective has rewards. Every reward stage
            // returns here.
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("-next")){
                  // At least one reward is required before the required question at stage 17.
                  if(plugin.var.creatorsObjective.get(player.getName()).getRewards().size()!=0){
                     player.sendMessage(ChatColor.YELLOW+"|| Is this objective required?");
                     player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                     plugin.var.questcreators.put(player.getName(), 17);
                  }else{
                     player.sendMessage(ChatColor.RED+"Must have atleast 1 reward!");
                  }
               }else{
                  //select reward type!
                  if(input[0].equalsIgnoreCase("p")|| input[0].equalsIgnoreCase("permission")){
                     // Reward types branch to their own stage and come back to 11: p to 12, e to
                     // 13, b to 14 and then 15.
                     plugin.var.questcreators.put(player.getName(), 12);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the permission to add");

                  }else if(input[0].equalsIgnoreCase("e")|| input[0].equalsIgnoreCase("economy")){
                     plugin.var.questcreators.put(player.getName(), 13);
                     // The econ plural currency name only goes into the prompt text.
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount of "+ChatColor.WHITE+plugin.econ.currencyNamePlural());
                  }else if(input[0].equalsIgnoreCase("b")|| input[0].equalsIgnoreCase("block")){
                     plugin.var.questcreators.put(player.getName(), 14);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the block/item");
                  }else{
                     // Only p/permission, e/economy and b/block are matched here; anything else
                     // keeps stage 11.
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
            }

         }else if(plugin.var.questcreators.get(player.getName())==12){
            //permission
            if(input.length==1){
               // Stage 12: permission reward. Any single token is taken as the permission text.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  // Rewards are stored as prefixed strings: 'p:' plus the permission, so
                  // 'some.node' is stored as 'p:some.node'.
                  questObjective.addReward("p:"+input[0]);
                  plugin.var.questcreators.put(player.getName(), 11);
                  player.sendMessage(ChatColor.RED+"Rewards now are:");
                  List<String>rewards=questObjective.getRewards();
                  // The list is shown numbered from 1, the same numbers the quest editor takes for
                  // reward set and remove.
                  for(int i=0; i < rewards.size();i++){
                     player.sendMessage((i+1)+". "+rewards.get(i));

                  }
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==13){
            //economy
            if(input.length==1){
               // Stage 13: money reward.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  // checkInputForDouble decides what counts as an amount, so a value such as '2.5'
                  // is stored as 'e:2.5'.
                  if(plugin.tool.checkInputForDouble(input[0])){
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.addReward("e:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 11);
                     player.sendMessage(ChatColor.RED+"Rewards are now:");
                     List<String>rewards=questObjective.getRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's not a value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==14){
            //block/item
            if(input.length==1){
               // Stage 14: item reward, first half.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  String itemname = plugin.tool.isItem(input[0]);
                  if(itemname!=null){
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     // Only the first half of the item reward is written now, such as 'b:17';
                     // stage 15 adds the amount.
                     questObjective.addReward("b:"+input[0]);
                     // No reward list is echoed yet, because the entry is still incomplete.
                     plugin.var.questcreators.put(player.getName(), 15);

                     player.sendMessage(ChatColor.RED+"Reward item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==15){
            //block/item - amount
            if(input.length==1){
               // Stage 15: the item amount that completes the entry from stage 14.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForInteger(input[0])){
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     // This relies on stage 14 having just appended the 'b:' entry, so the last
                     // reward is the half entry. With 'b:17' and amount '3', the entry becomes
                     // 'b:17:3' and is written back at the same index.
                     String halfReward = questObjective.getRewards().get(questObjective.getRewards().size()-1);
                     halfReward=halfReward+":"+input[0];
                     questObjective.setReward(questObjective.getRewards().size()-1, halfReward);
                     plugin.var.questcreators.put(player.getName(), 11);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=questObjective.getRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");

                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's not a value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==16){
            //hero exp
            if(input.length==1){
               // Stage 16: stores 'hex:' plus the value and returns to stage 11, like the other
               // reward stages.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  // The same decimal check as the money reward.
                  if(plugin.tool.checkInputForDouble(input[0])){
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.addReward("hex:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 11);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=questObjective.getRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==17){
            //required
            if(input.length!=1){
               // Stage 17 needs exactly one word.
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }else{
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  // The required flag is set before the objective is added, so the quest receives
                  // it already flagged.
                  questObjective.setRequired(true);
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // The objective joins the quest only here; stopping before this answer leaves
                  // the quest without it.
                  quest.addObjective(plugin.var.creatorsObjective.get(player.getName()));
                  player.sendMessage(ChatColor.RED+"Objective: "+ChatColor.GREEN+"Required");
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next objective type, or insert"+ChatColor.GREEN+" -next");
                  // Back to stage 4, so a quest can collect any number of objectives before -next.
                  plugin.var.questcreators.put(player.getName(), 4);

               }else if(input[0].equalsIgnoreCase("No")){
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  // 'No' adds the objective just like 'Yes', only with the flag false.
                  questObjective.setRequired(false);
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  quest.addObjective(plugin.var.creatorsObjective.get(player.getName()));
                  player.sendMessage(ChatColor.RED+"Objective: "+ChatColor.DARK_RED+"NOT required");
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next objective type, or insert"+ChatColor.GREEN+" -next");
                  plugin.var.questcreators.put(player.getName(), 4);

               }else{
                  // Any other word keeps stage 17.
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==18){
            //on-accepts setter
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               player.sendMessage(ChatColor.YELLOW+"|| Please insert the Pre-onAccept messages, or insert: "+ChatColor.GREEN+"-next");
               // Removing the player from questcreators ends this method's handling, because the questcreators
               // check at the top no longer matches. Later chat from this player is neither cancelled nor read
               // here. The quest being built stays in creatorsQuest, and onAcceptSubChain records
               // position 0 for the answers that follow.
               plugin.var.questcreators.remove(player.getName());
               onAcceptSubChain.put(player.getName(), 0);
            }else{
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               // Each line that is not -stop or -next, spaces included, is appended as one more
               // onAccept message, and the whole list is echoed.
               quest.addOnAcceptMessage(event.getMessage());
               player.sendMessage(ChatColor.RED+"Messages onAccept: ");
               quest.sendOnAcceptMessages(player);
            }
         }else if(plugin.var.questcreators.get(player.getName())==19){
            // Because onAcceptSubCommandChain runs first in onPlayerChat, the '-next' that sets
            // stage 19 reaches this method on the same line. switched is true only for that line:
            // the else branch resets it, and the following line is then read as the Yes/No answer.
            if(!switched.get(player.getName())){
               if(input.length==1){
                  if(input[0].equalsIgnoreCase("-stop")){
                     stopQuestCreator(player);
                  }else if(input[0].equalsIgnoreCase("Yes")){
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the penalty onAccept");
                     // 'Yes' opens the onAccept penalty loop at stage 20.
                     plugin.var.questcreators.put(player.getName(), 20);
                  }else if(input[0].equalsIgnoreCase("No")){
                     player.sendMessage(ChatColor.YELLOW+"|| Do you want a reward onAccept?");
                     player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                     // 'No' skips penalties and goes to the onAccept reward question at 26.
                     plugin.var.questcreators.put(player.getName(), 26);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
                  }
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               switched.put(player.getName(), false);
            }
         }else if(plugin.var.questcreators.get(player.getName())==20){
            //onaccept is yes
            if(input.length==1){
               // Stage 20: penalty type, or -next to leave the loop.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("-next")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want a reward onAccept?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  // -next skips to the onAccept reward question at 26 whether or not any penalty
                  // was added.
                  plugin.var.questcreators.put(player.getName(), 26);
               }else{
                  if(input[0].equalsIgnoreCase("p")|| input[0].equalsIgnoreCase("permission")){
                     // Penalty types branch like reward types: p to 21, e to 22, b to 23 and then
                     // 24, each returning to 20.
                     plugin.var.questcreators.put(player.getName(), 21);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the permission");

                  }else if(input[0].equalsIgnoreCase("e")|| input[0].equalsIgnoreCase("economy")){
                     plugin.var.questcreators.put(player.getName(), 22);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount of "+ChatColor.WHITE+plugin.econ.currencyNamePlural());
                  }else if(input[0].equalsIgnoreCase("b")|| input[0].equalsIgnoreCase("block")){
                     plugin.var.questcreators.put(player.getName(), 23);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the block/item");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
            }

         }else if(plugin.var.questcreators.get(player.getName())==21){
            //permission
            if(input.length==1){
               // Stage 21: permission penalty.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // Penalties use the same 'p:', 'e:' and 'b:' string forms as rewards, but go
                  // into the quest's onAccept penalty list.
                  quest.addOnAcceptPenalty("p:"+input[0]);
                  plugin.var.questcreators.put(player.getName(), 20);
                  player.sendMessage(ChatColor.RED+"Penalties now are:");
                  List<String>penalties=quest.getOnAcceptPenalties();
                  for(int i=0; i < penalties.size();i++){
                     player.sendMessage((i+1)+". "+penalties.get(i));

                  }
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==22){
            //economy
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  // Stage 22: money penalty, with the same decimal check as money rewards.
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnAcceptPenalty("e:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 20);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnAcceptPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==23){
            //block
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  // Stage 23: first half of an item penalty; an unknown item keeps stage 23.
                  String itemname = plugin.tool.isItem(input[0]);
                  if(itemname!=null){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnAcceptPenalty("b:"+input[0]);
                     player.sendMessage(ChatColor.RED+"Penalty item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                     // Stage 24 will append the amount to this entry.
                     plugin.var.questcreators.put(player.getName(), 24);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==24){
            //block amount
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForInteger(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // As with reward stage 15, the last penalty has to be the half 'b:' entry
                     // that stage 23 just added, so 'b:17' plus '3' becomes 'b:17:3'.
                     String halfPenalty = quest.getOnAcceptPenalties().get(quest.getOnAcceptPenalties().size()-1);
                     halfPenalty=halfPenalty+":"+input[0];
                     quest.setOnAcceptPenalty(quest.getOnAcceptPenalties().size()-1, halfPenalty);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnAcceptPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                     // Back to the penalty type choice.
                     plugin.var.questcreators.put(player.getName(), 20);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==25){
            //hero exp
            if(input.length==1){
               // Stage 25: adds a 'hex:' penalty and returns to 20.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnAcceptPenalty("hex:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 20);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnAcceptPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==26){
            //reward onaccept yes or no?
            if(input.length!=1){
               // Stage 26 needs exactly one word.
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }else{
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the reward onAccept");
                  // 'Yes' opens the onAccept reward loop at 27.
                  plugin.var.questcreators.put(player.getName(), 27);
               }else if(input[0].equalsIgnoreCase("No")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onAccept?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  // 'No' goes to the onAccept teleport question at 33.
                  plugin.var.questcreators.put(player.getName(), 33);
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==27){
            //reward onaccept is yes
            if(input.length==1){
               // Stage 27: onAccept reward type, or -next to move to the teleport question.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("-next")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onAccept?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  plugin.var.questcreators.put(player.getName(), 33);
               }else{
                  if(input[0].equalsIgnoreCase("p")|| input[0].equalsIgnoreCase("permission")){
                     // Reward types branch: p to 28, e to 29, b to 30 and then 31, each returning
                     // to 27.
                     plugin.var.questcreators.put(player.getName(), 28);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the permission");

                  }else if(input[0].equalsIgnoreCase("e")|| input[0].equalsIgnoreCase("economy")){
                     plugin.var.questcreators.put(player.getName(), 29);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount of "+ChatColor.WHITE+plugin.econ.currencyNamePlural());
                  }else if(input[0].equalsIgnoreCase("b")|| input[0].equalsIgnoreCase("block")){
                     plugin.var.questcreators.put(player.getName(), 30);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the block/item");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
            }

         }else if(plugin.var.questcreators.get(player.getName())==28){
            //permission
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // This stage echoes the reward list without the 'Rewards now are' header that
                  // the money and item stages print.
                  quest.addOnAcceptReward("p:"+input[0]);
                  plugin.var.questcreators.put(player.getName(), 27);
                  List<String>rewards=quest.getOnAcceptRewards();
                  for(int i=0; i < rewards.size();i++){
                     player.sendMessage((i+1)+". "+rewards.get(i));

                  }
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==29){
            //economy
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  // Stage 29: money onAccept reward with the decimal check.
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnAcceptReward("e:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 27);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=quest.getOnAcceptRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==30){
            //block
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  String itemname = plugin.tool.isItem(input[0]);
                  if(itemname!=null){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // Stage 30 writes the half 'b:' entry; stage 31 completes it.
                     quest.addOnAcceptReward("b:"+input[0]);
                     player.sendMessage(ChatColor.RED+"Reward item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                     plugin.var.questcreators.put(player.getName(), 31);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==31){
            //block amount!
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForInteger(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // The last onAccept reward has to be the half entry from stage 30, so 'b:17'
                     // plus '3' becomes 'b:17:3'.
                     String halfReward = quest.getOnAcceptRewards().get(quest.getOnAcceptRewards().size()-1);
                     halfReward=halfReward+":"+input[0];
                     quest.setOnAcceptReward(quest.getOnAcceptRewards().size()-1, halfReward);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=quest.getOnAcceptRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                     plugin.var.questcreators.put(player.getName(), 27);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==32){
            //hero exp
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // Stage 32 adds a 'hex:' onAccept reward and returns to 27.
                     quest.addOnAcceptReward("hex:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 27);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=quest.getOnAcceptRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==33){
            //on accept yes or no? (for teleport)
            if(input.length!=1){
               // Stage 33 needs exactly one word.
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }else{
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please go to the teleportation point and type "+ChatColor.GREEN+"-here");
                  // Stage 34 lets ordinary chat through, so the player can talk while walking to
                  // the point.
                  plugin.var.questcreators.put(player.getName(), 34);
               }else if(input[0].equalsIgnoreCase("No")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the messages onDrop or insert: "+ChatColor.GREEN+"-next");
                  // 'No' skips the teleport and goes to onDrop messages at stage 42.
                  plugin.var.questcreators.put(player.getName(), 42);
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==34){
            //set onaccept teleport
            if(input[0].startsWith("-")){//other chat passes through while walking to the point
               // Only single-token '-' commands are handled; '-here now' gets the syntax error.
               if(input.length==1){
                  if(input[0].equalsIgnoreCase("-stop")){
                     stopQuestCreator(player);
                  }else if(input[0].equalsIgnoreCase("-here")){
                     // The point is the player's exact location when -here is typed. Typing -here
                     // again calls the setter with the newer location.
                     Location wloc=player.getLocation();
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.setOnAcceptTeleport(wloc);
                     player.sendMessage(ChatColor.YELLOW+"|| Teleporting point selected! insert "+ChatColor.GREEN+"-next"+ChatColor.YELLOW+" to move on.");
                  }else if(input[0].equalsIgnoreCase("-next")){

                     // -next works with or without a point set; the flow then goes to onDrop
                     // messages at 42, which come before the onDrop penalty question at 35.
                     plugin.var.questcreators.put(player.getName(), 42);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the messages onDrop or insert: "+ChatColor.GREEN+"-next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
                  }
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               // A line without a leading '-' is un-cancelled, so it reaches other players as
               // normal chat while this stage waits.
               event.setCancelled(false);
            }
         }else if(plugin.var.questcreators.get(player.getName())==35){
            // Stage 35: onDrop penalty question, reached from stage 42.
            if(input.length!=1){
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }else{
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the penalty onDrop");
                  // 'Yes' opens the onDrop penalty loop at 36.
                  plugin.var.questcreators.put(player.getName(), 36);
               }else if(input[0].equalsIgnoreCase("No")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onDrop?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  // 'No' goes to the onDrop teleport question at 43.
                  plugin.var.questcreators.put(player.getName(), 43);
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==36){
            //ondrop yes
            if(input.length==1){
               // Stage 36: onDrop penalty type, or -next.
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("-next")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onDrop?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  // -next leaves the loop for the onDrop teleport question.
                  plugin.var.questcreators.put(player.getName(), 43);
               }else{
                  if(input[0].equalsIgnoreCase("p")|| input[0].equalsIgnoreCase("permission")){
                     // Penalty types branch: p to 37, e to 38, b to 39 and then 40, each returning
                     // to 36.
                     plugin.var.questcreators.put(player.getName(), 37);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the permission");

                  }else if(input[0].equalsIgnoreCase("e")|| input[0].equalsIgnoreCase("economy")){
                     plugin.var.questcreators.put(player.getName(), 38);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount of "+ChatColor.WHITE+plugin.econ.currencyNamePlural());
                  }else if(input[0].equalsIgnoreCase("b")|| input[0].equalsIgnoreCase("block")){
                     plugin.var.questcreators.put(player.getName(), 39);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the block/item");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }

         }else if(plugin.var.questcreators.get(player.getName())==37){
            //permission
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // onDrop penalties use the same string forms as onAccept ones.
                  quest.addOnDropPenalty("p:"+input[0]);
                  plugin.var.questcreators.put(player.getName(), 36);
                  player.sendMessage(ChatColor.RED+"Penalties now are:");
                  List<String>penalties=quest.getOnDropPenalties();
                  for(int i=0; i < penalties.size();i++){
                     player.sendMessage((i+1)+". "+penalties.get(i));

                  }
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==38){
            //economy
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  // Stage 38: money onDrop penalty with the decimal check.
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnDropPenalty("e:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 36);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnDropPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==39){
            //block
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  String itemname = plugin.tool.isItem(input[0]);
                  if(itemname!=null){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // Stage 39 writes the half 'b:' entry; stage 40 completes it.
                     quest.addOnDropPenalty("b:"+input[0]);
                     player.sendMessage(ChatColor.RED+"Penalty item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                     plugin.var.questcreators.put(player.getName(), 40);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==40){
            //block amount
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForInteger(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // The last onDrop penalty has to be the half entry from stage 39, so 'b:17'
                     // plus '3' becomes 'b:17:3'.
                     String halfPenalty = quest.getOnDropPenalties().get(quest.getOnDropPenalties().size()-1);
                     halfPenalty=halfPenalty+":"+input[0];
                     quest.setOnDropPenalty(quest.getOnDropPenalties().size()-1, halfPenalty);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnDropPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                     plugin.var.questcreators.put(player.getName(), 36);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==41){
            //hero exp
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // Stage 41 adds a 'hex:' onDrop penalty and returns to 36.
                     quest.addOnDropPenalty("hex:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 36);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnDropPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==42){
            // Stage 42: onDrop messages, collected like onAccept messages at stage 18.
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               // After the messages the flow goes to stage 35 for the onDrop penalty question.
               plugin.var.questcreators.put(player.getName(), 35);
               player.sendMessage(ChatColor.YELLOW+"|| Do you want a penalty onDrop?");
               player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
            }else{
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               // The whole line, spaces included, is one message.
               quest.addOnDropMessage(event.getMessage());
               player.sendMessage(ChatColor.RED+"Messages onDrop: ");
               quest.sendOnDropMessages(player);
            }
         }else if(plugin.var.questcreators.get(player.getName())==43){
            // Stage 43: onDrop teleport question, single word only.
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please go to the teleportation point and type "+ChatColor.GREEN+"-here");
                  // Stage 44 lets ordinary chat through while the player walks to the point.
                  plugin.var.questcreators.put(player.getName(), 44);
               }else if(input[0].equalsIgnoreCase("No")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the messages onComplete or insert: "+ChatColor.GREEN+"-next");
                  // 'No' goes straight to onComplete messages at 45.
                  plugin.var.questcreators.put(player.getName(), 45);
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==44){
            //set ondrop teleport
            if(input[0].startsWith("-")){//other chat passes through while walking to the point
               // Only single-token '-' commands are handled here.
               if(input.length==1){
                  if(input[0].equalsIgnoreCase("-stop")){
                     stopQuestCreator(player);
                  }else if(input[0].equalsIgnoreCase("-here")){
                     Location wloc=player.getLocation();
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // The player's current location becomes the onDrop teleport point, replacing
                     // any point set earlier with -here.
                     quest.setOnDropTeleport(wloc);
                     player.sendMessage(ChatColor.YELLOW+"|| Teleporting point selected! insert "+ChatColor.GREEN+"-next"+ChatColor.YELLOW+" to move on.");
                  }else if(input[0].equalsIgnoreCase("-next")){
                     // -next moves on to onComplete messages whether or not a point was set.
                     plugin.var.questcreators.put(player.getName(), 45);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the messages onComplete or insert: "+ChatColor.GREEN+"-next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
                  }
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               // Lines without a leading '-' pass through as normal chat.
               event.setCancelled(false);
            }
         }else if(plugin.var.questcreators.get(player.getName())==45){
            // Stage 45: onComplete messages, collected the same way as at stages 18 and 42.
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               // -next leads to the final teleport question at 46.
               plugin.var.questcreators.put(player.getName(), 46);
               player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onComplete?");
               player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
            }else{
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               // The whole line, spaces included, is one message.
               quest.addOnCompleteMessage(event.getMessage());
               player.sendMessage(ChatColor.RED+"Messages onComplete: ");
               quest.sendOnCompleteMessages(player);
            }
         }else if(plugin.var.questcreators.get(player.getName())==46){
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please go to the teleportation point and type "+ChatColor.GREEN+"-here");
                  // 'Yes' leads to stage 47, which saves once the point is chosen and -next is
                  // typed.
                  plugin.var.questcreators.put(player.getName(), 47);
               }else if(input[0].equalsIgnoreCase("No")){
                  //save quest and end
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // This is the finish without an onComplete teleport. The quest is saved, then
                  // all three per-player entries are dropped, so the questcreators check stops matching and the
                  // player's next chat is ordinary.
                  quest.save(false);
                  plugin.var.creatorsObjective.remove(player.getName());
                  plugin.var.creatorsQuest.remove(player.getName());
                  plugin.var.questcreators.remove(player.getName());
                  player.sendMessage(ChatColor.GREEN+"Quest Created!");
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==47){
            //set oncomplete teleport
            if(input[0].startsWith("-")){//other chat passes through while walking to the point
               // Only single-token '-' commands are handled here.
               if(input.length==1){
                  if(input[0].equalsIgnoreCase("-stop")){
                     stopQuestCreator(player);
                  }else if(input[0].equalsIgnoreCase("-here")){
                     Location wloc=player.getLocation();
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // The player's location when -here is typed becomes the onComplete teleport
                     // point.
                     quest.setOnCompleteTeleport(wloc);
                     player.sendMessage(ChatColor.YELLOW+"|| Teleporting point selected! insert "+ChatColor.GREEN+"-next"+ChatColor.YELLOW+" to move on.");
                  }else if(input[0].equalsIgnoreCase("-next")){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // -next here saves and clears exactly like 'No' at stage 46, with the
                     // onComplete teleport included if -here was used.
                     quest.save(false);
                     plugin.var.creatorsObjective.remove(player.getName());
                     plugin.var.creatorsQuest.remove(player.getName());
                     plugin.var.questcreators.remove(player.getName());
                     player.sendMessage(ChatColor.GREEN+"Quest Created!");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
                  }
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               // Lines without a leading '-' pass through as normal chat.
               event.setCancelled(false);
            }
         }
      }
   }

    // Handles chat input while a player is editing an NPC, parsing the edit commands
    // and applying them to the selected NPC.
    private void editNPCCommandChain(Player player, AsyncPlayerChatEvent event) {
        // Split on single spaces: the first token picks the property and the rest are its
        // arguments.
        String[] message = event.getMessage().split(" ");
        if (npcEdit.containsKey(player.getName())) {
            event.setCancelled(true);
            // Only stage 0 exists. With a selected NPC every line is read as one edit command;
            // without one, only -stop is acted on.
            if (npcEdit.get(player.getName()) == 0) {
                if (message[0].equalsIgnoreCase("-stop")) {
                    stopNPCEditor(player);
                } else if (message[0].equalsIgnoreCase("-save") && selectedNPC.get(player.getName()) != null) {
                    QuestNPC questNPC = selectedNPC.get(player.getName());
                    plugin.questNPCManager.overwriteNPC(questNPC);
                    questNPC.save(false);
                    plugin.questNPCManager.getNPCFromID(questNPC.getId()).reloadNPC();
                } else if (selectedNPC.get(player.getName()) != null) {
                    // Name takes exactly one word of at most 16 characters; 'Name Old Bob' is
                    // refused as wrong input.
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
                        // message.length must be 2, so the join loop only ever appends message[1];
                        // a prefix containing a space is refused as wrong input.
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
                            // The 16-character limit counts the stored text, '&' codes included,
                            // because the prefix is passed on as typed.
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
                        // Suffix follows the same one-word, 16-character rule as Prefix.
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
                        // Quests needs a subcommand plus at least one argument, so 'Quests add'
                        // alone gets the 'Choose from' help.
                        if (message.length > 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            if (message[1].equalsIgnoreCase("Set") || message[1].equalsIgnoreCase("S")) {
                                // Set needs the slot number and at least one word of the name:
                                // 'Quests set 1 MyQuest'.
                                if (message.length >= 4) {
                                    if (plugin.tool.checkInputForInteger(message[2])) {
                                        // Slot numbers start at 1: with 3 linked quests, '1' to
                                        // '3' pass these two checks and setQuest receives 0 to 2.
                                        if (Integer.parseInt(message[2]) <= questNPC.getQuests().size()) {
                                            if (Integer.parseInt(message[2]) > 0) {
                                                StringBuilder questName = new StringBuilder();
                                                for (int x = 3; x < message.length; x++) {
                                                    if (x == 3) {
                                                        questName.append(message[x]);
                                                    } else {
                                                        questName.append(" ").append(message[x]);
                                                    }
                                                }

                                                // Spaces in the typed name become underscores for
                                                // both the existence check and the stored value, and
                                                // the reply turns underscores back into spaces.
                                                // 'Quests set 2 Find Gold' checks 'quest.Find_Gold'.
                                                if (plugin.quest.contains("quest." + questName.toString().replaceAll(" ", "_"))) {
                                                    questNPC.setQuest(Integer.parseInt(message[2]) - 1, questName.toString().replaceAll(" ", "_"));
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
                                // The outer test already requires more than two tokens, so at
                                // least one name word is present here.
                                if (message.length >= 3) {
                                    StringBuilder questName = new StringBuilder();
                                    for (int x = 2; x < message.length; x++) {
                                        if (x == 2) {
                                            questName.append(message[x]);
                                        } else {
                                            questName.append(" ").append(message[x]);
                                        }
                                    }
                                    if (plugin.quest.contains("quest." + questName.toString().replaceAll(" ", "_"))) {
                                        // The name joins the end of the NPC's list; no duplicate
                                        // check is made here.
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
                                // Remove takes exactly one number.
                                if (message.length == 3) {
                                    if (plugin.tool.checkInputForInteger(message[2])) {
                                        if (Integer.parseInt(message[2]) <= questNPC.getQuests().size()) {
                                            // The last remaining quest cannot be removed, so the
                                            // NPC keeps at least one, as the creator's stage 3
                                            // requires. The size check comes before the >0 check,
                                            // so with one quest even '0' gets the 'at least 1
                                            // quest' reply.
                                            if (questNPC.getQuests().size() != 1) {
                                                if (Integer.parseInt(message[2]) > 0) {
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
                        if (message.length > 2) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            if (message[1].equalsIgnoreCase("Set") || message[1].equalsIgnoreCase("S")) {
                                // Set needs the number and at least one word of text:
                                // 'IntroMessages set 1 Hello'.
                                if (message.length >= 4) {
                                    if (plugin.tool.checkInputForInteger(message[2])) {
                                        // The same numbering from 1 as Quests set. The text is
                                        // every token from index 3 on, joined with single spaces.
                                        if (Integer.parseInt(message[2]) <= questNPC.getIntroductionMessages().size()) {
                                            if (Integer.parseInt(message[2]) > 0) {
                                                StringBuilder messageNew = new StringBuilder();
                                                for (int x = 3; x < message.length; x++) {
                                                    if (x == 3) {
                                                        messageNew.append(message[x]);
                                                    } else {
                                                        messageNew.append(" ").append(message[x]);
                                                    }
                                                }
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
                                // The enclosing check already requires more than two tokens, so by this point
                                // there is always at least one word of text.
                                if (message.length >= 2) {
                                    StringBuilder introMessage = new StringBuilder();
                                    for (int x = 2; x < message.length; x++) {
                                        if (x == 2) {
                                            introMessage.append(message[x]);
                                        } else {
                                            introMessage.append(" ").append(message[x]);
                                        }
                                    }
                                    questNPC.addIntroMessage(introMessage.toString());
                                    player.sendMessage(ChatColor.RED + "IntroMessage: " + ChatColor.WHITE + introMessage + ChatColor.RED + " was added.");
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                                    player.sendMessage(ChatColor.YELLOW + "|| Example: " + ChatColor.WHITE + "IntroMessages add My intro message");
                                }
                            } else if (message[1].equalsIgnoreCase("Remove") || message[1].equalsIgnoreCase("R")) {
                                // Remove takes exactly one number; unlike Quests remove, the last
                                // intro message can be removed.
                                if (message.length == 3) {
                                    if (plugin.tool.checkInputForInteger(message[2])) {
                                        // A number above the message count is refused before the
                                        // >0 test.
                                        if (Integer.parseInt(message[2]) <= questNPC.getIntroductionMessages().size()) {
                                            if (Integer.parseInt(message[2]) > 0) {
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
                        // Location takes no arguments and uses the player's own position. It also
                        // resets the look location to the block in the player's sight, up to 1000
                        // blocks away.
                        if (message.length == 1) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            questNPC.setLocation(player.getLocation());
                            @SuppressWarnings("deprecation") Block lookingAt = player.getTargetBlock(null, 1000);
                            questNPC.setLookLocation(lookingAt.getLocation());
                            player.sendMessage(ChatColor.RED + "NPC moved to your location!");
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (message[0].equalsIgnoreCase("LookingLocation") || message[0].equalsIgnoreCase("LL")) {
                        if (message.length == 1) {
                            QuestNPC questNPC = selectedNPC.get(player.getName());
                            // Only the look location changes; the stored position stays.
                            @SuppressWarnings("deprecation") Block lookingAt = player.getTargetBlock(null, 1000);
                            questNPC.setLookLocation(lookingAt.getLocation());
                            player.sendMessage(ChatColor.RED + "NPC looking location changed!");
                        } else {
                            player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
                        }
                    } else if (message[0].equalsIgnoreCase("Fighting") || message[0].equalsIgnoreCase("F")) {
                        // The range is passed as text after the integer check; according to the
                        // help line, 0 turns fighting off.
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
                        if (message.length == 2) {
                            // Looking uses the same text-after-integer-check rule as Fighting.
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
                        // Gear needs exactly a slot word and a numeric id, as in 'Gear Hand 17'.
                        // The armour slots use isHelmet, isChestplate, isLeggings and isBoots; the
                        // hand slot takes any id isItem knows.
                        if (message.length == 3) {
                            if (message[1].equalsIgnoreCase("Hand") || message[1].equalsIgnoreCase("H")) {
                                if (plugin.tool.checkInputForInteger(message[2])) {
                                    if (plugin.tool.isItem(message[2]) != null) {
                                        QuestNPC questNPC = selectedNPC.get(player.getName());
                                        // The id string is stored on the QuestNPC; the reply
                                        // resolves its name through isItem again.
                                        questNPC.setItemInHand(message[2]);
                                        player.sendMessage(ChatColor.RED + "Item in hand was set to: " + ChatColor.WHITE + plugin.tool.isItem(message[2]).toLowerCase().replaceAll("_", " "));
                                    } else {
                                        player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
                                    }
                                } else {
                                    player.sendMessage(ChatColor.DARK_RED + "That's no value!");
                                }
                            } else if (message[1].equalsIgnoreCase("Head") || message[1].equalsIgnoreCase("He") || message[1].equalsIgnoreCase("Helmet")) {
                                if (plugin.tool.checkInputForInteger(message[2])) {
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
                        // Deleting needs the explicit second word 'Yes'; any other second word
                        // only repeats the warning.
                        if (message.length == 2) {
                            if (message[1].equalsIgnoreCase("Yes")) {
                                // The id is kept as text and parsed to int for removeNPC. The
                                // reply reads the name before the selection is cleared, because
                                // after selectedNPC.remove the lookup would return null. The
                                // player then stays in the editor with no NPC selected.
                                plugin.questNPCManager.removeNPC(Integer.parseInt(selectedNPC.get(player.getName()).getId()));
                                player.sendMessage(ChatColor.RED + "NPC: " + ChatColor.WHITE + selectedNPC.get(player.getName()).getName()+ ChatColor.RED + " was deleted");
                                selectedNPC.remove(player.getName());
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
                        // Any unknown first word lists the commands; the Gear and Remove commands
                        // handled above are not in this list.
                        player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Name" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Prefix" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Suffix" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Quests" + ChatColor.WHITE + ", " + ChatColor.GREEN + "IntroMessages" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Location" + ChatColor.WHITE + ", " + ChatColor.GREEN + "LookingLocation" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Fighting" + ChatColor.WHITE + ", " + ChatColor.GREEN + "Looking" + ChatColor.YELLOW + " or use " + ChatColor.GREEN +"-Save" + ChatColor.WHITE + ", " + ChatColor.GREEN + "-Stop");
                    }
                } else {
                    // Reached for any command other than -stop while no NPC is chosen, -save included.
                    player.sendMessage(ChatColor.DARK_RED + "No NPC selected!");
                }
            }
        }
    }

	// Reads chat input of a player in the quest editor; the stored layer decides how the message is handled.
	private void editQuestCommandChain(Player player, AsyncPlayerChatEvent event){
		// Split on single spaces. Layers 2 to 5 read input[0] as the command word, and layer 2
		// reads it as the objective number.
		String[] input = event.getMessage().split(" ");
		// questedit holds the layer: 0 pick quest, 1 pick layer, 2 objectives, 3 onAccept, 4
		// onDrop, 5 onComplete. selectedQuest holds the Quest loaded at layer 0, and nothing here
		// saves it except -save at layer 1.
		if(plugin.var.questedit.containsKey(player.getName())){
			event.setCancelled(true);
			// Layer 0 takes the whole line, spaces included, as the quest name.
			if(plugin.var.questedit.get(player.getName()) == 0){
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestEditor(player);
				}
				else if(plugin.quest.contains("quest." + plugin.tool.removeSpaceBar(event.getMessage()))){
					player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + event.getMessage() + ChatColor.RED + " selected");
					player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN + " onDrop" + ChatColor.YELLOW + " or use" + ChatColor.GREEN + " -Save" + ChatColor.WHITE + "," + ChatColor.GREEN + " -Stop");
				
					// The Quest is loaded by name with spaces turned into underscores, the same
					// form the NPC editor stores for linked quests.
					plugin.var.selectedQuest.put(player.getName(), new Quest(plugin, event.getMessage().replaceAll(" ", "_")));
					plugin.var.questedit.put(player.getName(), 1);
				}
				else{
					player.sendMessage(ChatColor.DARK_RED + "Quest: " + ChatColor.WHITE + event.getMessage() + ChatColor.DARK_RED + " does not exist!");
				}

			}
			else if(plugin.var.questedit.get(player.getName()) == 1){
				// -back from layers 2 to 5 returns here; -save and Remove are only offered on this
				// layer.
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestEditor(player);
				}
				else if(input[0].equalsIgnoreCase("-save")){
					player.sendMessage(ChatColor.GREEN + "Quest saved!");
					
					Quest quest = plugin.var.selectedQuest.get(player.getName());
					// The editor saves with true, while the creator uses false. Edit mode then
					// ends, so editing another quest starts again at layer 0.
					quest.save(true);
					stopQuestEditor(player);
				}
				else if(input[0].equalsIgnoreCase("objectives") || input[0].equalsIgnoreCase("o")){
					player.sendMessage(ChatColor.YELLOW + "|| Editting objectives, what would you like to edit?");
					// The layer prompts only set the layer; the commands themselves are typed
					// afterwards.
					plugin.var.questedit.put(player.getName(), 2);
				}
				else if(input[0].equalsIgnoreCase("onAccept") || input[0].equalsIgnoreCase("oa")){
					player.sendMessage(ChatColor.YELLOW + "|| Editting onAccept, what would you like to edit?");
					plugin.var.questedit.put(player.getName(), 3);
				}
				else if(input[0].equalsIgnoreCase("onDrop") || input[0].equalsIgnoreCase("od")){
					player.sendMessage(ChatColor.YELLOW + "|| Editting onDrop, what would you like to edit?");
					plugin.var.questedit.put(player.getName(), 4);
				}
				else if(input[0].equalsIgnoreCase("onComplete") || input[0].equalsIgnoreCase("oc")){
					player.sendMessage(ChatColor.YELLOW + "|| Editting onComplete, what would you like to edit?");
					plugin.var.questedit.put(player.getName(), 5);
				}
				else if(input[0].equalsIgnoreCase("Remove") || input[0].equalsIgnoreCase("r")){
					
					Quest quest = plugin.var.selectedQuest.get(player.getName());
					// remove() runs straight away with no confirmation word, unlike the NPC
					// editor's 'Remove Yes'.
					quest.remove();
					
					player.sendMessage(ChatColor.GREEN + "Quest removed!");
					stopQuestEditor(player);
				}
				else{
					// Unknown words keep layer 1; this list leaves out -save and Remove even
					// though both work.
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN + " onDrop");
				}
			}
			else if(plugin.var.questedit.get(player.getName()) == 2){
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestEditor(player);
				}
				else if(input[0].equalsIgnoreCase("-back")){
					player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN + " onDrop");
					plugin.var.questedit.put(player.getName(), 1);
				}
				else{
					Quest quest = plugin.var.selectedQuest.get(player.getName());
					
					// A field must follow the number. The integer check runs before parseInt and &&
					// short-circuits, so parseInt is reached only after it passes. Objective
					// numbers are 1-based: 0 is turned away, and the upper bound is the objective
					// count, so with three objectives "1" to "3" are accepted.
					if(input.length > 1 && plugin.tool.checkInputForInteger(input[0]) && Integer.parseInt(input[0]) > 0 && Integer.parseInt(input[0]) <= quest.getObjectives().size()){
						// Objective '1' is element 0 of the quest's objective list.
						QuestObjective obj = quest.getObjectives().get(Integer.parseInt(input[0])-1);
						
						// A type change needs both the new type (token 2) and a goal valid for it
						// (token 3), as in '1 Type break 17', so type and goal change together.
						// tame and killmob take mob names or '*', enchantitem takes an enchantable
						// id or '*', and collect, break, place and damage take an item id, with
						// '*' allowed except for collect.
						if((input[1].equalsIgnoreCase("Type") || input[1].equalsIgnoreCase("T")) && input.length > 3){
							
							if(input[2].equalsIgnoreCase("tame")){
								if(plugin.tool.checkInputForTameableMob(input[3]) || input[3].equalsIgnoreCase("*")){
									obj.setType(input[2].toLowerCase());
									obj.setGoal(input[3]);
									
									player.sendMessage(ChatColor.RED + "Type changed to: " + ChatColor.WHITE + input[2] + ChatColor.RED + ", goal set to: " + ChatColor.WHITE + input[3]);
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Mob cannot be tamed!");
								}
							}
							else if(input[2].equalsIgnoreCase("killmob")){
								if(plugin.tool.checkInputForMob(input[3]) || input[3].equalsIgnoreCase("*")){
									obj.setType(input[2].toLowerCase());
									obj.setGoal(input[3]);
									
									player.sendMessage(ChatColor.RED + "Type changed to: " + ChatColor.WHITE + input[2] + ChatColor.RED + ", goal set to: " + ChatColor.WHITE + input[3]);
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Couldn't find mob!");
								}
							}
							else if(input[2].equalsIgnoreCase("enchantitem")){
								if(plugin.tool.checkInputForChantItem(input[3]) || input[3].equalsIgnoreCase("*")){
									obj.setType(input[2].toLowerCase());
									obj.setGoal(input[3]);
									
									player.sendMessage(ChatColor.RED + "Type changed to: " + ChatColor.WHITE + input[2] + ChatColor.RED + ", goal set to: " + ChatColor.WHITE + input[3]);
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Item cannot be enchanted!");
								}
							}
							else if(input[2].equalsIgnoreCase("collect") || input[2].equalsIgnoreCase("break") || input[2].equalsIgnoreCase("place") || input[2].equalsIgnoreCase("damage")){
								String itemName = plugin.tool.isItem(input[3]);
								
								if(itemName != null || (input[3].equalsIgnoreCase("*") && !input[2].equalsIgnoreCase("collect"))){
									obj.setType(input[2].toLowerCase());
									obj.setGoal(input[3]);
									
									player.sendMessage(ChatColor.RED + "Type changed to: " + ChatColor.WHITE + input[2] + ChatColor.RED + ", goal set to: " + ChatColor.WHITE + input[3]);
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
								}
							}
							else if(input[2].equalsIgnoreCase("killplayer")){
								
								// killplayer goals are not validated; the name is stored
								// lower-cased, as in creator stage 8.
								obj.setType(input[2].toLowerCase());
								obj.setGoal(input[3].toLowerCase());
								
								player.sendMessage(ChatColor.RED + "Type changed to: " + ChatColor.WHITE + input[2] + ChatColor.RED + ", goal set to: " + ChatColor.WHITE + input[3]);
							}
							else{
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number> Type <New type> <New goal>");
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1 Type break 5");
							}
						}
						else if(input[1].equalsIgnoreCase("Goal") || input[1].equalsIgnoreCase("G")){
							// Goal keeps the current type and checks the new goal against it;
							// exactly one argument is allowed, as in '1 Goal 17'.
							if(input.length == 3){
								if(obj.getType().equalsIgnoreCase("tame")){
									if(plugin.tool.checkInputForTameableMob(input[2]) || input[2].equalsIgnoreCase("*")){
										obj.setGoal(input[2]);
										
										player.sendMessage(ChatColor.RED + "Goal changed to: " + ChatColor.WHITE + input[2]);
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Mob cannot be tamed!");
									}
								}
								else if(obj.getType().equalsIgnoreCase("killmob")){
									if(plugin.tool.checkInputForMob(input[2]) || input[2].equalsIgnoreCase("*")){
										obj.setGoal(input[2]);
										
										player.sendMessage(ChatColor.RED + "Goal changed to: " + ChatColor.WHITE + input[2]);
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Couldn't find mob!");
									}
								}
								else if(obj.getType().equalsIgnoreCase("enchantitem")){
									if(plugin.tool.checkInputForChantItem(input[2]) || input[2].equalsIgnoreCase("*")){
										obj.setGoal(input[2]);
										
										player.sendMessage(ChatColor.RED + "Goal changed to: " + ChatColor.WHITE + input[2]);
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Item cannot be echanted!");
									}
								}
								else if(obj.getType().equalsIgnoreCase("collect") || obj.getType().equalsIgnoreCase("break") || obj.getType().equalsIgnoreCase("place") || obj.getType().equalsIgnoreCase("damage")){
									String itemName = plugin.tool.isItem(input[2]);
									
									if(itemName != null || (input[2].equalsIgnoreCase("*") && !obj.getType().equalsIgnoreCase("collect"))){
										obj.setGoal(input[2]);
										
										player.sendMessage(ChatColor.RED + "Goal changed to: " + ChatColor.WHITE + input[2]);
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
									}
								}
								else if(obj.getType().equalsIgnoreCase("killplayer")){
									
									obj.setGoal(input[2].toLowerCase());
									
									player.sendMessage(ChatColor.RED + "Goal changed to: " + ChatColor.WHITE + input[2]);
								}
								else{
									player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number> Goal <New goal>");
									player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1 goal 10");
								}
							}
							else{
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number> Goal <New goal>");
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1 goal 10");
							}
						}
						else if((input[1].equalsIgnoreCase("Amount") || input[1].equalsIgnoreCase("A")) && input.length > 2){
							// Amount replaces the count with the parsed integer after the integer
							// check.
							if(plugin.tool.checkInputForInteger(input[2])){
								obj.setAmount(Integer.parseInt(input[2]));
								
								player.sendMessage(ChatColor.YELLOW + "|| Goal changed to: " + input[2]);
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else if((input[1].equalsIgnoreCase("Rewards") || input[1].equalsIgnoreCase("R")) && input.length > 2){
					
							// Rewards add takes the reward as one token in its stored form:
							// 'p:<permission>', 'e:<number>', 'b:<id>:<amount>',
							// 'b:<id>:<data>:<amount>' or 'hex:<number>'.
							if((input[2].equalsIgnoreCase("add") || input[2].equalsIgnoreCase("A")) && input.length > 3){
								String[] inputSplit = input[3].split(":");
				
								if(input[3].startsWith("p:")){
									obj.addReward(input[3]);
									player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was added");
								}
								else if(input[3].startsWith("e:")){
									if(plugin.tool.checkInputForDouble(inputSplit[1])){
										obj.addReward(input[3]);
										player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "That's no value!");
									}
								}
								else if(input[3].startsWith("b:")){
									// For 'b:' the part count picks the form: 'b:17:3' splits into
									// 3 parts and checks item '17', while 'b:35:2:3' splits into 4
									// and checks '35:2' as id with data value.
									if(inputSplit.length == 3){
										if(plugin.tool.isItem(inputSplit[1]) != null){
											obj.addReward(input[3]);
											player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was added");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
										}
									}
									else if(inputSplit.length == 4){
										if(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) != null){
											obj.addReward(input[3]);
											player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was added");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
										}
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
									}
								}
								else if(input[3].startsWith("hex:")){
									if(plugin.tool.checkInputForDouble(inputSplit[1])){
										obj.addReward(input[3]);
										player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "That's no value!");
									}
								}
								else {
									player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number> Rewards add <New reward>");
									player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1 Rewards add b:5:5");
								}
							}
							else if(input[2].equalsIgnoreCase("remove") && input.length > 3){
								// Remove checks the number in three steps: integer, at least 1, at
								// most the reward count.
								if(plugin.tool.checkInputForInteger(input[3])){
									if(Integer.parseInt(input[3]) > 0){
										if(Integer.parseInt(input[3]) <= obj.getRewards().size()){
											// An objective keeps at least one reward, matching
											// creator stage 11's -next rule.
											if(obj.getRewards().size() != 1){
												obj.removeReward(Integer.parseInt(input[3])-1);
												player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was removed");
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Must have atleast 1 reward!");
											}
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "No such messages!");
										}
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
									}
								}
								else{
									player.sendMessage(ChatColor.RED + "That's no value!");
								}
							}
							else if((input[2].equalsIgnoreCase("set") || input[2].equalsIgnoreCase("S")) && input.length > 4){
								if(plugin.tool.checkInputForInteger(input[3])){
									// The number is 1-based as in the other branches: it must be
									// from 1 to the reward count, and setReward gets it minus 1.
									// With two rewards, "1" and "2" pass this check.
									if(Integer.parseInt(input[3]) > 0 && Integer.parseInt(input[3]) <= obj.getRewards().size()){
										// The new reward string is token 4 and goes through the
										// same form checks as Rewards add.
										String[] inputSplit = input[4].split(":");
				
										if(input[4].startsWith("p:")){
											obj.setReward(Integer.parseInt(input[3])-1, input[4]);
											player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[4]);
										}
										else if(input[4].startsWith("e:")){
											if(plugin.tool.checkInputForDouble(inputSplit[1])){
												obj.setReward(Integer.parseInt(input[3])-1, input[4]);
												player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[4]);
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "That's no value!");
											}
										}
										else if(input[4].startsWith("b:")){
											if(inputSplit.length == 3){
												if(plugin.tool.isItem(inputSplit[1]) != null){
													obj.setReward(Integer.parseInt(input[3])-1, input[4]);
													player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[4]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
												}
											}
											else if(inputSplit.length == 4){
												if(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) != null){
													obj.setReward(Integer.parseInt(input[3])-1, input[4]);
													player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[4]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
												}
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
											}
										}
										else if(input[4].startsWith("hex:")){
											if(plugin.tool.checkInputForDouble(inputSplit[1])){
												obj.setReward(Integer.parseInt(input[3])-1, input[4]);
												player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[4]);
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "That's no value!");
											}
										}
										else{
											player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number> Rewards Set <New penalty>");
											player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1 Penalties Set b:5:5");
										}
									}
								}
							}
							else{
								player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Remove" + ChatColor.WHITE + "," + ChatColor.GREEN + " Add" + ChatColor.WHITE + "," + ChatColor.GREEN + " Set");
							}
						}
						else if((input[1].equalsIgnoreCase("required") || input[1].equalsIgnoreCase("RE")) && input.length > 2){
							// Only 'yes' and 'no' change the flag; anything else shows the
							// example.
							if(input[2].equalsIgnoreCase("yes")){
								obj.setRequired(true);
								player.sendMessage(ChatColor.RED + "Reward was set to: " + ChatColor.WHITE + "Required");
							}
							else if(input[2].equalsIgnoreCase("no")){
								obj.setRequired(false);
								player.sendMessage(ChatColor.RED + "Reward was set to: " + ChatColor.WHITE + "Unrequired");
							}
							else{
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number> required <Yes/No>");
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1 required no");
							}
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
							player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Type" + ChatColor.WHITE + "," + ChatColor.GREEN + " Goal" + ChatColor.WHITE + "," + ChatColor.GREEN + " Amount" + ChatColor.WHITE + "," + ChatColor.GREEN + " Rewards" + ChatColor.WHITE + "," + ChatColor.GREEN + " Required");
						}
					}
					else{
						// Reached when the first token is not a valid objective number or no field
						// follows it.
						player.sendMessage(ChatColor.DARK_RED + "Select the objective number first!");
						player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number> Rewards add b:5:5");
					}
				}
			}
			else if(plugin.var.questedit.get(player.getName()) == 3){
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestEditor(player);
				}
				else if(input[0].equalsIgnoreCase("-back")){
					player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN + " onDrop");
					plugin.var.questedit.put(player.getName(), 1);
				}
				else if(input.length > 1){
					Quest quest = plugin.var.selectedQuest.get(player.getName());
					
					// Messages, Pre-Messages, Penalties and Rewards each support Remove, Add and
					// Set with numbers from 1; 'Messages set 2 Welcome back' replaces the second
					// onAccept message.
					if(input[0].equalsIgnoreCase("Messages") || input[0].equalsIgnoreCase("M")){
						if((input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")) && input.length > 2){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(Integer.parseInt(input[2]) > 0){
									if(Integer.parseInt(input[2]) <= quest.getOnAcceptMessages().size()){
										quest.removeOnAcceptMessage(Integer.parseInt(input[2])-1);

										player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was removed");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else if(input[1].equalsIgnoreCase("Add") || input[1].equalsIgnoreCase("A")){
							// Add has no token-count check, so 'Messages add' alone adds an empty
							// string as a message.
							String msg = "";
							for(int i=2; i<input.length; i++){
								if(i == 2){
									msg += input[i];
								}
								else{
									msg += " " + input[i];
								}
							}
							
							quest.addOnAcceptMessage(msg);
							
							player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + msg + ChatColor.RED + " was added");	
						}
						else if((input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")) && input.length > 2){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(Integer.parseInt(input[2]) > 0){
									if(Integer.parseInt(input[2]) <= quest.getOnAcceptMessages().size()){
										String msg = "";
										// The new text is every token from index 3 on, joined with
										// single spaces.
										for(int i=3; i<input.length; i++){
											if(i == 3){
												msg += input[i];
											}
											else{
												msg += " " + input[i];
											}
										}
										
										quest.setOnAcceptMessage(Integer.parseInt(input[2])-1, msg);
										
										player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to: " + ChatColor.WHITE + msg);
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
							player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Set" + ChatColor.WHITE + "," + ChatColor.GREEN + " Add" + ChatColor.WHITE + "," + ChatColor.GREEN + " Remove");
						}
						
					}
					else if(input[0].equalsIgnoreCase("Penalties") || input[0].equalsIgnoreCase("P")){
						if((input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")) && input.length > 2){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(Integer.parseInt(input[2]) > 0){
									if(Integer.parseInt(input[2]) <= quest.getOnAcceptPenalties().size()){
										quest.removeOnAcceptPenalty(Integer.parseInt(input[2])-1);
			
										player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was removed");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Couldn't find penalty");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else if((input[1].equalsIgnoreCase("Add") || input[1].equalsIgnoreCase("A")) && input.length > 2){
							String[] inputSplit = input[2].split(":");
			
							// Each form needs its exact part count: 'p:', 'e:' and 'hex:' need 2
							// parts, so 'e:5' passes and 'e:5:1' is refused, while 'b:' takes 3 or
							// 4 parts as in the objective rewards.
							if(input[2].startsWith("p:")){
								if(inputSplit.length == 2){
									quest.addOnAcceptPenalty(input[2]);
									player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
								}
							}
							else if(input[2].startsWith("e:")){
								if(inputSplit.length == 2){
									if(plugin.tool.checkInputForDouble(inputSplit[1])){
										quest.addOnAcceptPenalty(input[2]);
										player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "That's no value!");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
								}
							}
							else if(input[2].startsWith("b:")){
								if(inputSplit.length == 3){
									if(plugin.tool.isItem(inputSplit[1]) != null){
										quest.addOnAcceptPenalty(input[2]);
										player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
									}
								}
								else if(inputSplit.length == 4){
									if(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) != null){
										quest.addOnAcceptPenalty(input[2]);
										player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
								}
							}
							else if(input[2].startsWith("hex:")){
								if(inputSplit.length == 2){
									if(plugin.tool.checkInputForDouble(inputSplit[1])){
										quest.addOnAcceptPenalty(input[2]);
										player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "That's no value!");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
							}
						}
						else if((input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")) && input.length > 3){
							// The penalty string is token 3 and the slot number token 2:
							// 'Penalties set 1 e:5'.
							String[] inputSplit = input[3].split(":");
			
							if(plugin.tool.checkInputForInteger(input[2])){
								if(Integer.parseInt(input[2]) > 0){
									// Slot numbers run from 1 to the onAccept penalty count;
									// outside that range no reply is sent.
									if(Integer.parseInt(input[2]) <= quest.getOnAcceptPenalties().size()){
										if(input[3].startsWith("p:")){
											if(inputSplit.length == 2){
												quest.setOnAcceptPenalty(Integer.parseInt(input[2])-1, input[3]);
												player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
											}
										}
										else if(input[3].startsWith("e:")){
											if(inputSplit.length == 2){
												if(plugin.tool.checkInputForDouble(inputSplit[1])){
													quest.setOnAcceptPenalty(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "That's no value!");
												}
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
											}
										}
										else if(input[3].startsWith("b:")){
											if(inputSplit.length == 3){
												if(plugin.tool.isItem(inputSplit[1]) != null){
													quest.setOnAcceptPenalty(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
												}
											}
											else if(inputSplit.length == 4){
												if(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) != null){
													quest.setOnAcceptPenalty(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
												}
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
											}
										}
										else if(input[3].startsWith("hex:")){
											if(inputSplit.length == 2){
												if(plugin.tool.checkInputForDouble(inputSplit[1])){
													quest.setOnAcceptPenalty(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "That's no value!");
												}
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
											}
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
										}
									}
								}
							}
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
							player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Set" + ChatColor.WHITE + "," + ChatColor.GREEN + " Add" + ChatColor.WHITE + "," + ChatColor.GREEN + " Remove");
						}
					}
					else if(input[0].equalsIgnoreCase("Rewards") || input[0].equalsIgnoreCase("R")){
						if((input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")) && input.length > 2){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(Integer.parseInt(input[2]) > 0){
									if(Integer.parseInt(input[2]) <= quest.getOnAcceptRewards().size()){
										// The reward number starts at 1, so '1' removes element 0.
										quest.removeOnAcceptReward(Integer.parseInt(input[2])-1);
				
										player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was removed");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Couldn't find reward");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else if((input[1].equalsIgnoreCase("Add") || input[1].equalsIgnoreCase("A")) && input.length > 2){
							String[] inputSplit = input[2].split(":");
				
							if(input[2].startsWith("p:")){
								if(inputSplit.length == 2){
									quest.addOnAcceptReward(input[2]);
									player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
								}
							}
							else if(input[2].startsWith("e:")){
								if(inputSplit.length == 2){
									if(plugin.tool.checkInputForDouble(inputSplit[1])){
										quest.addOnAcceptReward(input[2]);
										player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "That's no value!");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
								}
							}
							else if(input[2].startsWith("b:")){
								if(inputSplit.length == 3){
									if(plugin.tool.isItem(inputSplit[1]) != null){
										quest.addOnAcceptReward(input[2]);
										player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
									}
								}
								else if(inputSplit.length == 4){
									// For 4-part item rewards, the id and data value are joined
									// again with ':' before lookup.
									if(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) != null){
										quest.addOnAcceptReward(input[2]);
										player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
								}
							}
							else if(input[2].startsWith("hex:")){
								if(inputSplit.length == 2){
									if(plugin.tool.checkInputForDouble(inputSplit[1])){
										quest.addOnAcceptReward(input[2]);
										player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "That's no value!");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "Reward was not recognized");
							}
						}
						else if(input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")){
							// Rewards set needs exactly four tokens: 'Rewards set 1 e:10'.
							if(input.length == 4){
								String[] inputSplit = input[3].split(":");
								// The integer check and the >0 test share one condition, so '0'
								// gets 'That's no value!' here instead of the count-from-1 hint
								// the other branches give.
								if(plugin.tool.checkInputForInteger(input[2]) && Integer.parseInt(input[2]) > 0){
									if(Integer.parseInt(input[2]) <= quest.getOnAcceptRewards().size()){
										if(input[3].startsWith("p:")){
											if(inputSplit.length == 2){
												quest.setOnAcceptReward(Integer.parseInt(input[2])-1, input[3]);
												player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
											}
										}
										else if(input[3].startsWith("e:")){
											if(inputSplit.length == 2){
												if(plugin.tool.checkInputForDouble(inputSplit[1])){
													quest.setOnAcceptReward(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "That's no value!");
												}
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
											}
										}
										else if(input[3].startsWith("b:")){
											if(inputSplit.length == 3){
												if(plugin.tool.isItem(inputSplit[1]) != null){
													quest.setOnAcceptReward(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
												}
											}
											else if(inputSplit.length == 4){
												if(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) != null){
													quest.setOnAcceptReward(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
												}
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
											}
										}
										else if(input[3].startsWith("hex:")){
											if(inputSplit.length == 2){
												if(plugin.tool.checkInputForDouble(inputSplit[1])){
													quest.setOnAcceptReward(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "That's no value!");
												}
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
											}
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "Reward was not recognized");
										}
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "That's no value!");
								}
							}
							else{
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number> rewards <Remove/Add/Set> <Number/New reward>");
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1 rewards add e:5");
							}
						}
						else{
							player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number> rewards <Remove/Add/Set> <Number/New reward>");
							player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1 rewards add e:5");
						}
					}
					else if(input[0].equalsIgnoreCase("Pre-Messages") || input[0].equalsIgnoreCase("PM")){
						// Pre-Messages edits the lines sent before the prerequisite check in the
						// NPC talk, the same list filled by onAcceptSubCommandChain.
						if((input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")) && input.length > 2){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(Integer.parseInt(input[2]) > 0){
									if(Integer.parseInt(input[2]) <= quest.getPreOnAcceptMessages().size()){
										quest.removePreOnAcceptMessage(Integer.parseInt(input[2])-1);
				
										player.sendMessage(ChatColor.RED + "Pre-Message: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was removed");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else if(input[1].equalsIgnoreCase("Add") || input[1].equalsIgnoreCase("A")){
							// As with Messages add, 'Pre-Messages add' alone adds an empty string.
							String msg = "";
							for(int i=2; i<input.length; i++){
								if(i == 2){
									msg += input[i];
								}
								else{
									msg += " " + input[i];
								}
							}
							
							quest.addPreOnAcceptMessage(msg);
							
							player.sendMessage(ChatColor.RED + "Pre-Message: " + ChatColor.WHITE + msg + ChatColor.RED + " was added");	
						}
						else if((input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")) && input.length > 2){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(Integer.parseInt(input[2]) > 0){
									if(Integer.parseInt(input[2]) <= quest.getPreOnAcceptMessages().size()){
										String msg = "";
										// The replacement text starts at token 3.
										for(int i=3; i<input.length; i++){
											if(i == 3){
												msg += input[i];
											}
											else{
												msg += " " + input[i];
											}
										}
										
										quest.setPreOnAcceptMessage(Integer.parseInt(input[2])-1, msg);
										
										player.sendMessage(ChatColor.RED + "Pre-Message: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to: " + ChatColor.WHITE + msg);
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
							player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Set" + ChatColor.WHITE + "," + ChatColor.GREEN + " Add" + ChatColor.WHITE + "," + ChatColor.GREEN + " Remove");
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
						player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Messages" + ChatColor.WHITE + "," + ChatColor.GREEN + " Pre-messages" + ChatColor.WHITE + "," + ChatColor.GREEN + " Penalties" + ChatColor.WHITE + "," + ChatColor.GREEN + " Rewards");
					}
				}
				else{
					player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
					player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Messages" + ChatColor.WHITE + "," + ChatColor.GREEN + " Pre-messages" + ChatColor.WHITE + "," + ChatColor.GREEN + " Penalties" + ChatColor.WHITE + "," + ChatColor.GREEN + " Rewards");
				}
			}
			else if(plugin.var.questedit.get(player.getName()) == 4){
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestEditor(player);
				}
				else if(input[0].equalsIgnoreCase("-back")){
					player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN + " onDrop");
					plugin.var.questedit.put(player.getName(), 1);
				}
				else{
					Quest quest = plugin.var.selectedQuest.get(player.getName());
					
					if(input[0].equalsIgnoreCase("Messages") || input[0].equalsIgnoreCase("M")){
						// onDrop commands need at least three tokens before any action is read, so
						// 'Messages add' alone is refused here, unlike on the onAccept layer.
						if(input.length > 2){
							if(input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")){
								if(plugin.tool.checkInputForInteger(input[2])){
									if(Integer.parseInt(input[2]) > 0){
										if(Integer.parseInt(input[2]) <= quest.getOnDropMessages().size()){
											quest.removeOnDropMessage(Integer.parseInt(input[2])-1);
					
											player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was removed");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
										}
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "That's no value!");
								}
							}
							else if(input[1].equalsIgnoreCase("Add") || input[1].equalsIgnoreCase("A")){
								// The message is every token from index 2 on, joined with single
								// spaces.
								String msg = "";
								for(int i=2; i<input.length; i++){
									if(i == 2){
										msg += input[i];
									}
									else{
										msg += " " + input[i];
									}
								}
								
								quest.addOnDropMessage(msg);
								
								player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + msg + ChatColor.RED + " was added");	
							}
							else if(input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")){
								if(plugin.tool.checkInputForInteger(input[2])){
									if(Integer.parseInt(input[2]) > 0){
										if(Integer.parseInt(input[2]) <= quest.getOnDropMessages().size()){
											String msg = "";
											for(int i=3; i<input.length; i++){
												if(i == 3){
													msg += input[i];
												}
												else{
													msg += " " + input[i];
												}
											}
											
											quest.setOnDropMessage(Integer.parseInt(input[2])-1, msg);
											
											player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to: " + msg);
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
										}
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "That's no value!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
								player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Set" + ChatColor.WHITE + "," + ChatColor.GREEN + " Add" + ChatColor.WHITE + "," + ChatColor.GREEN + " Remove");
							}
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
							player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Messages" + ChatColor.WHITE + "," + ChatColor.GREEN + " Penalties");
						}
						
					}
					else if(input[0].equalsIgnoreCase("Penalties") || input[0].equalsIgnoreCase("P")){
						// Penalties need at least three tokens too; Add takes the penalty string
						// as token 2.
						if(input.length > 2){
							if(input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")){
								if(plugin.tool.checkInputForInteger(input[2])){
									if(Integer.parseInt(input[2]) > 0){
										if(Integer.parseInt(input[2]) <= quest.getOnDropPenalties().size()){
											quest.removeOnDropPenalty(Integer.parseInt(input[2])-1);
				
											player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was removed");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "Couldn't find penalty");
										}
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "That's no value!");
								}
							}
							else if(input[1].equalsIgnoreCase("Add") || input[1].equalsIgnoreCase("A")){
								// The same part-count rules as onAccept penalties apply.
								String[] inputSplit = input[2].split(":");
				
								if(input[2].startsWith("p:")){
									if(inputSplit.length == 2){
										quest.addOnDropPenalty(input[2]);
										player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
									}
								}
								else if(input[2].startsWith("e:")){
									if(inputSplit.length == 2){
										if(plugin.tool.checkInputForDouble(inputSplit[1])){
											quest.addOnDropPenalty(input[2]);
											player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "That's no value!");
										}
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
									}
								}
								else if(input[2].startsWith("b:")){
									if(inputSplit.length == 3){
										if(plugin.tool.isItem(inputSplit[1]) != null){
											quest.addOnDropPenalty(input[2]);
											player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
										}
									}
									else if(inputSplit.length == 4){
										if(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) != null){
											quest.addOnDropPenalty(input[2]);
											player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
										}
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
									}
								}
								else if(input[2].startsWith("hex:")){
									if(inputSplit.length == 2){
										if(plugin.tool.checkInputForDouble(inputSplit[1])){
											quest.addOnDropPenalty(input[2]);
											player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "That's no value!");
										}
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
								}
							}
							else if((input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")) && input.length > 3){
								// The penalty string is token 3. The check below compares the
								// 1-based number in token 2 with the onDrop penalty count.
								String[] inputSplit = input[3].split(":");
				
								if(plugin.tool.checkInputForInteger(input[2])){
									if(Integer.parseInt(input[2]) > 0){
										if(Integer.parseInt(input[2]) <= quest.getOnDropPenalties().size()){
											if(input[3].startsWith("p:")){
												if(inputSplit.length == 2){
													quest.setOnDropPenalty(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
												}
											}
											else if(input[3].startsWith("e:")){
												if(inputSplit.length == 2){
													if(plugin.tool.checkInputForDouble(inputSplit[1])){
														quest.setOnDropPenalty(Integer.parseInt(input[2])-1, input[3]);
														player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
													}
													else{
														player.sendMessage(ChatColor.DARK_RED + "That's no value!");
													}
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
												}
											}
											else if(input[3].startsWith("b:")){
												if(inputSplit.length == 3){
													if(plugin.tool.isItem(inputSplit[1]) != null){
														quest.setOnDropPenalty(Integer.parseInt(input[2])-1, input[3]);
														player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
													}
													else{
														player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
													}
												}
												else if(inputSplit.length == 4){
													if(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) != null){
														quest.setOnDropPenalty(Integer.parseInt(input[2])-1, input[3]);
														player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
													}
													else{
														player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
													}
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
												}
											}
											else if(input[3].startsWith("hex:")){
												if(inputSplit.length == 2){
													if(plugin.tool.checkInputForDouble(inputSplit[1])){
														quest.setOnDropPenalty(Integer.parseInt(input[2])-1, input[3]);
														player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
													}
													else{
														player.sendMessage(ChatColor.DARK_RED + "That's no value!");
													}
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
												}
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "Penalty was not recognized");
											}
										}
									}
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
								player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Set" + ChatColor.WHITE + "," + ChatColor.GREEN + " Add" + ChatColor.WHITE + "," + ChatColor.GREEN + " Remove");
							}
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
							player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Messages" + ChatColor.WHITE + "," + ChatColor.GREEN + " Penalties");
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
						player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Messages" + ChatColor.WHITE + "," + ChatColor.GREEN + " Penalties");
					}
				}
			}
			else if(plugin.var.questedit.get(player.getName()) == 5){
				// Layer 5, onComplete.
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestEditor(player);
				}
				else if(input[0].equalsIgnoreCase("-back")){
					player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN + " onDrop");
					plugin.var.questedit.put(player.getName(), 1);
				}
				else{
					Quest quest = plugin.var.selectedQuest.get(player.getName());
					
					// This layer only edits onComplete messages; teleports chosen in the creator
					// are not changed from any editor layer.
					if((input[0].equalsIgnoreCase("Messages") || input[0].equalsIgnoreCase("M")) && input.length > 1){
						
						if((input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")) && input.length > 2){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(Integer.parseInt(input[2]) > 0){
									if(Integer.parseInt(input[2]) <= quest.getOnCompleteMessages().size()){
										quest.removeOnCompleteMessage(Integer.parseInt(input[2])-1);
				
										player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was removed");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else if(input[1].equalsIgnoreCase("Add") || input[1].equalsIgnoreCase("A")){
							// Unlike layer 4, Add here needs only two tokens, so 'Messages add'
							// alone adds an empty message.
							String msg = "";
							for(int i=2; i<input.length; i++){
								if(i == 2){
									msg += input[i];
								}
								else{
									msg += " " + input[i];
								}
							}
							
							quest.addOnCompleteMessage(msg);
							
							player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + msg + ChatColor.RED + " was added");	
						}
						else if((input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")) && input.length > 2){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(Integer.parseInt(input[2]) > 0){
									if(Integer.parseInt(input[2]) <= quest.getOnCompleteMessages().size()){
										String msg = "";
										// The replacement text starts at token 3.
										for(int i=3; i<input.length; i++){
											if(i == 3){
												msg += input[i];
											}
											else{
												msg += " " + input[i];
											}
										}
										
										quest.setOnCompleteMessage(Integer.parseInt(input[2])-1, msg);
										
										player.sendMessage(ChatColor.RED + "Message: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to: " + ChatColor.WHITE + msg);
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "Couldn't find message");
									}
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We start counting from 1!");
								}
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
							player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Set" + ChatColor.WHITE + "," + ChatColor.GREEN + " Add" + ChatColor.WHITE + "," + ChatColor.GREEN + " Remove");
						}
						
					}
					else{
						player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
						player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Messages");
					}
				}
			}
		}
	}

	// Talker states: 0 = pick a quest, 1 = info mode, 2 = confirm accept, 3 = confirm accept with teleport, 4 = confirm complete with teleport
	private void npcTalkerCommandChain(Player player, AsyncPlayerChatEvent event)
	{
		// Split on single spaces; only single-token numbers and the '-' words are recognised.
		String[] input = event.getMessage().split(" ");
		if (plugin.var.npctalker.containsKey(player.getName()))
		{
			// Cancelled first. The fallback branches un-cancel it again so that ordinary chat
			// still gets through when it ends the talk.
			event.setCancelled(true);
			if (plugin.var.npctalker.get(player.getName()) == 0)
			{
				// -stop ends the talk and keeps this line private.
				if (input[0].equalsIgnoreCase("-stop"))
				{
					stopTalker(player);
				}
				else if (input[0].equalsIgnoreCase("-info"))
				{
					player.sendMessage(ChatColor.BLUE + "Info mode: " + ChatColor.GREEN + "on");
					player.sendMessage(ChatColor.YELLOW + "|| Please type the quest" + ChatColor.GREEN + " number" + ChatColor.YELLOW + ", or use" + ChatColor.GREEN + " -stop"
							+ ChatColor.WHITE + "," + ChatColor.GREEN + " -info.");
					player.sendMessage(ChatColor.AQUA + "---------------------------------------------------");
					// State 1 reuses the same quest numbers but writes information into a book
					// instead of offering the quest.
					plugin.var.npctalker.put(player.getName(), 1);
				}
				else if (plugin.tool.checkInputForInteger(input[0]) && input.length == 1)
				{
					// npcquestlist holds the quest names of the NPC being talked to; the typed
					// number starts at 1, so '1' selects element 0.
					List<String> quests = plugin.var.npcquestlist.get(player.getName());
					int number = Integer.parseInt(input[0]) - 1;
					// Out-of-range numbers pass this outer test and reach the inner range check,
					// which answers with the quest count. An in-range number passes only when its
					// 'quest.' key exists; otherwise the 'does not exist' error is sent.
					if (number < 0 || number >= quests.size() || plugin.quest.contains("quest." + quests.get(number)))
					{
						if (number >= 0 && number < quests.size())
						{
							Quest quest = new Quest(plugin, quests.get(number));
							// Branch order matters: completion is tested first, then an active
							// quest, and only otherwise is the quest offered as new.
							if (quest.isComplete(player.getName()))
							{
								// A completed timed quest can be taken again once its cooldown has
								// passed since the stored timer: with timer T and cooldown 300000
								// ms, it reopens once the current time reaches T + 300000.
								if (quest.getType().equalsIgnoreCase("timed"))
								{
									QuestPlayer p = new QuestPlayer(plugin, player.getName());
									// A completed timed quest with a timer of 0 gets error #7
									// instead of a new offer.
									if (p.getQuestTimer(quests.get(number)) != 0)
									{
										if (p.getQuestTimer(quests.get(number)) + quest.getCooldown() <= System.currentTimeMillis())
										{
											// Pre-onAccept messages are sent before the
											// prerequisite check, so the player sees them whatever
											// the result.
											quest.sendPreOnAcceptMessages(player);
											// When checkOnAcceptPrerequisites returns true the
											// player must confirm at state 2. When it returns
											// false, a quest with an onAccept teleport asks for
											// confirmation at state 3 and one without is accepted
											// at once.
											if (quest.checkOnAcceptPrerequisites(player))
											{
												// A fresh Quest is stored in playerquestionalq for
												// the confirm states to act on, separate from the
												// one used for these checks.
												plugin.var.playerquestionalq.put(player.getName(), new Quest(plugin, quests.get(number)));
												plugin.var.npctalker.put(player.getName(), 2);
												player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
												player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
											}
											else if (quest.getOnAcceptTeleport() != null)
											{
												player.sendMessage(ChatColor.YELLOW + "|| You will be teleported when accepting this quest!");
												player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
												player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
												plugin.var.playerquestionalq.put(player.getName(), new Quest(plugin, quests.get(number)));
												plugin.var.npctalker.put(player.getName(), 3);
											}
											else
											{
												quest.acceptQuest(player);
											}
										}
										else
										{
											player.sendMessage(ChatColor.DARK_RED + "This quest is on cooldown!");
										}
									}
									else
									{
										player.sendMessage(ChatColor.RED + "|Error #7| Please contact the administrator");
									}
								}
								else
								{
									// Completed quests that are not timed cannot be taken again.
									player.sendMessage(ChatColor.DARK_RED + "You already completed this quest");
								}
							}
							else if (quest.isActive(player.getName()))
							{
								// Completing an active quest asks first only when it would
								// teleport; otherwise completeQuest runs right away.
								if (quest.getOnCompleteTeleport() != null)
								{
									plugin.var.playerquestionalq.put(player.getName(), new Quest(plugin, quests.get(number)));
									plugin.var.npctalker.put(player.getName(), 4);
									player.sendMessage(ChatColor.YELLOW + "|| You will be teleported when Completing this quest!");
									player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to complete this quest?");
									player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
								}
								else
								{
									quest.completeQuest(player);
								}
							}
							else
							{
								// The new-quest path repeats the timed re-offer steps exactly:
								// pre-messages, prerequisite check, then state 2, state 3 or
								// direct acceptance.
								quest.sendPreOnAcceptMessages(player);
								if (quest.checkOnAcceptPrerequisites(player))
								{
									plugin.var.playerquestionalq.put(player.getName(), new Quest(plugin, quests.get(number)));
									plugin.var.npctalker.put(player.getName(), 2);
									player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
									player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
								}
								else if (quest.getOnAcceptTeleport() != null)
								{
									player.sendMessage(ChatColor.YELLOW + "|| You will be teleported when accepting this quest!");
									player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
									player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
									plugin.var.playerquestionalq.put(player.getName(), new Quest(plugin, quests.get(number)));
									plugin.var.npctalker.put(player.getName(), 3);
								}
								else
								{
									quest.acceptQuest(player);
								}
							}
						}
						else
						{
							// Reached for numbers below 1 or above the quest count.
							player.sendMessage(ChatColor.DARK_RED + "This npc only has " + ChatColor.WHITE + (quests.size()) + ChatColor.DARK_RED + " quests");
						}
					}
					else
					{
						player.sendMessage(ChatColor.DARK_RED + "Error #6! This quest does not exist!");
					}
				}
				else
				{
					// Any other line ends the talk and is let through as normal chat, so a player
					// can leave just by chatting.
					stopTalker(player);
					event.setCancelled(false);
				}
			}
			else if (plugin.var.npctalker.get(player.getName()) == 1)
			{
				if (input[0].equalsIgnoreCase("-stop"))
				{
					stopTalker(player);
				}
				else if (input[0].equalsIgnoreCase("-info"))
				{
					player.sendMessage(ChatColor.BLUE + "Info mode: " + ChatColor.RED + "off");
					player.sendMessage(ChatColor.YELLOW + "|| Please type the quest" + ChatColor.GREEN + " number" + ChatColor.YELLOW + ", or use" + ChatColor.GREEN + " -stop"
							+ ChatColor.WHITE + "," + ChatColor.GREEN + " -info.");
					player.sendMessage(ChatColor.AQUA + "---------------------------------------------------");
					// A second -info switches back to state 0.
					plugin.var.npctalker.put(player.getName(), 0);
				}
				else if (plugin.tool.checkInputForInteger(input[0]) && input.length == 1)
				{
					List<String> quests = plugin.var.npcquestlist.get(player.getName());
					int number = Integer.parseInt(input[0]) - 1;
					// The same 1-to-count range as state 0, but without the quest-existence check.
					if (number >= 0 && number < quests.size())
					{
						boolean found = false;
						BookItem bi = null;
						ItemStack[] items = player.getInventory().getContents();
						// Scans the whole inventory for the first stack of type id 387 whose
						// BookItem author is 'The quest writer', compared case-insensitively;
						// stacks with another author are skipped.
						for (int i = 0; i < items.length; i++)
						{
							if (items[i] != null && items[i].getTypeId() == 387)
							{
								bi = new BookItem(items[i]);
								if (bi.getAuthor() != null && bi.getAuthor().equalsIgnoreCase("The quest writer"))
								{
									found = true;
									break;
								}
							}
						}
						if (found)
						{
							// The chosen quest's details are written into the found book. The
							// talker stays in info mode, so more quests can be looked up.
							QuestInfoBook qInfoBook = new QuestInfoBook(plugin, bi);
							qInfoBook.writeInformation(new Quest(plugin, quests.get(number)), player);
							player.sendMessage(ChatColor.YELLOW + "Quest information was succesfully written");
							player.sendMessage(ChatColor.AQUA + "---------------------------------------------------");
							return;
						}
						else
						{
							player.sendMessage(ChatColor.DARK_RED + "You don't have an Quest information book!");
							return;
						}
					}
					else
					{
						// The reply names the quest count and sends nothing after it.
						player.sendMessage(ChatColor.DARK_RED + "This npc only has " + ChatColor.WHITE + (quests.size()) + ChatColor.DARK_RED);
					}
				}
				else
				{
					// As in state 0, other chat ends the talk and is let through.
					stopTalker(player);
					event.setCancelled(false);
				}
			}
			else if (plugin.var.npctalker.get(player.getName()) == 2)
			{
				if (input.length == 1)
				{
					// State 2 is the plain confirmation. A Yes still moves to state 3 when the
					// quest has an onAccept teleport, so such a quest is confirmed twice.
					if (input[0].equalsIgnoreCase("yes"))
					{
						Quest quest = plugin.var.playerquestionalq.get(player.getName());
						if (quest.getOnAcceptTeleport() != null)
						{
							player.sendMessage(ChatColor.YELLOW + "|| You will be teleported when accepting this quest!");
							player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
							plugin.var.npctalker.put(player.getName(), 3);
						}
						else
						{
							// Without a teleport, Yes accepts at once; the talker entry is not
							// cleared by this method on this path.
							quest.acceptQuest(player);
						}
					}
					else if (input[0].equalsIgnoreCase("no"))
					{
						// 'No' ends the talk, and the line stays private.
						stopTalker(player);
					}
					else
					{
						// Any other word ends the talk and goes out as normal chat.
						stopTalker(player);
						event.setCancelled(false);
					}
				}
				else
				{
					// Multi-word lines also end the talk and go out as chat.
					event.setCancelled(false);
					stopTalker(player);
				}
			}
			else if (plugin.var.npctalker.get(player.getName()) == 3)
			{
				if (input.length == 1)
				{
					if (input[0].equalsIgnoreCase("yes"))
					{
						Quest quest = plugin.var.playerquestionalq.get(player.getName());
						// Yes at state 3 accepts the quest stored by state 0 or 2.
						quest.acceptQuest(player);
					}
					else if (input[0].equalsIgnoreCase("no"))
					{
						stopTalker(player);
					}
					else
					{
						stopTalker(player);
						event.setCancelled(false);
					}
				}
				else
				{
					event.setCancelled(false);
					stopTalker(player);
				}
			}
			else if (plugin.var.npctalker.get(player.getName()) == 4)
			{
				if (input.length == 1)
				{
					if (input[0].equalsIgnoreCase("yes"))
					{
						Quest quest = plugin.var.playerquestionalq.get(player.getName());
						// Yes at state 4 completes the active quest stored by state 0, teleport
						// included.
						quest.completeQuest(player);
					}
					else if (input[0].equalsIgnoreCase("no"))
					{
						stopTalker(player);
					}
					else
					{
						stopTalker(player);
						event.setCancelled(false);
					}
				}
				else
				{
					event.setCancelled(false);
					stopTalker(player);
				}
			}
		}
	}

	/**
	 * Collects pre-onAccept messages for the quest being created, between creator stages 18 and
	 * 19. It reads the Quest from creatorsQuest, which stage 18 leaves in place when it hands the
	 * player over.
	 */
	private void onAcceptSubCommandChain(Player player, AsyncPlayerChatEvent event)
	{
		String[] input = event.getMessage().split(" ");
		if (onAcceptSubChain.containsKey(player.getName()))
		{
			event.setCancelled(true);
			if (onAcceptSubChain.get(player.getName()) == 0)
			{
				if (input[0].equalsIgnoreCase("-stop"))
				{
					// -stop here goes through stopQuestCreator like any creator stage.
					stopQuestCreator(player);
				}
				else if (input[0].equalsIgnoreCase("-next"))
				{
					// These writes happen before createQuestCommandChain sees this same line in
					// onPlayerChat; switched set to true is what makes stage 19 skip it.
					switched.put(player.getName(), true);
					plugin.var.questcreators.put(player.getName(), 19);
					onAcceptSubChain.remove(player.getName());
					player.sendMessage(ChatColor.YELLOW + "|| Do you want a penalty onAccept?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
				}
				else
				{
					Quest quest = plugin.var.creatorsQuest.get(player.getName());
					// The whole line, spaces included, becomes one pre-onAccept message, and the
					// full list is echoed after each addition.
					quest.addPreOnAcceptMessage(event.getMessage());
					player.sendMessage(ChatColor.RED + "Pre-onAccept Messages: ");
					quest.sendPreOnAcceptMessages(player);
				}
			}
		}
	}
	
	/**
	 * Every dialog handler is invoked for every chat line. Each acts only when its own map holds
	 * the player, so a player in no dialog chats normally.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChat(final AsyncPlayerChatEvent event)
	{
		final Player player = event.getPlayer();
		// The order is fixed and matters: onAcceptSubCommandChain runs before
		// createQuestCommandChain, so a stage change made by one is seen by the next on the same
		// line (see switched). Later handlers also see any cancel or un-cancel made earlier.
		Runnable dialogs = new Runnable()
		{
			public void run()
			{
				onAcceptSubCommandChain(player, event);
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
		if (event.isAsynchronous())
		{
			try
			{
				// Executors.callable wraps the Runnable in a Callable that returns null. get()
				// blocks the chat thread until the main thread has run it, so the cancel flag is
				// set before this handler returns.
				plugin.getServer().getScheduler().callSyncMethod(plugin, Executors.callable(dialogs)).get();
			}
			catch (InterruptedException e)
			{
				// On interruption the flag is restored and the handler returns without waiting
				// further; the event keeps whatever cancel state it has at that moment.
				Thread.currentThread().interrupt();
			}
			catch (ExecutionException e)
			{
				// An exception thrown inside a dialog arrives wrapped in ExecutionException; its
				// cause is rethrown unchecked to the event caller.
				throw new RuntimeException(e.getCause());
			}
		}
		else
		{
			// Synchronous chat events are already on the main thread, so the dialogs run directly.
			dialogs.run();
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event)
	{
		// All command blocking is in blockCommandsWhenCreate; this handler only passes the event
		// on.
		blockCommandsWhenCreate(event);
	}

	/**
	 * Confirms dropping the quest stored in deletioninput; deletionstep holds the stage, and only
	 * 0 is handled.
	 */
	private void playerDropCommandChain(Player player, AsyncPlayerChatEvent event)
	{
		String[] input = event.getMessage().split(" ");
		if (plugin.var.deletionstep.containsKey(player.getName()))
		{
			event.setCancelled(true);
			if (plugin.var.deletionstep.get(player.getName()) == 0)
			{
				if (input.length == 1)
				{
					// Only a single word is read; Yes drops the quest, No cancels.
					if (input[0].equalsIgnoreCase("Yes"))
					{
						Quest quest = plugin.var.deletioninput.get(player.getName());
						// The teleport to the quest's onDrop location happens before dropQuest is
						// called.
						player.teleport(quest.getOnDropTeleport());
						quest.dropQuest(player);
						plugin.var.deletioninput.remove(player.getName());
						plugin.var.deletionstep.remove(player.getName());
					}
					else if (input[0].equalsIgnoreCase("No"))
					{
						player.sendMessage(ChatColor.RED + "Didn't drop quest! Cancelled!");
						// 'No' clears both entries.
						plugin.var.deletioninput.remove(player.getName());
						plugin.var.deletionstep.remove(player.getName());
					}
					else
					{
						// A wrong answer removes only the step entry; deletioninput keeps the
						// quest on this path.
						player.sendMessage(ChatColor.RED + "Didn't drop quest! Wrong input!");
						plugin.var.deletionstep.remove(player.getName());
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED + "Didn't drop quest! Wrong input!");
					plugin.var.deletionstep.remove(player.getName());
				}
			}
		}
	}

	/**
	 * Answers the information-book purchase prompt held in infostep; only stage 0 is handled.
	 */
	private void playerInfoCommandChain(Player player, AsyncPlayerChatEvent event)
	{
		String[] input = event.getMessage().split(" ");
		if (plugin.var.infostep.containsKey(player.getName()))
		{
			event.setCancelled(true);
			if (plugin.var.infostep.get(player.getName()) == 0)
			{
				if (input.length == 1)
				{
					// Only 'Yes' buys; every other single word, 'No' included, cancels the
					// purchase.
					if (input[0].equalsIgnoreCase("Yes"))
					{
						// A BookItem is wrapped around a new ItemStack of id 387 with amount 1,
						// and giveBookWithPay is called with the player.
						QuestInfoBook qInfo = new QuestInfoBook(plugin, new BookItem(new ItemStack(387, 1)));
						qInfo.giveBookWithPay(player);
						plugin.var.infostep.remove(player.getName());
					}
					else
					{
						player.sendMessage(ChatColor.RED + "Purchase canceled!");
						plugin.var.infostep.remove(player.getName());
					}
				}
				else
				{
					// Multi-word answers also cancel and clear the entry.
					player.sendMessage(ChatColor.RED + "Purchase canceled! Wrong input!");
					plugin.var.infostep.remove(player.getName());
				}
			}
		}
	}

	/**
	 * Answers the list-book purchase prompt held in liststep.
	 */
	private void playerListCommandChain(Player player, AsyncPlayerChatEvent event)
	{
		if (plugin.var.liststep.containsKey(player.getName()))
		{
			// The split happens inside the check, so players without a list prompt skip it.
			String[] input = event.getMessage().split(" ");
			event.setCancelled(true);
			if (plugin.var.liststep.get(player.getName()) == 0)
			{
				// A multi-word line is cancelled but left unanswered, and the liststep entry
				// stays, so the player is still being asked.
				if (input.length == 1)
				{
					if (input[0].equalsIgnoreCase("Yes"))
					{
						QuestListBook qList = new QuestListBook(plugin, new BookItem(new ItemStack(387, 1)));
						// The list book has its contents written for this player before
						// giveBookWithPay; the info and log books are given without a write step
						// here.
						qList.writeInformation(player);
						qList.giveBookWithPay(player);
						plugin.var.liststep.remove(player.getName());
					}
					else if (input[0].equalsIgnoreCase("No"))
					{
						player.sendMessage(ChatColor.RED + "Purchase canceled!");
						plugin.var.liststep.remove(player.getName());
					}
					else
					{
						player.sendMessage(ChatColor.RED + "Purchase canceled! Wrong input!");
						plugin.var.liststep.remove(player.getName());
					}
				}
			}
		}
	}

	/**
	 * Answers the log-book purchase prompt held in logstep.
	 */
	private void playerLogCommandChain(Player player, AsyncPlayerChatEvent event)
	{
		String[] input = event.getMessage().split(" ");
		if (plugin.var.logstep.containsKey(player.getName()))
		{
			event.setCancelled(true);
			if (plugin.var.logstep.get(player.getName()) == 0)
			{
				// Only the first word is compared, so 'yes please' counts as Yes; this prompt has
				// no single-token check, unlike the other purchase prompts.
				if (input[0].equalsIgnoreCase("Yes"))
				{
					QuestLogBook qLog = new QuestLogBook(plugin, new BookItem(new ItemStack(387, 1)));
					qLog.giveBookWithPay(player);
					plugin.var.logstep.remove(player.getName());
				}
				else if (input[0].equalsIgnoreCase("no"))
				{
					player.sendMessage(ChatColor.RED + "Purchase canceled!");
					plugin.var.logstep.remove(player.getName());
				}
				else
				{
					// Any other first word cancels and clears the entry.
					player.sendMessage(ChatColor.RED + "Purchase canceled! Wrong input!");
					plugin.var.logstep.remove(player.getName());
				}
			}
		}
	}

	/**
	 * Clears both drop-dialog entries, so playerDropCommandChain stops capturing this player's
	 * chat.
	 */
	public void stopDeleter(Player player)
	{
		plugin.var.deletioninput.remove(player.getName());
		plugin.var.deletionstep.remove(player.getName());
		player.sendMessage(ChatColor.DARK_RED + "stopped dropping quests");
	}

	/**
	 * At stage 0 nothing has been spawned and creatorsNPC has no entry, so the despawn is skipped.
	 * From stage 1 on, the preview NPC is despawned before the entries are cleared.
	 */
	public void stopNpcCreator(Player player)
	{
		QuestNPC qNPC = plugin.var.creatorsNPC.get(player.getName());
		if (qNPC != null)
		{
			plugin.m.despawnById(qNPC.getId());
		}
		plugin.var.npccreators.remove(player.getName());
		plugin.var.creatorsNPC.remove(player.getName());
		player.sendMessage(ChatColor.DARK_BLUE + "NPC creation mode: " + ChatColor.RED + "Disabled");
	}

	/**
	 * Nothing is saved: the Quest being built is discarded along with the stage and the switched
	 * flag.
	 */
	public void stopQuestCreator(Player player)
	{
		plugin.var.questcreators.remove(player.getName());
		plugin.var.creatorsObjective.remove(player);
		plugin.var.creatorsQuest.remove(player.getName());
		switched.remove(player.getName());
		player.sendMessage(ChatColor.DARK_BLUE + "Quest creation mode: " + ChatColor.RED + "Disabled");
	}
	
	/**
	 * Drops the selected Quest without saving; -save at layer 1 calls save(true) before calling
	 * this.
	 */
	public void stopQuestEditor(Player player)
	{
		plugin.var.questedit.remove(player.getName());
		plugin.var.selectedQuest.remove(player.getName());
		player.sendMessage(ChatColor.DARK_BLUE + "Quest edit mode: " + ChatColor.RED + "Disabled");
	}
	
	/**
	 * Clears the edit stage and the selection without saving; only -save writes changes.
	 */
	public void stopNPCEditor(Player player)
	{
		npcEdit.remove(player.getName());
		selectedNPC.remove(player.getName());
		player.sendMessage(ChatColor.DARK_BLUE + "NPC edit mode: " + ChatColor.RED + "Disabled");
	}

	/**
	 * Clears all three talk entries: the state, the NPC's quest list and the quest awaiting
	 * confirmation.
	 */
	public void stopTalker(Player player)
	{
		plugin.var.npctalker.remove(player.getName());
		plugin.var.npcquestlist.remove(player.getName());
		plugin.var.playerquestionalq.remove(player.getName());
		player.sendMessage(ChatColor.DARK_RED + "Stopped talking");
	}
}
