// Stand-in for the Bukkit 1.4.7 API (org.bukkit.plugin.java.JavaPlugin): the base of a plug-in's main class.
// The loader's part (initialize, setEnabled) is public here so the stand-in server and SimplePluginManager can call it.
package org.bukkit.plugin.java;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private boolean isEnabled;
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private File file;
	private ClassLoader classLoader;
	private Logger logger;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public JavaPlugin() {
	}

	public final void initialize(Server server, PluginDescriptionFile description, File dataFolder, File file, ClassLoader classLoader) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.file = file;
		this.classLoader = classLoader;
		final String prefix = "[" + description.getName() + "] ";
		logger = new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord record) {
				record.setMessage(prefix + record.getMessage());
				super.log(record);
			}
		};
		logger.setParent(server.getLogger());
		for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(e.getKey(), this);
			Map<String, Object> props = e.getValue();
			// Only description, usage and aliases are read, so a command's permission and
			// permission-message keys are dropped here, unlike Bukkit, whose command parser sets
			// them on the command.
			if (props.get("description") != null) command.setDescription(props.get("description").toString());
			if (props.get("usage") != null) command.setUsage(props.get("usage").toString());
			List<String> aliases = new ArrayList<String>();
			if (props.get("aliases") instanceof List) {
				for (Object a : (List<?>) props.get("aliases")) aliases.add(a.toString());
			} else if (props.get("aliases") != null) {
				aliases.add(props.get("aliases").toString());
			}
			command.setAliases(aliases);
			commands.put(e.getKey().toLowerCase(Locale.ENGLISH), command);
		}
	}

	public final Server getServer() {
		return server;
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final String getName() {
		return description.getName();
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	protected File getFile() {
		return file;
	}

	public Logger getLogger() {
		return logger;
	}

	// The named entry of the plug-in's jar (or classes directory); null when absent.
	public InputStream getResource(String filename) {
		if (file == null) return null;
		try {
			if (file.isDirectory()) {
				File f = new File(file, filename);
				return f.isFile() ? new FileInputStream(f) : null;
			}
			try (JarFile jar = new JarFile(file)) {
				ZipEntry entry = jar.getEntry(filename);
				if (entry == null) return null;
				try (InputStream in = jar.getInputStream(entry)) {
					return new ByteArrayInputStream(in.readAllBytes());
				}
			}
		} catch (IOException e) {
			return null;
		}
	}

	// The command of plugin.yml by name (or alias); null for an unknown one.
	public PluginCommand getCommand(String name) {
		String key = name.toLowerCase(Locale.ENGLISH);
		PluginCommand command = commands.get(key);
		if (command != null) return command;
		for (PluginCommand c : commands.values()) {
			for (String alias : c.getAliases()) {
				if (alias.equalsIgnoreCase(key)) return c;
			}
		}
		return null;
	}

	public final boolean isEnabled() {
		return isEnabled;
	}

	// true calls onEnable, false calls onDisable (only on a change).
	public final void setEnabled(boolean enabled) {
		if (isEnabled != enabled) {
			isEnabled = enabled;
			if (enabled) onEnable();
			else onDisable();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public String toString() {
		return description.getFullName();
	}
}
