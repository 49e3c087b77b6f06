// Stand-in for the server side of the Bukkit 1.4.7 item meta (not API): the plain ItemMeta of any item.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

class ItemMetaImpl implements ItemMeta {
	boolean isEmpty() {
		return true;
	}

	@Override
	public ItemMetaImpl clone() {
		try {
			return (ItemMetaImpl) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass();
	}

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public String toString() {
		return "META";
	}
}
