// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.Listener).
package org.bukkit.event;

public interface Listener {
}
