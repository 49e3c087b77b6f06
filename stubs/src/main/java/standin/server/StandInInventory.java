// Stand-in for the game server's player inventory (Bukkit 1.4.7 host): 36 slots (the held one chosen by the console's
// "hold") and 4 armour slots. Stacks handed out are the live ones, as the real server's mirrors are; added stacks are
// copies. Items given or taken and armour put on are printed.
package standin.server;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
	private final StandInPlayer owner;
	private ItemStack[] items = new ItemStack[36];
	private final ItemStack[] armor = new ItemStack[4]; // boots, leggings, chestplate, helmet
	int held;

	StandInInventory(StandInPlayer owner) {
		this.owner = owner;
	}

	static String describe(ItemStack s) {
		return s.getTypeId() + ":" + s.getDurability() + " x" + s.getAmount();
	}

	private void print(String what, ItemStack s) {
		owner.world.server.print("[server] " + owner.getName() + " " + what + " " + describe(s));
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getTypeId() == 0 ? null : item.clone();
	}

	// Fills similar stacks up to their stack size, then empty slots; what does not fit comes back by argument index.
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < add.length; i++) {
			int rest = add[i].getAmount(), max = add[i].getMaxStackSize() > 0 ? add[i].getMaxStackSize() : 64;
			for (int pass = 0; pass < 2; pass++) {
				for (int s = 0; s < items.length && rest > 0; s++) {
					if (pass == 0 && !add[i].isSimilar(items[s]) || pass == 1 && items[s] != null) continue;
					if (items[s] == null) {
						items[s] = add[i].clone();
						items[s].setAmount(0);
					}
					int n = Math.min(rest, max - items[s].getAmount());
					if (n <= 0) continue;
					items[s].setAmount(items[s].getAmount() + n);
					rest -= n;
				}
			}
			ItemStack given = add[i].clone();
			given.setAmount(add[i].getAmount() - rest);
			if (given.getAmount() > 0) print("got", given);
			if (rest > 0) {
				left.put(i, add[i].clone());
				left.get(i).setAmount(rest);
			}
		}
		return left;
	}

	// Takes stacks of the same id and data across slots; what was missing comes back by argument index.
	public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < remove.length; i++) {
			int rest = remove[i].getAmount();
			for (int s = 0; s < items.length && rest > 0; s++) {
				// Only id and durability are compared, so stacks with other item meta are taken
				// too; Bukkit matches with isSimilar.
				if (items[s] == null || items[s].getTypeId() != remove[i].getTypeId() || items[s].getDurability() != remove[i].getDurability()) continue;
				int n = Math.min(rest, items[s].getAmount());
				items[s].setAmount(items[s].getAmount() - n);
				if (items[s].getAmount() == 0) items[s] = null;
				rest -= n;
			}
			ItemStack taken = remove[i].clone();
			taken.setAmount(remove[i].getAmount() - rest);
			if (taken.getAmount() > 0) print("lost", taken);
			if (rest > 0) {
				left.put(i, remove[i].clone());
				left.get(i).setAmount(rest);
			}
		}
		return left;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	private void wear(int slot, String part, ItemStack s) {
		armor[slot] = s == null || s.getTypeId() == 0 ? null : s.clone();
		if (armor[slot] != null) print("wears " + part, armor[slot]);
	}

	public void setHelmet(ItemStack helmet) {
		wear(3, "helmet", helmet);
	}

	public void setChestplate(ItemStack chestplate) {
		wear(2, "chestplate", chestplate);
	}

	public void setLeggings(ItemStack leggings) {
		wear(1, "leggings", leggings);
	}

	public void setBoots(ItemStack boots) {
		wear(0, "boots", boots);
	}

	// An empty hand is an air stack, as on the real server.
	public ItemStack getItemInHand() {
		return items[held] != null ? items[held] : new ItemStack(0, 0);
	}

	public void setItemInHand(ItemStack stack) {
		setItem(held, stack);
		if (items[held] != null) print("holds", items[held]);
	}
}
