// Stand-in for the Vault 1.2 plug-in (net.milkbowl.vault.Vault): on enable it registers an in-memory economy
// (one balance per player name, "Dollars") and an in-memory permission provider whose nodes are set
// on the player through a permission attachment (again on each join).
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		// Bukkit's real Vault registers adapters for the economy and permission plugins it finds;
		// this stub registers its own in-memory providers, so balances and nodes last only while
		// the plug-in stays loaded.
		getServer().getServicesManager().register(Economy.class, new MemoryEconomy(), this, ServicePriority.Normal);
		getServer().getServicesManager().register(Permission.class, new MemoryPermission(), this, ServicePriority.Normal);
		getServer().getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Permission perms = getServer().getServicesManager().load(Permission.class);
		if (perms instanceof MemoryPermission) ((MemoryPermission) perms).apply(event.getPlayer());
	}

	private static String key(String player) {
		return player.toLowerCase(Locale.ENGLISH);
	}

	private class MemoryEconomy implements Economy {
		private final Map<String, Double> balances = new HashMap<String, Double>();

		public String currencyNamePlural() {
			return "Dollars";
		}

		public double getBalance(String playerName) {
			Double balance = balances.get(key(playerName));
			return balance == null ? 0 : balance;
		}

		public EconomyResponse withdrawPlayer(String playerName, double amount) {
			double balance = getBalance(playerName);
			if (amount < 0) return new EconomyResponse(0, balance, ResponseType.FAILURE, "Cannot withdraw negative funds");
			if (balance < amount) return new EconomyResponse(0, balance, ResponseType.FAILURE, "Insufficient funds");
			balances.put(key(playerName), balance - amount);
			return new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
		}

		public EconomyResponse depositPlayer(String playerName, double amount) {
			double balance = getBalance(playerName);
			if (amount < 0) return new EconomyResponse(0, balance, ResponseType.FAILURE, "Cannot deposit negative funds");
			balances.put(key(playerName), balance + amount);
			return new EconomyResponse(amount, balance + amount, ResponseType.SUCCESS, null);
		}
	}

	private class MemoryPermission extends Permission {
		private final Map<String, Set<String>> nodes = new HashMap<String, Set<String>>();

		MemoryPermission() {
			plugin = Vault.this;
		}

		// Remembers the node for the player and sets it on the player when online.
		public boolean playerAdd(String world, String player, String permission) {
			Set<String> set = nodes.get(key(player));
			if (set == null) nodes.put(key(player), set = new LinkedHashSet<String>());
			set.add(key(permission));
			Player online = getServer().getPlayer(player);
			if (online != null && online.getName().equalsIgnoreCase(player)) online.addAttachment(plugin, permission, true);
			return true;
		}

		void apply(Player player) {
			Set<String> set = nodes.get(key(player.getName()));
			if (set == null) return;
			for (String node : set) player.addAttachment(plugin, node, true);
		}
	}
}
