// Stand-in for the Bukkit 1.4.7 API (org.bukkit.plugin.RegisteredServiceProvider).
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	private final Plugin plugin;
	private final T provider;
	private final ServicePriority priority;

	/**
	 * Takes no service class argument, unlike Bukkit's constructor.
	 */
	public RegisteredServiceProvider(T provider, ServicePriority priority, Plugin plugin) {
		this.provider = provider;
		this.priority = priority;
		this.plugin = plugin;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public T getProvider() {
		return provider;
	}

	public ServicePriority getPriority() {
		return priority;
	}
}
