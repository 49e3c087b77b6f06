package me.evlaren.listeners;

import java.util.HashMap;
import java.util.List;

import me.evlaren.api.BookItem;
import me.evlaren.api.Quest;
import me.evlaren.api.QuestInfoBook;
import me.evlaren.api.QuestListBook;
import me.evlaren.api.QuestLogBook;
import me.evlaren.api.QuestNPC;
import me.evlaren.api.QuestPlayer;
import me.evlaren.rpg.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;

public class playerCommandListener implements Listener
{
	/**
	 * Static and read by every handler, so it must be assigned before any event reaches this
	 * listener.
	 */
	public static QuesterMain plugin;
	/**
	 * Per-player sub-chain state, keyed by player name. 0 is the only state handled here.
	 */
	public final HashMap<String, Integer> onAcceptSubChain = new HashMap<String, Integer>();
	public final HashMap<String, Boolean> switched = new HashMap<String, Boolean>();
	/**
	 * NPC editor state and the selected NPC, both keyed by player name. stopNPCEditor clears both.
	 */
	public final HashMap<String, Integer> npcEdit = new HashMap<String, Integer>();
	public final HashMap<String, QuestNPC> selectedNPC = new HashMap<String, QuestNPC>();
	
	// Talker states: 0 = pick a quest, 1 = info mode, 2 = confirm accept, 3 = confirm accept with teleport, 4 = confirm complete with teleport
	private void npcTalkerCommandChain(Player player, AsyncPlayerChatEvent event)
	{
		String[] input = event.getMessage().split(" ");
		if (plugin.var.npctalker.containsKey(player.getName()))
		{
			// The reply is cancelled first so it never reaches public chat. Fall-through branches
			// call setCancelled(false) so unrecognised text leaves talker mode and is sent as
			// normal chat.
			event.setCancelled(true);
			if (plugin.var.npctalker.get(player.getName()) == 0)
			{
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
					plugin.var.npctalker.put(player.getName(), 1);
				}
				else if (plugin.tool.checkInputForInteger(input[0]) && input.length == 1)
				{
					List<String> quests = plugin.var.npcquestlist.get(player.getName());
					// Players type 1-based numbers, so an input of 1 selects index 0 and an input
					// of 0 gives -1.
					int number = Integer.parseInt(input[0]) - 1;
					// Short-circuit order matters: out-of-range numbers enter this branch so the
					// inner check can report the quest count, and quests.get is only evaluated
					// when the index is valid. Only an in-range quest missing from the quest
					// config reaches Error #6.
					if (number < 0 || number >= quests.size() || plugin.quest.contains("quest." + quests.get(number)))
					{
						if (number >= 0 && number < quests.size())
						{
							Quest quest = new Quest(plugin, quests.get(number));
							if (quest.isComplete(player.getName()))
							{
								if (quest.getType().equalsIgnoreCase("timed"))
								{
									QuestPlayer p = new QuestPlayer(plugin, player.getName());
									// A completed timed quest with a timer of 0 has no usable
									// start time and reports Error #7.
									if (p.getQuestTimer(quests.get(number)) != 0)
									{
										// The stored timer and the cooldown are added and compared
										// with System.currentTimeMillis, so both are in
										// milliseconds. For example, a timer of 1,000,000 and a
										// cooldown of 60,000 reopen the quest at 1,060,000.
										if (p.getQuestTimer(quests.get(number)) + quest.getCooldown() <= System.currentTimeMillis())
										{
											quest.sendPreOnAcceptMessages(player);
											// If the prerequisites pass, state 2 asks for plain
											// confirmation. If they fail, a quest with an onAccept
											// teleport still goes to confirmation state 3, and one
											// without a teleport is accepted at once.
											if (quest.checkOnAcceptPrerequisites(player))
											{
												// States 2 to 4 read this stored Quest back when the
												// player answers, so it must be put before the state
												// changes.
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
									player.sendMessage(ChatColor.DARK_RED + "You already completed this quest");
								}
							}
							else if (quest.isActive(player.getName()))
							{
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
					plugin.var.npctalker.put(player.getName(), 0);
				}
				else if (plugin.tool.checkInputForInteger(input[0]) && input.length == 1)
				{
					List<String> quests = plugin.var.npcquestlist.get(player.getName());
					int number = Integer.parseInt(input[0]) - 1;
					if (number >= 0 && number < quests.size())
					{
						// This finds the first written book (type id 387) whose author is "The
						// quest writer". bi holds the last book checked, so it is only meaningful
						// when found is true.
						Boolean found = false;
						BookItem bi = null;
						ItemStack[] items = player.getInventory().getContents();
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
						player.sendMessage(ChatColor.DARK_RED + "This npc only has " + ChatColor.WHITE + (quests.size()) + ChatColor.DARK_RED);
					}
				}
				else
				{
					stopTalker(player);
					event.setCancelled(false);
				}
			}
			else if (plugin.var.npctalker.get(player.getName()) == 2)
			{
				// Any reply of more than one word ends the talk and lets the message through as
				// chat.
				if (input.length == 1)
				{
					if (input[0].equalsIgnoreCase("yes"))
					{
						Quest quest = plugin.var.playerquestionalq.get(player.getName());
						// A "yes" here on a quest with an onAccept teleport asks a second time in
						// state 3 instead of accepting.
						if (quest.getOnAcceptTeleport() != null)
						{
							player.sendMessage(ChatColor.YELLOW + "|| You will be teleported when accepting this quest!");
							player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to accept this quest?");
							player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
							plugin.var.npctalker.put(player.getName(), 3);
						}
						else
						{
							quest.acceptQuest(player);
						}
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
			else if (plugin.var.npctalker.get(player.getName()) == 3)
			{
				if (input.length == 1)
				{
					if (input[0].equalsIgnoreCase("yes"))
					{
						Quest quest = plugin.var.playerquestionalq.get(player.getName());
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
	 * Sub-chain for pre-onAccept messages. State 0 collects every line typed as a message until
	 * -stop or -next.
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
					stopQuestCreator(player);
				}
				else if (input[0].equalsIgnoreCase("-next"))
				{
					// -next returns control to the quest creator at step 19 and drops this
					// sub-chain. switched stays set until stopQuestCreator clears it.
					switched.put(player.getName(), true);
					plugin.var.questcreators.put(player.getName(), 19);
					onAcceptSubChain.remove(player.getName());
					player.sendMessage(ChatColor.YELLOW + "|| Do you want a penalty onAccept?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
				}
				else
				{
					Quest quest = plugin.var.creatorsQuest.get(player.getName());
					quest.addPreOnAcceptMessage(event.getMessage());
					player.sendMessage(ChatColor.RED + "Pre-onAccept Messages: ");
					quest.sendPreOnAcceptMessages(player);
				}
			}
		}
	}
	
	/**
	 * Every chain runs in this order on the same event and acts only if the player has an entry in
	 * its own state map. A chain that changes state, like -next moving the player into
	 * questcreators, passes the same message on to later chains.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChat(AsyncPlayerChatEvent event)
	{
		Player player = event.getPlayer();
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
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event)
	{
		blockCommandsWhenCreate(event);
	}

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
					if (input[0].equalsIgnoreCase("Yes"))
					{
						Quest quest = plugin.var.deletioninput.get(player.getName());
						// The player is teleported to the drop location before the quest is
						// dropped.
						player.teleport(quest.getOnDropTeleport());
						quest.dropQuest(player);
						plugin.var.deletioninput.remove(player.getName());
						plugin.var.deletionstep.remove(player.getName());
					}
					else if (input[0].equalsIgnoreCase("No"))
					{
						player.sendMessage(ChatColor.RED + "Didn't drop quest! Cancelled!");
						plugin.var.deletioninput.remove(player.getName());
						plugin.var.deletionstep.remove(player.getName());
					}
					else
					{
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
					// Any single word other than "Yes" cancels the purchase. There is no separate
					// "No" branch.
					if (input[0].equalsIgnoreCase("Yes"))
					{
						// Each purchase starts from a new single written book, type id 387.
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
					player.sendMessage(ChatColor.RED + "Purchase canceled! Wrong input!");
					plugin.var.infostep.remove(player.getName());
				}
			}
		}
	}

	private void playerListCommandChain(Player player, AsyncPlayerChatEvent event)
	{
		if (plugin.var.liststep.containsKey(player.getName()))
		{
			String[] input = event.getMessage().split(" ");
			event.setCancelled(true);
			if (plugin.var.liststep.get(player.getName()) == 0)
			{
				// A reply of more than one word matches no branch, so the message is swallowed and
				// the prompt stays open.
				if (input.length == 1)
				{
					if (input[0].equalsIgnoreCase("Yes"))
					{
						// The list is written into the book before it is handed over with payment.
						QuestListBook qList = new QuestListBook(plugin, new BookItem(new ItemStack(387, 1)));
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

	private void playerLogCommandChain(Player player, AsyncPlayerChatEvent event)
	{
		String[] input = event.getMessage().split(" ");
		if (plugin.var.logstep.containsKey(player.getName()))
		{
			event.setCancelled(true);
			if (plugin.var.logstep.get(player.getName()) == 0)
			{
				// There is no length check here, so only the first word decides. "yes please"
				// counts as yes.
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
					player.sendMessage(ChatColor.RED + "Purchase canceled! Wrong input!");
					plugin.var.logstep.remove(player.getName());
				}
			}
		}
	}

	public void stopDeleter(Player player)
	{
		plugin.var.deletioninput.remove(player.getName());
		plugin.var.deletionstep.remove(player.getName());
		player.sendMessage(ChatColor.DARK_RED + "stopped dropping quests");
	}

	public void stopNpcCreator(Player player)
	{
		// The NPC spawned during creation is despawned before its entry is forgotten. Otherwise it
		// would stay in the world with no creator tracking it.
		QuestNPC qNPC = plugin.var.creatorsNPC.get(player.getName());
		if (qNPC != null)
		{
			plugin.m.despawnById(qNPC.getId());
		}
		plugin.var.npccreators.remove(player.getName());
		plugin.var.creatorsNPC.remove(player.getName());
		player.sendMessage(ChatColor.DARK_BLUE + "NPC creation mode: " + ChatColor.RED + "Disabled");
	}

	public void stopQuestCreator(Player player)
	{
		plugin.var.questcreators.remove(player.getName());
		plugin.var.creatorsObjective.remove(player);
		plugin.var.creatorsQuest.remove(player.getName());
		switched.remove(player.getName());
		player.sendMessage(ChatColor.DARK_BLUE + "Quest creation mode: " + ChatColor.RED + "Disabled");
	}
	
	public void stopQuestEditor(Player player)
	{
		plugin.var.questedit.remove(player.getName());
		plugin.var.selectedQuest.remove(player.getName());
		player.sendMessage(ChatColor.DARK_BLUE + "Quest edit mode: " + ChatColor.RED + "Disabled");
	}
	
	public void stopNPCEditor(Player player)
	{
		npcEdit.remove(player.getName());
		selectedNPC.remove(player.getName());
		player.sendMessage(ChatColor.DARK_BLUE + "NPC edit mode: " + ChatColor.RED + "Disabled");
	}

	/**
	 * All three talker maps are cleared together so a later conversation cannot reuse a stale
	 * quest list or pending quest.
	 */
	public void stopTalker(Player player)
	{
		plugin.var.npctalker.remove(player.getName());
		plugin.var.npcquestlist.remove(player.getName());
		plugin.var.playerquestionalq.remove(player.getName());
		player.sendMessage(ChatColor.DARK_RED + "Stopped talking");
	}
}
