/*
 * Holds one book item and its book metadata, and through them adds or replaces the player's quest
 * log pages. It also gives the book out, free or for a price, and checks a player's inventory for
 * one. Page changes go to the held metadata and reach the item only through setItemMeta.
 */
package me.evlaren.rpgnpc.api;

import java.util.List;

import me.evlaren.rpgnpc.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class QuestLogBook {

	public QuesterMain plugin; 

	private final ItemStack logBook;
	private final BookMeta logMeta;

	public QuestLogBook(QuesterMain instance, ItemStack book) {

		plugin = instance;
		logBook = book;
		logMeta = (BookMeta) logBook.getItemMeta();				

	}

	public void addPages(List<String> pages) {
		for (String string : pages) {
			logMeta.addPage(string);
		}			

		logBook.setItemMeta(logMeta);
	}

	/**
	 * Appends one page per backtick piece but does not write the metadata back. These pages reach
	 * the item only at the next setItemMeta call, such as in giveBook or setPages.
	 */
	public void addPages(String newpages) {
		for (int i = 0; i<newpages.split("`").length; i++) {
			logMeta.addPage(newpages.split("`")[i]);
		}			


	}
	public List<String> getPages() {
		return logMeta.getPages();
	}
	public void giveBook(Player player) {

		logMeta.setAuthor(player.getName());
		logMeta.setTitle("Quest logbook");
		logBook.setItemMeta(logMeta);

		player.getInventory().addItem(logBook);	

	}

	/**
	 * As with the list book, money is withdrawn only once the book is added.
	 */
	public void giveBookWithPay(Player player) {		
		if(plugin.econ.getBalance(player.getName()) >= plugin.settings.getQuestlogbookPrice()){
			logMeta.setAuthor(player.getName());
			logMeta.setTitle("Quest logbook");
			logBook.setItemMeta(logMeta);

			if(player.getInventory().addItem(logBook).isEmpty()) {
				plugin.econ.withdrawPlayer(player.getName(), plugin.settings.getQuestlogbookPrice());
			}else{player.sendMessage(ChatColor.DARK_RED + "Your inventory is full");}
		}else{player.sendMessage(ChatColor.DARK_RED + "You do not have enough " + plugin.econ.currencyNamePlural());}

	}

	public boolean isPresent(Player player){

		boolean foundLogBook = false;
		for (ItemStack is: player.getInventory().getContents()) {

			if (is != null && is.getType() == Material.WRITTEN_BOOK) {

				BookMeta bm = (BookMeta) is.getItemMeta();
				// Matches "Quest logbook" as title and the player's name as author, both ignoring
				// case.
				if (bm.getAuthor() != null && bm.getTitle() != null && bm.getAuthor().equalsIgnoreCase(player.getName()) && bm.getTitle().equalsIgnoreCase("Quest logbook")) {			

					foundLogBook = true;

				}
			}
		}

		return foundLogBook;
	}

	public void setPages(String newpages) {
		// Replaces all pages, one per backtick piece, without the 256-character splitting the list
		// book does.
		logMeta.setPages(newpages.split("`"));
		logBook.setItemMeta(logMeta);
	}

}
