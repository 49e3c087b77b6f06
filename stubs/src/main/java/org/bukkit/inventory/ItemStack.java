// Stand-in for the Bukkit 1.4.7 API (org.bukkit.inventory.ItemStack): id, amount, durability (data) and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private int type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(int type) {
		this(type, 1);
	}

	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount) {
		this(type.getId(), amount);
	}

	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		if (stack.meta != null) meta = stack.meta.clone();
	}

	public Material getType() {
		return Material.getMaterial(type);
	}

	public int getTypeId() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public int getMaxStackSize() {
		Material m = getType();
		return m == null ? -1 : m.getMaxStackSize();
	}

	private boolean isBook() {
		return type == Material.WRITTEN_BOOK.getId() || type == Material.BOOK_AND_QUILL.getId();
	}

	private boolean fits(ItemMeta m) {
		return (m instanceof BookMeta) == isBook();
	}

	// A copy; BookMeta for written books and books and quills, a plain ItemMeta otherwise.
	public ItemMeta getItemMeta() {
		// Unlike Bukkit, which returns null for air, this stub always returns a meta.
		if (meta != null) return meta.clone();
		return isBook() ? new BookMetaImpl() : new ItemMetaImpl();
	}

	public boolean hasItemMeta() {
		return meta != null && !((ItemMetaImpl) meta).isEmpty();
	}

	// Stores a copy; false (nothing stored) for a meta of the wrong kind.
	public boolean setItemMeta(ItemMeta itemMeta) {
		if (itemMeta == null) {
			meta = null;
			return true;
		}
		// Unlike Bukkit, which converts a plain ItemMeta to fit a book, this stub refuses it and
		// returns false.
		if (!(itemMeta instanceof ItemMetaImpl) || !fits(itemMeta)) return false;
		meta = itemMeta.clone();
		return true;
	}

	// Same type, data and meta; the amount may differ.
	public boolean isSimilar(ItemStack stack) {
		if (stack == null) return false;
		if (stack == this) return true;
		return type == stack.type && durability == stack.durability && hasItemMeta() == stack.hasItemMeta()
				&& (!hasItemMeta() || meta.equals(stack.meta));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ItemStack && ((ItemStack) obj).amount == amount && isSimilar((ItemStack) obj);
	}

	@Override
	public int hashCode() {
		return ((31 + type) * 31 + amount) * 31 + durability + (hasItemMeta() ? meta.hashCode() : 0);
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	@Override
	public String toString() {
		Material m = getType();
		return "ItemStack{" + (m == null ? String.valueOf(type) : m.name()) + " x " + amount
				+ (durability != 0 ? ", data " + durability : "") + (hasItemMeta() ? ", " + meta : "") + "}";
	}
}
