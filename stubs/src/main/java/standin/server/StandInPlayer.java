// Stand-in for the game server's players (Bukkit 1.4.7 host): a human entity with a name, inventory, level and exp,
// op and permissions. Online players get messages printed as "[to <name>] <text>"; an NPC's body is one that is never
// online.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class StandInPlayer extends StandInEntity implements Player {
	private final String name;
	final StandInInventory inventory = new StandInInventory(this);
	final Map<String, Boolean> perms = new HashMap<String, Boolean>();
	private final List<PermissionAttachment> attachments = new ArrayList<PermissionAttachment>();
	boolean online, op, playedBefore;
	private int level, totalExp;
	private float exp;

	public StandInPlayer(StandInWorld world, String name) {
		super(world, EntityType.PLAYER);
		this.name = name;
	}

	// An NPC's body (never online), put into the location's world; for the NPC library stand-in.
	public static StandInPlayer human(String name, Location at) {
		StandInPlayer p = new StandInPlayer((StandInWorld) at.getWorld(), name);
		p.world.add(p, at);
		return p;
	}

	public void face(float yaw, float pitch) {
		location.setYaw(yaw);
		location.setPitch(pitch);
	}

	public void swingArm() {
		world.server.print("[server] " + this + " swings its arm");
	}

	public String toString() {
		return (online ? "player " : "human ") + id + " " + name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public void sendMessage(String message) {
		world.server.print("[to " + name + "] " + ChatColor.stripColor(message));
	}

	// An explicit node wins, then the registered permission's default; unknown nodes hold for ops only.
	public boolean hasPermission(String node) {
		node = node.toLowerCase(Locale.ENGLISH);
		Boolean set = perms.get(node);
		for (PermissionAttachment a : attachments) if (a.getPermissions().containsKey(node)) set = a.getPermissions().get(node);
		if (set != null) return set;
		// Children are never expanded here, so setting a parent node sets only that node; in
		// Bukkit its children follow.
		Permission p = world.server.getPluginManager().getPermission(node);
		return p != null ? p.getDefault().getValue(op) : op;
	}

	public PermissionAttachment addAttachment(Plugin plugin, String node, boolean value) {
		PermissionAttachment a = new PermissionAttachment();
		a.setPermission(node, value);
		attachments.add(a);
		world.server.print("[server] " + name + " gets permission " + node + (value ? "" : " (false)"));
		return a;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	private void printExp(String what) {
		world.server.print("[server] " + name + " " + what + ": level " + level + ", exp " + exp + ", total " + totalExp);
	}

	private int expToLevel() {
		return level >= 30 ? 62 + (level - 30) * 7 : level >= 15 ? 17 + (level - 15) * 3 : 17;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
		printExp("set level");
	}

	// The bar fills by amount / points of this level, rolling over into new levels.
	public void giveExp(int amount) {
		totalExp += amount;
		exp += (float) amount / expToLevel();
		while (exp >= 1) {
			exp = (exp - 1) * expToLevel();
			level++;
			exp /= expToLevel();
		}
		printExp("gets " + amount + " exp");
	}

	public void giveExpLevels(int amount) {
		// Going below level 0 keeps exp and total here; Bukkit also resets both to 0.
		level = Math.max(0, level + amount);
		printExp("gets " + amount + " levels");
	}

	public int getTotalExperience() {
		return totalExp;
	}
}
