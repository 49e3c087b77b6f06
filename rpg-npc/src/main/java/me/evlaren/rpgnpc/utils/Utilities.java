/*
 * Offers checks and lookups over item ids, entity and potion names, and registered commands,
 * working on the "id" or "id:data" strings that isInteger validates. The constructor stores the
 * plugin in a static field that isCommand reads. An instance must therefore be built before that
 * method runs, and all instances share the plugin passed most recently.
 */
package me.evlaren.rpgnpc.utils;

import me.evlaren.rpgnpc.QuesterMain;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class Utilities {
	public static QuesterMain plugin;

	public Utilities(QuesterMain questerMain) {
		plugin = questerMain;
	}

	/**
	 * Resolves "id" through Material.getMaterial and "id:data" through an ItemStack's type. It
	 * returns null for an unknown id, a non-numeric part or more than two parts. A data part
	 * beyond short range, e.g. "1:70000", passes isInteger but throws NumberFormatException here.
	 */
	public String getItemName(String item) {
		String[] itemsplit = item.split(":");
		int length = itemsplit.length;
		if (length == 1) {
			if (isInteger(itemsplit[0])) {
				Material m = Material.getMaterial(Integer.parseInt(itemsplit[0]));

				if (m != null) {
					return m.name();
				}
			}
		} else if ((length == 2) && isInteger(itemsplit[0]) && isInteger(itemsplit[1])) {
			ItemStack is = new ItemStack(Integer.parseInt(itemsplit[0]), 1, Short.parseShort(itemsplit[1]));
			if (is != null) {
				return is.getType().name();
			}
		}
		return null;
	}

	public boolean isArmor(int id) {
		if ((id >= 298) && (id <= 317)) {
			return true;
		}
		return false;
	}

	public boolean isBoots(int id) {
		if ((id == 301) || (id == 305) || (id == 309) || (id == 313) || (id == 317)) {
			return true;
		}
		return false;
	}

	/**
	 * Parses with Integer.parseInt directly, so anything but a plain integer, including an
	 * "id:data" string, throws NumberFormatException instead of returning false.
	 */
	public boolean isChantItem(String item) {
		int intitem = Integer.parseInt(item);
		if ((intitem == 298) || (intitem == 299) || (intitem == 300) || (intitem == 301) || (intitem == 302) || (intitem == 303) || (intitem == 304) || (intitem == 305) || (intitem == 306) || (intitem == 307)
				|| (intitem == 308) || (intitem == 309) || (intitem == 310) || (intitem == 311) || (intitem == 312) || (intitem == 313) || (intitem == 314) || (intitem == 315) || (intitem == 316)
				|| (intitem == 317) || (intitem == 267) || (intitem == 268) || (intitem == 269) || (intitem == 270) || (intitem == 271) || (intitem == 272) || (intitem == 273) || (intitem == 274)
				|| (intitem == 275) || (intitem == 276) || (intitem == 277) || (intitem == 278) || (intitem == 279) || (intitem == 283) || (intitem == 284) || (intitem == 285) || (intitem == 286)
				|| (intitem == 256) || (intitem == 257) || (intitem == 258) || (intitem == 290) || (intitem == 291) || (intitem == 292) || (intitem == 293) || (intitem == 294) || (intitem == 261)
				|| (intitem == 340)) {
			return true;
		}
		return false;
	}

	public boolean isChestplate(int id) {
		if ((id == 299) || (id == 303) || (id == 307) || (id == 311) || (id == 315)) {
			return true;
		}
		return false;
	}

	/**
	 * True only when some plugin has registered that command name with the server.
	 */
	public boolean isCommand(String command) {
		if (plugin.getServer().getPluginCommand(command) != null) {
			return true;
		}
		return false;
	}

	public boolean isDouble(String input) {
		try {
			Double.parseDouble(input);
			return true;
		} catch (NumberFormatException nFE) {
			return false;
		}
	}

	public boolean isHelmet(int id) {
		if ((id == 298) || (id == 302) || (id == 306) || (id == 310) || (id == 314) || (id == 86) || (id == 91)) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts a plain integer or an "id:data" pair whose halves both fit an int: "5" and "5:2"
	 * pass, while "5:x" and "" fail.
	 */
	public boolean isInteger(String input) {
		String[] insplit = input.split(":");
		try {
			if (insplit.length == 1) {
				Integer.parseInt(insplit[0]);
			} else if (insplit.length == 2) {
				Integer.parseInt(insplit[0]);
				Integer.parseInt(insplit[1]);
			}
			return true;
		} catch (NumberFormatException nFE) {
			return false;
		}
	}

	public boolean isLeggings(int id) {
		if ((id == 300) || (id == 304) || (id == 308) || (id == 312) || (id == 316)) {
			return true;
		}
		return false;
	}

	/**
	 * Rejects the player type and every non-living type; a name fromName does not recognise, or
	 * any other exception, also gives false.
	 */
	public boolean isMob(String input) {
		try {
			EntityType e = EntityType.fromName(input);
			if (e.toString().equalsIgnoreCase("player") || !e.isAlive()) {
				return false;
			}
			return true;
		} catch (Exception s) {
		}
		return false;
	}

	/**
	 * getByName gives null for an unknown name, which maps to false.
	 */
	public boolean isPotionEffect(String input) {
		try {
			PotionEffectType pE = PotionEffectType.getByName(input);
			if (pE == null) {
				return false;
			}
			return true;
		} catch (Exception s) {
		}
		return false;
	}

	/**
	 * Only ocelot and wolf count, matched without regard to case.
	 */
	public boolean isTameableMob(String mob) {
		if (mob.equalsIgnoreCase("ocelot") || mob.equalsIgnoreCase("wolf")) {
			return true;
		}
		return false;
	}
}
