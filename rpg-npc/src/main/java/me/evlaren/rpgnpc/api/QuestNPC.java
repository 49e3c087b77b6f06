/*
 * Holds one NPC's settings: name, prefix, suffix, quests, intro messages, home and look locations,
 * gear ids, look and fight ranges, and skin URL. The settings are read from the "npc.<id>" section
 * of plugin.npcs and written back by save. loadNPC registers the NPC with the manager, spawns it
 * through plugin.m and equips it. It then starts at most one repeating task, either the fight task
 * or the look task, whose id is kept in taskID. unloadNPC cancels that task and despawns the NPC.
 * Fighting NPCs share plugin.var.underatlist, so one entity is targeted by only one NPC at a time.
 */
package me.evlaren.rpgnpc.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.evlaren.npclib.entity.HumanNPC;
import me.evlaren.rpgnpc.QuesterMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class QuestNPC {

	// Initialize Quester
	public QuesterMain		plugin;

	// Misc
	private String			npcName;
	private String			suffix;
	private String			prefix;
	/**
	 * The key under "npc." in the configuration, also used as the NPC id with plugin.m. save(true)
	 * replaces it.
	 */
	private String			id;
	/**
	 * Range strings. looking is parsed as a double and fighting as an int on each task run. null
	 * turns that behaviour off.
	 */
	private String			looking;
	private String			fighting;

	// Misc
	private Location		npcLocation;
	private Location		lookLocation;

	// Lists
	private List<String>	questList		= new ArrayList<String>();
	/**
	 * Five item id strings: index 0 is the hand, 1 the helmet, 2 the chestplate, 3 the leggings
	 * and 4 the boots. loadEffects and the gear setters rely on these positions.
	 */
	private List<String>	gear			= new ArrayList<String>();
	private List<String>	introductionMessages	= new ArrayList<String>();

	// Skins
	private String			skinURL;

	// Looking code
	int						taskID;
	/**
	 * The current fight target. Its entity id stays in underatlist while it is held.
	 */
	private Entity			enemy;
	private Entity			lookAt;

	// Our constuctor
	public QuestNPC(QuesterMain instance) {
		plugin = instance;
	}

	// Our constructor for npc.yml usage
	public QuestNPC(QuesterMain instance, String npcID) {

		// Normal Stuff
		plugin = instance;
		this.id = npcID;
		this.introductionMessages = plugin.npcs.getStringList("npc." + npcID + ".intromessage");
		this.npcName = plugin.npcs.getString("npc." + npcID + ".name");
		if (plugin.npcs.contains("npc." + npcID + ".suffix")) {
			this.suffix = plugin.npcs.getString("npc." + npcID + ".suffix");
		}
		if (plugin.npcs.contains("npc." + npcID + ".prefix")) {
			this.prefix = plugin.npcs.getString("npc." + npcID + ".prefix");
		}
		this.questList = plugin.npcs.getStringList("npc." + npcID + ".quest");

		// Location Stuff
		List<String> listedNpcLocation = plugin.npcs.getStringList("npc." + npcID + ".location");
		// The stored list order is x, y, z, yaw, pitch, world. For example,
		// ["10.5","64.0","-3.5","90.0","0.0","world"] gives a Location in the world named world,
		// facing yaw 90.
		this.npcLocation = new Location(Bukkit.getServer().getWorld(listedNpcLocation.get(5)), Double.parseDouble(listedNpcLocation.get(0)),
				Double.parseDouble(listedNpcLocation.get(1)), Double.parseDouble(listedNpcLocation.get(2)),
				Float.parseFloat(listedNpcLocation.get(3)), Float.parseFloat(listedNpcLocation.get(4)));

		List<String> listedNpcLookLocation = plugin.npcs.getStringList("npc." + npcID + ".looklocation");
		// The world comes from entry 5 of the NPC's own location, because looklocation holds only
		// x, y and z. y is kept as stored; the 1.62 eye offset is added where the NPC looks at it.
		this.lookLocation = new Location(Bukkit.getServer().getWorld(listedNpcLocation.get(5)), Double.parseDouble(listedNpcLookLocation.get(0)),
				Double.parseDouble(listedNpcLookLocation.get(1)), Double.parseDouble(listedNpcLookLocation.get(2)));

		// Gear Stuff
		this.gear = plugin.npcs.getStringList("npc." + npcID + ".gear");

		// Looking and fighting
		this.looking = plugin.npcs.getString("npc." + npcID + ".look");
		this.fighting = plugin.npcs.getString("npc." + npcID + ".fight");
		this.skinURL = plugin.npcs.getString("npc." + npcID + ".skinURL");
	}

	public void addGear(String item) {
		gear.add(item);
	}

	public void addIntroMessage(String message) {
		introductionMessages.add(message);
	}

	public void addQuest(String questName) {
		questList.add(questName);
	}

	/**
	 * Each run releases a lost target, claims a new one, and then strikes, chases or returns home.
	 * The same task also handles idle looking, using the fight range.
	 */
	public void checkForEnemies() {
		// Runs first after 80 ticks, then every npcreactiontime (in ticks, from Settings). Only the
		// latest task id is kept in taskID.
		taskID = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void removeEntity() {
				// Removal waits 20 ticks after the death effect, and enemy stays set until then.
				// The task removes the entity hit now, even if enemy is hit again or changes.
				final Entity dying = enemy;
				plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

					@Override
					public void run() {
						plugin.var.underatlist.remove(String.valueOf(dying.getEntityId()));
						dying.remove();
						if (enemy == dying) {
							enemy = null;
						}
					}

				}, 20);

			}

			@Override
			public void run() {
				Entity npc = plugin.m.getNPC(id).getBukkitEntity();
				// getNearbyEntities uses a box that reaches range blocks on each axis. A fight
				// value of "8" searches a 16-block cube centred on the NPC.
				int range = Integer.parseInt(fighting);
				HumanNPC npccontrol = (HumanNPC) plugin.m.getNPC(id);
				List<Entity> enemies = npc.getNearbyEntities(range, range, range);
				// An enemy that died, was removed or left the range is released.
				if (enemy != null && (enemy.isDead() || !enemies.contains(enemy))) {
					plugin.var.underatlist.remove(String.valueOf(enemy.getEntityId()));
					enemy = null;
				}
				if (enemy == null) {
					// The first candidate wins. It must be living, must not be a player, wolf,
					// ocelot, cow, chicken, sheep or pig, must be alive, and must not already be
					// claimed. Adding its id to underatlist keeps other NPCs' tasks from choosing
					// it.
					for (int i = 0; i < enemies.size(); i++) {
						if (enemies.get(i) instanceof LivingEntity && !enemies.get(i).getType().equals(EntityType.PLAYER)
								&& !enemies.get(i).getType().equals(EntityType.WOLF) && !enemies.get(i).getType().equals(EntityType.OCELOT)
								&& !enemies.get(i).getType().equals(EntityType.COW) && !enemies.get(i).getType().equals(EntityType.CHICKEN)
								&& !enemies.get(i).getType().equals(EntityType.SHEEP) && !enemies.get(i).getType().equals(EntityType.PIG)
								&& !plugin.var.underatlist.contains(String.valueOf(enemies.get(i).getEntityId())) && !enemies.get(i).isDead()) {

							enemy = enemies.get(i);
							plugin.var.underatlist.add(String.valueOf(enemies.get(i).getEntityId()));
							break;
						}
					}
				}

				if (enemy != null) {
					// A target within 2 blocks on every axis counts as reached. It is struck,
					// shown dying and removed 20 ticks later. Any farther target is chased with
					// walkTo.
					if (npc.getNearbyEntities(2, 2, 2).contains(enemy)) {
						Location loc = enemy.getLocation();
						loc.setY(loc.getY() + 1.62);
						npccontrol.lookAtPoint(loc);
						npccontrol.animateArmSwing();
						enemy.playEffect(EntityEffect.DEATH);
						removeEntity();
					} else {
						npccontrol.walkTo(enemy.getLocation());
					}
				} else {
					Location cloc = npc.getLocation();
					// Block coordinates are compared, so small drift still counts as home. For
					// example, home 10.5, 64, -3.5 and current 10.9, 64.2, -3.1 both fall in block
					// 10, 64, -4.
					if (npcLocation.getBlockX() == cloc.getBlockX() && npcLocation.getBlockY() == cloc.getBlockY()
							&& npcLocation.getBlockZ() == cloc.getBlockZ()) {
						Location lookAt = null;
						if (looking != null) {
							// The loop has no break, so the last living non-NPC entity in the list
							// is looked at.
							for (int i = 0; i < enemies.size(); i++) {
								if (enemies.get(i) instanceof LivingEntity && !plugin.m.isNPC(enemies.get(i))) {
									lookAt = enemies.get(i).getLocation();
								}
							}
						}
						if (lookAt != null) {
							lookAt.setY(lookAt.getY() + 1.62);
							npccontrol.lookAtPoint(lookAt);
						} else {
							npccontrol.lookAtPoint(lookLocation.clone().add(0, 1.62, 0));
						}
					} else {
						npccontrol.walkTo(npcLocation);
					}
				}
			}
		}, 80L, plugin.settings.getGlobalNPCReactionTime());

	}

	public Entity getEnemy() {
		return enemy;
	}

	public String getFullName() {
		return prefix + " " + npcName + " " + suffix;
	}

	public List<String> getGear() {
		return gear;
	}

	public String getId() {
		return id;
	}

	public List<String> getIntroductionMessages() {
		return introductionMessages;
	}

	public Location getLocation() {
		return this.npcLocation;
	}

	public String getName() {
		return this.npcName;
	}

	/**
	 * & followed by a digit or a to f becomes a § color code, so "&aKing" shows as green "King".
	 * Each null prefix or suffix is left out, and the dashes grow when both are absent.
	 */
	public String getNpcBar(Player player) {
		if (this.prefix != null && this.suffix != null) {
			return ChatColor.AQUA + ".o0oo0o-------- " + ChatColor.DARK_AQUA
					+ prefix.replaceAll("(&([a-f0-9]))", "\u00A7$2") + " " + this.npcName + " "
					+ suffix.replaceAll("(&([a-f0-9]))", "\u00A7$2") + " " + ChatColor.AQUA + " --------o0oo0o.";
		} else if (this.suffix != null) {
			return ChatColor.AQUA + ".o0oo0o-------- " + ChatColor.DARK_AQUA + this.npcName + " "
					+ suffix.replaceAll("(&([a-f0-9]))", "\u00A7$2") + " " + ChatColor.AQUA + " --------o0oo0o.";
		} else if (this.prefix != null) {
			return ChatColor.AQUA + ".o0oo0o-------- " + ChatColor.DARK_AQUA
					+ prefix.replaceAll("(&([a-f0-9]))", "\u00A7$2") + " " + this.npcName + ChatColor.AQUA
					+ " --------o0oo0o.";
		} else {
			return ChatColor.AQUA + ".o0oo0o--------------- " + ChatColor.DARK_AQUA + this.npcName + ChatColor.AQUA
					+ " ---------------o0oo0o.";
		}
	}

	public List<String> getQuests() {
		return questList;
	}

	public String getSkinURL() {
		return skinURL;
	}

	public int getTaskId() {
		return taskID;
	}

	// NPC Library stuff
	private void loadEffects() {
		HumanNPC npc = (HumanNPC) plugin.m.getNPC(id);

		// Gear entries must parse as numeric item ids. A non-numeric entry throws
		// NumberFormatException, and fewer than five entries throw IndexOutOfBoundsException.
		npc.setItemInHand(Material.getMaterial(new ItemStack(Integer.parseInt(gear.get(0))).getType().toString()));

		npc.getInventory().setHelmet(new ItemStack(Integer.parseInt(gear.get(1))));
		npc.getInventory().setChestplate(new ItemStack(Integer.parseInt(gear.get(2))));
		npc.getInventory().setLeggings(new ItemStack(Integer.parseInt(gear.get(3))));
		npc.getInventory().setBoots(new ItemStack(Integer.parseInt(gear.get(4))));

		// 1.62 is added so the NPC looks at eye height above the stored look point.
		npc.lookAtPoint(lookLocation.clone().add(0, 1.62, 0));

		// When both ranges are set, fighting wins and only checkForEnemies runs. The fight task
		// also does the idle looking.
		if (looking != null && fighting != null) {
			checkForEnemies();
		} else if (looking != null) {
			lookWhenClose();
		} else if (fighting != null) {
			checkForEnemies();
		}
	}

	public void loadNPC() {
		// The guard keeps an NPC that already exists in plugin.m from being registered, spawned or
		// given a second task.
		if (plugin.m.getNPC(id) == null) {
			plugin.questNPCManager.addNPC(id, this);
			plugin.m.spawnHumanNPC(npcName, npcLocation, id);
			loadEffects();
		}
	}

	public void lookWhenClose() {
		taskID = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

			@Override
			public void run() {
				double range = Double.parseDouble(looking);
				HumanNPC npc = (HumanNPC) plugin.m.getNPC(id);
				List<Entity> nearby = npc.getBukkitEntity().getNearbyEntities(range, range, range);

				// The last living non-NPC entity in range becomes lookAt. Without one, the NPC
				// faces its look location at eye height.
				Boolean look = false;
				if (nearby.size() >= 1) {
					for (int i = 0; i < nearby.size(); i++) {
						if (nearby.get(i) instanceof LivingEntity && !plugin.m.isNPC(nearby.get(i))) {
							lookAt = nearby.get(i);
							look = true;
						}
					}
				} else {
					npc.lookAtPoint(lookLocation.clone().add(0, 1.62, 0));
				}

				if (look) {
					Location loc = lookAt.getLocation();
					loc.setY(loc.getY() + 1.62);
					npc.lookAtPoint(loc);
				} else {
					npc.lookAtPoint(lookLocation.clone().add(0, 1.62, 0));
				}
			}
		}, 80L, plugin.settings.getGlobalNPCReactionTime());
	}

	/**
	 * Fields changed through the setters take effect on the spawned NPC only after this unload and
	 * load. Gear, name and location are all reapplied.
	 */
	public void reloadNPC() {
		unloadNPC();
		loadNPC();
	}

	public void removeQuest(int index) {
		questList.remove(index);
	}

	public void setQuest(int index, String quest) {
		questList.set(index, quest);
	}

	public void removeIntroMessage(int index) {
		introductionMessages.remove(index);
	}

	public void setIntroMessage(int index, String intro) {
		introductionMessages.set(index, intro);
	}

	/**
	 * With newNPC true, the id is replaced before any key is written. Prefix, suffix, skin URL,
	 * fight and look are written only when non-null. Otherwise any value already stored under that
	 * key stays.
	 */
	public void save(Boolean newNPC) {

		if (newNPC) {
			id = String.valueOf(plugin.ybridge.getNextNPCId());
		}

		plugin.npcs.set("npc." + id + ".name", npcName);
		if (prefix != null) {
			plugin.npcs.set("npc." + id + ".prefix", prefix);
		}
		if (suffix != null) {
			plugin.npcs.set("npc." + id + ".suffix", suffix);
		}
		if (skinURL != null) {
			plugin.npcs.set("npc." + id + ".skinURL", skinURL);
		}

		plugin.npcs.set("npc." + id + ".quest", questList);
		plugin.npcs.set("npc." + id + ".intromessage", introductionMessages);

		// Same order the constructor reads: x, y, z, yaw, pitch, world
		String loc = npcLocation.getX() + "," + npcLocation.getY() + "," + npcLocation.getZ() + ","
				+ npcLocation.getYaw() + "," + npcLocation.getPitch() + "," + npcLocation.getWorld().getName();
		plugin.npcs.set("npc." + id + ".location", Arrays.asList(loc.split(",")));

		// Only x, y and z are stored. The constructor takes the world from the NPC's own location.
		String loc2 = lookLocation.getX() + "," + lookLocation.getY() + "," + lookLocation.getZ();
		plugin.npcs.set("npc." + id + ".looklocation", Arrays.asList(loc2.split(",")));
		plugin.npcs.set("npc." + id + ".gear", gear);

		if (fighting != null) {
			plugin.npcs.set("npc." + id + ".fight", fighting);
		}
		if (looking != null) {
			plugin.npcs.set("npc." + id + ".look", looking);
		}

		try {
			// This saves the whole configuration, including other NPCs. An IOException is only
			// printed, so the file can fall behind the in-memory data.
			plugin.npcs.save(plugin.npcFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void sendIntroductionMessages(Player player) {
		for (int i = 0; i < introductionMessages.size(); i++) {
			player.sendMessage(introductionMessages.get(i).replaceAll("(&([a-f0-9]))", "\u00A7$2"));
		}
	}

	public void setFighting(String value) {
		fighting = value;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLocation(Location newLoc) {
		npcLocation = newLoc;
	}

	public void setLooking(String value) {
		looking = value;
	}

	public void setLookLocation(Location newLoc) {
		lookLocation = newLoc;
	}

	public void setNPCName(String value) {
		npcName = value;
	}

	public void setPrefix(String value) {
		prefix = value;
	}

	public void setSkinURL(String value) {
		skinURL = value;
	}

	public void setSuffix(String value) {
		suffix = value;
	}

	public void unloadNPC() {
		// Only this NPC's task is cancelled. This differs from unloadNPCs in the manager, which
		// cancels every task of the plugin.
		plugin.getServer().getScheduler().cancelTask(taskID);
		plugin.questNPCManager.removeNPCFromList(id);
		plugin.m.despawnById(id);
	}

	public void setItemInHand(String itemID) {
		// set only replaces an existing slot. If the gear list has fewer than five entries, these
		// setters throw IndexOutOfBoundsException.
		gear.set(0, itemID);
	}

	public void setHelmet(String headID) {
		gear.set(1, headID);
	}

	public void setChestplate(String chestID) {
		gear.set(2, chestID);
	}

	public void setLeggings(String legID) {
		gear.set(3, legID);
	}

	public void setBoots(String bootID) {
		gear.set(4, bootID);
	}
}
