// Stand-in for the Bukkit 1.4.7 API (org.bukkit.plugin.PluginDescriptionFile): plugin.yml read with snakeyaml.
// The real constructor throws the checked InvalidDescriptionException; this one throws IllegalArgumentException.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
	private final String name, version, main;
	private Map<String, Map<String, Object>> commands = Collections.emptyMap();
	private final List<Permission> permissions = new ArrayList<Permission>();

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		this.name = pluginName;
		this.version = pluginVersion;
		this.main = mainClass;
	}

	public PluginDescriptionFile(InputStream stream) {
		Object loaded = new Yaml().load(stream);
		if (!(loaded instanceof Map)) throw new IllegalArgumentException("plugin.yml is not a map");
		Map<?, ?> map = (Map<?, ?>) loaded;
		if (map.get("name") == null || map.get("main") == null) throw new IllegalArgumentException("plugin.yml needs name and main");
		name = map.get("name").toString();
		main = map.get("main").toString();
		// A missing version becomes the text "null" here, unlike Bukkit, which rejects a
		// plugin.yml without a version.
		version = String.valueOf(map.get("version"));
		if (map.get("commands") instanceof Map) {
			commands = new LinkedHashMap<String, Map<String, Object>>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) map.get("commands")).entrySet()) {
				Map<String, Object> props = new LinkedHashMap<String, Object>();
				if (e.getValue() instanceof Map) {
					for (Map.Entry<?, ?> p : ((Map<?, ?>) e.getValue()).entrySet()) props.put(p.getKey().toString(), p.getValue());
				}
				commands.put(e.getKey().toString(), props);
			}
		}
		if (map.get("permissions") instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) map.get("permissions")).entrySet()) {
				Map<?, ?> props = e.getValue() instanceof Map ? (Map<?, ?>) e.getValue() : Collections.emptyMap();
				Object def = props.get("default");
				Object desc = props.get("description");
				// Only description and default are read, so a permission's children are dropped
				// here, unlike Bukkit, which loads them as child permissions.
				permissions.add(new Permission(e.getKey().toString(), desc == null ? null : desc.toString(),
						def == null ? null : PermissionDefault.getByName(def.toString())));
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public String getFullName() {
		return name + " v" + version;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}

	public List<Permission> getPermissions() {
		return permissions;
	}
}
