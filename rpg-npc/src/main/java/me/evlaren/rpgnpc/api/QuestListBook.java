/*
 * Holds one book item and its book metadata, fills that metadata with a player's quest summary and
 * gives the book out, free or for a price. writeInformation sorts the player's quests by type and
 * builds one text in which a backtick starts a page and "<->" marks a point where a page may
 * break. setPages then packs those parts into pages of up to 256 characters. Every method shares
 * the held metadata and writes it back with setItemMeta, so the book should be filled before
 * giveBook or giveBookWithPay hands it over.
 */
package me.evlaren.rpgnpc.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.evlaren.rpgnpc.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class QuestListBook {
	
	public QuesterMain plugin; 
		
	private final ItemStack listBook;
	/**
	 * Edits go to this object and reach the item only when setItemMeta is called with it.
	 */
	private final BookMeta listMeta;
	
	public QuestListBook(QuesterMain instance, ItemStack book) {
		
		plugin = instance;
		listBook = book;
		// The cast requires a book item; any other metadata type makes it throw.
		listMeta = (BookMeta) listBook.getItemMeta();				
		
	}
	public void addPages(String newPages) {	
			
		// Each backtick-separated piece is appended as one page, with no length check, and
		// existing pages are kept. String.split drops trailing empty pieces, so "a`b`" adds two
		// pages.
		for (int i = 0; i<newPages.split("`").length; i++) {
			listMeta.addPage(newPages.split("`")[i]);
		}			
		
		listBook.setItemMeta(listMeta);
	}
	public void giveBook(Player player) {
		
		// These are the same author and title that isPresent looks for, so it finds a book given
		// here.
		listMeta.setAuthor(player.getName());
		listMeta.setTitle("Quest list");
		listBook.setItemMeta(listMeta);
		
		player.getInventory().addItem(listBook);	
		
	}
	
	/**
	 * A balance exactly equal to the price is enough. The book is added before the money is
	 * withdrawn, and the money only if the book fit.
	 */
	public void giveBookWithPay(Player player) {		
		if(plugin.econ.getBalance(player.getName()) >= plugin.settings.getQueslistbookPrice()) {
			
			listMeta.setAuthor(player.getName());
			listMeta.setTitle("Quest list");
			listBook.setItemMeta(listMeta);
			
			// addItem returns the items that did not fit. An empty map means the whole book went
			// in, and only then is the price taken.
			if(player.getInventory().addItem(listBook).isEmpty()) {
				plugin.econ.withdrawPlayer(player.getName(), plugin.settings.getQueslistbookPrice());
			
				player.sendMessage(ChatColor.GREEN + "Purchase completed!");
			}
			else{player.sendMessage(ChatColor.RED + "Purchase canceled! Your inventory is full");}
			}
		else{player.sendMessage(ChatColor.RED + "Purchase canceled! You do not have enough " + plugin.econ.currencyNamePlural());}
	
	}

	public boolean isPresent(Player player){
		
		boolean foundListBook = false;
		// Checks every slot without stopping early. Returns true if any written book has this
		// player's name as author and "Quest list" as title, both compared ignoring case. A book
		// with no author or no title is skipped.
		for (ItemStack is: player.getInventory().getContents()) {
			
			 if (is != null && is.getType() == Material.WRITTEN_BOOK) {
				 
				 BookMeta bm = (BookMeta) is.getItemMeta();
			     if (bm.getAuthor() != null && bm.getTitle() != null && bm.getAuthor().equalsIgnoreCase(player.getName()) && bm.getTitle().equalsIgnoreCase("Quest list")) {			
			    
			     foundListBook = true;
			     }
			 }
		}
			
		 return foundListBook;
	}
	
	public void setPages(String newPages) {
		// Replaces all pages. Backticks force page breaks. Within a piece, the "<->" parts are
		// joined onto the current page while the total stays at or below 256 characters.
		List<String> pageList = new ArrayList<String>();

		String[] pages = newPages.split("`");
		for(int i = 0;i<pages.length;i++){
			int charCount = 0;
			String page = "";
			String[] currentPage = pages[i].split("<->");
			for(int j = 0;j<currentPage.length;j++){
				String pagePart = currentPage[j];
				// An empty page always takes the next part, so a part longer than 256 is kept
				// whole on its own page. Parts of 100, 120 and 50 characters give one page of 220
				// and one of 50. Colour codes count toward the length.
				if(page.isEmpty() || charCount+pagePart.length()<=256){
					charCount+=pagePart.length();
					page+=pagePart;
				}
				else{
					pageList.add(page);		
					charCount = pagePart.length();
					page = pagePart;
				}
			}	
			// The last page of each backtick piece is always added, so each piece yields at least
			// one page.
			pageList.add(page);		

		}
		listMeta.setPages(pageList);
		listBook.setItemMeta(listMeta);
	}
	
	public void writeInformation(Player player){
		
		// Reads quest data from the player's entry in the active player manager, and the player
		// must have one.
		QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
		List<String> activeQuests = questPlayer.getActiveQuests();
		List<String> completeQuests = questPlayer.getCompleteQuests();
		
		// Each line ends by resetting to white, breaking the line and switching back to black, so
		// a colour set on one line does not carry into the next.
		String newLine = ChatColor.WHITE + System.getProperty("line.separator") + ChatColor.BLACK ;
		// Slots 0 to 2 count active Single, Chain and Timed quests, and slots 3 to 5 the completed
		// ones. Quests of any other type are neither counted nor listed.
		int[] count = new int[6];
		HashMap<String, List<String>> questDivider = new HashMap<String, List<String>>();
		
		questDivider.put("aS", new ArrayList<String>()); //active single quests 
		questDivider.put("aC", new ArrayList<String>()); //active chain quests
		questDivider.put("aT", new ArrayList<String>());//active timed quests
		
		questDivider.put("cS", new ArrayList<String>());//completed single quests
		questDivider.put("cC", new ArrayList<String>());//completed chain quests
		questDivider.put("cT", new ArrayList<String>());//completed timed quests
		
		for(int i = 0; i < activeQuests.size(); i++){
			
			Quest quest = plugin.questManager.getQuestByName(activeQuests.get(i));
					
			// Types are compared ignoring case. The bracketed number is the quest's 1-based
			// position in the whole active list: with active quests A (Chain) and B (Single), B
			// shows as "B  (2)".
			if(quest.getType().equalsIgnoreCase("Single")){
				count[0]++;
				List<String> prev = questDivider.get("aS");
				prev.add(activeQuests.get(i).replace("_", " ") + "  (" + (i + 1) + ")");
				questDivider.put("aS", prev);
				
				} else if (quest.getType().equalsIgnoreCase("Chain")){
					count[1]++;
					List<String> prev = questDivider.get("aC");
					prev.add(activeQuests.get(i).replace("_", " ") + "  (" + (i + 1) + ")");
					questDivider.put("aC", prev);
					
				} else if (quest.getType().equalsIgnoreCase("Timed")){
					count[2]++;
					List<String> prev = questDivider.get("aT");
					prev.add(activeQuests.get(i).replace("_", " ") + "  (" + (i + 1) + ")");
					questDivider.put("aT", prev);
				}
		}	
			
		for(int i = 0; i < completeQuests.size(); i++){
			Quest quest = plugin.questManager.getQuestByName(completeQuests.get(i));
			
				if(quest.getType().equalsIgnoreCase("Single")){
						
					count[3]++;
					List<String> prev = questDivider.get("cS");
					// Completed entries carry no position number, only the name with underscores
					// shown as spaces.
					prev.add(completeQuests.get(i).replace("_", " "));
					questDivider.put("cS", prev);
					
				} else if (quest.getType().equalsIgnoreCase("Chain")){
					count[4]++;
					List<String> prev = questDivider.get("cC");
					prev.add(completeQuests.get(i).replace("_", " "));
					questDivider.put("cC", prev);
					
				} else if (quest.getType().equalsIgnoreCase("Timed")){
					count[5]++;
					List<String> prev = questDivider.get("cT");
					prev.add(completeQuests.get(i).replace("_", " "));
					questDivider.put("cT", prev);
				}
			}
				
		//Page 1
		String newPages = player.getName() + newLine;
		newPages += "<->" + ChatColor.GOLD + "Quest List Book" + newLine;
		newPages += "<->" + "-------------------" + newLine;
		// A limit of -1 is printed as "*" instead of a number, and page 2 uses the same rule.
		newPages += "<->" + "Quest limit:           " + ((questPlayer.getMaximumAcceptedQuests() != -1 ? questPlayer.getMaximumAcceptedQuests(): "*")) + newLine;	
		newPages += "<->" + "Active quests:      " + questPlayer.getActiveQuests().size() + newLine;
		newPages += "<->" + "Complete quests:   " + questPlayer.getCompleteQuests().size() + newLine;

		//Page 2
		newPages += "`" + ChatColor.GRAY +  "Active Quests     " + ChatColor.BLACK + activeQuests.size() + "/" + (questPlayer.getMaximumAcceptedQuests() != -1 ? questPlayer.getMaximumAcceptedQuests(): "*") + newLine;
		// Each line after a page's first starts with "<->", so setPages may break the page there
		// once the 256-character budget is reached.
		newPages += "<->" + ChatColor.DARK_GREEN + "\u25A0 " + "Single:           " + count[0] + newLine;
		
		for(int i = 0; i < (questDivider.get("aS")).size(); i++){
			// The last entry of a group gets a corner glyph and earlier entries a branch glyph,
			// drawing a small tree. Three entries give branch, branch, corner.
			newPages+="<->" + (i != questDivider.get("aS").size()-1 ? "\u2523" : "\u2517") + " " + questDivider.get("aS").get(i)  + newLine;	
		}
		newPages += "<->" + ChatColor.GOLD + "\u25A0 " + "Chain:            " + count[1] + newLine;
	
		for(int i = 0; i < questDivider.get("aC").size(); i++){
			newPages+="<->" + (i != questDivider.get("aC").size()-1 ? "\u2523" : "\u2517") + " " + questDivider.get("aC").get(i)  + newLine;
		}
		newPages += "<->" + ChatColor.DARK_BLUE + "\u25A0 " + "Timed:            " + count[2] + newLine;
		
		for(int i = 0; i < questDivider.get("aT").size(); i++){
			newPages+="<->" + (i != questDivider.get("aT").size()-1 ? "\u2523" : "\u2517") + " " + questDivider.get("aT").get(i)  + newLine;
			
		}
			
		// Page 3
		newPages += "`" + ChatColor.GRAY +  "Complete Quests   " + ChatColor.BLACK + completeQuests.size() + newLine;
		newPages += "<->" + ChatColor.DARK_GREEN + "\u25A0 " + "Single:             " + count[3] + newLine;
		
		for(int i = 0; i < questDivider.get("cS").size(); i++){
			newPages+="<->" + (i != questDivider.get("cS").size()-1 ? "\u2523" : "\u2517") + " " + questDivider.get("cS").get(i)  + newLine;	
		}
		newPages += "<->" + ChatColor.GOLD + "\u25A0 " + "Chain:              " + count[4] + newLine;

		for(int i = 0; i < questDivider.get("cC").size(); i++){
			newPages+="<->" + (i != questDivider.get("cC").size()-1 ? "\u2523" : "\u2517") + " " + questDivider.get("cC").get(i)  + newLine;
		}
		newPages += "<->" + ChatColor.DARK_BLUE + "\u25A0 " + "Timed:              " + count[5] + newLine;
		
		for(int i = 0; i < questDivider.get("cT").size(); i++){
			newPages+="<->" + (i != questDivider.get("cT").size()-1 ? "\u2523" : "\u2517") + " " + questDivider.get("cT").get(i)  + newLine;
			
		}

			
		//Page 4
		newPages += "`" + ChatColor.GRAY +  "Cooldowns    " + ChatColor.BLACK + newLine;	
			for (int i = 0; i < completeQuests.size(); i++) {
				Quest quest = plugin.questManager.getQuestByName(completeQuests.get(i));
				// Cooldowns are listed only for completed quests whose type is timed, ignoring
				// case, in completed-list order.
				if (quest.getType().equalsIgnoreCase("timed")) {
						
					// Both values are divided by 60000 the same way, so their difference is in
					// minutes. 3000000 ms gives 50. Integer division truncates, and a result of
					// zero or less shows Ready.
					long spendtime = (System.currentTimeMillis() - questPlayer.getQuestTimer(completeQuests.get(i))) / 1000L / 60L;
					long cooldown = quest.getCooldown() / 1000L / 60L;
					
					// With a 60-minute cooldown and 50 minutes spent, this prints the name, an
					// arrow and "10 Min" in dark red.
					newPages += "<->" + completeQuests.get(i).replaceAll("_", " ") + " \u27A1 " + (cooldown - spendtime <= 0 ? ChatColor.GREEN + "Ready \u2714" + newLine : ChatColor.DARK_RED + String.valueOf(cooldown - spendtime) + " Min" + newLine);		
				}
			}	
			
		// The whole text goes through setPages, which replaces every existing page rather than
		// adding to them.
		setPages(newPages);
		}	
				
}
