// Stand-in for the Bukkit 1.4.7 API (org.bukkit.plugin.SimplePluginManager): the plug-ins of the stand-in server,
// their @EventHandler methods (by parameter type, LOWEST to MONITOR) and the registered permissions.
// addPlugin stands for the real loader's part.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public final class SimplePluginManager implements PluginManager {
	private final Server server;
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final Map<String, Permission> permissions = new HashMap<String, Permission>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static final class Handler {
		final Listener listener;
		final Plugin plugin;
		final Method method;
		final EventHandler info;

		Handler(Listener listener, Plugin plugin, Method method, EventHandler info) {
			this.listener = listener;
			this.plugin = plugin;
			this.method = method;
			this.info = info;
		}
	}

	public SimplePluginManager(Server server) {
		this.server = server;
	}

	// Registers a loaded plug-in (not enabled).
	public void addPlugin(Plugin plugin) {
		plugins.add(plugin);
	}

	public Plugin getPlugin(String name) {
		for (Plugin p : plugins) {
			if (p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public void enablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) return;
		for (Permission perm : plugin.getDescription().getPermissions()) {
			if (getPermission(perm.getName()) == null) addPermission(perm);
		}
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (Throwable e) {
			server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName(), e);
		}
	}

	// onDisable, then its listeners, tasks and services go.
	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) return;
		try {
			((JavaPlugin) plugin).setEnabled(false);
		} catch (Throwable e) {
			server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), e);
		}
		server.getScheduler().cancelTasks(plugin);
		for (Iterator<Handler> it = handlers.iterator(); it.hasNext();) {
			if (it.next().plugin == plugin) it.remove();
		}
		if (server.getServicesManager() instanceof SimpleServicesManager) {
			((SimpleServicesManager) server.getServicesManager()).unregisterAll(plugin);
		}
	}

	// All plug-ins, last loaded first.
	public void disablePlugins() {
		for (int i = plugins.size() - 1; i >= 0; i--) disablePlugin(plugins.get(i));
	}

	/**
	 * Registers listeners for a plug-in that is not enabled too, unlike Bukkit, which throws
	 * IllegalPluginAccessException in that case.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
		methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
		for (Method m : methods) {
			EventHandler info = m.getAnnotation(EventHandler.class);
			if (info == null) continue;
			if (m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				server.getLogger().severe(plugin.getName() + " attempted to register an invalid EventHandler method signature \""
						+ m.toGenericString() + "\" in " + listener.getClass());
				continue;
			}
			m.setAccessible(true);
			int i = 0;
			while (i < handlers.size() && handlers.get(i).info.priority().compareTo(info.priority()) <= 0) i++;
			handlers.add(i, new Handler(listener, plugin, m, info));
		}
	}

	// Every handler whose parameter type takes the event, by priority; cancelled events skip ignoreCancelled handlers.
	public void callEvent(Event event) {
		for (Handler h : handlers.toArray(new Handler[0])) {
			// Handlers are picked by isInstance on their parameter type, so a handler declared for
			// an event class with no handler list, such as PlayerEvent, receives every subclass
			// here; Bukkit refuses to register such a method.
			if (!h.plugin.isEnabled() || !h.method.getParameterTypes()[0].isInstance(event)) continue;
			if (h.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
						+ h.plugin.getDescription().getFullName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public Permission getPermission(String name) {
		return permissions.get(name.toLowerCase(Locale.ENGLISH));
	}

	public void addPermission(Permission perm) {
		String name = perm.getName().toLowerCase(Locale.ENGLISH);
		if (permissions.containsKey(name)) {
			throw new IllegalArgumentException("The permission " + name + " is already defined!");
		}
		permissions.put(name, perm);
	}
}
