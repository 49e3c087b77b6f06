// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.Cancellable).
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();
	void setCancelled(boolean cancel);
}
