/*
 * Holds one quest objective's settings (type, goal, amount, rewards, whether it is required) and
 * checks a player's progress against them. The three-argument constructor loads every field from
 * the plugin's quest configuration under quest.<quest name>.objective.<number>. The one-argument
 * constructor leaves all but the reward list empty for the setters to fill, and setFromQuest then
 * ties it to a quest. Progress is checked in one of two ways: collect objectives test the player's
 * inventory directly, while other types read a count from the active quest player's hook map,
 * which removeHooks later reduces by the objective's amount.
 */
package me.evlaren.rpgnpc.api.objectives;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.QuestPlayer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class QuestObjective {
	
	public QuesterMain plugin;
	private String type;
	private int amount;
	private String goal;
	private List<String> rewards;
	private boolean required;
	private Quest fromQuest;
	private int objectiveNumber;
	
	/**
	 * Only the reward list is created here, and type and goal stay null until set; isObjectiveMet
	 * and removeHooks call methods on type, so it must be set before they run.
	 */
	public QuestObjective(QuesterMain plugin) {
		this.plugin = plugin;
		rewards = new ArrayList<String>();
	}
	
	public QuestObjective(QuesterMain plugin, Quest quest, int objectiveNumber) {
		this.plugin = plugin;
		type = plugin.quest.getString("quest." + quest.getName() + ".objective." + objectiveNumber + ".type");
		goal = plugin.quest.getString("quest." + quest.getName() + ".objective." + objectiveNumber + ".goal");
		// The amount is stored as text and parsed here, so a missing or non-numeric value throws
		// NumberFormatException while loading.
		amount = Integer.parseInt(plugin.quest.getString("quest." + quest.getName() + ".objective." + objectiveNumber + ".amount"));
		rewards = plugin.quest.getStringList("quest." + quest.getName() + ".objective." + objectiveNumber + ".reward");
		// Boolean.valueOf gives true only for the text true in any case, so a missing key or any
		// other text makes the objective not required.
		required = Boolean.valueOf(plugin.quest.getString("quest." + quest.getName() + ".objective." + objectiveNumber + ".required"));
		this.objectiveNumber = objectiveNumber;
		fromQuest = quest;
	}

	public void addReward(String reward) {
		rewards.add(reward);
	}
	
	public int getAmount() {
		return amount;
	}

	public Quest getFromQuest() {
		return fromQuest;
	}
	
	public String getGoal() {
		return goal;
	}
	
	public int getObjectiveNumber() {
		return objectiveNumber;
	}

	/**
	 * Returns the live list, so changes made by callers change this objective's rewards.
	 */
	public List<String> getRewards() {
		return rewards;
	}

	public String getType() {
		return type;
	}
	
	/*
	 * Returns whether or not the objective is met, and adds items back if it's
	 * a collection quest.
	 */
	public boolean isObjectiveMet(Player player) {
		if(type.equalsIgnoreCase("collect")) {
			// The goal is an item id, optionally followed by :data; any other number of parts
			// makes the check fail.
			String[] item = goal.split(":");
			if(item.length == 1) {
				// The check removes the full amount and then puts back what was taken; removeItem
				// reports whatever it could not remove under key 0, for the single stack given.
				HashMap<Integer, ItemStack> couldnotremove = player.getInventory().removeItem(new ItemStack(Integer.parseInt(item[0]), amount));
				int leftover = couldnotremove.isEmpty() ? 0 : couldnotremove.get(0).getAmount();
				if(leftover == 0) {
					ItemStack is = new ItemStack(Integer.parseInt(item[0]), amount);
					player.getInventory().addItem(is);
					return true;
				}
				else {
					// Only what was actually taken is put back: with amount 10 and 6 items held,
					// leftover is 4, so 6 are returned and the check fails.
					int cleftover = amount - leftover;
					if(cleftover == 0) {
						return false;
					}
					else {
						ItemStack is = new ItemStack(Integer.parseInt(item[0]), cleftover);
						player.getInventory().addItem(is);
						return false;
					}
				}
			}
			else if(item.length == 2) {
				HashMap<Integer, ItemStack> couldnotremove = player.getInventory().removeItem(new ItemStack(Integer.parseInt(item[0]), amount, Byte.parseByte(item[1])));
				int leftover = couldnotremove.isEmpty() ? 0 : couldnotremove.get(0).getAmount();
				if(leftover == 0) {
					ItemStack is = new ItemStack(Integer.parseInt(item[0]), amount, Byte.parseByte(item[1]));
					player.getInventory().addItem(is);
					return true;
				}
				else {
					int cleftover = amount - leftover;
					if(cleftover == 0) {
						return false;
					}
					else {
						ItemStack is = new ItemStack(Integer.parseInt(item[0]), cleftover, Byte.parseByte(item[1]));
						player.getInventory().addItem(is);
						return false;
					}
				}
			}
			else {
				return false;
			}
		}
		else {
			// Hook values look like count/total and are keyed by the lowercased type and goal;
			// only the count before the slash is compared with the amount.
			String[] amountfarmed = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName()).getHooks().get(type.toLowerCase() + "." + goal.toLowerCase()).split("/");
			if(Integer.parseInt(amountfarmed[0]) >= amount) {
				return true;
			}
			else {
				return false;
			}
		}
	}
	
	public boolean isRequired() {
		return required;
	}

	public void removeHooks(String playerName) {
		// Collect objectives keep no hook, so nothing is adjusted for them.
		if(!type.equalsIgnoreCase("collect")) {
			QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(playerName);
			// Type and goal are lowercased, the key the hook was added under.
			String[] inside = questPlayer.getHooks().get(type.toLowerCase() + "." + goal.toLowerCase()).split("/");
			// Both halves drop by the amount and are clamped at zero, so with amount 10, 12/15
			// becomes 2/5 and 4/15 becomes 0/5.
			int counter = Integer.parseInt(inside[0]) - amount;
			int toGo = Integer.parseInt(inside[1]) - amount;
			if(counter < 0)
				counter = 0;
			if(toGo < 0) 
				toGo = 0;
			String newinput = counter + "/" + toGo;
			questPlayer.getHooks().put(type.toLowerCase() + "." + goal.toLowerCase(), newinput);
		}
	}

	public void removeReward(int index) {
		rewards.remove(index);
	}

	/**
	 * Ties an objective built by the creator to its quest and position, as the loading
	 * constructor does.
	 */
	public void setFromQuest(Quest fromQuest, int objectiveNumber) {
		this.fromQuest = fromQuest;
		this.objectiveNumber = objectiveNumber;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setGoal(String goal) {
		this.goal = goal;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
	
	public void setReward(int index, String reward) {
		rewards.set(index, reward);
	}

	public void setRewards(List<String> rewards) {
		this.rewards = rewards;
	}

	public void setType(String type) {
		this.type = type;
	}
}
