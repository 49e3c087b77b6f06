/*
 * Wraps one written-book item and its meta, fills its pages with either an introduction or a
 * description of a quest as seen by one player, and hands it out, optionally for a price through
 * the plugin's economy. giveBook and giveBookWithPay reset author and title and write the
 * introduction before adding the stack; writeInformation builds one long marked string from
 * objectives, rewards, penalties and teleports, and setPages cuts it into pages. A backtick forces
 * a new page, while "<->" marks pieces that may move to a following page when the 256-character
 * budget is exceeded. Every method shares the same ItemStack and BookMeta, and each write ends
 * with setItemMeta so the stack carries the edited meta.
 */
package me.evlaren.rpgnpc.api;

import java.util.ArrayList;
import java.util.List;

import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.objectives.QuestObjective;
import me.evlaren.rpgnpc.api.objectives.WalkToObjective;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class QuestInfoBook {
	
	/**
	 * Used for the economy, the settings, the active player manager and the item-name tool.
	 */
	public QuesterMain plugin;
	private final ItemStack infoBook;
	/**
	 * Fetched once in the constructor; edits go to this copy and only reach infoBook when
	 * setItemMeta is called, so every writer must finish with that call.
	 */
	private final BookMeta infoMeta;
	
	public QuestInfoBook(QuesterMain instance, ItemStack book){
		this.plugin = instance;
		this.infoBook = book;
		// The cast assumes the stack's meta is a BookMeta; any other item fails here with a
		// ClassCastException.
		this.infoMeta = (BookMeta) infoBook.getItemMeta();
	}
	
	//get book meta
	
	public BookMeta getBookMeta(){
		return infoMeta;
	}
	
	//gives the book
	
	public void giveBook(Player player){
		
		// This author text is what isPresent matches on, case-insensitively; the title is reset so
		// a previous quest's title does not carry over.
		infoMeta.setAuthor("The quest writer");
		infoMeta.setTitle("No information");
		// Besides replacing the pages, this stores the meta in the stack, which also saves the
		// author and title set just above.
		writeIntroduction();
		player.getInventory().addItem(infoBook);
		
	}
	
	//gives the book with payment
		public void giveBookWithPay(Player player){
			
			// The balance is checked before anything is given, and the price is withdrawn only on
			// this branch, once the book is in the inventory.
			if(plugin.econ.getBalance(player.getName()) >= plugin.settings.getQuesinfobookPrice()){
				infoMeta.setAuthor("The quest writer");
				infoMeta.setTitle("No information");
				writeIntroduction();
				// addItem returns the stacks that did not fit, so an empty result means the whole
				// book was placed.
				if(player.getInventory().addItem(infoBook).isEmpty()){
					plugin.econ.withdrawPlayer(player.getName(), plugin.settings.getQuesinfobookPrice());
					player.sendMessage(ChatColor.GREEN+"Purchase completed!");
				}
				else
					player.sendMessage(ChatColor.RED+"Purchase canceled! Your inventory is full");

			}
			else
				player.sendMessage(ChatColor.RED+"Purchase canceled! You do not have enough "+plugin.econ.currencyNamePlural());
			
		}
	//checks if the book is present on the player
	
	public boolean isPresent(Player player){
		
		boolean foundInfoBook = false;
		
		// The whole inventory is scanned with no early exit, and empty slots are skipped by the
		// null check below.
		for(ItemStack item : player.getInventory().getContents()){
			if(item != null && item.getType() == Material.WRITTEN_BOOK){
				BookMeta bookMeta = (BookMeta) item.getItemMeta();
				// The title only has to exist; the author alone decides whether a book counts.
				if(bookMeta.getAuthor() != null && bookMeta.getTitle() != null){
					if(bookMeta.getAuthor().equalsIgnoreCase("The quest writer"))
						foundInfoBook = true;
				}
			}
		}
		
		return foundInfoBook;
	}
	
	//custom set pages (256 char limit)

	public void setPages(String newPages){
		List<String> pageList = new ArrayList<String>();
		
		
		// Each backtick piece starts a page of its own; inside it, the "<->" pieces are packed
		// together while they fit.
		String[] pages = newPages.split("`");
		
		for(int i=0;i<pages.length;i++){
			
			int charCount = 0;
			
			String page = "";
			
			String[] currentPage =  pages[i].split("<->");
			
			for(int j=0;j<currentPage.length;j++){
				
				String pagePart = currentPage[j];
				
				// A piece joins the current page if the page is empty or the total stays within
				// 256 characters, so one piece longer than 256 still becomes a page of its own,
				// uncut. For pieces of 200 and 100 characters, 300 exceeds 256, so the
				// 200-character page is stored and a new page starts with the 100.
				if(page.isEmpty() || charCount+pagePart.length() <= 256){
					
					charCount += pagePart.length();
					page += pagePart;
				}
				else{
					pageList.add(page);
					charCount = pagePart.length();
					page = pagePart;
				}
				
			}
			
			// The last page of every backtick piece is added, so each piece yields at least one
			// page.
			pageList.add(page);
			
		}
		
		// Replaces all earlier pages, including the introduction.
		infoMeta.setPages(pageList);
		
		infoBook.setItemMeta(infoMeta);
		
	}
	
	//writes the information about a quest to the book
	
	public void writeInformation(Quest quest, Player player){
			
		String questname = quest.getName();
		
		// Only read below when the quest is not complete for this player.
		QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
		
		infoMeta.setTitle(questname.replaceAll("_", " "));
		
		// Each line ends with a break that resets the color to black, so colored values do not
		// bleed onto the next line.
		String newLine = ChatColor.WHITE+System.getProperty("line.separator")+ChatColor.BLACK;
		
		//setup base information
		
		List<QuestObjective> objectiveList = quest.getObjectives();
		
		//first page
		
		String newPages = ChatColor.GOLD+questname.replaceAll("_", " ")+newLine+
						   "<->"+
						  "Quest type: "+quest.getType()+
						  newLine;
		
		//write objectives
		
		for(int i=0;i<objectiveList.size();i++){
			
			QuestObjective questObjective = objectiveList.get(i);
			
			//objective's heading
			
			newPages += "`"+ChatColor.UNDERLINE+
						 "      Objective "+(i+1)+"      "+
						  newLine;
			
			// Objective types other than the four replaced here are shown as stored.
			newPages +=  "<->You have to "+ChatColor.DARK_AQUA+	
						questObjective.getType()
								.replace("killmob", "kill")
								.replace("killplayer", "kill")
								.replace("castbobber", "catch")
								.replace("walkto", "walk to")+
						
						newLine;
			
			//dependant objective parts
			
			if(questObjective.getType().equalsIgnoreCase("killmob") || questObjective.getType().equalsIgnoreCase("tame"))
				newPages +=	 "<->"+ChatColor.DARK_AQUA+questObjective.getAmount()+" "+questObjective.getGoal()+"('s)"+
							 newLine;
			else if(questObjective.getType().equalsIgnoreCase("killplayer"))
				newPages +=  "<->"+
							(questObjective.getGoal().equals("*") ? ChatColor.DARK_AQUA+""+questObjective.getAmount()+" players"+newLine :
							ChatColor.DARK_AQUA+questObjective.getGoal()+" "+questObjective.getAmount()+"time(s)"+
							 newLine);
			else if(questObjective.getType().equalsIgnoreCase("castbobber"))
				newPages +=   "<->"+ChatColor.DARK_AQUA+questObjective.getAmount()+" "+questObjective.getGoal()+"('s)"+ChatColor.BLACK+" with your rod"+
							  newLine;
			else if(questObjective.getType().equalsIgnoreCase("walkto")){
				
				// Any objective whose type is walkto is assumed to be a WalkToObjective.
				WalkToObjective walkToObjective = (WalkToObjective) questObjective;
				
				newPages += "<->"+ChatColor.DARK_AQUA+walkToObjective.getLocationName()+ChatColor.BLACK+
						   ((walkToObjective.getShowCoordinates()) ? " Located at:" : "")+
						   newLine;
				
				if(walkToObjective.getShowCoordinates()){
					
					// Both corners are stored as "x:y:z" strings.
					String[] leftLocation = ((String) walkToObjective.getLeftLocation()).split(":");
					String[] rightLocation = ((String) walkToObjective.getRightLocation()).split(":");
					
					// Shows the midpoint, using integer division that truncates toward zero:
					// corners "10:64:-5" and "21:70:-2" give X: 15 Y: 67 Z: -3.
					String middleLocation = "X: "+ ((Integer.parseInt(leftLocation[0])+ Integer.parseInt(rightLocation[0]))/2)+
							   				" Y: "+ ((Integer.parseInt(leftLocation[1])+ Integer.parseInt(rightLocation[1]))/2)+
							   				" Z: "+ ((Integer.parseInt(leftLocation[2])+ Integer.parseInt(rightLocation[2]))/2);
					
					newPages += "<->"+middleLocation+newLine;
					
				}
				
			}
			else {
				// Any other type treats the goal as an item id, shown both as a name and as the
				// raw id.
				newPages +=   "<->"+ChatColor.DARK_AQUA+questObjective.getAmount()+" "+plugin.tool.getItemName(questObjective.getGoal())+"('s)"+
							  newLine;
				newPages +=   "<->With id: "+ChatColor.DARK_AQUA+questObjective.getGoal()+newLine;
			}
			
			List<String> objectiveRewardList = questObjective.getRewards();
			
			for(int z=0;z<objectiveRewardList.size();z++){
				
				// Rewards read "p:permission", "e:amount", "b:id:amount", "b:id:data:amount" or
				// "exp:l:amount", where any flag other than l means plain experience.
				String[] parts = objectiveRewardList.get(z).split(":");
				
				String type = parts[0];
				
				if(type.equalsIgnoreCase("p")){ //permission
					newPages += "<->You will get the permission: "+ChatColor.DARK_AQUA+parts[1]+newLine;
				}
				else if(type.equalsIgnoreCase("e")) //economy
					newPages += "<->You will get "+ChatColor.DARK_AQUA+parts[1]+" "+plugin.econ.currencyNamePlural()+newLine;
				else if(type.equalsIgnoreCase("b")){ //blocks/items
					// Item entries with any other number of parts add no line.
					if(parts.length == 3)
						newPages += "<->You will get "+ChatColor.DARK_AQUA+parts[2]+" "+plugin.tool.getItemName(parts[1])+newLine;
					else if(parts.length == 4)
						newPages += "<->You will get "+ChatColor.DARK_AQUA+parts[3]+" "+plugin.tool.getItemName(parts[1])+" with the id: "+parts[1]+":"+parts[2]+newLine;
				}
				else if(type.equalsIgnoreCase("exp")) //experience
					newPages += "<->You will get "+ChatColor.DARK_AQUA+parts[2]+" "+(parts[1].equalsIgnoreCase("l") ? (" Experience levels") : (" Experience"))+newLine;
				
			}
			
			//objective status
			
			if(! quest.isComplete(player.getName())){
				
				// An active quest shows the real status, while a quest that is not active shows a
				// progression of zero.
				if(questPlayer.hasActiveQuest(quest.getName())){
					
					if(questObjective.isObjectiveMet(player))
						newPages += "<->This objective is: "+ChatColor.DARK_GREEN+"COMPLETE"+newLine;
					else{
						newPages += "<->This objective is: "+ChatColor.DARK_RED+"INCOMPLETE"+newLine;
						
						// Collect objectives show only their status, with no progression line.
						if(! questObjective.getType().equalsIgnoreCase("collect")){
						
							// The hook value is split on "/" and its first part is the count.
							// Walk-to objectives are looked up by goal, quest name and objective
							// index, other objectives by goal alone.
							String[] progressionSplit = (! (questObjective instanceof WalkToObjective)) ?
									questPlayer.getObjectiveHook(questObjective.getType(), questObjective.getGoal())
									.split("/") : questPlayer.getObjectiveHook(questObjective.getType(), questObjective.getGoal() + "-" + quest.getName() + "-" + i)
									.split("/");
							// The count is capped at the required amount: a hook of "12/10" with
							// an amount of 10 shows "10 / 10".
							String progression = (Integer.parseInt(progressionSplit[0]) > questObjective.getAmount()) ? questObjective.getAmount() + " / " + questObjective.getAmount() : progressionSplit[0] + " / " + questObjective.getAmount();
							
							newPages += "<->Progression: "+ChatColor.DARK_RED+progression+newLine;
						
						}
						
					}
					
				}else{
					
					newPages += "<->Progression: "+ChatColor.DARK_RED+0+" / "+questObjective.getAmount()+newLine;
					
				}
				
			}else{
			
				// Once the quest is complete, every objective is shown as COMPLETED without
				// checking it.
				newPages += "<->This objective is: "+ChatColor.DARK_GREEN+"COMPLETED"+newLine;
				
			}
			
			//is objective required
			
			if(questObjective.isRequired())
				newPages += "<->This objective is: "+ChatColor.DARK_GREEN+"Required"+newLine;
			else
				newPages += "<->This objective is: "+ChatColor.DARK_RED+"Not required"+newLine;
			
		}
		
		//on accept penalties
		
		if(quest.hasAcceptTriggers())
			newPages += "`"+ChatColor.UNDERLINE+"      On Accept      "+newLine;
		
		// The first entry being "no" only hides the heading; the loop still runs, and "no" matches
		// no type, so it adds nothing.
		if(quest.getOnAcceptPenalties().size() != 0){
			List<String> onAcceptPenalties = quest.getOnAcceptPenalties();
			
			if(! onAcceptPenalties.get(0).equalsIgnoreCase("no"))
				newPages += "<->You need:"+newLine;
			
			for(int i=0;i<onAcceptPenalties.size();i++){
				
				String[] parts = onAcceptPenalties.get(i).split(":");
				
				String type = parts[0];
				
				if(type.equalsIgnoreCase("p")){ //permission
					newPages += "<->The permission: "+ChatColor.DARK_AQUA+parts[1]+newLine;
				}
				else if(type.equalsIgnoreCase("e")) //economy
					newPages += "<->To pay "+ChatColor.DARK_AQUA+parts[1]+" "+plugin.econ.currencyNamePlural()+newLine;
				else if(type.equalsIgnoreCase("b")){ //blocks/items
					if(parts.length == 3)
						newPages += "<->To give "+ChatColor.DARK_AQUA+parts[2]+" "+plugin.tool.getItemName(parts[1])+newLine;
					else if(parts.length == 4)
						newPages += "<->To give "+ChatColor.DARK_AQUA+parts[3]+" "+plugin.tool.getItemName(parts[1])+" with the id: "+parts[1]+":"+parts[2]+newLine;
				}
				else if(type.equalsIgnoreCase("exp")) //experience
					newPages += "<->You will lose "+ChatColor.DARK_AQUA+parts[2]+" "+(parts[1].equalsIgnoreCase("l") ? (" Experience levels") : (" Experience"))+newLine;
			
			}
			
		}
		
		//on accept rewards
		
		if(quest.getOnAcceptRewards().size() != 0){
			List<String> onAcceptRewards = quest.getOnAcceptRewards();
			
			// The leading backtick forces the accept rewards onto a new page.
			if(! onAcceptRewards.get(0).equalsIgnoreCase("no"))
				newPages += "`You will get:"+newLine;
			
			for(int i=0;i<onAcceptRewards.size();i++){
				
				String[] parts = onAcceptRewards.get(i).split(":");
				
				String type = parts[0];
				
				if(type.equalsIgnoreCase("p")){ //permission
					newPages += "<->The permission: "+ChatColor.DARK_AQUA+ChatColor.GREEN+parts[1]+newLine;
				}
				else if(type.equalsIgnoreCase("e")) //economy
					newPages += "<->"+ChatColor.DARK_AQUA+parts[1]+" "+plugin.econ.currencyNamePlural()+newLine;
				else if(type.equalsIgnoreCase("b")){ //blocks/items
					if(parts.length == 3)
						newPages += "<->"+ChatColor.DARK_AQUA+parts[2]+" "+plugin.tool.getItemName(parts[1])+newLine;
					else if(parts.length == 4)
						newPages += "<->"+ChatColor.DARK_AQUA+parts[3]+" "+plugin.tool.getItemName(parts[1])+" with the id: "+parts[1]+":"+parts[2]+newLine;
				}
				else if(type.equalsIgnoreCase("exp")) //experience
					newPages += "<->You will get "+ChatColor.DARK_AQUA+parts[2]+" "+(parts[1].equalsIgnoreCase("l") ? (" Experience levels") : (" Experience"))+newLine;
			
			}
			
		}
		
		if(quest.getOnAcceptTeleport() != null)
			newPages += "<->You "+ChatColor.DARK_GREEN+"WILL "+ChatColor.BLACK+"be teleported"+newLine;
		
		//on drop penalties

		if(quest.getOnDropPenalties().size() != 0){
			
			// Unlike the accept section, this heading depends only on there being drop penalties.
			newPages += "`"+ChatColor.UNDERLINE+"       On Drop       "+newLine;
			
			List<String> onDropPenalties = quest.getOnDropPenalties();
			
			// This line has no "<->", so it stays in the same piece as the heading and cannot be
			// moved to a later page.
			if(! onDropPenalties.get(0).equalsIgnoreCase("no"))
				newPages += "You need:"+newLine;
			
			for(int i=0;i<onDropPenalties.size();i++){
				
				String[] parts = onDropPenalties.get(i).split(":");
				
				String type = parts[0];
				
				if(type.equalsIgnoreCase("p")){ //permission
					newPages += "<->The permission: "+ChatColor.DARK_AQUA+parts[1]+newLine;
				}
				else if(type.equalsIgnoreCase("e")) //economy
					newPages += "<->To pay "+ChatColor.DARK_AQUA+parts[1]+" "+plugin.econ.currencyNamePlural()+newLine;
				else if(type.equalsIgnoreCase("b")){ //blocks/items
					if(parts.length == 3)
						newPages += "<->To give "+ChatColor.DARK_AQUA+parts[2]+" "+plugin.tool.getItemName(parts[1])+newLine;
					else if(parts.length == 4)
						newPages += "<->To give "+ChatColor.DARK_AQUA+parts[3]+" "+plugin.tool.getItemName(parts[1])+" with the id: "+parts[1]+":"+parts[2]+newLine;
				}
				else if(type.equalsIgnoreCase("exp")) //experience
					newPages += "<->You will lose "+ChatColor.DARK_AQUA+parts[2]+" "+(parts[1].equalsIgnoreCase("l") ? (" Experience levels") : (" Experience"))+newLine;
			
			}
		}
		
		if(quest.getOnDropTeleport() != null){
			newPages += "<->You "+ChatColor.DARK_GREEN+"WILL "+ChatColor.BLACK+"be teleported"+newLine;	
		}
		
		// The complete section is written only when a teleport exists, since it has nothing else
		// to show.
		if(quest.getOnCompleteTeleport() != null)
			newPages += "`"+ChatColor.UNDERLINE+"      On Complete      "+newLine+
					    "<->You "+ChatColor.DARK_GREEN+"WILL "+ChatColor.BLACK+"be teleported"+newLine;
		
		// The string is split into pages and stored in the stack in one step.
		setPages(newPages);
		
	}
	
	//write introduction
	
	public void writeIntroduction(){
		
		// Each break is padded with spaces first, and the color after it is reset to black.
		String newLine = "            "+ChatColor.WHITE+System.getProperty("line.separator")+ChatColor.BLACK;
		
		
		String newPages = ChatColor.RED+"The quest info book is EMPTY! "+ChatColor.BLACK+newLine+
				   "Go to a quest giver and type"+ChatColor.GREEN+" -info "+ChatColor.BLACK+"to add the quest details "+newLine+" or use "
				   +ChatColor.GREEN+"/Quest info <Number> "+ChatColor.BLACK+"Where "+ChatColor.GREEN+"<Number> "+ChatColor.BLACK+"corresponds with the number in your quest list book";
		
		// Written as a single page without setPages, so no 256-character splitting applies; any
		// earlier quest pages are replaced.
		infoMeta.setPages(new String[]{newPages});
		
		infoBook.setItemMeta(infoMeta);
	}
	
}
