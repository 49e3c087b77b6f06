/*
 * Input checks and item-id classifiers built on numeric item ids and on Bukkit's Material and
 * EntityType lookups. Each constructor call stores the plugin in a static field, so the most
 * recently built Tools sets it for every instance.
 */
package me.evlaren.rpg;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class Tools {
	public static QuesterMain plugin;

	public Tools(QuesterMain questerMain) {
		plugin = questerMain;
	}

	/**
	 * Returns true only when the id is one of the fixed ids listed. A non-numeric string throws
	 * NumberFormatException from parseInt, because nothing here catches it.
	 */
	public boolean checkInputForChantItem(String item) {
		int intitem = Integer.parseInt(item);
		if (intitem != 298 && intitem != 299 && intitem != 300
				&& intitem != 301 && intitem != 302 && intitem != 303
				&& intitem != 304 && intitem != 305 && intitem != 306
				&& intitem != 307 && intitem != 308 && intitem != 309
				&& intitem != 310 && intitem != 311 && intitem != 312
				&& intitem != 313 && intitem != 314 && intitem != 315
				&& intitem != 316 && intitem != 317 && intitem != 267
				&& intitem != 268 && intitem != 269 && intitem != 270
				&& intitem != 271 && intitem != 272 && intitem != 273
				&& intitem != 274 && intitem != 275 && intitem != 276
				&& intitem != 277 && intitem != 278 && intitem != 279
				&& intitem != 283 && intitem != 284 && intitem != 285
				&& intitem != 286 && intitem != 256 && intitem != 257
				&& intitem != 258 && intitem != 290 && intitem != 291
				&& intitem != 292 && intitem != 293 && intitem != 294
				&& intitem != 261) {
			return false;
		} else {
			return true;
		}
	}

	public boolean checkInputForDouble(String input) {
		try {
			Double.parseDouble(input);
			return true;
		} catch (NumberFormatException nFE) {
			return false;
		}
	}

	/**
	 * Accepts "id" or "id:data" where each part parses as an int; an empty string splits into one
	 * empty part and returns false.
	 */
	public boolean checkInputForInteger(String input) {
		String[] insplit = input.split(":");
		try {
			if (insplit.length == 1) {
				Integer.parseInt(insplit[0]);
			}
			else if (insplit.length == 2) {
				Integer.parseInt(insplit[0]);
				Integer.parseInt(insplit[1]);
			}
			return true;
		} catch (NumberFormatException nFE) {
			return false;
		}
	}
	
	public boolean checkInputForMob(String mob) {
		try
		{
			// For an unknown name e is null, and the resulting exception falls into the catch, so
			// the result is false; the player type also gives false.
			EntityType e = EntityType.fromName(mob);
			if (!e.toString().equalsIgnoreCase("player")) 
			{
				return true;
			}
				return false;
		} catch(Exception e){
				return false;
		}
	}
	
	public boolean checkInputForTameableMob(String mob)
	{
		if(mob.equalsIgnoreCase("ocelot") || mob.equalsIgnoreCase("wolf"))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * The range 298 to 317 covers twenty ids. The boots, chestplate, helmet and leggings checks
	 * each take ids from it in steps of four, but isHelmet also accepts 86 and 91, which lie
	 * outside it.
	 */
	public boolean isArmor(int id)
	{
		if(id >= 298 && id <= 317)
			return true;
		return false;
	}
	
	public boolean isBoots(int id)
	{
		if(id != 301 && id != 305 && id != 309 && id != 313 && id != 317)
		{
			return false;
		}
		return true;
	}
	
	public boolean isChestplate(int id)
	{
		if(id != 299 && id != 303 && id != 307 && id != 311 && id != 315)
		{
			return false;
		}
		return true;
	}
	
	public boolean isHelmet(int id)
	{
		if(id != 298 && id != 302 && id != 306 && id != 310 && id != 314 && id != 86 && id != 91)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the Material name for "id" or "id:data", or null when a part is not an integer or
	 * the id matches no Material; the name comes from getType, so the data value does not show in
	 * it.
	 */
	public String isItem(String item)
	{
		String[] itemsplit = item.split(":");
		int length = itemsplit.length;
		if(length == 1)
			if(checkInputForInteger(itemsplit[0]))
			{
				Material m = Material.getMaterial(Integer.parseInt(itemsplit[0]));
				if(m != null)
					return m.name();
			}
		if(length == 2)
			if(checkInputForInteger(itemsplit[0]) && checkInputForInteger(itemsplit[1]))
			{
				ItemStack is = new ItemStack(Integer.parseInt(itemsplit[0]), 1, Byte.parseByte(itemsplit[1]));
				if(is != null)
					return is.getType().name();
			}
		return null;
	}
	
	public boolean isLeggings(int id)
	{
		if(id != 300 && id != 304 && id != 308 && id != 312 && id != 316)
		{
			return false;
		}
		return true;
	}

	/**
	 * replaceAll takes a regex, but a single space or underscore has no special meaning there. The
	 * pair is not an exact round trip: "a_b c" becomes "a_b_c" and then "a b c".
	 */
	public String removeSpaceBar(String message) {
		return message.replaceAll(" ", "_");
	}

	public String removeUnderscore(String message) {
		return message.replaceAll("_", " ");
	}
}
