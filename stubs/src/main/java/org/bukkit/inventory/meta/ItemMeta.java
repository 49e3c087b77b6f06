// Stand-in for the Bukkit 1.4.7 API (org.bukkit.inventory.meta.ItemMeta).
package org.bukkit.inventory.meta;

public interface ItemMeta extends Cloneable {
	ItemMeta clone();
}
