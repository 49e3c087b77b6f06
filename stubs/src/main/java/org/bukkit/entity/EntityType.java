// Stand-in for the Bukkit 1.4.7 API (org.bukkit.entity.EntityType): the 1.4.7 entity names and type ids.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum EntityType {
	DROPPED_ITEM("Item", 1), EXPERIENCE_ORB("XPOrb", 2), PAINTING("Painting", 9), ARROW("Arrow", 10),
	SNOWBALL("Snowball", 11), FIREBALL("Fireball", 12), SMALL_FIREBALL("SmallFireball", 13),
	ENDER_PEARL("ThrownEnderpearl", 14), ENDER_SIGNAL("EyeOfEnderSignal", 15), THROWN_EXP_BOTTLE("ThrownExpBottle", 17),
	ITEM_FRAME("ItemFrame", 18), WITHER_SKULL("WitherSkull", 19), PRIMED_TNT("PrimedTnt", 20),
	FALLING_BLOCK("FallingSand", 21), FIREWORK("FireworksRocketEntity", 22),
	MINECART("Minecart", 40), BOAT("Boat", 41),
	CREEPER("Creeper", 50, true), SKELETON("Skeleton", 51, true), SPIDER("Spider", 52, true), GIANT("Giant", 53, true),
	ZOMBIE("Zombie", 54, true), SLIME("Slime", 55, true), GHAST("Ghast", 56, true), PIG_ZOMBIE("PigZombie", 57, true),
	ENDERMAN("Enderman", 58, true), CAVE_SPIDER("CaveSpider", 59, true), SILVERFISH("Silverfish", 60, true),
	BLAZE("Blaze", 61, true), MAGMA_CUBE("LavaSlime", 62, true), ENDER_DRAGON("EnderDragon", 63, true),
	WITHER("WitherBoss", 64, true), BAT("Bat", 65, true), WITCH("Witch", 66, true), PIG("Pig", 90, true),
	SHEEP("Sheep", 91, true), COW("Cow", 92, true), CHICKEN("Chicken", 93, true), SQUID("Squid", 94, true),
	WOLF("Wolf", 95, true), MUSHROOM_COW("MushroomCow", 96, true), SNOWMAN("SnowMan", 97, true),
	OCELOT("Ozelot", 98, true), IRON_GOLEM("VillagerGolem", 99, true), VILLAGER("Villager", 120, true),
	ENDER_CRYSTAL("EnderCrystal", 200),
	SPLASH_POTION(null, -1), EGG(null, -1), FISHING_HOOK(null, -1), LIGHTNING(null, -1), WEATHER(null, -1),
	PLAYER(null, -1, true), COMPLEX_PART(null, -1), UNKNOWN(null, -1);

	private static final Map<String, EntityType> BY_NAME = new HashMap<String, EntityType>();
	private final String name;
	/**
	 * Stored but never read: unlike Bukkit's EntityType, this stub has no getTypeId or fromId, so
	 * lookups go only by name through fromName.
	 */
	private final short typeId;
	private final boolean living;

	static {
		for (EntityType t : values()) {
			if (t.name != null) BY_NAME.put(t.name.toLowerCase(Locale.ENGLISH), t);
		}
	}

	EntityType(String name, int typeId) {
		this(name, typeId, false);
	}

	EntityType(String name, int typeId, boolean living) {
		this.name = name;
		this.typeId = (short) typeId;
		this.living = living;
	}

	public String getName() {
		return name;
	}

	public boolean isAlive() {
		return living;
	}

	public static EntityType fromName(String name) {
		return name == null ? null : BY_NAME.get(name.toLowerCase(Locale.ENGLISH));
	}
}
