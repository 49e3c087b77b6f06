// Stand-in for the Bukkit 1.4.7 API (org.bukkit.permissions.PermissionAttachment): nodes a plug-in sets on a Permissible.
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class PermissionAttachment {
	private final Map<String, Boolean> permissions = new LinkedHashMap<String, Boolean>();

	public Map<String, Boolean> getPermissions() {
		return new LinkedHashMap<String, Boolean>(permissions);
	}

	public void setPermission(String name, boolean value) {
		// No recalculation here, unlike Bukkit.
		permissions.put(name.toLowerCase(Locale.ENGLISH), value);
	}
}
