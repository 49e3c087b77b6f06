// Stand-in for the Bukkit 1.4.7 API (org.bukkit.permissions.PermissionAttachment): nodes a plug-in sets on a Permissible.
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class PermissionAttachment {
	private final Plugin plugin;
	private final Permissible permissible;
	private final Map<String, Boolean> permissions = new LinkedHashMap<String, Boolean>();

	public PermissionAttachment(Plugin plugin, Permissible permissible) {
		this.plugin = plugin;
		this.permissible = permissible;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public Permissible getPermissible() {
		return permissible;
	}

	public Map<String, Boolean> getPermissions() {
		return new LinkedHashMap<String, Boolean>(permissions);
	}

	public void setPermission(String name, boolean value) {
		permissions.put(name.toLowerCase(Locale.ENGLISH), value);
	}

	public void unsetPermission(String name) {
		permissions.remove(name.toLowerCase(Locale.ENGLISH));
	}
}
