// Stand-in for the Bukkit 1.4.7 API (org.bukkit.inventory.meta.BookMeta): only the members RPG-NPC and the stand-ins call.
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
	boolean hasTitle();
	String getTitle();
	boolean setTitle(String title);
	boolean hasAuthor();
	String getAuthor();
	void setAuthor(String author);
	String getPage(int page);
	List<String> getPages();
	void setPages(List<String> pages);
	void setPages(String... pages);
	void addPage(String... pages);
	int getPageCount();
	BookMeta clone();
}
