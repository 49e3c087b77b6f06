// Stand-in for the Vault 1.2 API (net.milkbowl.vault.permission.Permission): only the members RPG-NPC and the
// stand-ins call.
package net.milkbowl.vault.permission;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public abstract class Permission {
	protected Plugin plugin = null;

	public abstract String getName();

	public abstract boolean isEnabled();

	public abstract boolean playerHas(String world, String player, String permission);

	public boolean playerHas(World world, String player, String permission) {
		return playerHas(world == null ? null : world.getName(), player, permission);
	}

	public boolean playerHas(Player player, String permission) {
		return playerHas(player.getWorld().getName(), player.getName(), permission);
	}

	public abstract boolean playerAdd(String world, String player, String permission);

	public boolean playerAdd(World world, String player, String permission) {
		return playerAdd(world == null ? null : world.getName(), player, permission);
	}

	public boolean playerAdd(Player player, String permission) {
		return playerAdd(player.getWorld().getName(), player.getName(), permission);
	}
}
