// Stand-in for the Bukkit 1.4.7 API (org.bukkit.Bukkit): the static server holder.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	// The real API refuses a second call; the stand-in lets tests start several servers one after the other.
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
