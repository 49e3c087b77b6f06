// Stand-in for the Spout API (org.getspout.spoutapi.SpoutManager): one SpoutPlayer per player name, wrapping the
// latest Player object given (every Player call is passed on to it) and keeping its skins in memory.
package org.getspout.spoutapi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.getspout.spoutapi.player.SpoutPlayer;

public class SpoutManager {
	private static final Map<String, SpoutPlayer> players = new HashMap<String, SpoutPlayer>();

	public static SpoutPlayer getPlayer(Player player) {
		if (player == null || player instanceof SpoutPlayer) return (SpoutPlayer) player;
		SpoutPlayer sp = players.get(player.getName());
		if (sp == null) {
			sp = (SpoutPlayer) Proxy.newProxyInstance(SpoutPlayer.class.getClassLoader(), new Class<?>[] { SpoutPlayer.class }, new Skins());
			players.put(player.getName(), sp);
		}
		((Skins) Proxy.getInvocationHandler(sp)).player = player;
		return sp;
	}

	private static final class Skins implements InvocationHandler {
		Player player;
		String skin;
		final Map<String, String> skinFor = new HashMap<String, String>();

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			if (method.getDeclaringClass() == SpoutPlayer.class) {
				// Any online player counts as running Spoutcraft here; in Spout this is true only
				// for a client running the Spoutcraft mod.
				if (name.equals("isSpoutCraftEnabled")) return player.isOnline();
				if (name.equals("setSkin")) {
					String url = (String) args[0];
					if (!url.toLowerCase().endsWith(".png")) throw new UnsupportedOperationException("All skins must be a PNG image");
					skin = url;
					return null;
				}
				String viewer = ((Player) args[0]).getName();
				if (name.equals("getSkin")) {
					String s = skinFor.get(viewer);
					return s != null ? s : skin != null ? skin : "";
				}
				// The skin is only stored and logged here; Spout also sends it to the viewer's
				// client.
				skinFor.put(viewer, (String) args[1]);
				Bukkit.getServer().getLogger().info("skin " + args[1] + " for " + viewer + " on " + player.getName());
				return null;
			}
			if (name.equals("equals") && args.length == 1) return proxy == args[0] || player.equals(args[0]);
			if (name.equals("hashCode") && args == null) return player.hashCode();
			if (name.equals("toString") && args == null) return "SpoutPlayer{" + player + "}";
			try {
				return method.invoke(player, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}
}
