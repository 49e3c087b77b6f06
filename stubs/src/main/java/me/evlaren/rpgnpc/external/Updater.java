// Stand-in for the plug-in's Updater, an update checker against the dev.bukkit.org plug-in site: it reads a local
// version feed instead and downloads from the address that feed names. Only the members RPG-NPC calls.
package me.evlaren.rpgnpc.external;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import org.bukkit.plugin.Plugin;

/**
 * The feed is named by the system property "rpgnpc.updater.feed": a URL (http:, file:) or a file path. It holds
 * properties lines:
 * <pre>
 * version=1.5.0
 * file=&lt;URL or file path of the new jar&gt;
 * slug=rpg-npc        (optional; when given it must match the slug asked for)
 * </pre>
 * The check runs in the constructor. Versions compare by their dotted numeric parts.
 */
public class Updater {
	public enum UpdateType {
		DEFAULT, NO_DOWNLOAD
	}

	public enum UpdateResult {
		SUCCESS, NO_UPDATE, FAIL_DOWNLOAD, FAIL_DBO, FAIL_NOVERSION, FAIL_BADSLUG, UPDATE_AVAILABLE
	}

	private final Plugin plugin;
	private String latest;
	private final UpdateResult result;

	public Updater(Plugin plugin, String slug, File pluginFile, UpdateType type, boolean showProgress) {
		this.plugin = plugin;
		result = check(slug, pluginFile, type, showProgress);
	}

	private UpdateResult check(String slug, File pluginFile, UpdateType type, boolean showProgress) {
		String feed = System.getProperty("rpgnpc.updater.feed");
		Properties p = new Properties();
		if (feed == null || feed.isEmpty()) {
			plugin.getLogger().warning("Updater: no version feed set (rpgnpc.updater.feed)");
			return UpdateResult.FAIL_DBO;
		}
		try (Reader in = new InputStreamReader(open(feed), StandardCharsets.UTF_8)) {
			p.load(in);
		} catch (Exception e) {
			plugin.getLogger().warning("Updater: cannot read " + feed + ": " + e);
			return UpdateResult.FAIL_DBO;
		}
		if (p.getProperty("slug") != null && !p.getProperty("slug").equalsIgnoreCase(slug)) {
			return UpdateResult.FAIL_BADSLUG;
		}
		latest = p.getProperty("version");
		if (latest == null || latest.trim().isEmpty()) {
			latest = null;
			return UpdateResult.FAIL_NOVERSION;
		}
		latest = latest.trim();
		if (compare(latest, plugin.getDescription().getVersion()) <= 0) {
			return UpdateResult.NO_UPDATE;
		}
		if (type == UpdateType.NO_DOWNLOAD) {
			return UpdateResult.UPDATE_AVAILABLE;
		}
		File folder = plugin.getServer().getUpdateFolderFile();
		File target = new File(folder, pluginFile != null && pluginFile.isFile() ? pluginFile.getName() : plugin.getName() + ".jar");
		try (InputStream in = open(p.getProperty("file", "").trim())) {
			folder.mkdirs();
			long bytes = Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			if (showProgress) {
				plugin.getLogger().info("Updater: downloaded " + bytes + " bytes to " + target);
			}
			return UpdateResult.SUCCESS;
		} catch (Exception e) {
			plugin.getLogger().warning("Updater: download failed: " + e);
			return UpdateResult.FAIL_DOWNLOAD;
		}
	}

	private static InputStream open(String where) throws Exception {
		return where.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*") ? new URL(where).openStream() : new FileInputStream(where);
	}

	/** Compares dotted versions part by part, numerically (a part's leading digits; none = 0). */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Long.compare(part(x, i), part(y, i));
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	private static long part(String[] parts, int i) {
		String digits = i < parts.length ? parts[i].trim().replaceAll("\\D.*", "") : "";
		return digits.isEmpty() ? 0 : Long.parseLong(digits);
	}

	public UpdateResult getResult() {
		return result;
	}

	/** The feed's version, null when it gave none. */
	public String getLatestVersionString() {
		return latest;
	}
}
