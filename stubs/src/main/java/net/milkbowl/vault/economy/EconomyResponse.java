// Stand-in for the Vault 1.2 API (net.milkbowl.vault.economy.EconomyResponse).
package net.milkbowl.vault.economy;

/**
 * Lacks Vault's transactionSuccess(); compare type with ResponseType.SUCCESS instead.
 */
public class EconomyResponse {
	public enum ResponseType {
		SUCCESS, FAILURE, NOT_IMPLEMENTED
	}

	public final double amount;
	public final double balance;
	public final ResponseType type;
	public final String errorMessage;

	public EconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
		this.amount = amount;
		this.balance = balance;
		this.type = type;
		this.errorMessage = errorMessage;
	}
}
