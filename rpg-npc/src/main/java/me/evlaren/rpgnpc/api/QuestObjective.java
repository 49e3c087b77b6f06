package me.evlaren.rpgnpc.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.evlaren.rpgnpc.QuesterMain;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Contains all fields & methods for individual objectives within a quest.
 */
public class QuestObjective {
	
	public QuesterMain plugin;
	
	//objective fields
	private String type, goal;
	private int amount;
	private List<String> rewards;
	private boolean required;
	
	public QuestObjective(QuesterMain plugin) {
		this.plugin = plugin;
		rewards = new ArrayList<String>();
	}
	
	//loads the quest objective from the quest configuration
	public QuestObjective(QuesterMain plugin, String questName, int objectiveNumber) {
		this.plugin = plugin;
		type = plugin.quest.getString("quest." + questName + ".objective." + objectiveNumber + ".type");
		goal = plugin.quest.getString("quest." + questName + ".objective." + objectiveNumber + ".goal");
		// The amount must be stored as numeric text; a missing or non-numeric value throws here.
		amount = Integer.parseInt(plugin.quest.getString("quest." + questName + ".objective." + objectiveNumber + ".amount"));
		rewards = plugin.quest.getStringList("quest." + questName + ".objective." + objectiveNumber + ".reward");
		// Anything other than "true" (any case), including a missing value, makes the objective
		// not required.
		required = Boolean.valueOf(plugin.quest.getString("quest." + questName + ".objective." + objectiveNumber + ".required"));
	}
	
	/**
	 * adds an additional reward to the list of final quest rewards.
	 * @param reward
	 */
	public void addReward(String reward) {
		rewards.add(reward);
	}
	
	/**
	 * gets amount of current objective to complete to progress
	 * @return
	 */
	public int getAmount() {
		return this.amount;
	}
	
	/**
	 * gets the objective goal.
	 * @return
	 */
	public String getGoal() {
		return this.goal;
	}
	
	/**
	 * gets list of rewards rewarded upon quest completion.
	 * @return
	 */
	public List<String> getRewards() {
		// Returns the live list, so changes by the caller alter this objective's rewards.
		return this.rewards;
	}
	
	/**
	 * gets the type of objective.
	 * @return
	 */
	public String getType() {
		return this.type;
	}
	
	/**
	 * returns true when player met criteria of objective.
	 * @param player
	 * @return
	 */
	public boolean isObjectiveMet(Player player) {
		//checks if is collect objective type.
		if(type.equalsIgnoreCase("collect")) {
			// Goal is "id" or "id:data"; any other number of parts falls through to return false.
			// Both parts must parse as numbers or this throws.
			String[] item = goal.split(":");
			
			if(item.length == 1) {
				//check if player has enough of required item, then give back whatever was removed.
				HashMap<Integer,ItemStack> couldnotremove = player.getInventory().removeItem(new ItemStack(Integer.parseInt(item[0]), amount));
				// Bukkit's removeItem returns only the stacks it could not take, keyed by argument
				// index; one item is passed, so key 0 holds the shortfall.
				int leftover = couldnotremove.isEmpty() ? 0 : couldnotremove.get(0).getAmount();
				
				if(leftover==0) {
					// The check is done by removing then re-adding the items, so a met objective
					// leaves the inventory as it was.
					ItemStack is = new ItemStack(Integer.parseInt(item[0]), amount);
					player.getInventory().addItem(is);
				
					return true;
				} else {
					// Amount actually taken, e.g. amount 10 with leftover 4 means 6 were removed
					// and must be handed back.
					int cleftover = amount-leftover;
					
					// Nothing was removed, so there is nothing to return.
					if(cleftover==0) {
						return false;
					}
					
					ItemStack is = new ItemStack(Integer.parseInt(item[0]), cleftover);
					player.getInventory().addItem(is);
					return false;
				}
			}
			
			if(item.length == 2) {
				//check if player has enough of required item, then give back whatever was removed.
				HashMap<Integer,ItemStack> couldnotremove = player.getInventory().removeItem(new ItemStack(Integer.parseInt(item[0]), amount, Byte.parseByte(item[1])));
				int leftover = couldnotremove.isEmpty() ? 0 : couldnotremove.get(0).getAmount();
				
				if(leftover==0) {
					ItemStack is = new ItemStack(Integer.parseInt(item[0]), amount, Byte.parseByte(item[1]));
					player.getInventory().addItem(is);
					
					return true;
				} else {
					int cleftover = amount-leftover;
					
					if(cleftover==0) {
						return false;
					}
					
					ItemStack is = new ItemStack(Integer.parseInt(item[0]), cleftover, Byte.parseByte(item[1]));
					player.getInventory().addItem(is);
					return false;
				}
				
			}
			
			return false;
		} else {
			// Non-collect types read progress from the player's hook keyed "type.goal", stored as
			// "done/total". Throws if the player has no active quest entry or no such hook.
			String[] amountFarmed = this.plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName()).getHooks().get(type + "." + goal).split("/");
	
			// Only the part before the slash is compared; e.g. "7/10" against amount 5 is met.
			if(Integer.parseInt(amountFarmed[0]) >= amount) {
				return true;
			} else {
				return false;
			} 
		}
	}
	
	/**
	 * returns true if objective is required to complete prior to progression.
	 * @return
	 */
	public boolean isRequired() {
		return required;
	}
	
	/**
	 * removes a reward in the list with the specified index.
	 * @param index
	 */
	public void removeReward(int index) {
		rewards.remove(index);
	}
	
	/**
	 * sets amount of objective to progression.
	 * @param amount
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	/**
	 * sets objective goal.
	 * @param goal
	 */
	public void setGoal(String goal) {
		this.goal = goal;
	}
	
	/**
	 * sets whether objective is required or not.
	 * @param required
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}
	
	/**
	 * sets individual reward with defined index.
	 * @param index
	 * @param string
	 */
	public void setReward(int index, String string) {
		rewards.set(index, string);
	}
	
	/**
	 * sets new list of string rewards.
	 * @param list
	 */
	public void setRewards(List<String> list) {
		rewards = list;
	}
	
	/**
	 * sets objective type.
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}
}
