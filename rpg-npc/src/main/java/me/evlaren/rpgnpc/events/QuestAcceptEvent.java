/*
 * A Bukkit event carrying a quest and the player tied to it, both fixed at construction. Bukkit
 * finds listeners through the static getHandlerList, so it and getHandlers must return the same
 * shared list.
 */
package me.evlaren.rpgnpc.events;

import me.evlaren.rpgnpc.api.Quest;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class QuestAcceptEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Quest quest;
    private final Player player;

    public static HandlerList getHandlerList() {
        return handlers;
    }
    
	public QuestAcceptEvent(Quest quest, Player player) {
		this.quest = quest;
		this.player = player;
	}
	
    public HandlerList getHandlers() {
        return handlers;
    }
	
	public Player getPlayer() {
		return player;
	}
	
	public Quest getQuest() {
		return quest;
	}
}
