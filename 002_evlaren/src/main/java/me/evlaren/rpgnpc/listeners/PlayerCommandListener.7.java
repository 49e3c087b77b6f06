package me.evlaren.rpgnpc.listeners;

import java.util.HashMap;
import java.util.List;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.QuestInfoBook;
import me.evlaren.rpgnpc.api.QuestListBook;
import me.evlaren.rpgnpc.api.QuestLogBook;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The type Player command listener.
 */
public class PlayerCommandListener implements Listener {
	public static QuesterMain plugin;
	/**
	 * Player name to the current step of the on-drop penalty dialog: 0 potion effect, 1
	 * remove-effect question, 2 command, 3 experience kind, 4 experience value, 5 "fcexp" value. A
	 * player with no entry is not in this dialog.
	 */
	public final HashMap<String, Integer> onDropSubChain = new HashMap<String, Integer>();
	/**
	 * Set to true whenever the on-drop dialog hands the player back to questcreators step 36.
	 */
	public final HashMap<String, Boolean> switched = new HashMap<String, Boolean>();
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChat(final AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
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
						// Teleports before dropping the quest, while the Quest from deletioninput
						// is still held.
						player.teleport(quest.getOnDropTeleport());
						quest.dropQuest(player);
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
							String effect = quest.getOnDropPenalties().get((quest.getOnDropPenalties().size() - 1));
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
				// Commands need at least one argument after the name; a lone word, including a
				// bare "-stop", falls to "Wrong input!" rather than stopping.
				if (input.length > 1) {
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
							String exp = quest.getOnDropPenalties().get((quest.getOnDropPenalties().size() - 1));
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
	
	
}
