// Stand-in for the Bukkit 1.4.7 API (org.bukkit.configuration.file.FileConfiguration): only the members RPG-NPC calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;

/** A configuration read from and written to a file (UTF-8). */
public abstract class FileConfiguration extends MemorySection {
	public abstract String saveToString();

	/** Replaces the whole content with what the text holds. */
	public abstract void loadFromString(String contents) throws InvalidConfigurationException;

	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (InputStream in = new FileInputStream(file)) {
			load(in);
		}
	}

	public void load(InputStream stream) throws IOException, InvalidConfigurationException {
		loadFromString(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
	}
}
