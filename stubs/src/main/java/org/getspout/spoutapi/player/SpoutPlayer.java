// Stand-in for the Spout API (org.getspout.spoutapi.player.SpoutPlayer): only the members RPG-NPC calls.
package org.getspout.spoutapi.player;

import org.bukkit.entity.Player;

public interface SpoutPlayer extends Player {
	boolean isSpoutCraftEnabled();
	String getSkin(SpoutPlayer viewingPlayer);
	void setSkin(String url);
	void setSkinFor(SpoutPlayer viewingPlayer, String url);
}
