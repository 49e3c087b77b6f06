// Stand-in for the Bukkit 1.4.7 API (org.bukkit.potion.PotionEffectType): the 1.4.7 effects with their ids.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class PotionEffectType {
	private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<String, PotionEffectType>();

	public static final PotionEffectType SPEED = of(1, "SPEED");
	public static final PotionEffectType SLOW = of(2, "SLOW");
	public static final PotionEffectType FAST_DIGGING = of(3, "FAST_DIGGING");
	public static final PotionEffectType SLOW_DIGGING = of(4, "SLOW_DIGGING");
	public static final PotionEffectType INCREASE_DAMAGE = of(5, "INCREASE_DAMAGE");
	public static final PotionEffectType HEAL = of(6, "HEAL");
	public static final PotionEffectType HARM = of(7, "HARM");
	public static final PotionEffectType JUMP = of(8, "JUMP");
	public static final PotionEffectType CONFUSION = of(9, "CONFUSION");
	public static final PotionEffectType REGENERATION = of(10, "REGENERATION");
	public static final PotionEffectType DAMAGE_RESISTANCE = of(11, "DAMAGE_RESISTANCE");
	public static final PotionEffectType FIRE_RESISTANCE = of(12, "FIRE_RESISTANCE");
	public static final PotionEffectType WATER_BREATHING = of(13, "WATER_BREATHING");
	public static final PotionEffectType INVISIBILITY = of(14, "INVISIBILITY");
	public static final PotionEffectType BLINDNESS = of(15, "BLINDNESS");
	public static final PotionEffectType NIGHT_VISION = of(16, "NIGHT_VISION");
	public static final PotionEffectType HUNGER = of(17, "HUNGER");
	public static final PotionEffectType WEAKNESS = of(18, "WEAKNESS");
	public static final PotionEffectType POISON = of(19, "POISON");
	public static final PotionEffectType WITHER = of(20, "WITHER");

	private final int id;
	private final String name;

	protected PotionEffectType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	private static PotionEffectType of(int id, String name) {
		PotionEffectType t = new PotionEffectType(id, name) {
		};
		BY_NAME.put(name.toLowerCase(Locale.ENGLISH), t);
		return t;
	}

	public String getName() {
		return name;
	}

	/**
	 * A null name gives null here, unlike Bukkit, which rejects it with IllegalArgumentException.
	 */
	public static PotionEffectType getByName(String name) {
		return name == null ? null : BY_NAME.get(name.toLowerCase(Locale.ENGLISH));
	}

	public static PotionEffectType[] values() {
		return BY_NAME.values().toArray(new PotionEffectType[0]);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof PotionEffectType && ((PotionEffectType) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return "PotionEffectType[" + id + ", " + name + "]";
	}
}
