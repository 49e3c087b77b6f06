/*
 * A quest objective whose goal is a region between two corner points, each stored as x:y:z:world
 * text, together with a display name, arrival messages and a show-coordinates flag. It loads these
 * from the same quest configuration path as its parent. Progress is read from a hook keyed by
 * type, both corners, quest name and objective number, so each objective of this kind has its own
 * counter; removeHooks resets that counter to 0/0 instead of subtracting.
 */
package me.evlaren.rpgnpc.api.objectives;

import java.util.ArrayList;
import java.util.List;

import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.QuestPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class WalkToObjective extends QuestObjective {

	/**
	 * This field shadows the parent's goal. The loading constructor replaces this array with the
	 * configured list, and getGoal reads indexes 0 and 1, so that list needs at least two entries.
	 */
	private Object[] goal = new String[2];
	private String locationName;
	private List<String> arrivalMessages;
	private boolean showCoordinates;
	
	public WalkToObjective(QuesterMain plugin) {
		super(plugin);
		arrivalMessages = new ArrayList<String>();
	}
	
	public WalkToObjective(QuesterMain plugin, Quest quest, int objectiveNumber) {
		super(plugin, quest, objectiveNumber);
		goal = plugin.quest.getStringList("quest." + quest.getName() + ".objective." + objectiveNumber + ".goal").toArray();
		locationName = plugin.quest.getString("quest." + quest.getName() + ".objective." + objectiveNumber + ".locationname");
		arrivalMessages = plugin.quest.getStringList("quest." + quest.getName() + ".objective." + objectiveNumber + ".arrivalmessages");
		showCoordinates = plugin.quest.getBoolean("quest." + quest.getName() + ".objective." + objectiveNumber + ".showco-ordinates");
	}

	public void addArrivalMessage(String message) {
		arrivalMessages.add(message);
	}
	
	public List<String> getArrivalMessage() {
		return arrivalMessages;
	}
	
	@Override
	public String getGoal() {
		// Joins both corners with a comma, for example 1:64:2:world,9:70:8:world; this text also
		// forms part of the hook key.
		return goal[0] + "," + goal[1];
	}
	
	public Object getLeftLocation() {
		return goal[0];
	}

	public String getLocationName() {
		return locationName;
	}

	public Object getRightLocation() {
		return goal[1];
	}

	public boolean getShowCoordinates() {
		return showCoordinates;
	}

	public boolean hasShowCoordinates() {
		return showCoordinates;
	}

	@Override
	public boolean isObjectiveMet(Player player) {
		// Unlike in the parent's key, the goal is not lowercased here, so world names keep their
		// case in the key.
		String[] amountfarmed = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName()).getHooks().get(this.getType().toLowerCase() + "." + this.getGoal() + "-" + this.getFromQuest().getName() + "-" + this.getObjectiveNumber()).split("/");
		if(Integer.parseInt(amountfarmed[0]) >= this.getAmount()) {
			return true;
		}
		else {
			return false;
		}
	}
	
	@Override
	public void removeHooks(String playerName) {
		QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(playerName);
		questPlayer.getHooks().put(this.getType().toLowerCase() + "." + this.getGoal() + "-" + this.getFromQuest().getName() + "-" + this.getObjectiveNumber(), "0/0");
	}

	public void sendArrivalMessages(Player player) {
		 for(String message : arrivalMessages) {
			 // Turns & followed by a digit or lowercase a to f into a section-sign colour code, so
			 // &aHi becomes §aHi; any other character after & is left as it is.
			 player.sendMessage(message.replaceAll("(&([a-f0-9]))", "\u00A7$2"));
		 }
	}

	public void setArrivalMessage(List<String> arrivalMessage) {
		this.arrivalMessages = arrivalMessage;
	}

	public void setCuboid(Location loc1, Location loc2) {
		// The getBlock methods floor each coordinate, so an x of -3.2 is stored as -4.
		goal[0] = loc1.getBlockX() + ":" + loc1.getBlockY() + ":" + loc1.getBlockZ() + ":" + loc1.getWorld().getName();
		goal[1] = loc2.getBlockX() + ":" + loc2.getBlockY() + ":" + loc2.getBlockZ() + ":" + loc2.getWorld().getName();
	}
	
	public void setLeftLocation(Location loc) {
		goal[0] = loc.getBlockX() + ":" + loc.getBlockY() + ":" + loc.getBlockZ() + ":" + loc.getWorld().getName();
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setRightLocation(Location loc) {
		goal[1] = loc.getBlockX() + ":" + loc.getBlockY() + ":" + loc.getBlockZ() + ":" + loc.getWorld().getName();
	}

	public void setShowCoordinates(boolean showCoordinates) {
		this.showCoordinates = showCoordinates;
	}
}
