/*
 * Fills one shared BookItem with a written summary of a quest and puts it into player inventories,
 * either free or for a configured price taken through plugin.econ. writeInformation builds all the
 * text as one string in which each line is preceded by a backtick, then hands it to setPages.
 * setPages regroups those lines into pages of at most 13 counted lines and stores them on the
 * book. The give methods reset the author and title but keep whatever pages were last set, so
 * writeInformation or setPages must run first for the book to carry quest text.
 */
package me.evlaren.api;

import java.util.List;

import me.evlaren.rpg.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class QuestInfoBook
{	
	
	public QuesterMain plugin;
	/**
	 * One book is reused by every call, so pages written for one quest stay on it until the next
	 * setPages.
	 */
	private final BookItem infoBook;
	
	public QuestInfoBook(QuesterMain instance, BookItem book)
	{
		plugin = instance;		
		infoBook = book;
	}
	
	public void giveBookWithPay(Player player)
	{
    	// The price is read from config both here and at the withdrawal; a balance exactly equal
    	// to the price passes.
    	if(plugin.econ.getBalance(player.getName()) >= plugin.config.getDouble("books.questinfobook.price"))
    	{
    		infoBook.setAuthor("The quest writer");
    		infoBook.setTitle("No information");	    		
    		// The book goes into the inventory before payment is taken, which is taken only if the
    		// book fit. Both steps run only after the balance check passes.
    		if (player.getInventory().addItem(infoBook.getItemStack()).isEmpty())
    		{
    			plugin.econ.withdrawPlayer(player.getName(), plugin.config.getDouble("books.questinfobook.price"));
    			player.sendMessage(ChatColor.GREEN + "Purchase completed!");
    		}
    		else
    			player.sendMessage(ChatColor.RED + "Purchase canceled! Your inventory is full");
    	}
    	else
    		player.sendMessage(ChatColor.RED + "Purchase canceled! You do not have enough " + plugin.econ.currencyNamePlural());
	}
	
	/**
	 * No balance check or payment, and the leftovers map returned by addItem is ignored, so a full
	 * inventory gets nothing and no message.
	 */
	public void giveBook(Player player)
	{
		infoBook.setAuthor("The quest writer");
		infoBook.setTitle("No information");	    		
		player.getInventory().addItem(infoBook.getItemStack());
	}
	
	// Packs the backtick-separated lines into pages; lines longer than 25 characters count as two
	public void setPages(String newPages)
	{
		// The backticks themselves are dropped here; visible line breaks come from the newLine
		// text that writeInformation puts at the end of each piece.
		String[] splitpage = newPages.split("`");
		String pageBuilder = null;
		int lineCount = 0;
		
		for (int i = 0; i < splitpage.length; i++)
		{
			String curLine = splitpage[i];
			// Width is the string length less 8, including any color codes, so a 30-character line
			// counts as 22 and takes the short-line branch.
			int size = curLine.length() - 8;

			// Longer lines take a line for each 25 counted characters begun, so 26 to 50 take two.
			if (size <= 25)
			{					
				// A page holds 13 counted lines; the next short line puts a backtick back in front
				// of itself, which the final split turns into a page boundary.
				if (lineCount == 13) 
				{
					pageBuilder = pageBuilder + "`" + curLine;
					lineCount = 1;
				}
				else if (pageBuilder == null) 
					pageBuilder = curLine;
				else
				{
					pageBuilder = pageBuilder + curLine;
					lineCount++;
				}
			}
			else
				if (pageBuilder != null && lineCount + (size + 24) / 25 > 13)
				{					
					pageBuilder = pageBuilder + "`" + curLine;
					lineCount = 1;
				}
				else
				{					
					if (pageBuilder == null) 
						pageBuilder = curLine;
					else
						pageBuilder = pageBuilder + curLine;
					lineCount += (size + 24) / 25;
				}
		}
		// Only the backticks kept above survive, so each one becomes a page boundary.
		infoBook.setPages(pageBuilder.split("`"));
	}
	
	public void writeInformation(Quest quest, Player player)
	{

		String questname = quest.getName();
		// Built from the player name on each call; used only for the progress line of unmet
		// objectives.
		QuestPlayer questPlayer = new QuestPlayer(plugin, player.getName());
		infoBook.setTitle(plugin.tool.removeUnderscore(questname));
        
		// Each line ends with white, the system line separator, then black, so text after every
		// break starts black.
		String newLine = ChatColor.WHITE + System.getProperty("line.separator") + ChatColor.BLACK;
		List<QuestObjective> objectiveList = quest.getObjectives();									

		// Every line after the first starts with a backtick so setPages handles it as one unit;
		// the quest type comes straight from the quest config.
		String newPages = ChatColor.GOLD + plugin.tool.removeUnderscore(questname) + newLine + "`Quest type: " + plugin.quest.getString("quest."  + questname + ".type") + newLine;

		for (int i = 0; i < objectiveList.size(); i++)
		{
			QuestObjective questObjective = objectiveList.get(i);
			newPages += "`" +  ChatColor.UNDERLINE + "      Objective " + (i + 1) + "      " + newLine;
			newPages += "`You have to " + ChatColor.DARK_AQUA + questObjective.getType() + newLine;
			// For these three types the goal is shown as is; any other type treats the goal as an
			// item id, named through tool.isItem and printed raw on the next line.
			if (questObjective.getType().equalsIgnoreCase("killmob") || questObjective.getType().equalsIgnoreCase("killplayer") || questObjective.getType().equalsIgnoreCase("tame"))
			{
				newPages += "`" + ChatColor.DARK_AQUA + questObjective.getAmount()  + " " + questObjective.getGoal() + "('s)" + newLine;
			} 
			else
			{
				newPages += "`" + ChatColor.DARK_AQUA + questObjective.getAmount() + " " + plugin.tool.isItem(questObjective.getGoal())+"('s)" + newLine;
				newPages += "`With id: " + ChatColor.DARK_AQUA + questObjective.getGoal() + newLine;
			}
			List<String> objectiveRewardList = questObjective.getRewards();
			for (int rewardIndex = 0; rewardIndex < objectiveRewardList.size(); rewardIndex++)
			{
				// Entries are colon-separated: "p:<permission>", "e:<amount>", or "b" with two or
				// three more fields where the last is the amount and the first is the id. For
				// example "b:x:5" shows 5 of x and "b:x:2:7" shows 7 with the id x:2. Other types
				// or field counts add no line.
				String[] cw = objectiveRewardList.get(rewardIndex).split(":");
				String type = cw[0];
				if (type.equalsIgnoreCase("p"))
					newPages += "`You will get the permission: " + ChatColor.DARK_AQUA + cw[1] + newLine;
				else if (type.equalsIgnoreCase("e"))
					newPages += "`You will get " + ChatColor.DARK_AQUA + cw[1] + " " + plugin.econ.currencyNamePlural() + newLine;
				else if (type.equalsIgnoreCase("b")) {
					if (cw.length == 3) {
						newPages += "`You will get " + ChatColor.DARK_AQUA + cw[2] + " " + plugin.tool.isItem(cw[1]) + newLine;
					} else if (cw.length == 4) {
						newPages += "`You will get " + ChatColor.DARK_AQUA + cw[3] + " " + plugin.tool.isItem(cw[1]) + " with the id: " + cw[1] + ":" + cw[2] + newLine;
					}
				}
			}

			if (questObjective.isObjectiveMet(player))
				newPages += "`This objective is: " + ChatColor.DARK_GREEN + "COMPLETE" + newLine;
			else 
			{
				newPages += "`This objective is: " + ChatColor.DARK_RED + "INCOMPLETE" + newLine;
				if (!questObjective.getType().equalsIgnoreCase("collect"))
				{
					// Only the part before the first "/" is parsed, and it is capped at the
					// required amount, so a hook of "7/…" against an amount of 5 prints "5 / 5".
					// Collect objectives get no progress line.
					String[] progressionSplit = questPlayer.getObjectiveHook(questObjective.getType(), questObjective.getGoal()).split("/");

					String progression = null;
					if (Integer.parseInt(progressionSplit[0]) > questObjective.getAmount())
						progression = questObjective.getAmount() + " / " + questObjective.getAmount();
					else
						progression = progressionSplit[0] + " / " + questObjective.getAmount();
										
					newPages += "`Progression: " + ChatColor.DARK_RED + progression + newLine;
				}
			}

			// i is zero-based in list order, so the first objective reads objective.0.required;
			// any value other than "true", ignoring case, shows Not required.
			if (plugin.quest.getString("quest." + questname + ".objective." + i + ".required").equalsIgnoreCase("true"))
				newPages += "`This objective is: " + ChatColor.DARK_GREEN + "Required" + newLine;
			else
				newPages += "`This objective is: " + ChatColor.DARK_RED + "Not required" + newLine;
		}
		newPages += "`" + ChatColor.UNDERLINE + "      On Accept      " + newLine;
		// The "You need:" header appears only if the first entry is not "no". An entry "no"
		// matches none of p, e or b and adds nothing, so the section then shows only its title.
		// Entries use the same format as objective rewards.
		if (quest.getOnAcceptPenalties().size() != 0)
		{
			List<String> onAcceptPenalties = quest.getOnAcceptPenalties();
			if (!onAcceptPenalties.get(0).equalsIgnoreCase("no"))
				newPages += "`You need:" + newLine;
			for (int i = 0; i < onAcceptPenalties.size(); i++)
			{
				String[] cw = onAcceptPenalties.get(i).split(":");
				String type = cw[0];
				if (type.equalsIgnoreCase("p"))
					newPages += "`The permission: " + ChatColor.DARK_AQUA + cw[1] + newLine;
				else if (type.equalsIgnoreCase("e"))
					newPages += "`To pay " + ChatColor.DARK_AQUA + cw[1] + " " + plugin.econ.currencyNamePlural() + newLine;
				else if (type.equalsIgnoreCase("b")) {
					if (cw.length == 3) {
						newPages += "`To give " + ChatColor.DARK_AQUA + cw[2] + " " + plugin.tool.isItem(cw[1]) + newLine;
					} else if (cw.length == 4) {
						newPages += "`To give " + ChatColor.DARK_AQUA + cw[3] + " " + plugin.tool.isItem(cw[1]) + " with the id: " + cw[1] + ":" + cw[2] + newLine;
					}
				}
			}
		}
		if (quest.getOnAcceptRewards().size() != 0)
		{
			List<String> onAcceptRewards = quest.getOnAcceptRewards();
			// Same rule as the penalties: a first entry of "no" suppresses the header and prints
			// nothing itself.
			if (!onAcceptRewards.get(0).equalsIgnoreCase("no"))
				newPages += "`You will get:" + newLine;
			for (int i = 0; i < onAcceptRewards.size(); i++)
			{
				String[] cw = onAcceptRewards.get(i).split(":");
				String type = cw[0];
				if (type.equalsIgnoreCase("p"))
					newPages += "`The permission: " + ChatColor.DARK_AQUA + ChatColor.GREEN + cw[1] + newLine;
				else if (type.equalsIgnoreCase("e"))
					newPages += "`" + ChatColor.DARK_AQUA + cw[1] + " " + plugin.econ.currencyNamePlural() + newLine;
				else if (type.equalsIgnoreCase("b")){
					if (cw.length == 3) {
						newPages += "`" + ChatColor.DARK_AQUA + cw[2] + " " + plugin.tool.isItem(cw[1]) + newLine;
					} else if (cw.length == 4) {
						newPages += "`" + ChatColor.DARK_AQUA + cw[3] + " " + plugin.tool.isItem(cw[1]) + " with the id: " + cw[1] + ":" + cw[2] + newLine;
					}
				}
			}
		}
		// Only null is checked, so any teleport value prints WILL.
		if (quest.getOnAcceptTeleport() != null) {
			newPages += "`You " + ChatColor.DARK_GREEN + "WILL " + ChatColor.BLACK + "be teleported" + newLine;
		} else {
			newPages += "`You " + ChatColor.DARK_RED + "WON'T " + ChatColor.BLACK + "be teleported" + newLine;
		}
		newPages += "`" + ChatColor.UNDERLINE + "       On Drop       " + newLine;
		
		// Drop penalties are printed exactly like accept penalties, under their own "You need:"
		// header.
		if (quest.getOnDropPenalties().size() != 0)
		{
			List<String> onDropPenalties = quest.getOnDropPenalties();
			if (!onDropPenalties.get(0).equalsIgnoreCase("no"))
				newPages += "`You need:" + newLine;
			for (int i = 0; i < onDropPenalties.size(); i++)
			{
				String[] cw = onDropPenalties.get(i).split(":");
				String type = cw[0];
				if (type.equalsIgnoreCase("p"))
					newPages += "`The permission: " + ChatColor.DARK_AQUA + cw[1] + newLine;
				else if (type.equalsIgnoreCase("e"))
					newPages += "`To pay " + ChatColor.DARK_AQUA + cw[1] + " " + plugin.econ.currencyNamePlural() + newLine;
				else if (type.equalsIgnoreCase("b")) {
					if (cw.length == 3) {
						newPages += "`To give " + ChatColor.DARK_AQUA + cw[2] + " " + plugin.tool.isItem(cw[1]) + newLine;
					} else if (cw.length == 4) {
						newPages += "`To give " + ChatColor.DARK_AQUA + cw[3] + " " + plugin.tool.isItem(cw[1]) + " with the id: " + cw[1] + ":" + cw[2] + newLine;
					}
				}
			}
		}
		if (quest.getOnDropTeleport() != null) {
			newPages += "`You " + ChatColor.DARK_GREEN + "WILL " + ChatColor.BLACK + "be teleported" + newLine;
		} else {
			newPages += "`You " + ChatColor.DARK_RED + "WON'T " + ChatColor.BLACK + "be teleported" + newLine;
		}
		// The On Complete section shows only whether a teleport is set.
		newPages += "`" + ChatColor.UNDERLINE + "      On Complete      " + newLine;
		if (quest.getOnCompleteTeleport() != null) {
			newPages += "`You " + ChatColor.DARK_GREEN + "WILL " + ChatColor.BLACK + "be teleported" + newLine;
		} else {
			newPages += "`You " + ChatColor.DARK_RED + "WON'T " + ChatColor.BLACK + "be teleported" + newLine;
		}
		// The title was already set above; setPages replaces every page on the book.
		setPages(newPages);
	}
	

	
}
