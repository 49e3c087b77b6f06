// Stand-in for the Bukkit 1.4.7 API (org.bukkit.Server): only the members RPG-NPC and the stand-ins call.
package org.bukkit;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	String getBukkitVersion();
	Player[] getOnlinePlayers();
	Player getPlayer(String name);
	World getWorld(String name);
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	ServicesManager getServicesManager();
	ConsoleCommandSender getConsoleSender();
	boolean dispatchCommand(CommandSender sender, String commandLine);
	PluginCommand getPluginCommand(String name);
	Logger getLogger();
	File getUpdateFolderFile();
}
