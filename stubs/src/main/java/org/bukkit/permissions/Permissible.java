// Stand-in for the Bukkit 1.4.7 API (org.bukkit.permissions.Permissible, with ServerOperator's setOp folded in):
// only the members RPG-NPC and the stand-ins call.
package org.bukkit.permissions;

import org.bukkit.plugin.Plugin;

public interface Permissible {
	boolean hasPermission(String name);
	PermissionAttachment addAttachment(Plugin plugin, String name, boolean value);
	void setOp(boolean value);
}
