// Stand-in for the Spout plug-in (org.getspout.spout.Spout): RPG-NPC only looks the class up by name.
package org.getspout.spout;

import org.bukkit.plugin.java.JavaPlugin;

public class Spout extends JavaPlugin {
}
