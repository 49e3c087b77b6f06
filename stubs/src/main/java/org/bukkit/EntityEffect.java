// Stand-in for the Bukkit 1.4.7 API (org.bukkit.EntityEffect).
package org.bukkit;

public enum EntityEffect {
	HURT(2), DEATH(3), WOLF_SMOKE(6), WOLF_HEARTS(7), WOLF_SHAKE(8);

	private final byte data;

	EntityEffect(int data) {
		this.data = (byte) data;
	}

	public byte getData() {
		return data;
	}
}
