// Stand-in for the game server's scheduler (Bukkit 1.4.7 host): sync tasks run as console "tick" lines let ticks pass.
package standin.server;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Scheduler implements BukkitScheduler {
	private static class Task {
		Plugin plugin;
		Runnable run;
		long next, period;
	}

	private final StandInServer server;
	// callSyncMethod may add from any thread.
	private final ConcurrentSkipListMap<Integer, Task> tasks = new ConcurrentSkipListMap<Integer, Task>();
	private volatile long now;
	private int lastId;

	Scheduler(StandInServer server) {
		this.server = server;
	}

	// Lets n ticks pass, running the due tasks of each tick in id order.
	void tick(int n) {
		for (int i = 0; i < n; i++) {
			// Time passes only when tick is called, not 20 times a second as on the server.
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

	private synchronized int add(Plugin plugin, Runnable task, long delay, long period) {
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

	// Runs the call on the next tick; the caller's get() waits for it.
	public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
		FutureTask<T> future = new FutureTask<T>(task);
		scheduleSyncDelayedTask(plugin, future);
		return future;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public void cancelTasks(Plugin plugin) {
		for (Task t : tasks.values()) {
			if (t.plugin == plugin && t.run instanceof Future) ((Future<?>) t.run).cancel(false);
		}
		tasks.values().removeIf(t -> t.plugin == plugin);
	}
}
