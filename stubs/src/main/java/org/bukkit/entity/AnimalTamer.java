// Stand-in for the Bukkit 1.4.7 API (org.bukkit.entity.AnimalTamer).
package org.bukkit.entity;

public interface AnimalTamer {
	String getName();
}
