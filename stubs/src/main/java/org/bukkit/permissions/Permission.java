// Stand-in for the Bukkit 1.4.7 API (org.bukkit.permissions.Permission): a node name and its default.
package org.bukkit.permissions;

public class Permission {
	public static final PermissionDefault DEFAULT_PERMISSION = PermissionDefault.OP;
	private final String name;
	private final String description;
	private PermissionDefault defaultValue;

	public Permission(String name) {
		this(name, null, null);
	}

	public Permission(String name, String description, PermissionDefault defaultValue) {
		this.name = name;
		this.description = description == null ? "" : description;
		this.defaultValue = defaultValue == null ? DEFAULT_PERMISSION : defaultValue;
	}

	public String getName() {
		return name;
	}

	public PermissionDefault getDefault() {
		return defaultValue;
	}

	public void setDefault(PermissionDefault value) {
		if (value == null) throw new IllegalArgumentException("Default value cannot be null");
		// Unlike Bukkit, no permissibles are recalculated; the new default is only stored.
		defaultValue = value;
	}
}
