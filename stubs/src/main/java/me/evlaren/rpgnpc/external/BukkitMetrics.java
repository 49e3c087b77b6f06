// Stand-in for the plug-in's BukkitMetrics, a statistics client that reports to the mcstats.org server: it posts the
// same kind of figures to an address on this machine given by a setting. Only the members RPG-NPC calls.
package me.evlaren.rpgnpc.external;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.Plugin;

/**
 * The address is the system property "rpgnpc.metrics.url" (an http URL). Every 10 minutes, first 1 second after start,
 * it sends a POST of form fields plugin, version and players (online count). Without an address nothing is sent.
 */
public class BukkitMetrics {
	private final Plugin plugin;
	private final String url = System.getProperty("rpgnpc.metrics.url");
	private int taskId = -1;

	public BukkitMetrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public boolean start() {
		if (url == null || url.isEmpty()) {
			plugin.getLogger().info("Metrics: no statistics address set (rpgnpc.metrics.url), nothing is sent");
			return false;
		}
		if (taskId == -1) {
			taskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				public void run() {
					post();
				}
			}, 20, 12000);
		}
		return true;
	}

	private void post() {
		try {
			String form = "plugin=" + enc(plugin.getDescription().getName()) + "&version="
					+ enc(plugin.getDescription().getVersion()) + "&players=" + plugin.getServer().getOnlinePlayers().length;
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(5000);
			c.setReadTimeout(5000);
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			int code = c.getResponseCode();
			c.disconnect();
			if (code >= 300) {
				plugin.getLogger().warning("Metrics: " + url + " answered " + code);
			} else {
				plugin.getLogger().info("Metrics: sent " + form + " to " + url);
			}
		} catch (Exception e) {
			plugin.getLogger().warning("Metrics: cannot send to " + url + ": " + e);
		}
	}

	private static String enc(String s) {
		return URLEncoder.encode(String.valueOf(s), StandardCharsets.UTF_8);
	}
}
