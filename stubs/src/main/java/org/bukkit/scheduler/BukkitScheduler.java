// Stand-in for the Bukkit 1.4.7 API (org.bukkit.scheduler.BukkitScheduler): only the members RPG-NPC and the stand-ins call.
package org.bukkit.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task);
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
	<T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task);
	void cancelTask(int taskId);
	void cancelTasks(Plugin plugin);
}
