// Stand-in for the Bukkit 1.4.7 API (org.bukkit.plugin.ServicesManager): only the members RPG-NPC and the stand-ins call.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);
	<T> T load(Class<T> service);
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
