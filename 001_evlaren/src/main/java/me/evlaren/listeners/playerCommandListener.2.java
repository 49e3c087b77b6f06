package me.evlaren.listeners;

import com.topcat.npclib.entity.HumanNPC;
import com.topcat.npclib.entity.NPC;
import me.evlaren.api.QuestNPC;
import me.evlaren.rpg.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A chat-driven wizard that builds a QuestNPC step by step. npccreators holds each player's
 * current stage and creatorsNPC holds the NPC being built, both keyed by player name.
 */
public class playerCommandListener implements Listener {
	/**
	 * Static and shared by every instance. It must be assigned before any chat event reaches this
	 * listener.
	 */
	public static QuesterMain plugin;


	/**
	 * Each chat message from a player in the creator is handled by the stage number stored for
	 * them in npccreators. Stage 11 "No" skips 12, stage 13 "No" skips 14, and without Spout the
	 * wizard ends at 13 or 14 and never reaches the skin stages 15 and 16.
	 */
	private void createNPCCommandChain(Player player,AsyncPlayerChatEvent event) {
		// Splits on single spaces, and trailing empty tokens are dropped. "Bob " gives one token,
		// while "Bob  Ann" gives three, one of them empty.
		String[] input = event.getMessage().split(" ");
		//Check if the player is busy creating a NPC.
		if(plugin.var.npccreators.containsKey(player.getName())) {
			//Cancel the chat event so the input isn't broadcast.
			event.setCancelled(true);
			// Stage 0 asks for the name. This is the only stage that spawns the preview NPC and
			// creates the creatorsNPC entry.
			if(plugin.var.npccreators.get(player.getName()) == 0) {
				//Check if the syntax is right.
				if(input.length == 1) {
					// The check ignores case, so a name written as "-stop" in any case can never
					// be chosen.
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						//Check the length of the entered name.
						if(input[0].length() < 16) {
							//Create a new QuestNPC
							QuestNPC QuestNPC = new QuestNPC(plugin);
							//Get the location of the player.
							Location ploc = player.getLocation();
							QuestNPC.setLocation(ploc);
							//Set the name of the npc.
							QuestNPC.setNpcName(input[0]);

							// Passing null as the transparent set means only air is looked
							// through, up to 120 blocks away. The block found is used both as the
							// stored look location and as the preview NPC's gaze.
							Block target = player.getTargetBlock(null, 120);
							QuestNPC.setLookLocation(target.getLocation());

							//Add 90 degrees to the spawn yaw.
							ploc.setYaw(ploc.getYaw() + 90);
							//Let the player know what the name is. And give simple instructions.
							player.sendMessage(ChatColor.RED + "NPC name now is: " + ChatColor.WHITE + input[0]);
							//Send the NPC to the world.
							NPC npc = plugin.m.spawnHumanNPC(input[0], ploc);
							//Save the ID
							QuestNPC.setId(plugin.m.getNPCIdFromEntity(npc.getBukkitEntity()));
							//Get The NPC with that id.
							HumanNPC hnpc = (HumanNPC) plugin.m.getNPC(QuestNPC.getId());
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
							// Reached for any name of 16 or more characters.
							player.sendMessage(ChatColor.DARK_RED + "Name can't be bigger than 16 chars!");
						}
					}
				}
				else {
					// Reached whenever the message splits into more than one token.
					player.sendMessage(ChatColor.DARK_RED + "Names can't have a open space ('   ') in it!");
				}
			}
			//All the stages are like a "npc name Stage -> npc prefix stage -> npc suffix" etc

//1 Stage
			else if(plugin.var.npccreators.get(player.getName()) == 1) {
				// Stages 1 to 4 never check input.length, so only the first word is matched.
				// "-next please" still advances, and a prefix or suffix may contain spaces.
				if(input[0].equalsIgnoreCase("-stop")) {
					//Stopping the npc creator.
					stopNpcCreator(player);
				}
				else {
					if(input[0].equalsIgnoreCase("-next")) {
						// Stage 2 asks for the suffix. The prefix keeps its last accepted value,
						// or none if the player went straight to -next.
						plugin.var.npccreators.put(player.getName(), 2);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter npc suffix or insert: " + ChatColor.GREEN + "-next");
					}
					else {
						if(event.getMessage().length() <= 16) {
							// Only the echo converts &0-&9 and &a-&f into section-sign colour
							// codes. For example, "&cBob" is shown as red "Bob".
							player.sendMessage(ChatColor.RED + "Npc prefix now is: " + ChatColor.WHITE + event.getMessage().replaceAll("(&([a-f0-9]))", "\u00A7$2"));
							QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
							// The stored prefix keeps the raw ampersand form. The 16-character
							// limit above counts those characters too, so "&4Guard" counts as 7.
							QuestNPC.setPrefix(event.getMessage());
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Prefix can't be longer than 16 chars");
						}

					}
				}
			}
//2 Stage
			else if(plugin.var.npccreators.get(player.getName()) == 2) {
				if(input[0].equalsIgnoreCase("-stop")) {
					//Stopping the npc creator.
					stopNpcCreator(player);
				}
				else {
					if(input[0].equalsIgnoreCase("-next")) {
						plugin.var.npccreators.put(player.getName(), 3);
						player.sendMessage(ChatColor.YELLOW + "|| Please enter the quests to add");
					}
					else {
						if(event.getMessage().length() <= 16) {
							player.sendMessage(ChatColor.RED + "Npc suffix now is: " + ChatColor.WHITE + event.getMessage().replaceAll("(&([a-f0-9]))", "\u00A7$2"));
							QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
							questNPC.setSuffix(event.getMessage());
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Suffix can't be longer than 16");
						}

					}
				}
			}
//3 Stage
			else if(plugin.var.npccreators.get(player.getName()) == 3) {
				if(input[0].equalsIgnoreCase("-stop")) {
					//Stopping the npc creator.
					stopNpcCreator(player);
				}
				else {
					if(input[0].equalsIgnoreCase("-next")) {
						QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
						// The player cannot leave the quest stage until at least one quest has
						// been linked.
						if( !QuestNPC.getQuests().isEmpty()) {
							plugin.var.npccreators.put(player.getName(), 4);
							player.sendMessage(ChatColor.YELLOW + "|| Please enter the Introduction message use " + ChatColor.GREEN + "-next " + ChatColor.YELLOW + "to move on");
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Must select atleast 1 quest!");

						}
					}
					else {
						// The same processed text is used both for the lookup under "quest.<name>"
						// and for the value stored at the next step.
						String uname = plugin.tool.removeSpaceBar(event.getMessage());
						if( plugin.quest.contains("quest." + uname)) {
							QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
							QuestNPC.addQuest(plugin.tool.removeSpaceBar(event.getMessage()));
							player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + event.getMessage() + ChatColor.RED + " was linked!");
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Quest doesn't exists!");
						}
					}
				}

			}
// 4 Stage
			else if(plugin.var.npccreators.get(player.getName()) == 4) {
				if(input[0].equalsIgnoreCase("-stop")) {
					//Stopping the npc creator.
					stopNpcCreator(player);
				}
				else {
					QuestNPC QuestNPC= plugin.var.creatorsNPC.get(player.getName());
					if(input[0].equalsIgnoreCase("-next")) {
						if( QuestNPC.getIntroductionMessages().size() != 0) {
							plugin.var.npccreators.put(player.getName(), 5);
							// At stage 5 chat only accepts -next or -stop. Any other single word
							// gets "Wrong syntax".
							player.sendMessage(ChatColor.YELLOW + "|| Please rightclick the block to look at, holding the item: " + ChatColor.WHITE + plugin.config.getInt("settings.tool"));
							player.sendMessage(ChatColor.YELLOW + "|| or type:" + ChatColor.GREEN + " -next " + ChatColor.YELLOW + "to move on");
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Must add an introduction message!");
						}
					}
					else {
						// Every non-command message at this stage becomes its own introduction
						// message, spaces included. At least one is required before -next.
						QuestNPC.addIntroMessage(event.getMessage());
						player.sendMessage(ChatColor.RED + "Introduction message now is: " + ChatColor.WHITE + event.getMessage());
					}
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 5) {
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						if(input[0].equalsIgnoreCase("-next")) {
							plugin.var.npccreators.put(player.getName(), 6);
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
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						// Input with a ':' splits into two parts and is rejected. For example,
						// "35:14" gives ["35", "14"].
						String[] inputsplit = input[0].split(":");
						if(inputsplit.length == 1) {
							if(plugin.tool.checkInputForInteger(input[0])) {
								String itemname;
								// isItem gives null when no item matches. The name it returns is
								// passed on to Material.getMaterial.
								if((itemname = plugin.tool.isItem(input[0])) != null) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
									// addGear is called once in each of stages 6 to 10, always in
									// the order hand, head, chest, legs, feet, and each entry
									// holds the numeric id as typed.
									QuestNPC.addGear(input[0]);

									HumanNPC npc = (HumanNPC) plugin.m.getNPC(QuestNPC.getId());
									// The preview NPC is equipped at once so the player sees each
									// item while still choosing.
									npc.setItemInHand(Material.getMaterial(itemname));
									plugin.var.npccreators.put(player.getName(), 7);
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the head protection");
								}
								else {
									player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
								}
							}
							else {
								player.sendMessage(ChatColor.DARK_RED + "Couldn't find that item");
							}
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "Npc's can't wear items with damage value's!");
						}
					}
				}
				else {

					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 7) {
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
								// An id of 0 passes even if it is not a helmet. parseInt runs only
								// after checkInputForInteger has accepted the text.
								if(plugin.tool.isHelmet(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
									QuestNPC.addGear(input[0]);
									HumanNPC npc = (HumanNPC) plugin.m.getNPC(QuestNPC.getId());
									// inputsplit[0] equals input[0] here because the split gave
									// one part. The stack always holds exactly one item.
									npc.getInventory().setHelmet(new ItemStack(Integer.parseInt(inputsplit[0]), 1) );
									plugin.var.npccreators.put(player.getName(), 8);
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the chest protection");
								}
								else {
									player.sendMessage(ChatColor.DARK_RED + "Must be Helmet!");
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
			else if(plugin.var.npccreators.get(player.getName()) == 8) {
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
								if(plugin.tool.isChestplate(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
									QuestNPC.addGear(input[0]);
									HumanNPC npc = (HumanNPC) plugin.m.getNPC(QuestNPC.getId());
									npc.getInventory().setChestplate(new ItemStack(Integer.parseInt(inputsplit[0]), 1) );
									plugin.var.npccreators.put(player.getName(), 9);
									player.sendMessage(ChatColor.YELLOW + "|| Please insert the leg protection");
								}
								else {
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
								if(plugin.tool.isLeggings(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
									QuestNPC.addGear(input[0]);
									HumanNPC npc = (HumanNPC) plugin.m.getNPC(QuestNPC.getId());
									npc.getInventory().setLeggings(new ItemStack(Integer.parseInt(inputsplit[0]), 1) );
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
								if(plugin.tool.isBoots(Integer.parseInt(input[0])) || Integer.parseInt(input[0]) == 0) {
									player.sendMessage(ChatColor.RED + "You selected: " + ChatColor.WHITE + input[0] + "(" + itemname + ")");
									QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
									QuestNPC.addGear(input[0]);
									HumanNPC npc = (HumanNPC) plugin.m.getNPC(QuestNPC.getId());
									npc.getInventory().setBoots(new ItemStack(Integer.parseInt(inputsplit[0]), 1) );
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
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
				//No reaction against creeps.
					else if(input[0].equalsIgnoreCase("No")) {
						// Without a reaction range, setFighting is never called and the wizard
						// goes straight to the look-around question.
						plugin.var.npccreators.put(player.getName(), 13);
						player.sendMessage(ChatColor.YELLOW + "|| Will this npc look around?");

						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
					}
				//Reacts against creeps, ask for the range.
					else if(input[0].equalsIgnoreCase("yes")) {
						plugin.var.npccreators.put(player.getName(), 12);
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
			else if(plugin.var.npccreators.get(player.getName()) == 12) {
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
					// Seems like the input is a Integer
						if(plugin.tool.checkInputForInteger(input[0])) {
							player.sendMessage(ChatColor.RED + "Range: " + ChatColor.WHITE + input[0]);
							QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
							// The range is stored as the raw text that passed the integer check.
							QuestNPC.setFighting(input[0]);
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
					player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
				}
			}
//Stage 13
			else if(plugin.var.npccreators.get(player.getName()) == 13) {
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
				//No, don't want npc to look around.
					else if(input[0].equalsIgnoreCase("No")) {
						// With Spout present, the skin stages come next. Otherwise the NPC is
						// finished right here.
						if(plugin.hasSpout == true) {
							player.sendMessage(ChatColor.YELLOW + "|| Do you want a custom skin?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
							plugin.var.npccreators.put(player.getName(), 15);
						}
						else {
							QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
							// Finishing always runs in this order: despawn the preview NPC, save,
							// then loadNPC, then drop both creator entries. Removing the
							// npccreators entry is what stops this player's chat from being
							// captured and cancelled.
							plugin.m.despawnById(QuestNPC.getId());
							QuestNPC.save(true);
							QuestNPC.loadNPC();
							plugin.var.creatorsNPC.remove(player.getName());
							plugin.var.npccreators.remove(player.getName());
							player.sendMessage(ChatColor.GREEN + "NPC created!");
						}
					}
				//Yes want the NPC to look around...
					else if(input[0].equalsIgnoreCase("yes")) {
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
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
					//Seems like the input was a Integer.
						if(plugin.tool.checkInputForInteger(input[0])) {
							player.sendMessage(ChatColor.RED + "Range: " + ChatColor.WHITE + input[0]);
							QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
							// The look-around range is stored as raw text, just like the fighting
							// range.
							QuestNPC.setLooking(input[0]);
							if(plugin.hasSpout == true){
								player.sendMessage(ChatColor.YELLOW + "|| Do you want a custom skin?");
								player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
								plugin.var.npccreators.put(player.getName(), 15);
							}
							else{
								plugin.m.despawnById(QuestNPC.getId());
								QuestNPC.save(true);
								QuestNPC.loadNPC();
								plugin.var.creatorsNPC.remove(player.getName());
								plugin.var.npccreators.remove(player.getName());
								player.sendMessage(ChatColor.GREEN + "NPC created!");
							}
						}
						else {
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}
				else {
					player.sendMessage(ChatColor.DARK_RED + "Amounts don't have spaces!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 15) {
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					//Wants a custom skin, ask for the URL.
					else if(input[0].equalsIgnoreCase("Yes")) {
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the URL of the skin");
						player.sendMessage(ChatColor.RED + "Example: " + ChatColor.GREEN + "http://www.minecraftskins.com/skin/388245/zombie.png");
						// Stage 16 waits for a skin link. Only this stage sets a skin on the live
						// NPC.
						plugin.var.npccreators.put(player.getName(), 16);
					}

					else if(input[0].equalsIgnoreCase("No")) {
						QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
						plugin.m.despawnById(QuestNPC.getId());
						QuestNPC.save(true);
						QuestNPC.loadNPC();
						plugin.var.creatorsNPC.remove(player.getName());
						plugin.var.npccreators.remove(player.getName());
						player.sendMessage(ChatColor.GREEN + "NPC created!");
					}
					else {
						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "Wrong syntax!");
				}
			}
			else if(plugin.var.npccreators.get(player.getName()) == 16) {
				if(input.length == 1) {
					if(input[0].equalsIgnoreCase("-stop")) {
						//Stopping the npc creator.
						stopNpcCreator(player);
					}
					else {
						if(input[0].startsWith("http://")) {
							try {
								QuestNPC QuestNPC = plugin.var.creatorsNPC.get(player.getName());
								HumanNPC npc = (HumanNPC)plugin.m.getNPC(QuestNPC.getId());
								// setSkin runs before setSkinURL, so if setSkin throws, nothing is
								// stored and the player stays at stage 16 to try another link.
								npc.getSpoutPlayer().setSkin(input[0]);
								QuestNPC.setSkinURL(input[0]);
								plugin.m.despawnById(QuestNPC.getId());
								QuestNPC.save(true);
								QuestNPC.loadNPC();
								plugin.var.creatorsNPC.remove(player.getName());
								plugin.var.npccreators.remove(player.getName());
								player.sendMessage(ChatColor.GREEN + "NPC created!");
							}catch (UnsupportedOperationException e) {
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


}
