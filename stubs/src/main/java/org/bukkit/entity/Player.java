// Stand-in for the Bukkit 1.4.7 API (org.bukkit.entity.Player): only the members RPG-NPC and the stand-ins call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	String getDisplayName();
	boolean isOnline();
	boolean hasPlayedBefore();
	int getLevel();
	void setLevel(int level);
	void giveExp(int amount);
	void giveExpLevels(int amount);
	int getTotalExperience();
}
