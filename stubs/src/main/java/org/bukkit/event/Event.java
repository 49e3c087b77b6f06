// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.Event).
package org.bukkit.event;

public abstract class Event {
	private final boolean async;

	public Event() {
		this(false);
	}

	public Event(boolean isAsync) {
		this.async = isAsync;
	}

	public String getEventName() {
		return getClass().getSimpleName();
	}

	public final boolean isAsynchronous() {
		return async;
	}

	public abstract HandlerList getHandlers();
}
