/*
 * A Bukkit event carrying a quest, a player and a list of Boolean completion flags, all passed in
 * at construction. The flag list is stored as given rather than copied, and getHandlerList and
 * getHandlers share one static handler list, as Bukkit requires.
 */
package me.evlaren.rpgnpc.events;

import java.util.List;

import me.evlaren.rpgnpc.api.Quest;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class QuestCompleteEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Quest quest;
    private final Player player;
    List<Boolean> completionStatus;

    public static HandlerList getHandlerList() {
        return handlers;
    }
   
	public QuestCompleteEvent(Quest quest, Player player, List<Boolean> completionStatus) {
		this.quest = quest;
		this.player = player;
		this.completionStatus = completionStatus;
	}
	
	public List<Boolean> getCompletionStatus() {
		return completionStatus;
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
