package me.evlaren.rpgnpc.listeners;

import java.util.HashMap;
import java.util.List;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.objectives.QuestObjective;
import me.evlaren.rpgnpc.api.objectives.WalkToObjective;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Walks a player through quest creation over chat. The current step is stored per player name in
 * plugin.var.questcreators, and the quest being built is stored in plugin.var.creatorsQuest. The
 * plugin field is static and is read on every message, so it must be set before any chat reaches
 * this listener.
 */
public class PlayerCommandListener implements Listener
{
	public static QuesterMain plugin;
    /**
     * These three maps hold a player's step in a separate sub-chain, keyed by player name.
     * Whenever a player is put into one of them, this method also removes the player from
     * questcreators, so the main chain below ignores that player until something restores the
     * entry.
     */
    public final HashMap<String, Integer> onAcceptSubChain = new HashMap<String, Integer>();
    public final HashMap<String, Integer> onDropSubChain = new HashMap<String, Integer>();
    public final HashMap<String, Integer> objectiveSubChain = new HashMap<String, Integer>();
    /**
     * Per-player flag, keyed by name. While it is true, the player's next chat message is skipped
     * by this method once, and the flag is then cleared.
     */
    public final HashMap<String, Boolean> switched = new HashMap<String, Boolean>();
	
	// Handles the chat steps a player goes through while building a quest, one message per step.
	private void createQuestCommandChain(Player player, AsyncPlayerChatEvent event)
	{				
		// A true flag consumes exactly one message. The message is not cancelled here and is not
		// parsed as creator input. A missing key counts the same as false.
		if(this.switched.containsKey(player.getName()) && this.switched.get(player.getName()) == true)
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
						player.sendMessage(ChatColor.YELLOW + "|| " + "Please insert the Quest type.");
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
						player.sendMessage(ChatColor.YELLOW + "|| " + "Please insert the Quest chain.");
						
						// The stored type string is always the fixed spelling written here,
						// whatever case the player typed.
						quest.setQuestType("Chain");
						
						plugin.var.questcreators.put(player.getName(), 2);
					} 
					else if(input[0].equalsIgnoreCase("Single"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + event.getMessage());
						player.sendMessage(ChatColor.YELLOW + "|| " + "Please insert the Quest objective type.");
						
						quest.setQuestType("Single");
						
						plugin.var.questcreators.put(player.getName(), 4);
					}
					else if(input[0].equalsIgnoreCase("Timed"))
					{
						player.sendMessage(ChatColor.RED + "Quest type now is: " + ChatColor.WHITE + event.getMessage());
						player.sendMessage(ChatColor.YELLOW + "|| " + "Please insert the cooldown time in minutes.");
						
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
						player.sendMessage(ChatColor.YELLOW + "|| " + "Please insert the Quest objective type.");
						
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
						// The first two multiplications are done in int, and only the last factor,
						// 60L, widens the result to long. Entering 5 gives 5 * 20 * 100 * 60 =
						// 600000.
						quest.setCooldown(Integer.parseInt(input[0]) * 20 * 100 * 60L);
						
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
							
							this.onAcceptSubChain.put(player.getName(), 8);				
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
							
							this.onAcceptSubChain.put(player.getName(), 10);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the amount of experience");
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
							
							this.onDropSubChain.put(player.getName(), 7);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the command alias");
						}
						else if(input[0].equalsIgnoreCase("exp") || input[0].equalsIgnoreCase("experience"))
						{
							plugin.var.questcreators.remove(player.getName());	
							
							this.onDropSubChain.put(player.getName(), 7);				
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the command alias");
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
	
}
