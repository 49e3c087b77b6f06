package me.evlaren.listeners;
import me.evlaren.api.Quest;
import me.evlaren.api.QuestObjective;
import me.evlaren.rpg.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Listener that turns a player's chat lines into quest editor commands while the player has a
 * questedit entry. Both state maps are keyed by player name.
 */
public class playerCommandListener implements Listener {

	/**
	 * Static handle used for the var, quest and tool members. It has to be assigned before any
	 * chat event reaches this listener.
	 */
	public static QuesterMain plugin;
	
	// Reads chat input of a player in the quest editor; the stored layer decides how the message is handled.
	private void editQuestCommandChain(Player player, AsyncPlayerChatEvent event){
		// The message is split on single spaces only, so two spaces in a row give an empty token.
		// "1  goal x" becomes ["1","","goal","x"], which shifts every later argument by one
		// position.
		String[] input = event.getMessage().split(" ");
		// Layers stored in questedit: 0 picks a quest, 1 picks what to edit, 2 edits objectives, 3
		// onAccept, 4 onDrop and 5 onComplete. The onDrop and onComplete numbers do not follow the
		// order in which the menu lists them.
		if(plugin.var.questedit.containsKey(player.getName())){
			// Cancelling stops an editor line from also being sent as normal chat. Once the player
			// has a questedit entry, every line they type is treated as editor input.
			event.setCancelled(true);
			// Layer 0 accepts only -stop or the name of an existing quest. Anything else leaves
			// the player at layer 0.
			if(plugin.var.questedit.get(player.getName()) == 0){
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestEditor(player);
				}
				else if(plugin.quest.contains("quest." + plugin.tool.removeSpaceBar(event.getMessage()))){
					player.sendMessage(ChatColor.RED + "Quest: " + ChatColor.WHITE + event.getMessage() + ChatColor.RED + " selected");
					player.sendMessage(ChatColor.YELLOW + "|| What layer you like to edit?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Objectives" + ChatColor.WHITE + "," + ChatColor.GREEN + " onAccept" + ChatColor.WHITE + "," + ChatColor.GREEN + " onComplete" + ChatColor.WHITE + "," + ChatColor.GREEN + " onDrop" + ChatColor.YELLOW + " or use" + ChatColor.GREEN + " -Save" + ChatColor.WHITE + "," + ChatColor.GREEN + " -Stop");
				
					// selectedQuest is filled before the layer moves to 1, because every later
					// layer reads the Quest from this map. The Quest name has spaces replaced by
					// '_'.
					plugin.var.selectedQuest.put(player.getName(), new Quest(plugin, event.getMessage().replaceAll(" ", "_")));
					// Any layer from 1 up assumes this selectedQuest entry exists for the player's
					// name.
					plugin.var.questedit.put(player.getName(), 1);
				}
				else{
					player.sendMessage(ChatColor.DARK_RED + "Quest: " + ChatColor.WHITE + event.getMessage() + ChatColor.DARK_RED + " does not exist!");
				}

			}
			else if(plugin.var.questedit.get(player.getName()) == 1){
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestEditor(player);
				}
				else if(input[0].equalsIgnoreCase("-save")){
					// The confirmation is sent before save(true) runs, and stopQuestEditor is
					// called only after the save.
					player.sendMessage(ChatColor.GREEN + "Quest saved!");
					
					Quest quest = plugin.var.selectedQuest.get(player.getName());
					// The Quest saved is the one stored in selectedQuest, so every change made at
					// layers 2 to 5 goes through that object.
					quest.save(true);
					stopQuestEditor(player);
				}
				else if(input[0].equalsIgnoreCase("objectives") || input[0].equalsIgnoreCase("o")){
					player.sendMessage(ChatColor.YELLOW + "|| Editting objectives, what would you like to edit?");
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
					// remove() is called on the selected Quest, and then the editor is closed for
					// this player.
					quest.remove();
					
					player.sendMessage(ChatColor.GREEN + "Quest removed!");
					stopQuestEditor(player);
				}
				else{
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
					
					// The integer check runs first and && short-circuits, so parseInt is reached
					// only after it passes. Objective numbers are 1-based: 0 is turned away, and
					// the upper bound is the objective count, so with three objectives "1" to "3"
					// are accepted.
					if(plugin.tool.checkInputForInteger(input[0]) && !(Integer.parseInt(input[0]) == 0) && Integer.parseInt(input[0]) <= quest.getObjectives().size()){
						// Converts the 1-based number typed by the player to a list index; "3"
						// selects index 2.
						QuestObjective obj = quest.getObjectives().get(Integer.parseInt(input[0])-1);
						
						// input[1] selects the objective field: Type/T, Goal/G, Amount/A,
						// Rewards/R or required/RE. Each one reads later tokens by fixed position.
						if(input[1].equalsIgnoreCase("Type") || input[1].equalsIgnoreCase("T")){
							
							if(input[2].equalsIgnoreCase("tame")){
								if(plugin.tool.checkInputForTameableMob(input[3]) || input[3].equalsIgnoreCase("*")){
									// The type is always stored lower-cased, while the goal keeps
									// the case it was typed in, except for killplayer.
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
								
								// The "*" wildcard is accepted for break, place and damage but not
								// for collect, which always needs an item that tool.isItem
								// resolves.
								if(!(itemName == null) || (input[3].equalsIgnoreCase("*") && !input[2].equalsIgnoreCase("collect"))){
									obj.setType(input[2].toLowerCase());
									obj.setGoal(input[3]);
									
									player.sendMessage(ChatColor.RED + "Type changed to: " + ChatColor.WHITE + input[2] + ChatColor.RED + ", goal set to: " + ChatColor.WHITE + input[3]);
								}
								else{
									player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
								}
							}
							else if(input[2].equalsIgnoreCase("killplayer")){
								
								obj.setType(input[2].toLowerCase());
								// Player-name goals are stored lower-cased and are not checked
								// against any list, unlike mob and item goals.
								obj.setGoal(input[3].toLowerCase());
								
								player.sendMessage(ChatColor.RED + "Type changed to: " + ChatColor.WHITE + input[2] + ChatColor.RED + ", goal set to: " + ChatColor.WHITE + input[3]);
							}
							else{
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number>" + " Type <New type> <New goal>");
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1" + " Type break 5");
							}
						}
						else if(input[1].equalsIgnoreCase("Goal") || input[1].equalsIgnoreCase("G")){
							// Goal takes exactly three tokens, such as "1 goal zombie". Fewer or
							// more tokens only show the usage example.
							if(input.length == 3){
								// The goal is checked against the objective's current stored type.
								// To change both type and goal at once, use the Type command,
								// which takes the new type and goal together.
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
									
									// Same wildcard rule as when the type is set: "*" passes for
									// every item type except collect.
									if(!(itemName == null) || (input[2].equalsIgnoreCase("*") && !obj.getType().equalsIgnoreCase("collect"))){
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
									player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number>" + " Goal <New goal>");
									player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1" + " goal 10");
								}
							}
							else{
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number>" + " Goal <New goal>");
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1" + " goal 10");
							}
						}
						else if(input[1].equalsIgnoreCase("Amount") || input[1].equalsIgnoreCase("A")){
							// The amount must pass the integer check before parseInt runs. No
							// other range check is done here.
							if(plugin.tool.checkInputForInteger(input[2])){
								obj.setAmount(Integer.parseInt(input[2]));
								
								player.sendMessage(ChatColor.YELLOW + "|| Goal changed to: " + input[2]);
							}
							else{
								player.sendMessage(ChatColor.DARK_RED + "That's no value!");
							}
						}
						else if(input[1].equalsIgnoreCase("Rewards") || input[1].equalsIgnoreCase("R")){
					
							if(input[2].equalsIgnoreCase("add") || input[2].equalsIgnoreCase("A")){
								String[] inputSplit = input[3].split(":");
				
								// Reward strings are told apart by prefix: p:, e:, b: and hex:. In
								// the objective layer a p: reward is stored with no further check
								// on its parts. The onAccept and onDrop layers require exactly two
								// parts.
								if(input[3].startsWith("p:")){
									obj.addReward(input[3]);
									player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was added");
								}
								else if(input[3].startsWith("e:")){
									// For e: and hex: the value after the first colon must parse
									// as a double. "e:2.5" splits into ["e","2.5"] and the check
									// runs on "2.5".
									if(plugin.tool.checkInputForDouble(inputSplit[1])){
										obj.addReward(input[3]);
										player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "That's no value!");
									}
								}
								else if(input[3].startsWith("b:")){
									if(inputSplit.length == 3){
										if(!(plugin.tool.isItem(inputSplit[1]) == null)){
											obj.addReward(input[3]);
											player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was added");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
										}
									}
									else if(inputSplit.length == 4){
										// With four colon parts the item is looked up as parts 1
										// and 2 joined by ':'. "b:35:14:3" splits into
										// ["b","35","14","3"] and is checked as item "35:14",
										// while "b:5:5" has three parts and is checked as item
										// "5".
										if(!(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) == null)){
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
									player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number>" + " Rewards add <New reward>");
									player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1" + " Rewards add b:5:5");
								}
							}
							else if(input[2].equalsIgnoreCase("remove")){
								// The removal number is 1-based: 0 is refused and the upper bound
								// is the reward count. With two rewards, "2" removes index 1.
								if(plugin.tool.checkInputForInteger(input[3])){
									if(!(Integer.parseInt(input[3]) == 0)){
										if(Integer.parseInt(input[3]) <= obj.getRewards().size()){
											// An objective always keeps at least one reward, so
											// removing its only remaining reward is refused.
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
							else if(input[2].equalsIgnoreCase("set") || input[2].equalsIgnoreCase("S")){
								if(plugin.tool.checkInputForInteger(input[3])){
									// In this branch the number goes to setReward exactly as
									// typed, without subtracting 1, and it must be lower than the
									// reward count. With two rewards, only "0" and "1" pass this
									// check.
									if(Integer.parseInt(input[3]) < obj.getRewards().size()){
										// The new reward string is the fifth token, as in "1
										// rewards set 1 e:5".
										String[] inputSplit = input[4].split(":");
				
										if(input[4].startsWith("p:")){
											obj.setReward(Integer.parseInt(input[3]), input[4]);
											player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[4]);
										}
										else if(input[4].startsWith("e:")){
											if(plugin.tool.checkInputForDouble(inputSplit[1])){
												obj.setReward(Integer.parseInt(input[3]), input[4]);
												player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[4]);
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "That's no value!");
											}
										}
										else if(input[4].startsWith("b:")){
											if(inputSplit.length == 3){
												if(!(plugin.tool.isItem(inputSplit[1]) == null)){
													obj.setReward(Integer.parseInt(input[3]), input[4]);
													player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[4]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
												}
											}
											else if(inputSplit.length == 4){
												if(!(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) == null)){
													obj.setReward(Integer.parseInt(input[3]), input[4]);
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
												obj.setReward(Integer.parseInt(input[3]), input[4]);
												player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[3] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[4]);
											}
											else{
												player.sendMessage(ChatColor.DARK_RED + "That's no value!");
											}
										}
										else{
											player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number>" + " Rewards Set <New penalty>");
											player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1" + " Penalties Set b:5:5");
										}
									}
								}
							}
							else{
								player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Remove" + ChatColor.WHITE + "," + ChatColor.GREEN + " Add" + ChatColor.WHITE + "," + ChatColor.GREEN + " Set");
							}
						}
						else if(input[1].equalsIgnoreCase("required") || input[1].equalsIgnoreCase("RE")){
							// Only "yes" and "no" change the flag, ignoring case. Any other word
							// shows the usage example.
							if(input[2].equalsIgnoreCase("yes")){
								obj.setRequired(true);
								player.sendMessage(ChatColor.RED + "Reward was set to: " + ChatColor.WHITE + "Required");
							}
							else if(input[2].equalsIgnoreCase("no")){
								obj.setRequired(false);
								player.sendMessage(ChatColor.RED + "Reward was set to: " + ChatColor.WHITE + "Unrequired");
							}
							else{
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number>" + " required <Yes/No>");
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1" + " required no");
							}
						}
						else{
							player.sendMessage(ChatColor.DARK_RED + "Wrong input!");
							player.sendMessage(ChatColor.YELLOW + "|| Choose from: " + ChatColor.GREEN + "Type" + ChatColor.WHITE + "," + ChatColor.GREEN + " Goal" + ChatColor.WHITE + "," + ChatColor.GREEN + " Amount" + ChatColor.WHITE + "," + ChatColor.GREEN + " Rewards" + ChatColor.WHITE + "," + ChatColor.GREEN + " Required");
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_RED + "Select the objective number first!");
						player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number>" + " Rewards add b:5:5");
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
					
					// Layer 3 edits four lists: Messages/M, Penalties/P, Rewards/R and
					// Pre-Messages/PM. Each one has Remove, Add and Set.
					if(input[0].equalsIgnoreCase("Messages") || input[0].equalsIgnoreCase("M")){
						if(input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(!(Integer.parseInt(input[2]) == 0)){
									// The message number is 1-based and must not be higher than
									// the list size. With two messages, "2" removes index 1.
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
							// Rebuilds the message text from token 2 onward, with single spaces
							// between words. "M add Hello there" gives "Hello there", and "M add"
							// alone gives an empty message.
							String msg = "";
							for(int i=2; i<input.length; i++){
								// The first word is added without a leading space, so the stored
								// text does not start with a blank.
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
						else if(input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(!(Integer.parseInt(input[2]) == 0)){
									if(Integer.parseInt(input[2]) <= quest.getOnAcceptMessages().size()){
										String msg = "";
										// For Set the text starts at token 3, because token 2 is
										// the message number. "M set 1 Welcome back" stores
										// "Welcome back" at index 0.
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
						if(input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(!(Integer.parseInt(input[2]) == 0)){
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
						else if(input[1].equalsIgnoreCase("Add") || input[1].equalsIgnoreCase("A")){
							// Penalty strings are matched by prefix. p:, e: and hex: must have
							// exactly two colon parts, and b: must have three or four.
							String[] inputSplit = input[2].split(":");
			
							if(input[2].startsWith("p:")){
								// A p: penalty is stored once it has exactly two parts. Its value
								// is not checked any further.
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
								// Three parts means the item is part 1 alone. Four parts means the
								// item is parts 1 and 2 joined by ':'.
								if(inputSplit.length == 3){
									if(!(plugin.tool.isItem(inputSplit[1]) == null)){
										quest.addOnAcceptPenalty(input[2]);
										player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
									}
								}
								else if(inputSplit.length == 4){
									if(!(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) == null)){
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
						else if(input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")){
							// The penalty string is token 3, after the 1-based penalty number in
							// token 2, as in "P set 2 b:5:5".
							String[] inputSplit = input[3].split(":");
			
							if(plugin.tool.checkInputForInteger(input[2])){
								if(!(Integer.parseInt(input[2]) == 0)){
									// The position must not be higher than the penalty count. The
									// stored index is the number minus 1.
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
												if(!(plugin.tool.isItem(inputSplit[1]) == null)){
													quest.setOnAcceptPenalty(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
												}
											}
											else if(inputSplit.length == 4){
												if(!(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) == null)){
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
						if(input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(!(Integer.parseInt(input[2]) == 0)){
									if(Integer.parseInt(input[2]) <= quest.getOnAcceptRewards().size()){
										// The reward number is converted to a 0-based index, so
										// "1" removes the first onAccept reward.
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
						else if(input[1].equalsIgnoreCase("Add") || input[1].equalsIgnoreCase("A")){
							// onAccept rewards use the same prefix and part-count rules as
							// penalties. e:5 is stored whole, and only "5" is checked as a double.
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
									if(!(plugin.tool.isItem(inputSplit[1]) == null)){
										quest.addOnAcceptReward(input[2]);
										player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
									}
									else{
										player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
									}
								}
								else if(inputSplit.length == 4){
									if(!(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) == null)){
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
							// Set needs exactly four tokens, such as "R set 2 e:5". Any other
							// count shows the usage example.
							if(input.length == 4){
								String[] inputSplit = input[3].split(":");
								// The integer check and the zero check are combined here. If
								// either fails, the player gets "That's no value!".
								if(plugin.tool.checkInputForInteger(input[2]) && !(Integer.parseInt(input[2]) == 0)){
									// The 1-based number must not be higher than the reward count.
									// The stored index is the number minus 1.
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
												if(!(plugin.tool.isItem(inputSplit[1]) == null)){
													quest.setOnAcceptReward(Integer.parseInt(input[2])-1, input[3]);
													player.sendMessage(ChatColor.RED + "Reward: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
												}
												else{
													player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
												}
											}
											else if(inputSplit.length == 4){
												if(!(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) == null)){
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
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number>" + " rewards <Remove/Add/Set> <Number/New reward>");
								player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1" + " rewards add e:5");
							}
						}
						else{
							player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "<Objective number>" + " rewards <Remove/Add/Set> <Number/New reward>");
							player.sendMessage(ChatColor.YELLOW + "Example: " + ChatColor.WHITE + "1" + " rewards add e:5");
						}
					}
					else if(input[0].equalsIgnoreCase("Pre-Messages") || input[0].equalsIgnoreCase("PM")){
						if(input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(!(Integer.parseInt(input[2]) == 0)){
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
							String msg = "";
							// The text is joined from token 2 onward with single spaces, like the
							// onAccept message Add.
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
						else if(input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(!(Integer.parseInt(input[2]) == 0)){
									if(Integer.parseInt(input[2]) <= quest.getPreOnAcceptMessages().size()){
										String msg = "";
										// The text is taken from token 3 on, because token 2 holds
										// the 1-based pre-message number.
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
						// At this layer both subcommands need more than two tokens. "M add" with
						// no text is refused here, unlike at layer 3.
						if(input.length > 2){
							if(input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")){
								if(plugin.tool.checkInputForInteger(input[2])){
									if(!(Integer.parseInt(input[2]) == 0)){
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
								String msg = "";
								// The text is joined from token 2 with single spaces, so "M add
								// See you" stores "See you".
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
									if(!(Integer.parseInt(input[2]) == 0)){
										if(Integer.parseInt(input[2]) <= quest.getOnDropMessages().size()){
											String msg = "";
											// For Set the text starts at token 3, after the
											// 1-based message number.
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
						// Penalties at this layer also need more than two tokens before any
						// subcommand is read.
						if(input.length > 2){
							if(input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")){
								if(plugin.tool.checkInputForInteger(input[2])){
									if(!(Integer.parseInt(input[2]) == 0)){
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
								// onDrop penalties follow the same prefix and part-count rules as
								// onAccept penalties.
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
										if(!(plugin.tool.isItem(inputSplit[1]) == null)){
											quest.addOnDropPenalty(input[2]);
											player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was added");
										}
										else{
											player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
										}
									}
									else if(inputSplit.length == 4){
										if(!(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) == null)){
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
							else if(input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")){
								// The penalty string is token 3. The check at 1071 compares the
								// 1-based number in token 2 with the onDrop penalty count.
								String[] inputSplit = input[3].split(":");
				
								if(plugin.tool.checkInputForInteger(input[2])){
									if(!(Integer.parseInt(input[2]) == 0)){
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
													if(!(plugin.tool.isItem(inputSplit[1]) == null)){
														quest.setOnDropPenalty(Integer.parseInt(input[2])-1, input[3]);
														player.sendMessage(ChatColor.RED + "Penalty: " + ChatColor.WHITE + input[2] + ChatColor.RED + " was set to " + ChatColor.WHITE + input[3]);
													}
													else{
														player.sendMessage(ChatColor.DARK_RED + "We couldn't find that item!");
													}
												}
												else if(inputSplit.length == 4){
													if(!(plugin.tool.isItem(inputSplit[1] + ":" + inputSplit[2]) == null)){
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
						
						// The number is 1-based and must not be higher than the onComplete message
						// count. It is converted to an index by subtracting 1.
						if(input[1].equalsIgnoreCase("Remove") || input[1].equalsIgnoreCase("R")){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(!(Integer.parseInt(input[2]) == 0)){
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
							String msg = "";
							// The text is joined from token 2 with single spaces, the same way as
							// at the other layers.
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
						else if(input[1].equalsIgnoreCase("Set") || input[1].equalsIgnoreCase("S")){
							if(plugin.tool.checkInputForInteger(input[2])){
								if(!(Integer.parseInt(input[2]) == 0)){
									if(Integer.parseInt(input[2]) <= quest.getOnCompleteMessages().size()){
										String msg = "";
										// Set reads the text from token 3 on, after the 1-based
										// message number in token 2.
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
	
}
