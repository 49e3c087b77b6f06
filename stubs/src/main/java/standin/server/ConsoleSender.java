// Stand-in for the game server's console sender (Bukkit 1.4.7 host): prints "[console] <text>", holds every permission.
package standin.server;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class ConsoleSender implements ConsoleCommandSender {
	private final StandInServer server;

	ConsoleSender(StandInServer server) {
		this.server = server;
	}

	public void sendMessage(String message) {
		server.print("[console] " + ChatColor.stripColor(message));
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String name) {
		return true;
	}

	/**
	 * The attachment is not kept, so a false node still passes hasPermission, unlike Bukkit.
	 */
	public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {
		PermissionAttachment a = new PermissionAttachment();
		a.setPermission(name, value);
		return a;
	}

	public void setOp(boolean value) {
	}
}
