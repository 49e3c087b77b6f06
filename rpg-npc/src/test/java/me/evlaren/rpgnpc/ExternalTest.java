/*
 * Checks outgoing traffic. An NPC's skin URL is sent to a player who comes near it. The updater
 * reads a local feed file named by a system property and either only announces the new version or
 * also downloads the jar. The statistics task posts a form to a local HTTP server. Both properties
 * are cleared after each test so they do not carry over.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** Spout skins, the updater's answer and the metrics task. */
public class ExternalTest extends ServerTest {

	/**
	 * These are the minimal settings each test's config begins with.
	 */
	static final String SETTINGS = "settings: {tool: 280, npcreactiontime: 1.0}\n";

	@AfterEach
	public void clearProperties() {
		System.clearProperty("rpgnpc.updater.feed");
		System.clearProperty("rpgnpc.metrics.url");
	}

	@Test
	public void skinSentToNearbyPlayers() throws Exception {
		write("npc.yml", "npc:\n  '0': {name: Tailor, location: ['2.5', '64.0', '2.5', '0.0', '0.0', world], looklocation: ['3', '64', '3'],"
				+ " gear: ['0', '0', '0', '0', '0'], skinURL: 'http://skins.test/tailor.png'}\n");
		start();
		run("join Skinny");
		assertTrue(run("tp Skinny 3 64 3").contains("skin http://skins.test/tailor.png for Skinny on Tailor"));
		// Moving to 3 64 4 sends no further skin line.
		assertFalse(run("tp Skinny 3 64 4").contains("skin"));
	}

	@Test
	public void updaterAnswers() throws Exception {
		File jar = new File(folder, "new.jar");
		Files.write(jar.toPath(), "new plug-in".getBytes(StandardCharsets.UTF_8));
		File feed = new File(folder, "feed.txt");
		// The feed holds key=value lines with the new version and a file URI of the jar to fetch.
		Files.write(feed.toPath(), ("version=9.9.9\nfile=" + jar.toURI() + "\n").getBytes(StandardCharsets.UTF_8));
		System.setProperty("rpgnpc.updater.feed", feed.getPath());
		String updater = "updater: {state: true, allow-output: true, no-download: ";
		write("config.yml", SETTINGS + updater + "true}\n");
		String out = start();
		assertTrue(out.contains("Update for RPG-NPC available!") && out.contains("New version: 9.9.9"), out);
		stop();
		write("config.yml", SETTINGS + updater + "false}\n");
		// With no-download false, the jar's bytes end up in plugins/update under the plug-in's
		// name.
		assertTrue(start().contains("Updated RPG-NPC to version: 9.9.9"));
		assertEquals("new plug-in", new String(Files.readAllBytes(new File(folder, "plugins/update/RPG-NPC.jar").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void metricsSent() throws Exception {
		AtomicReference<String> got = new AtomicReference<String>();
		// Port 0 lets the system pick a free port, which is read back to build the metrics URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			got.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		http.start();
		try {
			System.setProperty("rpgnpc.metrics.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
			write("config.yml", SETTINGS + "statistics: {state: true}\n");
			start();
			// Twenty ticks are enough for the first post. The body names the plug-in, its version
			// and the one online player.
			run("join Steve", "tick 20");
			assertEquals("plugin=RPG-NPC&version=1.4.7&players=1", got.get());
		} finally {
			http.stop(0);
		}
	}
}
