// Stand-in for the Bukkit 1.4.7 API (org.bukkit.EntityEffect).
package org.bukkit;

public enum EntityEffect {
	HURT, DEATH, WOLF_SMOKE, WOLF_HEARTS, WOLF_SHAKE
}
