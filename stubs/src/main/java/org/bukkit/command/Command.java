// Stand-in for the Bukkit 1.4.7 API (org.bukkit.command.Command): only the members RPG-NPC and the stand-ins call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
	private final String name;
	/**
	 * Set by setDescription but, unlike Bukkit's Command, never readable, since there is no
	 * getDescription.
	 */
	private String description;
	private String usageMessage;
	private List<String> aliases;

	protected Command(String name) {
		this(name, "", "/" + name, new ArrayList<String>());
	}

	protected Command(String name, String description, String usageMessage, List<String> aliases) {
		this.name = name;
		this.description = description;
		this.usageMessage = usageMessage;
		this.aliases = aliases;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usageMessage;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public Command setDescription(String description) {
		this.description = description;
		return this;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage;
		return this;
	}

	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}

	@Override
	public String toString() {
		return getClass().getName() + "(" + name + ")";
	}
}
