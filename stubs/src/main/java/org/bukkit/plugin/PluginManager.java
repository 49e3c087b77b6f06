// Stand-in for the Bukkit 1.4.7 API (org.bukkit.plugin.PluginManager): only the members RPG-NPC and the stand-ins call.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public interface PluginManager {
	Plugin getPlugin(String name);
	Plugin[] getPlugins();
	void callEvent(Event event);
	void registerEvents(Listener listener, Plugin plugin);
	void enablePlugin(Plugin plugin);
	void disablePlugin(Plugin plugin);
	Permission getPermission(String name);
	void addPermission(Permission perm);
}
