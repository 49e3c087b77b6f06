// Stand-in for the Bukkit 1.4.7 API (org.bukkit.configuration.InvalidConfigurationException).
package org.bukkit.configuration;

/**
 * Lacks Bukkit's no-argument and message-with-cause constructors.
 */
public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(String message) {
		super(message);
	}

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
