// Stand-in for the Vault 1.2 API (net.milkbowl.vault.economy.Economy): only the members RPG-NPC and the stand-ins call.
package net.milkbowl.vault.economy;

public interface Economy {
	boolean isEnabled();
	String getName();
	String format(double amount);
	String currencyNamePlural();
	String currencyNameSingular();
	double getBalance(String playerName);
	boolean has(String playerName, double amount);
	EconomyResponse withdrawPlayer(String playerName, double amount);
	EconomyResponse depositPlayer(String playerName, double amount);
}
