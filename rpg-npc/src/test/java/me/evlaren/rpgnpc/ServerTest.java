package me.evlaren.rpgnpc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.server.StandInServer;

/**
 * Starts the stand-in server in a fresh folder on the built plug-in (target/classes, with its
 * plugin.yml and default files) and drives it with the lines a person types at its console.
 */
public abstract class ServerTest {

	/**
	 * JUnit gives each test a new empty folder, so no quest.yml or users.yml carries over from one
	 * test to the next.
	 */
	@TempDir
	protected File folder;

	protected StandInServer server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Length of the output already handed back. output() answers only what came after it.
	 */
	private int mark;

	/**
	 * Writes a file into the plug-in's data folder, as a server owner would before starting.
	 */
	protected void write(String name, String text) throws IOException {
		File file = data(name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	protected File data(String name) {
		return new File(folder, "plugins/RPG-NPC/" + name);
	}

	protected YamlConfiguration yaml(String name) {
		return YamlConfiguration.loadConfiguration(data(name));
	}

	protected String start() throws Exception {
		server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
		// The plug-in is loaded from the compiled classes, so the build must have run first.
		server.start(new File("target/classes"));
		return output();
	}

	/**
	 * Runs each line and answers what the server printed meanwhile.
	 */
	protected String run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		return output();
	}

	private String output() {
		String all = new String(out.toByteArray(), StandardCharsets.UTF_8);
		String text = all.substring(mark);
		mark = all.length();
		return text;
	}

	protected String stop() {
		server.stop();
		return output();
	}

	/**
	 * Stops the server after each test, unless the test already stopped it.
	 */
	@AfterEach
	public void stopServer() {
		if (server != null && !server.isStopped()) {
			server.stop();
		}
	}
}
