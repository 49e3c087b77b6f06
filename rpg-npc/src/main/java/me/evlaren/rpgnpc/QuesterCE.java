/*
 * Turns the plugin's text commands into actions on shared plugin state. Commands named rpg, rp or
 * rn do admin work: they switch a player into quest or NPC creation and editing modes, load, save
 * and reload YAML-backed data, and page through quest names. The aliases quest, q and aquest do
 * player work: dropping an active quest, and getting or buying quest list, info and log books.
 * Interactive modes and purchases are only started here, by putting the player's name with step 0
 * into a map on plugin.var or the player listener. Those maps are the only state this class leaves
 * for the player's later input.
 */
package me.evlaren.rpgnpc;

import java.util.Set;

import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.QuestInfoBook;
import me.evlaren.rpgnpc.api.QuestListBook;
import me.evlaren.rpgnpc.api.QuestLogBook;
import me.evlaren.rpgnpc.api.QuestPlayer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class QuesterCE implements CommandExecutor {

	/**
	 * Static, so any code reading QuesterCE.plugin sees the instance passed to the most recently
	 * constructed executor, and null before any is constructed.
	 */
	public static QuesterMain plugin;
	
	public QuesterCE(QuesterMain instance) {
		plugin = instance;
	}
	
	
	/**
	 * Routes first by the registered command name and only then by the typed label, so a quest
	 * alias is reached only when cmd.getName() is none of rpg, rp or rn. Returning false makes
	 * Bukkit show the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((cmd.getName().equalsIgnoreCase("rpg")) || (cmd.getName().equalsIgnoreCase("rp")) ||(cmd.getName().equalsIgnoreCase("rn"))  ) { 
			// Under rpg with no arguments nothing matches, so the method reaches return false.
			if (args.length >= 1) {
				if (args[0].equalsIgnoreCase("questcreate") || args[0].equalsIgnoreCase("qc")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage("This command can only be run by a player.");
						return true;
					} else { 
						Player player = (Player) sender;
						
						// Entering quest creation first ends any NPC creation session the player
						// has, and the npccreate branch does the reverse, so these two commands
						// cannot leave a player in both modes.
						if( plugin.var.npccreators.get(player.getName()) != null ){
							plugin.pclistener.stopNPCCreator(player);
						}//stop npc creator mode.
						
						player.sendMessage(ChatColor.DARK_BLUE + "Quest creation mode: "  + ChatColor.GREEN + "Enabled" );
						// Step 0 marks the start of the creation dialogue for this player's name;
						// the prompt below asks for the quest name as its first input.
						plugin.var.questcreators.put(player.getName(), 0);
						player.sendMessage(ChatColor.YELLOW + "|| Please Insert the questname" );
						return true;
					} 
				}
				
				else if (args[0].equalsIgnoreCase("npccreate") || args[0].equalsIgnoreCase("nc")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage("This command can only be run by a player.");
						return true;
					} else { 
						Player player = (Player) sender;
						
						if( plugin.var.questcreators.get(player.getName()) != null ){
							plugin.pclistener.stopQuestCreator(player);
						}//stop quest creator mode
						
						player.sendMessage(ChatColor.DARK_BLUE + "NPC creation mode: "  + ChatColor.GREEN + "Enabled" );
						plugin.var.npccreators.put(player.getName(), 0);
						player.sendMessage(ChatColor.YELLOW + "|| Please Insert the npc name" );
						return true;
					}
				}
				
				else if (args[0].equalsIgnoreCase("questedit") || args[0].equalsIgnoreCase("qe")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage("This command can only be run by a player.");
						return true;
					} else { 
						Player player = (Player) sender;
						player.sendMessage(ChatColor.DARK_BLUE + "Quest editing mode: "  + ChatColor.GREEN + "Enabled" );
						// Unlike the creation commands, editing does not end other modes first, so
						// a player can hold entries in questedit and a creator map at once.
						plugin.var.questedit.put(player.getName(), 0);
						player.sendMessage(ChatColor.YELLOW + "|| Please Insert the quest name" );
						return true;
					} 
				}
				
				else if (args[0].equalsIgnoreCase("load") || args[0].equalsIgnoreCase("l")) {
					// Needs exactly two arguments; a missing or unknown data kind reaches return
					// false. Each kind calls its ybridge loader before refreshing the matching
					// manager.
					if (args.length == 2) {
						if (args[1].equalsIgnoreCase("users")) {
							plugin.ybridge.loadUsersYaml();
							plugin.activePlayerManager.reloadManager();
							sender.sendMessage(ChatColor.GREEN + "Users were loaded!");
							return true;
						}
				
						else if (args[1].equalsIgnoreCase("quests")) {
							plugin.ybridge.loadQuestYaml();
							plugin.questManager.reloadQuests();
							sender.sendMessage(ChatColor.GREEN + "Quests were loaded!");
							return true;
						}
				
						else if (args[1].equalsIgnoreCase("Config")) {
							plugin.ybridge.loadConfigYaml();
							plugin.settings.loadSettings();
							sender.sendMessage(ChatColor.GREEN + "Configuration file was loaded!");
							return true;
						}
					}
				}
		
				else if (args[0].equalsIgnoreCase("save") || args[0].equalsIgnoreCase("s")) {
					// Save offers only users and quests; any other second argument falls to return
					// false.
					if (args.length == 2) {
						if (args[1].equalsIgnoreCase("users")) {
							plugin.activePlayerManager.savePlayers();
							sender.sendMessage(ChatColor.GREEN + "Active users were saved!");
							return true;
						}
				
						else if (args[1].equalsIgnoreCase("quests")) {
							plugin.questManager.saveQuests();
							sender.sendMessage(ChatColor.GREEN + "Quests were saved!");
							return true;
						}
					}
				}
				
				else if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
					if (args.length == 2) {
						if (args[1].equalsIgnoreCase("users")) {
							// Saves the active players before reading the users YAML back, unlike
							// load users, which reads without saving first.
							plugin.activePlayerManager.savePlayers();
							plugin.ybridge.loadUsersYaml();
							plugin.activePlayerManager.reloadManager();
							sender.sendMessage(ChatColor.GREEN + "Users reloaded!");
							return true;
						}
				
						else if (args[1].equalsIgnoreCase("npcs")) {
							// Unload, reread and load run in that order, so loadNPCs works from
							// the YAML that loadNpcsYaml has just read.
							plugin.questNPCManager.unloadNPCs();
							plugin.ybridge.loadNpcsYaml();
							plugin.questNPCManager.loadNPCs();
							sender.sendMessage(ChatColor.GREEN + "NPCs were reloaded!");
							return true;
						}
					}
				}
				
				else if (args[0].equalsIgnoreCase("NPCedit") || args[0].equalsIgnoreCase("ne")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage("This command can only be run by a player.");
						return true;
					} else { 
						Player player = (Player) sender;
						player.sendMessage(ChatColor.DARK_BLUE + "NPC editing mode: "  + ChatColor.GREEN + "Enabled" );
						// This mode's map lives on the player listener rather than plugin.var; the
						// prompt tells the player to right-click an NPC holding the configured
						// tool.
						plugin.pclistener.npcEdit.put(player.getName(), 0);
						player.sendMessage(ChatColor.YELLOW + "|| Please rightclick a NPC with tool: " + ChatColor.WHITE + plugin.settings.getToolID() + ChatColor.YELLOW + " to start editing." );
						
						return true;
					} 
				}
				
				else if (args[0].equalsIgnoreCase("list") || args[0].equalsIgnoreCase("li")) {
					// Works for console senders as well as players, since it only sends text; keys
					// are the direct child names of that section.
					Set<String> keys = plugin.quest.getConfigurationSection("quest.").getKeys(false);
					int part = 5;
					if( args.length == 2 )
					{
						// part is one past the last index to show, so page n gives part = n*5 and
						// shows indices n*5-5 to n*5-1; a non-numeric page keeps the default of
						// page 1.
						if( plugin.tool.isInteger(args[1]) )
						{
							part = Integer.parseInt(args[1])*5;
						}
					}
					// Pages past the end are clamped to the last page. With 12 quests the page
					// count is 12/5+1 = 3; asking for page 7 gives part 35, and 35/5+1 = 8 > 3, so
					// part becomes (12/5+1)*5 = 15 and indices 10 and 11 are shown as 11 and 12.
					if( part/5+1 > keys.size()/5+1 )
						part = ((keys.size()/5)+1)*5;
					// A page before the first one, such as 0 or -2, shows the first page.
					if( part < 5 )
						part = 5;
					sender.sendMessage(ChatColor.GREEN + "------[" + ChatColor.RED + "Quests " + ChatColor.WHITE + "("+ (part/5) +"/"+(keys.size()/5+1)+") " + ChatColor.GREEN + "]------");
					for(int x = part - 5; x < part; x++) {
						if( x < keys.size() ) {
							// Keys containing a dot are not printed, but they still use a slot and
							// a number on the page, so a page can show fewer than five lines.
							if( keys.toArray()[x].toString().split("\\.").length == 1 ) {
								sender.sendMessage("[ " + ChatColor.YELLOW + (x+1) + ChatColor.WHITE + " ] "+keys.toArray()[x].toString());
							}
						}
					}
					return true;
				}
				else
				{
					sender.sendMessage(ChatColor.RED +  "Your input: " + ChatColor.WHITE + args[0] + ChatColor.RED +   " was incorrect, no such Command" );
					return true;
				}
			}
		}		else if ((label.equalsIgnoreCase("quest"))||(label.equalsIgnoreCase("q")) || (label.equalsIgnoreCase("aquest")) ) {
			// Every quest subcommand, and even an empty argument list, requires a player sender;
			// the cast below relies on this check.
			if( !(sender instanceof Player)) {
				sender.sendMessage("This command can only be run by a player.");
				return true;
			}
			
			Player player = (Player) sender;
			
			if( args.length>=1) {
				if(args[0].equalsIgnoreCase("drop") || args[0].equalsIgnoreCase("d")) {					
					// The quest number is 1-based as shown to the player: "/quest drop 2" passes
					// index 1 to getActiveQuestName.
					if( args.length == 2) {
						if(plugin.tool.isInteger(args[1])) {
							QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
							// Any number outside 1 to the active-quest count gets the
							// no-active-quests message, including any number at all when the
							// player has no active quests.
							if( Integer.parseInt(args[1]) > 0 && Integer.parseInt(args[1]) <= questPlayer.getActiveQuests().size() )
							{
								Quest quest = plugin.questManager.getQuestByName(questPlayer.getActiveQuestName(Integer.parseInt(args[1])-1));
								
								// A quest without a drop teleport is dropped at once. Otherwise
								// the player gets a confirmation step, with the quest kept in
								// deletioninput, and is asked Yes/No before anything happens.
								if(quest.getOnDropTeleport() == null)
								{
									quest.dropQuest(player);
									return true;
								}
								else
								{
									plugin.var.deletionstep.put(player.getName(), 0);
									plugin.var.deletioninput.put(player.getName(), quest);
									player.sendMessage(ChatColor.YELLOW + "|| You will be teleported, are you sure?" );
									player.sendMessage( ChatColor.YELLOW + "||" + ChatColor.YELLOW + "|| "+ChatColor.GREEN+" Yes" + ChatColor.WHITE + "/" + ChatColor.RED +"No" );
									return true;
								}
							}
							else
							{
								player.sendMessage( ChatColor.DARK_RED + "You don't have any active quests!" );
								return true;
							}			
						}
						else
						{
							player.sendMessage( ChatColor.DARK_RED + "Your input was not a number!" );
							return true;
						}
					}
					else
					{
						player.sendMessage( ChatColor.DARK_RED + "You must specify the quest number!" );
						return true;
					}
				}
				else if((args[0].equalsIgnoreCase("list")) || (args[0].equalsIgnoreCase("l")))
				{
					// A price of exactly 0 gives the book free right away. Any other price only
					// records step 0 in liststep and asks the player to confirm; nothing is
					// charged here.
					if( plugin.settings.getQueslistbookPrice() == 0 ) {
						ItemStack book = new ItemStack(387,1);
						QuestListBook questBook = new QuestListBook(plugin, book);
						questBook.giveBook(player);
						player.sendMessage( ChatColor.GREEN +"You received a quest list book!" );
						return true;
					}
					else
					{
						plugin.var.liststep.put(player.getName(), 0);
						
						
						player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to purchase a Quest list book?" );
						player.sendMessage( ChatColor.YELLOW + "|| Price: " + ChatColor.GREEN + plugin.settings.getQueslistbookPrice() + " " + plugin.econ.currencyNamePlural() + ChatColor.YELLOW + " || " + ChatColor.GREEN+" Yes" + ChatColor.WHITE + "/" + ChatColor.RED +"No" );
						return true;
					}
				}
				else if((args[0].equalsIgnoreCase("info")) || (args[0].equalsIgnoreCase("i")))
				{
					if( args.length == 2)
					{
						// "book" or "b" follows the same free-or-confirm path as the info book
						// branch further down. A second argument that is neither this nor a number
						// falls to return false.
						if( args[1].equalsIgnoreCase("book") || args[1].equalsIgnoreCase("b") )
						{
							if( plugin.settings.getQuesinfobookPrice() == 0 ) {
								ItemStack book = new ItemStack(387,1);
								QuestInfoBook questBook = new QuestInfoBook(plugin, book);
								questBook.giveBook(player);
								player.sendMessage( ChatColor.GREEN +"You received a quest information book!" );
								return true;
							}
							else {
								plugin.var.infostep.put(player.getName(), 0);
								
								
								player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to purchase a Quest info book?" );
								player.sendMessage( ChatColor.YELLOW + "|| Price: " + ChatColor.GREEN + plugin.settings.getQuesinfobookPrice() + " " + plugin.econ.currencyNamePlural() + ChatColor.YELLOW + " || " + ChatColor.GREEN+" Yes" + ChatColor.WHITE + "/" + ChatColor.RED +"No" );
								return true;
							}
						}
						else if( plugin.tool.isInteger(args[1]) )
						{
							// The active-quest check comes before the range check, so a player
							// with no quests gets its own message. With 3 active quests, "/quest
							// info 3" writes the quest at index 2 and "/quest info 4" is rejected.
							QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
							if( questPlayer.getActiveQuests().size() > 0 )
							{
								if( Integer.parseInt(args[1]) > 0 && Integer.parseInt(args[1]) <= questPlayer.getActiveQuests().size() ) {
									// Information goes into the info book the quest player already
									// holds; no new book is made on this path.
									QuestInfoBook book = questPlayer.getQuestInfoBook();
									if(book != null)
									{
										book.writeInformation(plugin.questManager.getQuestByName(questPlayer.getActiveQuestName(Integer.parseInt(args[1])-1)),player);
										player.sendMessage( ChatColor.YELLOW +"Quest information was succesfully written" );
										return true;
									}
									else {
										player.sendMessage( ChatColor.DARK_RED + "You don't have an Quest information book!" );
										return true;
									}
								}
								else
								{
									player.sendMessage( ChatColor.DARK_RED + "There is no quest with such a number!" );
									return true;
								}
							}
							else
							{
								player.sendMessage( ChatColor.DARK_RED + "You don't have any active quests!" );
								return true;
							}
						}
					}
					else
					{
						// Reached for "/quest info" with any argument count other than two.
						if( plugin.settings.getQuesinfobookPrice() == 0 ) {
							ItemStack book = new ItemStack(387,1);
							QuestInfoBook questBook = new QuestInfoBook(plugin, book);
							questBook.giveBook(player);
							player.sendMessage( ChatColor.GREEN +"You received a quest information book!" );
							return true;
						}
						else
						{
							plugin.var.infostep.put(player.getName(), 0);
							
							player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to purchase a Quest info book?" );
							player.sendMessage( ChatColor.YELLOW + "|| Price: " + ChatColor.GREEN + plugin.settings.getQuesinfobookPrice() + " " + plugin.econ.currencyNamePlural() + ChatColor.YELLOW + " || " + ChatColor.GREEN+" Yes" + ChatColor.WHITE + "/" + ChatColor.RED +"No" );
							
							return true;
						}
					}
				}
				else if ((args[0].equalsIgnoreCase("log")) || (args[0].equalsIgnoreCase("lo")))
				{
					// Same free-or-confirm rule as the list book, using the log book price and
					// logstep.
					if( plugin.settings.getQuestlogbookPrice() == 0 ) {
						ItemStack book = new ItemStack(387,1);
						QuestLogBook questBook = new QuestLogBook(plugin, book);
						questBook.giveBook(player);
						player.sendMessage( ChatColor.GREEN +"You received a quest log book!" );
						return true;
					}
					else
					{
						plugin.var.logstep.put(player.getName(), 0);
						
						player.sendMessage(ChatColor.YELLOW + "|| Are you sure you want to purchase a Quest log book?" );
						player.sendMessage( ChatColor.YELLOW + "|| Price: " + ChatColor.GREEN + plugin.settings.getQuestlogbookPrice() + " " + plugin.econ.currencyNamePlural() + ChatColor.YELLOW + " || " + ChatColor.GREEN+" Yes" + ChatColor.WHITE + "/" + ChatColor.RED +"No" );
						
						return true;
					}
				}
			}
		}
		// Reached when no branch returned. Examples are an unknown second argument to load, save
		// or reload, /quest with no arguments or an unknown subcommand, or a command outside both
		// groups.
		return false; 
	}

}
