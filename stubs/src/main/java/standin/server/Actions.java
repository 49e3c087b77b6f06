// Stand-in for the game server's players and world at the console (Bukkit 1.4.7 host): each line is one action of a
// player or of the world, fired as the event the real server would fire.
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class Actions {
	static final String[] USAGE = { "join <player>", "quit <player>", "ban <player>", "op <player>", "perm <player> [-]<node>",
			"<player>: <text or /command>", "console <command line>", "tp <player> <x> <y> <z>", "look <player> <x> <y> <z>",
			"hold <player> <id>[:<data>]", "give <player> <id>[:<data>] [amount]", "break <player> <x> <y> <z> <id>[:<data>]",
			"damage <player> <x> <y> <z> <id>[:<data>]", "place <player> <x> <y> <z> <id>[:<data>]",
			"click <player> left|right [<x> <y> <z>]", "interact <player> <entity id or name>", "spawn <type> <x> <y> <z>",
			"kill <player> <entity id or player>", "hit <entity id or name> <entity id or name>", "enchant <player> <id>",
			"tame <player> <type>", "fish <player> [<type>]", "respawn <player>", "chunk load|unload <x> <z>",
			"money <player> [<amount>]", "inv <player>", "entities", "tick [<n>]", "stop" };

	// A line that can't be read: the message, or the usage of its action.
	private static class Bad extends RuntimeException {
		Bad(String message) {
			super(message);
		}
	}

	private final StandInServer server;
	private final StandInWorld world;
	private String[] w;

	Actions(StandInServer server) {
		this.server = server;
		this.world = server.world;
	}

	private void print(String line) {
		server.print("[server] " + line);
	}

	private <T extends Event> T fire(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private static boolean cancelled(Event e) {
		return ((Cancellable) e).isCancelled();
	}

	private String arg(int i) {
		if (i >= w.length) throw new Bad(null);
		return w[i];
	}

	private double num(int i) {
		try {
			return Double.parseDouble(arg(i));
		} catch (NumberFormatException e) {
			throw new Bad(null);
		}
	}

	private int[] item(int i) {
		String[] p = arg(i).split(":");
		return new int[] { (int) num(p[0]), p.length > 1 ? (int) num(p[1]) : -1 };
	}

	private double num(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			throw new Bad(null);
		}
	}

	private Location at(int i) {
		return new Location(world, num(i), num(i + 1), num(i + 2));
	}

	private StandInPlayer player(String name) {
		StandInPlayer p = server.players.get(name.toLowerCase(Locale.ROOT));
		if (p == null || !p.isOnline()) throw new Bad(name + " is not online");
		return p;
	}

	private StandInEntity entity(int i) {
		StandInEntity e = world.find(arg(i));
		if (e == null) throw new Bad("No entity " + w[i]);
		return e;
	}

	private EntityType mob(int i) {
		EntityType t = EntityType.fromName(arg(i));
		if (t == null) t = EntityType.fromName(arg(i).replace("_", ""));
		if (t == null || !t.isAlive() || t == EntityType.PLAYER) throw new Bad("No mob type " + w[i]);
		return t;
	}

	private StandInEntity spawn(EntityType type, Location at) {
		StandInEntity e = new StandInEntity(world, type);
		world.add(e, at);
		return e;
	}

	void handle(String line) throws Exception {
		w = line.split("\\s+");
		if (line.isEmpty()) return;
		try {
			if (w[0].endsWith(":") && w[0].length() > 1) chat(player(w[0].substring(0, w[0].length() - 1)), line.substring(w[0].length()).trim());
			else act(w[0].toLowerCase(Locale.ROOT));
		} catch (Bad e) {
			if (e.getMessage() != null) {
				print(e.getMessage());
				return;
			}
			List<String> usage = new ArrayList<String>();
			for (String u : USAGE) if (u.startsWith(w[0] + " ")) usage.add(u);
			print(usage.isEmpty() ? "Unknown action. Actions: " + String.join(" | ", USAGE) : "Usage: " + String.join(" | ", usage));
		}
	}

	private void chat(StandInPlayer p, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent e = fire(new PlayerCommandPreprocessEvent(p, text));
			if (!e.isCancelled()) server.dispatchCommand(p, e.getMessage().substring(1));
			return;
		}
		// The event is fired on the calling thread with async set to false, while CraftBukkit
		// fires player chat as async from its network thread.
		AsyncPlayerChatEvent e = fire(new AsyncPlayerChatEvent(false, p, text, new LinkedHashSet<Player>(Arrays.asList(server.getOnlinePlayers()))));
		if (e.isCancelled()) return;
		String message = String.format(e.getFormat(), p.getDisplayName(), e.getMessage());
		server.getLogger().info(message);
		for (Player r : e.getRecipients()) r.sendMessage(message);
	}

	private void act(String action) throws Exception {
		StandInPlayer p = action.matches("quit|op|perm|tp|look|hold|give|break|damage|place|click|interact|kill|enchant|tame|fish|respawn") ? player(arg(1)) : null;
		switch (action) {
		case "join": {
			String name = arg(1);
			p = server.players.get(name.toLowerCase(Locale.ROOT));
			if (p != null && p.online) throw new Bad(name + " is already online");
			if (p == null) server.players.put(name.toLowerCase(Locale.ROOT), p = new StandInPlayer(world, name));
			p.playedBefore = server.playedBefore(name);
			p.online = true;
			world.add(p, p.location != null ? p.location : world.getSpawnLocation());
			// No AsyncPlayerPreLoginEvent is fired before the login event here, unlike
			// CraftBukkit.
			PlayerLoginEvent login = new PlayerLoginEvent(p);
			if (server.banned.contains(name.toLowerCase(Locale.ROOT))) login.disallow(PlayerLoginEvent.Result.KICK_BANNED, "Banned");
			if (fire(login).getResult() != PlayerLoginEvent.Result.ALLOWED) {
				world.remove(p);
				p.online = false;
				print(name + " was refused at login");
				break;
			}
			PlayerJoinEvent e = fire(new PlayerJoinEvent(p, name + " joined the game"));
			if (e.getJoinMessage() != null) server.getLogger().info(e.getJoinMessage());
			server.markPlayed(name);
			break;
		}
		case "quit": {
			PlayerQuitEvent e = fire(new PlayerQuitEvent(p, p.getName() + " left the game"));
			world.remove(p);
			p.online = false;
			if (e.getQuitMessage() != null) server.getLogger().info(e.getQuitMessage());
			break;
		}
		case "ban":
			server.banned.add(arg(1).toLowerCase(Locale.ROOT));
			print(w[1] + " is banned");
			break;
		case "op":
			p.setOp(true);
			p.sendMessage(ChatColor.YELLOW + "You are now op!");
			break;
		case "perm": {
			String node = arg(2);
			boolean value = !node.startsWith("-");
			p.perms.put(node.substring(value ? 0 : 1).toLowerCase(Locale.ENGLISH), value);
			print(p.getName() + " permission " + node);
			break;
		}
		case "console":
			server.dispatchCommand(server.getConsoleSender(), line(1).replaceFirst("^/", ""));
			break;
		case "tp": {
			Location to = at(2);
			to.setYaw(p.location.getYaw());
			to.setPitch(p.location.getPitch());
			// A move of any distance is one PlayerMoveEvent here; CraftBukkit fires
			// PlayerTeleportEvent for teleports.
			PlayerMoveEvent e = fire(new PlayerMoveEvent(p, to));
			if (e.isCancelled()) print("move cancelled");
			else {
				p.moveTo(e.getTo());
				print(p + " moved to " + StandInWorld.where(p.location));
			}
			break;
		}
		case "look":
			p.target = world.getBlockAt(at(2));
			print(p + " looks at " + p.target);
			break;
		case "hold": {
			int[] it = item(2);
			StandInInventory inv = p.inventory;
			int slot = -1;
			for (int s = 35; s >= 0; s--) {
				ItemStack i = inv.getItem(s);
				if (it[0] == 0 ? i == null : i != null && i.getTypeId() == it[0] && (it[1] < 0 || i.getDurability() == it[1])) slot = s;
			}
			if (slot < 0) {
				slot = inv.getItem(inv.held) == null ? inv.held : Arrays.asList(inv.getContents()).indexOf(null);
				if (slot < 0) throw new Bad("No free slot");
				inv.setItem(slot, new ItemStack(it[0], 1, (short) Math.max(it[1], 0)));
			}
			inv.held = slot;
			print(p.getName() + " holds " + (inv.getItem(slot) == null ? "nothing" : StandInInventory.describe(inv.getItem(slot))) + " (slot " + slot + ")");
			break;
		}
		case "give": {
			int[] it = item(2);
			if (!p.inventory.addItem(new ItemStack(it[0], w.length > 3 ? (int) num(3) : 1, (short) Math.max(it[1], 0))).isEmpty()) print("inventory full");
			break;
		}
		case "break":
		case "damage":
		case "place": {
			Location l = at(2);
			int[] it = item(5), old = world.block(l.getBlockX(), l.getBlockY(), l.getBlockZ()).clone();
			Block b = world.getBlockAt(l);
			world.setBlock(b.getX(), b.getY(), b.getZ(), it[0], Math.max(it[1], 0));
			Event e;
			if (action.equals("break")) e = fire(new BlockBreakEvent(b, p));
			else if (action.equals("damage")) e = fire(new BlockDamageEvent(p, b));
			else e = fire(new BlockPlaceEvent(b, p.getItemInHand(), p));
			if (cancelled(e)) {
				if (action.equals("place")) world.setBlock(b.getX(), b.getY(), b.getZ(), old[0], old[1]);
				print(action + " cancelled");
				break;
			}
			if (action.equals("break")) world.setBlock(b.getX(), b.getY(), b.getZ(), 0, 0);
			print(p.getName() + " " + (action.equals("break") ? "broke" : action + "d") + " " + it[0] + ":" + Math.max(it[1], 0) + " at " + b.getX() + " " + b.getY() + " " + b.getZ());
			break;
		}
		case "click": {
			boolean left = arg(2).equalsIgnoreCase("left");
			if (!left && !w[2].equalsIgnoreCase("right")) throw new Bad(null);
			Block b = w.length > 3 ? world.getBlockAt(at(3)) : null;
			Action a = b == null ? left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR : left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			fire(new PlayerInteractEvent(p, a, p.inventory.getItem(p.inventory.held), b));
			break;
		}
		case "interact":
			fire(new PlayerInteractEntityEvent(p, entity(2)));
			break;
		case "spawn":
			spawn(mob(1), at(2));
			break;
		case "kill": {
			StandInEntity t = entity(2);
			EntityDamageByEntityEvent d = fire(new EntityDamageByEntityEvent(p, t, DamageCause.ENTITY_ATTACK, t.health));
			if (d.isCancelled()) {
				print("damage to " + t + " cancelled");
				break;
			}
			t.setLastDamageCause(d);
			t.health = 0;
			t.dead = true;
			if (t instanceof StandInPlayer) {
				PlayerDeathEvent e = fire(new PlayerDeathEvent((Player) t, ((Player) t).getName() + " was slain by " + p.getName()));
				print(e.getDeathMessage() == null ? t + " died" : ChatColor.stripColor(e.getDeathMessage()));
			} else {
				fire(new EntityDeathEvent(t));
				print(t + " was killed by " + p.getName());
				t.remove();
			}
			break;
		}
		case "hit": {
			StandInEntity a = entity(1), t = entity(2);
			EntityDamageByEntityEvent d = fire(new EntityDamageByEntityEvent(a, t, DamageCause.ENTITY_ATTACK, 1));
			if (d.isCancelled()) print("damage to " + t + " cancelled");
			else {
				t.setLastDamageCause(d);
				t.health -= d.getDamage();
				print(t + " takes " + d.getDamage() + " damage from " + a + ", health " + t.health);
			}
			break;
		}
		case "enchant": {
			int id = (int) num(2);
			ItemStack item = null;
			for (ItemStack i : p.inventory.getContents()) if (item == null && i != null && i.getTypeId() == id) item = i;
			EnchantItemEvent e = fire(new EnchantItemEvent(p, item != null ? item : new ItemStack(id, 1)));
			print(e.isCancelled() ? "enchant cancelled" : p.getName() + " enchanted " + id);
			break;
		}
		case "tame": {
			StandInEntity a = spawn(mob(2), p.location);
			print(fire(new EntityTameEvent(a, p)).isCancelled() ? "tame cancelled" : p.getName() + " tamed " + a);
			break;
		}
		case "fish": {
			StandInEntity caught = w.length > 2 ? spawn(mob(2), p.location) : null;
			PlayerFishEvent e = fire(new PlayerFishEvent(p, caught, caught != null ? PlayerFishEvent.State.CAUGHT_ENTITY : PlayerFishEvent.State.CAUGHT_FISH));
			if (e.isCancelled()) print("fishing cancelled");
			else if (caught == null) p.inventory.addItem(new ItemStack(349, 1));
			else print(p.getName() + " caught " + caught);
			break;
		}
		case "respawn": {
			// The event fires for a player who is not dead too; the game server respawns only dead
			// players.
			PlayerRespawnEvent e = fire(new PlayerRespawnEvent(p, world.getSpawnLocation()));
			p.moveTo(e.getRespawnLocation());
			p.health = 20;
			p.dead = false;
			print(p + " respawned at " + StandInWorld.where(p.location));
			break;
		}
		case "chunk": {
			boolean load = arg(1).equalsIgnoreCase("load");
			if (!load && !w[1].equalsIgnoreCase("unload")) throw new Bad(null);
			StandInChunk c = world.chunk((int) num(2), (int) num(3), false);
			if (load ? c.isLoaded() : !c.isLoaded()) print("chunk " + w[2] + " " + w[3] + " is already " + w[1] + "ed");
			else if (load) c.load();
			else c.unload();
			break;
		}
		case "money": {
			Economy econ = server.getServicesManager().load(Economy.class);
			String name = arg(1);
			if (w.length > 2) {
				double want = num(2), has = econ.getBalance(name);
				if (want > has) econ.depositPlayer(name, want - has);
				else if (want < has) econ.withdrawPlayer(name, has - want);
			}
			print(name + " has " + econ.getBalance(name) + " " + econ.currencyNamePlural());
			break;
		}
		case "inv":
			inventory(arg(1));
			break;
		case "entities":
			for (org.bukkit.entity.Entity e : world.getEntities()) print(e + " at " + StandInWorld.where(e.getLocation()) + (e.isDead() ? " (dead)" : ""));
			if (world.getEntities().isEmpty()) print("no entities");
			break;
		case "tick": {
			int n = w.length > 1 ? (int) num(1) : 1;
			server.scheduler.tick(n);
			print(n + " tick" + (n == 1 ? "" : "s") + " passed");
			break;
		}
		case "stop":
			server.stop();
			break;
		default:
			throw new Bad(null);
		}
	}

	private String line(int from) {
		arg(from);
		return String.join(" ", Arrays.copyOfRange(w, from, w.length));
	}

	// Every slot with id:data x amount, books with title, author and pages; a player who left or an NPC too.
	private void inventory(String name) {
		StandInEntity e = server.players.get(name.toLowerCase(Locale.ROOT));
		if (e == null) e = world.find(name);
		if (!(e instanceof StandInPlayer)) throw new Bad("No player or NPC " + name);
		StandInInventory inv = ((StandInPlayer) e).inventory;
		print("inventory of " + ((StandInPlayer) e).getName() + ", holding slot " + inv.held + ":");
		ItemStack[] items = inv.getContents(), armor = inv.getArmorContents();
		String[] parts = { "boots", "leggings", "chestplate", "helmet" };
		for (int i = 0; i < items.length + armor.length; i++) {
			ItemStack s = i < items.length ? items[i] : armor[i - items.length];
			if (s == null) continue;
			String line = "  " + (i < items.length ? "slot " + i : parts[i - items.length]) + ": " + StandInInventory.describe(s);
			if (!(s.getItemMeta() instanceof BookMeta)) {
				print(line);
				continue;
			}
			BookMeta m = (BookMeta) s.getItemMeta();
			print(line + " book" + (m.hasTitle() ? " \"" + ChatColor.stripColor(m.getTitle()) + "\"" : "") + (m.hasAuthor() ? " by " + m.getAuthor() : "") + ", " + m.getPageCount() + " pages");
			for (int page = 1; page <= m.getPageCount(); page++) print("    page " + page + ": " + ChatColor.stripColor(m.getPage(page)).replace("\n", "\n      "));
		}
	}
}
