// Stand-in for the Vault 1.2 API (net.milkbowl.vault.permission.Permission): only the members RPG-NPC and the
// stand-ins call.
package net.milkbowl.vault.permission;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public abstract class Permission {
	protected Plugin plugin = null;

	public abstract boolean playerAdd(String world, String player, String permission);

	public boolean playerAdd(World world, String player, String permission) {
		return playerAdd(world == null ? null : world.getName(), player, permission);
	}

	public boolean playerAdd(Player player, String permission) {
		return playerAdd(player.getWorld().getName(), player.getName(), permission);
	}
}
