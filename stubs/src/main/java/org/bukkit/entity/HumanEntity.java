// Stand-in for the Bukkit 1.4.7 API (org.bukkit.entity.HumanEntity): only the members RPG-NPC and the stand-ins call.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, AnimalTamer {
	String getName();
	PlayerInventory getInventory();
	ItemStack getItemInHand();
	void setItemInHand(ItemStack item);
}
