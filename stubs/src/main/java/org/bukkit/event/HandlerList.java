// Stand-in for the Bukkit 1.4.7 API (org.bukkit.event.HandlerList). Each event class keeps one in a static field,
// as in the real API; the stand-in SimplePluginManager keeps the handlers itself (by parameter type), so this
// class holds nothing.
package org.bukkit.event;

public class HandlerList {
}
