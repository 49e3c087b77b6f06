// Stand-in for the Bukkit 1.4.7 API (org.bukkit.entity.LivingEntity): only the members RPG-NPC and the stand-ins call.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
	boolean addPotionEffect(PotionEffect effect);
	boolean hasPotionEffect(PotionEffectType type);
	void removePotionEffect(PotionEffectType type);
	Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
}
