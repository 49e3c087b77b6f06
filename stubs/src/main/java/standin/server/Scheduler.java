// Stand-in for the game server's scheduler (Bukkit 1.4.7 host): sync tasks run as console "tick" lines let ticks pass.
package standin.server;

import java.util.ArrayList;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Scheduler implements BukkitScheduler {
	private static class Task {
		Plugin plugin;
		Runnable run;
		long next, period;
	}

	private final StandInServer server;
	private final TreeMap<Integer, Task> tasks = new TreeMap<Integer, Task>();
	private long now;
	private int lastId;

	Scheduler(StandInServer server) {
		this.server = server;
	}

	// Lets n ticks pass, running the due tasks of each tick in id order.
	void tick(int n) {
		for (int i = 0; i < n; i++) {
			now++;
			for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
				Task t = tasks.get(id);
				if (t == null || t.next > now) continue;
				if (t.period > 0) t.next = now + t.period;
				else tasks.remove(id);
				try {
					t.run.run();
				} catch (RuntimeException e) {
					server.print("[WARNING] Task #" + id + " for " + t.plugin.getName() + " generated an exception");
					e.printStackTrace(server.out);
				}
			}
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, Math.max(period, 1));
	}

	private int add(Plugin plugin, Runnable task, long delay, long period) {
		Task t = new Task();
		t.plugin = plugin;
		t.run = task;
		t.next = now + Math.max(1, delay);
		t.period = period;
		tasks.put(++lastId, t);
		return lastId;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return add(plugin, task, delay, 0);
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return scheduleSyncDelayedTask(plugin, task, 0);
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(t -> t.plugin == plugin);
	}
}
