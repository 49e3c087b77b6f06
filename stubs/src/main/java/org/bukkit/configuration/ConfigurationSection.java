// Stand-in for the Bukkit 1.4.7 API (org.bukkit.configuration.ConfigurationSection): only the members RPG-NPC calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** A node of a configuration tree; paths are keys joined with '.'. */
public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);

	Map<String, Object> getValues(boolean deep);

	boolean contains(String path);

	Object get(String path);

	Object get(String path, Object def);

	/** A null value deletes the path. */
	void set(String path, Object value);

	String getString(String path);

	int getInt(String path);

	long getLong(String path);

	double getDouble(String path);

	boolean getBoolean(String path);

	List<?> getList(String path);

	List<String> getStringList(String path);

	ConfigurationSection getConfigurationSection(String path);
}
