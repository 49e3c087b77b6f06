// Stand-in for the Bukkit 1.4.7 API (org.bukkit.command.CommandSender): only the members RPG-NPC and the stand-ins call.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
	void sendMessage(String message);
	String getName();
}
