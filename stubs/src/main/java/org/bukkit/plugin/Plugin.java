// Stand-in for the Bukkit 1.4.7 API (org.bukkit.plugin.Plugin): only the members RPG-NPC and the stand-ins call.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
	String getName();
	PluginDescriptionFile getDescription();
	File getDataFolder();
	Server getServer();
	Logger getLogger();
	boolean isEnabled();
	void onEnable();
	void onDisable();
}
