// Stand-in for the Vault 1.2 API (net.milkbowl.vault.economy.Economy): only the members RPG-NPC and the stand-ins call.
package net.milkbowl.vault.economy;

public interface Economy {
	String currencyNamePlural();
	double getBalance(String playerName);
	EconomyResponse withdrawPlayer(String playerName, double amount);
	EconomyResponse depositPlayer(String playerName, double amount);
}
