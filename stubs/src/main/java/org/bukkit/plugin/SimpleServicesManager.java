// Stand-in for the Bukkit 1.4.7 API (org.bukkit.plugin.SimpleServicesManager): providers per service, highest
// priority first.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SimpleServicesManager implements ServicesManager {
	private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new HashMap<Class<?>, List<RegisteredServiceProvider<?>>>();

	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		List<RegisteredServiceProvider<?>> list = providers.get(service);
		if (list == null) providers.put(service, list = new ArrayList<RegisteredServiceProvider<?>>());
		int i = 0;
		while (i < list.size() && list.get(i).getPriority().compareTo(priority) >= 0) i++;
		list.add(i, new RegisteredServiceProvider<T>(provider, priority, plugin));
	}

	public void unregisterAll(Plugin plugin) {
		for (List<RegisteredServiceProvider<?>> list : providers.values()) {
			for (Iterator<RegisteredServiceProvider<?>> it = list.iterator(); it.hasNext();) {
				if (it.next().getPlugin() == plugin) it.remove();
			}
		}
	}

	public <T> T load(Class<T> service) {
		RegisteredServiceProvider<T> registration = getRegistration(service);
		return registration == null ? null : registration.getProvider();
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		List<RegisteredServiceProvider<?>> list = providers.get(service);
		return list == null || list.isEmpty() ? null : (RegisteredServiceProvider<T>) list.get(0);
	}
}
