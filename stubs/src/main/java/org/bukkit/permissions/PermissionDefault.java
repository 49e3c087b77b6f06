// Stand-in for the Bukkit 1.4.7 API (org.bukkit.permissions.PermissionDefault).
package org.bukkit.permissions;

import java.util.Locale;

public enum PermissionDefault {
	TRUE, FALSE, OP, NOT_OP;

	public boolean getValue(boolean op) {
		switch (this) {
		case TRUE: return true;
		case OP: return op;
		case NOT_OP: return !op;
		default: return false;
		}
	}

	// The plugin.yml spellings: true, false, op, notop (also "not op", "!op"); null for anything else.
	public static PermissionDefault getByName(String name) {
		String n = name.toLowerCase(Locale.ENGLISH).replaceAll("[^a-z!]", "");
		if (n.equals("true")) return TRUE;
		if (n.equals("false")) return FALSE;
		// Bukkit's operator and admin forms give null here.
		if (n.equals("op") || n.equals("isop")) return OP;
		if (n.equals("notop") || n.equals("!op")) return NOT_OP;
		return null;
	}
}
