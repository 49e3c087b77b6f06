package me.evlaren.rpgnpc.listeners;

import java.util.List;

import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.QuestInfoBook;
import me.evlaren.rpgnpc.api.QuestPlayer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Handles the chat input of a player who is talking to an NPC, covering the
 * talker states and the commands typed in each of them.
 */
public class PlayerCommandListener implements Listener {
	public static QuesterMain plugin;
	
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
						// The conversation state is not changed here, so whatever acceptQuest does
						// decides whether the player stays in talker mode.
						quest.acceptQuest(player);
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
						// Completion uses the quest stored when state 4 was entered; the state is
						// not reset here.
						quest.completeQuest(player);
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
}
