// Stand-in for the Bukkit 1.4.7 API (org.bukkit.inventory.Inventory): only the members RPG-NPC and the stand-ins call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	ItemStack getItem(int index);
	void setItem(int index, ItemStack item);
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);
	ItemStack[] getContents();
}
