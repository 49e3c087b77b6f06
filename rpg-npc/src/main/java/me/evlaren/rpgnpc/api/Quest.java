package me.evlaren.rpgnpc.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.objectives.QuestObjective;
import me.evlaren.rpgnpc.api.objectives.WalkToObjective;
import me.evlaren.rpgnpc.events.QuestAcceptEvent;
import me.evlaren.rpgnpc.events.QuestCompleteEvent;
import me.evlaren.rpgnpc.external.Effects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * A quest loaded from or saved to the plugin's quest config under "quest.<name>". Penalties,
 * rewards and objective rewards are colon-separated strings whose first field picks the kind: p,
 * e, b, pe, c or exp.
 */
public class Quest {
	public QuesterMain plugin;

	private int questID;
	private String questName;
	private String questType;
	private long cooldown;
	private int chain;
	private Location onAcceptTeleport;
	private Location onDropTeleport;
	private Location onCompleteTeleport;
	private List<String> onCompleteMessages;
	/**
	 * Final, so setters cannot swap this list for another one. Its contents still change through
	 * the add, set and remove methods.
	 */
	private final List<String> preOnAcceptMessages;
	private List<String> onAcceptMessages;
	private List<String> onAcceptRewards;
	private List<String> onAcceptPenalties;
	private List<String> onDropPenalties;
	private List<String> onDropMessages;
	private List<QuestObjective> questObjectives = new ArrayList<QuestObjective>();

	/**
	 * Builds an empty quest for building in memory. Every list starts empty, so save() writes none
	 * of them until entries are added.
	 */
	public Quest(QuesterMain plugin, int questID) {
		this.plugin = plugin;
		this.setQuestID(questID);
		onCompleteMessages = new ArrayList<String>();
		onAcceptMessages = new ArrayList<String>();
		onDropMessages = new ArrayList<String>();
		onDropPenalties = new ArrayList<String>();
		onAcceptRewards = new ArrayList<String>();
		onAcceptPenalties = new ArrayList<String>();
		preOnAcceptMessages = new ArrayList<String>();
	}

	/**
	 * Loads the quest named questname from the config. Lists missing from the config come back
	 * from getStringList as empty lists.
	 */
	public Quest(QuesterMain rpgNpc, String questname, int questID) {
		this.plugin = rpgNpc;
		this.setQuestID(questID);
		this.questName = questname;
		// The stored "timed" value is in minutes, multiplied by 60 * 1000 = 60000 ms. A value of 5
		// gives 300000. save() divides by the same factors, so the two must stay in step.
		this.cooldown = plugin.quest
				.getInt("quest." + questname + ".timed") * 60 * 1000L;
		List<String> listedOnAcceptTeleport = plugin.quest
				.getStringList("quest." + questname + ".onAccept.teleport");
		// A teleport entry is a list of six strings: x, y, z, pitch, yaw, as save() writes them,
		// then the world name at index 5. A shorter list throws IndexOutOfBoundsException, and a non-number
		// throws NumberFormatException.
		if (plugin.quest.contains("quest." + questname + ".onAccept.teleport")) {
			onAcceptTeleport = new Location(Bukkit.getServer().getWorld(
					listedOnAcceptTeleport.get(5)),
					Double.parseDouble(listedOnAcceptTeleport.get(0)),
					Double.parseDouble(listedOnAcceptTeleport.get(1)),
					Double.parseDouble(listedOnAcceptTeleport.get(2)),
					Float.parseFloat(listedOnAcceptTeleport.get(4)),
					Float.parseFloat(listedOnAcceptTeleport.get(3)));
		}
		List<String> listedOnDropTeleport = plugin.quest
				.getStringList("quest." + questname + ".onDrop.teleport");
		// Uses the same six-entry layout as the accept teleport.
		if (plugin.quest.contains("quest." + questname + ".onDrop.teleport")) {
			onDropTeleport = new Location(Bukkit.getServer().getWorld(
					listedOnDropTeleport.get(5)),
					Double.parseDouble(listedOnDropTeleport.get(0)),
					Double.parseDouble(listedOnDropTeleport.get(1)),
					Double.parseDouble(listedOnDropTeleport.get(2)),
					Float.parseFloat(listedOnDropTeleport.get(4)),
					Float.parseFloat(listedOnDropTeleport.get(3)));
		}
		List<String> listedOnCompleteTeleport = plugin.quest
				.getStringList("quest." + questname + ".onComplete.teleport");
		// Uses the same six-entry layout as the accept teleport.
		if (plugin.quest
				.contains("quest." + questname + ".onComplete.teleport")) {
			onCompleteTeleport = new Location(Bukkit.getServer().getWorld(
					listedOnCompleteTeleport.get(5)),
					Double.parseDouble(listedOnCompleteTeleport.get(0)),
					Double.parseDouble(listedOnCompleteTeleport.get(1)),
					Double.parseDouble(listedOnCompleteTeleport.get(2)),
					Float.parseFloat(listedOnCompleteTeleport.get(4)),
					Float.parseFloat(listedOnCompleteTeleport.get(3)));
		}
		this.questType = plugin.quest.getString("quest." + questname + ".type");
		// A chain quest belongs to the chain.<n> list that names it.
		for (int count = 0; plugin.quest.contains("chain." + count); count++) {
			if (plugin.quest.getStringList("chain." + count).contains(questname)) {
				chain = count;
			}
		}
		preOnAcceptMessages = plugin.quest.getStringList("quest." + questname
				+ ".onAccept.premessage");
		onAcceptMessages = plugin.quest.getStringList("quest." + questname
				+ ".onAccept.message");
		onDropMessages = plugin.quest.getStringList("quest." + questname
				+ ".onDrop.message");
		onCompleteMessages = plugin.quest.getStringList("quest." + questname
				+ ".onComplete.message");
		onAcceptRewards = plugin.quest.getStringList("quest." + questname
				+ ".onAccept.reward");
		onAcceptPenalties = plugin.quest.getStringList("quest." + questname
				+ ".onAccept.penalty");
		onDropPenalties = plugin.quest.getStringList("quest." + questname
				+ ".onDrop.penalty");

		// load up objectives
		for (int count = 0; plugin.quest.contains("quest." + questname
				+ ".objective." + count); count++) {

			// Objective indices must run 0, 1, 2 and so on without gaps. The loop stops at the
			// first missing index, so any objective after a gap is never loaded.
			QuestObjective questObjective = new QuestObjective(plugin, this,
					count);
			// See if questObjective is actually a WalkToObjective
			questObjective = (questObjective.getType().equalsIgnoreCase("walkto") ? new WalkToObjective(
					plugin, this, count) : questObjective);

			questObjectives.add(questObjective);
		} // end for - loads up quest objectives
	} // constructor

	/**
	 * The steps run in this order: check penalties, then the quest-count limit, then register the
	 * quest and hooks, take penalties, give rewards, send messages, teleport and clear the timer.
	 * A failed check returns before anything is changed.
	 */
	public void acceptQuest(Player player) {

		// check penalty fields
		if (checkAcceptPenalty(player)) {

			QuestPlayer questPlayer = plugin.activePlayerManager
					.getActiveQuestPlayerByName(player.getName());

			// check if player can accept any more quests
			if (questPlayer.canAcceptQuest()) {
				questPlayer.addQuestToActive(questName);
				// add objective hooks
				addObjectiveHooks(player.getName());
				// The penalties are taken only after checkAcceptPenalty confirmed the player could
				// pay them. Kind "c" is never checked there, so its command runs here regardless.
				takeOnAcceptPenalties(player);
				giveOnAcceptRewards(player);
				sendOnAcceptMessages(player);

				// check if there is an teleport for after a quest is
				// accepted
				if (onAcceptTeleport != null) {
					player.teleport(onAcceptTeleport);
				}
				// remove previous quest timer
				questPlayer.removeQuestTimer(questName);

				// The event fires after all side effects, so listeners see the quest already
				// active.
				Bukkit.getServer()
						.getPluginManager()
						.callEvent(
								new QuestAcceptEvent(this, player));
				player.sendMessage(ChatColor.GREEN + "Quest: "
						+ ChatColor.WHITE
						+ questName.replace("_", " ")
						+ ChatColor.GREEN + " Accepted!");
			} else {
				player.sendMessage(ChatColor.DARK_RED
						+ "You cannot accept any more quests!");
			}
		} else { // didn't pass requirements
			player.sendMessage(ChatColor.DARK_RED
					+ "You did not pass the requirements to accept this quest!");
		}

	} // end acceptQuest()

	// add objectives for this quest
	public void addObjective(QuestObjective questObjective) {
		questObjective.setFromQuest(this, questObjectives.size());
		questObjectives.add(questObjective);
	}

	// adds the objective requirements to active player's hook
	private void addObjectiveHooks(String playerName) {
		for (int i = 0; i < questObjectives.size(); i++) {
			QuestObjective questObjective = questObjectives.get(i);
			// dont add hook for collect objectives
			if (questObjective.getType().equalsIgnoreCase("collect"))
				continue;
			QuestPlayer questPlayer = plugin.activePlayerManager
					.getActiveQuestPlayerByName(playerName);

			String type = questObjective.getType().toLowerCase();
			// Walkto goals get the quest name and objective index added, e.g. "spawn-Find_It-2".
			// Two walkto objectives to the same place then keep separate hooks. Walkto goals are
			// not lowercased.
			String goal = (questObjective instanceof WalkToObjective ? questObjective
					.getGoal() + "-" + questName + "-" + i
					: questObjective.getGoal().toLowerCase());
			int amount = questObjective.getAmount();

			// An objective whose key already exists adds its amount to the target and keeps the
			// progress. For example, "3/5" plus amount 4 becomes "3/9". The value must contain "/"
			// followed by an integer.
			if (questPlayer.getHooks().containsKey(type + "." + goal)) {

				String[] inside = questPlayer.getHooks().get(type + "." + goal)
						.split("/");
				int newamount = Integer.parseInt(inside[1]) + amount;

				String newinput = inside[0] + "/" + newamount;

				questPlayer.getHooks().put(type + "." + goal, newinput);

			} else {
				String newinput = "0/" + amount;
				questPlayer.getHooks().put(type + "." + goal, newinput);
			}
		} // end for - add objectives
	}

	// add a message that is sent to the player on quest accept
	public void addOnAcceptMessage(String message) {
		onAcceptMessages.add(message);
	}

	// add a penalty that is sent to the player on quest accept
	public void addOnAcceptPenalty(String penalty) {
		onAcceptPenalties.add(penalty);
	}

	// add reward that is sent to the player on quest accept
	public void addOnAcceptReward(String reward) {
		onAcceptRewards.add(reward);
	}

	// add a message that is sent to the player on quest completion
	public void addOnCompleteMessage(String message) {
		onCompleteMessages.add(message);
	}

	// add a message that is sent to the player on quest drop
	public void addOnDropMessage(String message) {
		onDropMessages.add(message);
	}

	// add penalty that is sent to the player on quest drop
	public void addOnDropPenalty(String penalty) {
		onDropPenalties.add(penalty);
	}

	// add a message that is sent to the player before accepting the quest
	public void addPreOnAcceptMessage(String message) {
		preOnAcceptMessages.add(message);
	}

	// check if player has enough cash or items
	private boolean checkAcceptPenalty(Player player) {
		for (int i = 0; i < onAcceptPenalties.size(); i++) {
			String[] cPenalty = onAcceptPenalties.get(i).split(":");
			if (cPenalty[0].equalsIgnoreCase("p")) {

				String perm = cPenalty[1];
				if (player.hasPermission(perm)) {
					// proceed
				} else {
					return false; // cannot accept quest, does not have perms
				}
			} else if (cPenalty[0].equalsIgnoreCase("e")) { // check economy
															// penalty
				double balance = plugin.econ.getBalance(player.getName());
				double topay = Double.parseDouble(cPenalty[1]);
				if (balance >= topay) {
					// proceed
				} else {
					return false; // cannot accept quest, not enough money
				}
			} else if (cPenalty[0].equalsIgnoreCase("b")) {// itempenalty
				int amount = 0;
				// The format is b:id:amount. A b entry with any other field count is skipped and
				// passes.
				if (cPenalty.length == 3) // don't use byte
				{
					amount = Integer.parseInt(cPenalty[2]);
					HashMap<Integer, ItemStack> couldnotremove = player
							.getInventory().removeItem(
									new ItemStack(Integer.parseInt(cPenalty[1]),
											amount));
					// Only one stack is passed to removeItem, so any leftover sits under key 0.
					int leftover = (couldnotremove.isEmpty() ? 0
							: couldnotremove.get(0).getAmount());
					if (leftover != 0) {
						// add the
						// items
						// back
						int cleftover = amount - leftover;
						if (cleftover == 0)
							return false;
						ItemStack is = new ItemStack(Integer
								.parseInt(cPenalty[1]), cleftover);
						player.getInventory().addItem(is);
						// not enough items, cannot accept quest
						return false;
					} else {
						ItemStack is = new ItemStack(Integer
								.parseInt(cPenalty[1]), amount);
						player.getInventory().addItem(is);
					}
				} // end if-else
				else if (cPenalty.length == 4) // with byte
				{
					amount = Integer.parseInt(cPenalty[3]);

					HashMap<Integer, ItemStack> couldnotremove = player
							.getInventory().removeItem(
									new ItemStack(Integer.parseInt(cPenalty[1]),
											amount, Byte.parseByte(cPenalty[2])));
					// check if anything was returned
					int leftover = (couldnotremove.isEmpty() ? 0
							: couldnotremove.get(0).getAmount());
					if (leftover != 0) {
						// add the
						// items
						// back
						int cleftover = amount - leftover;
						if (cleftover == 0)
							return false;
						ItemStack is = new ItemStack(Integer
								.parseInt(cPenalty[1]), cleftover, Byte
								.parseByte(cPenalty[2]));
						player.getInventory().addItem(is);
						// not enough items, cannot accept quest
						return false;
					} else {
						ItemStack is = new ItemStack(Integer
								.parseInt(cPenalty[1]), amount, Byte
								.parseByte(cPenalty[2]));
						player.getInventory().addItem(is);
					}
				}
			} // end itempenalty
			else if (cPenalty[0].equalsIgnoreCase("pe")) {
				// The entry names a potion effect type in the form pe:NAME. It passes only if the
				// player currently has that effect.
				if (player.hasPotionEffect(PotionEffectType
						.getByName(cPenalty[1])))
					continue;
				else
					return false;
			} else if (cPenalty[0].equalsIgnoreCase("exp")) { // check level
																// experience
				if (cPenalty.length == 3) {
					if (cPenalty[1].equalsIgnoreCase("l")) {
						if (player.getLevel() >= Integer.parseInt(cPenalty[2])) {
							// have passed
						} else
							return false;
					} else if (cPenalty[1].equalsIgnoreCase("a")) {
						if (player.getTotalExperience() >= Float.parseFloat(cPenalty[2])) {
							// have passed

						} else
							return false;
					}
				} // end if
			} // end if-else
		} // end for

		return true; // passed all checks
	}

	// check if player has enough cash or items
	private boolean checkDropPenalty(Player player) {
		for (int i = 0; i < onDropPenalties.size(); i++) {
			String[] cPenalty = onDropPenalties.get(i).split(":");
			if (cPenalty[0].equalsIgnoreCase("p")) {

				String perm = cPenalty[1];
				if (player.hasPermission(perm)) {
					// proceed
				} else {
					return false; // cannot drop quest, does not have perms
				}
			} else if (cPenalty[0].equalsIgnoreCase("e")) { // check economy
															// penalty
				double balance = plugin.econ.getBalance(player.getName());
				double topay = Double.parseDouble(cPenalty[1]);
				if (balance >= topay) {
					// proceed
				} else {
					return false; // cannot drop quest, not enough money
				}
			} else if (cPenalty[0].equalsIgnoreCase("b")) {// itempenalty
				int amount = 0;
				if (cPenalty.length == 3) // don't use byte
				{
					amount = Integer.parseInt(cPenalty[2]);
					HashMap<Integer, ItemStack> couldnotremove = player
							.getInventory().removeItem(
									new ItemStack(Integer.parseInt(cPenalty[1]),
											amount));
					int leftover = (couldnotremove.isEmpty() ? 0
							: couldnotremove.get(0).getAmount());
					if (leftover != 0) {
						// add the
						// items
						// back
						int cleftover = amount - leftover;
						if (cleftover == 0)
							return false;
						ItemStack is = new ItemStack(Integer
								.parseInt(cPenalty[1]), cleftover);
						player.getInventory().addItem(is);
						// not enough items, cannot drop quest
						return false;
					} else {
						ItemStack is = new ItemStack(Integer
								.parseInt(cPenalty[1]), amount);
						player.getInventory().addItem(is);
					}
				} // end if-else
				else if (cPenalty.length == 4) // with byte
				{
					amount = Integer.parseInt(cPenalty[3]);

					HashMap<Integer, ItemStack> couldnotremove = player
							.getInventory().removeItem(
									new ItemStack(Integer.parseInt(cPenalty[1]),
											amount, Byte.parseByte(cPenalty[2])));
					// check if anything was returned
					int leftover = (couldnotremove.isEmpty() ? 0
							: couldnotremove.get(0).getAmount());
					if (leftover != 0) {
						// add the
						// items
						// back
						int cleftover = amount - leftover;
						if (cleftover == 0)
							return false;
						ItemStack is = new ItemStack(Integer
								.parseInt(cPenalty[1]), cleftover, Byte
								.parseByte(cPenalty[2]));
						player.getInventory().addItem(is);
						// not enough items, cannot drop quest
						return false;
					} else {
						ItemStack is = new ItemStack(Integer
								.parseInt(cPenalty[1]), amount, Byte
								.parseByte(cPenalty[2]));
						player.getInventory().addItem(is);
					}
				}
			} // end itempenalty
			else if (cPenalty[0].equalsIgnoreCase("pe")) {
				if (player.hasPotionEffect(PotionEffectType
						.getByName(cPenalty[1])))
					continue;
				else
					return false;
			} else if (cPenalty[0].equalsIgnoreCase("exp")) { // check level
																// experience
				if (cPenalty.length == 3) {
					if (cPenalty[1].equalsIgnoreCase("l")) {
						if (player.getLevel() >= Integer.parseInt(cPenalty[2])) {
							// have passed
						} else
							return false;
					} else if (cPenalty[1].equalsIgnoreCase("a")) {
						if (player.getTotalExperience() >= Float.parseFloat(cPenalty[2])) {
							// have passed

						} else
							return false;
					}
				} // end if
			} // end if-else
		} // end for

		return true; // passed all checks
	}

	// returns a list of booleans representing the reward state for each
	// objective
	private List<Boolean> checkObjectiveCompletion(Player player) {

		List<Boolean> completionStatus = new ArrayList<Boolean>();
		List<ItemStack> removedItems = new ArrayList<ItemStack>();

		// objective field check stuff
		for (int i = 0; i < questObjectives.size(); i++) {
			QuestObjective currentObjective = questObjectives.get(i);
			// check if current objective is required
			if (currentObjective.isRequired()) {

				// check if objective requirement is met
				if (currentObjective.isObjectiveMet(player)) {
					completionStatus.add(currentObjective
							.isObjectiveMet(player));
					// take required items
					if (currentObjective.getType().equalsIgnoreCase("collect")) {

						// A collect goal is "id" or "id:data". Here data is parsed as a short,
						// unlike the byte used in penalties.
						String[] item = currentObjective.getGoal().split(":");

						if (item.length == 2) {
							player.getInventory().removeItem(
									new ItemStack(Integer.parseInt(item[0]),
											currentObjective.getAmount(),
											Short.parseShort(item[1])));
							removedItems.add(new ItemStack(Integer
									.parseInt(item[0]), currentObjective
									.getAmount(), Short.parseShort(item[1])));
						} else {
							player.getInventory()
									.removeItem(
											new ItemStack(Integer
													.parseInt(item[0]),
													currentObjective
															.getAmount()));
							removedItems.add(new ItemStack(Integer
									.parseInt(item[0]), currentObjective
									.getAmount()));

						}
					} // end if - take required items
				} else {
					// set completion status to null. Player can not complete
					// quest until they meet requirements
					completionStatus = null;
					for (int a = 0; a < removedItems.size(); a++) { // give
																	// back
																	// items
																	// that
																	// were
																	// taken
						player.getInventory().addItem(removedItems.get(a));
					} // end for -give back items taken
					return completionStatus; // return null completion status so
												// that quest isn't completed.
				}
			} else {
				// objective not required!
				// set reward status
				completionStatus.add(currentObjective.isObjectiveMet(player));
				// take as many of the items as the player has
				if (currentObjective.getType().equalsIgnoreCase("collect")) {
					String[] item = currentObjective.getGoal().split(":");

					if (item.length == 2) {

						HashMap<Integer, ItemStack> couldnotremove = player
								.getInventory().removeItem(
										(new ItemStack(Integer
												.parseInt(item[0]),
												currentObjective.getAmount(),
												Short.parseShort(item[1]))));
						int leftover = (couldnotremove.isEmpty() ? 0
								: couldnotremove.get(0).getAmount());
						removedItems.add(new ItemStack(Integer
								.parseInt(item[0]), (currentObjective
								.getAmount() - leftover), Short.parseShort(item[1])));
					} else {

						HashMap<Integer, ItemStack> couldnotremove = player
								.getInventory().removeItem(
										(new ItemStack(Integer
												.parseInt(item[0]),
												currentObjective.getAmount())));

						int leftover = (couldnotremove.isEmpty() ? 0
								: couldnotremove.get(0).getAmount());
						removedItems.add(new ItemStack(Integer
								.parseInt(item[0]),
								(currentObjective.getAmount() - leftover)));
					}
				}
			} // end else
		} // end for - objective stuff
		return completionStatus;
	}

	// check if player meets accept prerequisites
	public boolean checkOnAcceptPrerequisites(Player player) {
		boolean pass = false;
		// print out penalties
		if (!onAcceptPenalties.isEmpty()) {
			if (!onAcceptPenalties.get(0).equalsIgnoreCase("no")) {

				int plength = onAcceptPenalties.size();
				player.sendMessage(ChatColor.GOLD + "On accept:");
				for (int i = 0; i < plength; i++) {
					String[] cPenalty = onAcceptPenalties.get(i).split(":");
					String type = cPenalty[0];
					if (type.equalsIgnoreCase("p")) {
						String permission = cPenalty[1];
						player.sendMessage(ChatColor.RED
								+ "You need the permission: " + ChatColor.GREEN
								+ permission);
					} else if (type.equalsIgnoreCase("e")) {
						String amount = cPenalty[1];

						player.sendMessage(ChatColor.RED + "You will give: "
								+ ChatColor.GREEN + amount + " "
								+ ChatColor.YELLOW
								+ plugin.econ.currencyNamePlural());
					} else if (type.equalsIgnoreCase("b")) {
						String item = cPenalty[1];

						if (cPenalty.length == 4) { // has byte
							String amount = cPenalty[3];
							player.sendMessage(ChatColor.RED
									+ "You will give: " + ChatColor.GREEN
									+ amount + " " + ChatColor.YELLOW
									+ Material.getMaterial(Integer.parseInt(item)));
						} else {
							String amount = cPenalty[2];
							player.sendMessage(ChatColor.RED
									+ "You will give: " + ChatColor.GREEN
									+ amount + " " + ChatColor.YELLOW
									+ Material.getMaterial(Integer.parseInt(item)));
						}
					} else if (type.equalsIgnoreCase("pe")) {
						player.sendMessage(ChatColor.RED
								+ "You need the: "
								+ ChatColor.GREEN
								+ cPenalty[1].replaceAll("_",
										" ") + " potion effect");
					} else if (type.equalsIgnoreCase("c")) {
						player.sendMessage(ChatColor.RED + "Command: "
								+ ChatColor.GREEN
								+ cPenalty[1].replaceAll("_", " ")
								+ " will be executed");
					} else if (type.equalsIgnoreCase("exp")) {
						player.sendMessage(ChatColor.RED + "You will lose: "
								+ ChatColor.GREEN + cPenalty[2] + " experience");
					}
				} // end for loop printing penalties
				pass = true;
			}
		}
		// print out rewards
		if (!onAcceptRewards.isEmpty()) {
			if (!onAcceptRewards.get(0).equalsIgnoreCase("no")) {
				int rlength = onAcceptRewards.size();

				for (int i = 0; i < rlength; i++) {
					String[] cReward = onAcceptRewards.get(i).split(":");
					String type = cReward[0];
					if (type.equalsIgnoreCase("p")) {
						String permission = cReward[1];
						player.sendMessage(ChatColor.DARK_GREEN
								+ "You will receive the permission: "
								+ ChatColor.GREEN + permission);
					} else if (type.equalsIgnoreCase("e")) {
						String amount = cReward[1];

						player.sendMessage(ChatColor.DARK_GREEN
								+ "You will receive: " + ChatColor.GREEN
								+ amount + " " + ChatColor.YELLOW
								+ plugin.econ.currencyNamePlural());
					} else if (type.equalsIgnoreCase("b")) {
						String item = cReward[1];

						if (cReward.length == 4) { // has byte
							String amount = cReward[3];
							player.sendMessage(ChatColor.DARK_GREEN
									+ "You will receive: " + ChatColor.GREEN
									+ amount + " " + ChatColor.YELLOW
									+ (new ItemStack(Integer.parseInt(item))
											.getType().toString().toLowerCase()));
						} else {
							String amount = cReward[2];
							player.sendMessage(ChatColor.DARK_GREEN
									+ "You will receive: " + ChatColor.GREEN
									+ amount + " " + ChatColor.YELLOW
									+ (new ItemStack(Integer.parseInt(item))
											.getType().toString().toLowerCase()));
						}
					} // end else if
					else if (type.equalsIgnoreCase("pe")) {
						// A reward's level shown is the amplifier plus one, so pe:SPEED:0:30 is
						// shown as level 1.
						player.sendMessage(ChatColor.DARK_GREEN
								+ "You will receive: " + ChatColor.GREEN
								+ "level " + (Integer.parseInt(cReward[2]) + 1)
								+ " " + cReward[1].replaceAll("_", " ")
								+ " potion effect");

					} // end else if
					else if (type.equalsIgnoreCase("c")) {
						player.sendMessage(ChatColor.DARK_GREEN
								+ "The command: " + ChatColor.GREEN
								+ cReward[1].replaceAll("_", " ")
								+ " will be executed");
					} else if (type.equalsIgnoreCase("exp")) {
						player.sendMessage(ChatColor.DARK_GREEN
								+ "You will receive: " + ChatColor.GREEN
								+ cReward[2] + " experience");
					}
					// end else if
				} // end for loop printing rewards
				pass = true;
				return pass;
			}
		}
		return pass;
	}

	// actually complete quest and do stuff
	public void completeQuest(Player player) {

		List<Boolean> completionStatus = checkObjectiveCompletion(player);

		if (completionStatus != null) // make sure quest is completable
		{
			QuestPlayer questPlayer = plugin.activePlayerManager
					.getActiveQuestPlayerByName(player.getName());
			// add quest to completed list
			questPlayer.addQuestToComplete(questName);
			// set quest time for timed quests
			setQuestTimer(player.getName());
			sendOnCompleteMessages(player);
			// completionStatus must match questObjectives in size and order, because giveRewards
			// reads it by index.
			giveRewards(player, completionStatus); // important
			removeObjectiveHooks(player); // remove any objective hooks saved
			// check if there is a teleport for after a quest is completed
			if (onCompleteTeleport != null)
				player.teleport(onCompleteTeleport);
			// Plays a potion-style effect on completion through Effects, using the arguments given
			// here.
			new Effects(plugin, player, 1392405, 180).playPotionEffect();
			Bukkit.getServer()
					.getPluginManager()
					.callEvent(
							new QuestCompleteEvent(this, player,
									completionStatus));
			player.sendMessage(ChatColor.GREEN + "Quest: " + ChatColor.WHITE
					+ questName.replace("_", " ") + ChatColor.GREEN
					+ " Completed!");

		} else {
			// quest could not actually be completed
			player.sendMessage(ChatColor.DARK_RED
					+ "You did not pass the requirements to complete this quest!");
		}
	} // end completeQuest()

	// Drops quest for player
	public void dropQuest(Player player) {
		// The drop penalties are checked first. If they fail, the quest stays active and nothing
		// is taken.
		if (checkDropPenalty(player)) {

			QuestPlayer questPlayer = plugin.activePlayerManager
					.getActiveQuestPlayerByName(player.getName());
			// remove quest from list in active quests.
			questPlayer.removeQuestFromActive(questName);
			takeOnDropPenalties(player);
			// remove hooks
			removeObjectiveHooks(player);
			sendOnDropMessages(player);
			player.sendMessage(ChatColor.GREEN + "Quest: " + ChatColor.WHITE
					+ questName.replace("_", " ") + ChatColor.GREEN
					+ " Dropped!");
		} else { // did not pass requirements
			player.sendMessage(ChatColor.DARK_RED
					+ "You did not pass the requirements to drop this quest!");
		}

	} // end dropQuest()

	// getters and setters
	public long getCooldown() {
		return this.cooldown;
	}

	public String getName() {
		return this.questName;
	}

	// returns the next quest in chain
	public String getNextChainQuest(Player player) {
		// gather chains from the quest config
		for (int count = 0; plugin.quest.contains("chain." + count); count++) {
			List<String> chainlist = plugin.quest.getStringList("chain."
					+ count);
			// see if current quest is in this list
			if (chainlist.contains(questName)) {
				// find next quest in this chain the player hasn't completed
				// yet.
				for (int i = 0; i < chainlist.size(); i++) {
					// Every name in the chain must resolve to a loaded quest, since the result is
					// used without a null check.
					Quest quest = plugin.questManager.getQuestByName(chainlist
							.get(i));
					if (!quest.isComplete(player.getName())) {
						return chainlist.get(i);
					} else {
						if (i + 1 == chainlist.size()) {
							return chainlist.get(chainlist.size() - 1);
						}
					}
				}
				return null;
			}
		}
		return null;
	}

	public List<QuestObjective> getObjectives() {
		return this.questObjectives;
	}

	// returns messages to be sent to player on quest accept
	public List<String> getOnAcceptMessages() {
		return onAcceptMessages;
	}

	public List<String> getOnAcceptPenalties() {
		return onAcceptPenalties;
	}

	public List<String> getOnAcceptRewards() {
		return onAcceptRewards;
	}

	public Location getOnAcceptTeleport() {
		return onAcceptTeleport;
	}

	public List<String> getOnCompleteMessages() {
		return onCompleteMessages;
	}

	public Location getOnCompleteTeleport() {
		return onCompleteTeleport;
	}

	// returns messages to be sent to player on quest drop
	public List<String> getOnDropMessages() {
		return onDropMessages;
	}

	// returns the on drop quest penalties
	public List<String> getOnDropPenalties() {
		return onDropPenalties;
	}

	public Location getOnDropTeleport() {
		return onDropTeleport;
	}

	public List<String> getPreOnAcceptMessages() {
		return preOnAcceptMessages;
	}

	public int getQuestID() {
		return this.questID;
	}

	public String getType() {
		return this.questType;
	}

	// give accept rewards
	public void giveOnAcceptRewards(Player player) {
		// Accept reward formats are e:amount, b:id:amount, b:id:data:amount, p:node,
		// pe:NAME:amplifier:seconds, c:command and exp:l|a:n. For exp the count is read from
		// field 2. A "$player" in a command is replaced with the player's name.
		for (int i = 0; i < onAcceptRewards.size(); i++) {
			String[] cReward = onAcceptRewards.get(i).split(":");
			String type = cReward[0];

			// give out rewards
			if (type.equalsIgnoreCase("e")) {

				plugin.econ.depositPlayer(player.getName(),
						Double.parseDouble(cReward[1]));
			}
			if (type.equalsIgnoreCase("b")) {
				if (cReward.length == 3) // without byte
				{
					player.getInventory().addItem(
							new ItemStack(Integer.parseInt(cReward[1]), Integer
									.parseInt(cReward[2])));

				} else if (cReward.length == 4) // with byte
				{
					int amount = Integer.parseInt(cReward[3]);
					player.getInventory().addItem(
							new ItemStack(Integer.parseInt(cReward[1]), amount,
									Byte.parseByte(cReward[2])));

				}
			} else if (type.equalsIgnoreCase("p")) {
				plugin.perms.playerAdd(player, cReward[1]);
			} else if (type.equalsIgnoreCase("pe")) {
				// push potion effect
				player.addPotionEffect(new PotionEffect(PotionEffectType
						.getByName(cReward[1]), Integer.parseInt(cReward[3]) * 20,
						Integer.parseInt(cReward[2])));
			} else if (type.equalsIgnoreCase("c")) {
				// The command runs as the console, with "$player" replaced by the player's name.
				plugin.getServer().dispatchCommand(
						plugin.getServer().getConsoleSender(),
						cReward[1].replace("$player", player.getName()));
			} else if (type.equalsIgnoreCase("exp")) {
				if (cReward[1].equalsIgnoreCase("l")) {
					player.giveExpLevels(Integer.parseInt(cReward[2]));
				} else if (cReward[1].equalsIgnoreCase("a")) {
					player.giveExp(Integer.parseInt(cReward[2]));
				}
			}
		} // end for
	} // end giveOnAcceptRewards

	// gives out objective and on completion rewards
	public void giveRewards(Player player, List<Boolean> completionStatus) {

		// Each line is ended with white, a line break and black, so the next line starts in black
		// in the book.
		String newLine = ChatColor.WHITE + System.getProperty("line.separator")
				+ ChatColor.BLACK;// seperate lines representing each reward

		// total aggregates of rewards
		double totalEconomy = 0.00;
		float totalExp = 0;
		HashMap<String, Integer> totalItems = new HashMap<String, Integer>();
		List<String> totalPermissions = new ArrayList<String>();

		// add the head of rewards and stuff
		String rewardLog = "Rewards for: " + newLine;
		rewardLog += ChatColor.GOLD + questName.replaceAll("_", " ") + newLine;
		rewardLog += ChatColor.BLUE + "--------------------" + ChatColor.WHITE
				+ newLine + ChatColor.BLACK;

		// only objectives that were completed give their rewards
		for (int i = 0; i < questObjectives.size(); i++) {

			QuestObjective currentObjective = questObjectives.get(i);
			List<String> objectiveRewards = currentObjective.getRewards();

			// Indexed by objective position. A list shorter than questObjectives would throw here.
			if (completionStatus.get(i)) {
				for (int a = 0; a < objectiveRewards.size(); a++) {

					String[] reward = objectiveRewards.get(a).split(":");
					rewardLog += ("`" + "Objective " + i + ChatColor.BLUE
							+ "   ------" + newLine); // add the reward line
					if (reward[0].equalsIgnoreCase("b")) {
						if (reward.length == 3) {
							ItemStack is = new ItemStack(Integer
									.parseInt(reward[1]), Integer
									.parseInt(reward[2]));
							player.getInventory().addItem(is);
							rewardLog += (reward[2] + " "
									+ plugin.tool.getItemName(reward[1]) + newLine);

							// Totals are keyed by "id" or "id:data", so different data values of
							// one item are counted apart.
							if (totalItems.containsKey(reward[1])) {
								int amount = totalItems.get(reward[1]);
								amount += Integer.parseInt(reward[2]);
								totalItems.put(reward[1], amount);
							} else
								totalItems.put(reward[1], Integer
										.parseInt(reward[2]));

						} else if (reward.length == 4) // has byte
						{
							ItemStack is = new ItemStack(Integer
									.parseInt(reward[1]), Integer
									.parseInt(reward[3]), Short
									.parseShort(reward[2]));

							String item = reward[1] + ":" + reward[2];
							if (totalItems.containsKey(item)) {
								int amount = totalItems.get(item);
								amount += Integer.parseInt(reward[3]);
								totalItems.put(item, amount);
							} else
								totalItems.put(item, Integer
										.parseInt((reward[3])));

							player.getInventory().addItem(is);
							rewardLog += reward[3] + " "
									+ plugin.tool.getItemName(reward[1]) + ":"
									+ reward[2] + newLine;
						}// end if

					} // end first if
					else if (reward[0].equalsIgnoreCase("e")) {

						plugin.econ.depositPlayer(player.getName(),
								Double.parseDouble(reward[1]));
						totalEconomy += Double.parseDouble(reward[1]);
						rewardLog += (reward[1] + " "
								+ plugin.econ.currencyNamePlural() + newLine);

					} else if (reward[0].equalsIgnoreCase("p")) {

						plugin.perms.playerAdd(player.getWorld(), player
								.getName(), reward[1]);
						totalPermissions.add(reward[1]);
						rewardLog += (reward[1] + newLine);

					} else if (reward[0].equalsIgnoreCase("pe")) {
						// push potion effect
						player.addPotionEffect(new PotionEffect(PotionEffectType
								.getByName(reward[1]), Integer
								.parseInt(reward[3]) * 20, Integer
								.parseInt(reward[2])));

						rewardLog += ("Level " + (Integer.parseInt(reward[2]) + 1) + " " + reward[1] + " effect" + newLine);
					} else if (reward[0].equalsIgnoreCase("c")) {
						plugin.getServer().dispatchCommand(
								plugin.getServer().getConsoleSender(),
								reward[1].replace("$player", player.getName()));

						rewardLog += ("Command: " + reward[1] + newLine);

					} else if (reward[0].equalsIgnoreCase("exp")) {
						if (reward[1].equalsIgnoreCase("l")) {
							// Objective exp rewards read the count from field 2 (exp:l:n), unlike
							// accept rewards, which read field 3. Only the "a" form is added to
							// totalExp.
							player.giveExpLevels(Integer.parseInt(reward[2]));
						} else if (reward[1].equalsIgnoreCase("a")) {

							player.giveExp(Integer.parseInt(reward[2]));
							totalExp += Double.parseDouble(reward[2]);
						}
						rewardLog += (reward[2]
								+ (reward[1].equalsIgnoreCase("l") ? " Experience levels"
										: " Experience") + newLine);
					}

				} // end for
			} // end if - objective completed

		} // end for - check rewards

		rewardLog += "`" + ChatColor.BLUE + "--------------------"
				+ ChatColor.WHITE + newLine + ChatColor.BLACK;
		rewardLog += ChatColor.BLACK + "Total rewards:" + ChatColor.WHITE
				+ newLine + ChatColor.BLACK;
		rewardLog += ChatColor.BLACK + String.valueOf(totalEconomy) + " "
				+ plugin.econ.currencyNamePlural() + ChatColor.WHITE + newLine
				+ ChatColor.BLACK;
		rewardLog += ChatColor.BLACK + "              " + ChatColor.WHITE
				+ newLine + ChatColor.BLACK;

		rewardLog += ChatColor.BLACK + String.valueOf(totalExp) + "  experience"
				+ ChatColor.WHITE + newLine + ChatColor.BLACK;

		// print out all items received
		if (totalItems.size() != 0) {

			for (int i = 0; i < totalItems.keySet().size(); i++) {
				// The key array is rebuilt on every pass. HashMap order is stable while the map is
				// unchanged, so each key is visited once.
				Object[] itemList = totalItems.keySet().toArray();
				rewardLog += ChatColor.BLACK
						+ String.valueOf(totalItems.get(itemList[i])) + " "
						+ plugin.tool.getItemName(String.valueOf(itemList[i])) + ChatColor.WHITE
						+ newLine + ChatColor.BLACK;

			}
		}

		rewardLog += ChatColor.BLACK + "              " + ChatColor.WHITE
				+ newLine + ChatColor.BLACK;

		// print out permissions
		rewardLog += ChatColor.BLACK + "-Permissions:" + ChatColor.WHITE
				+ newLine + ChatColor.BLACK;
		if (totalPermissions.size() != 0) {

			for (int i = 0; i < totalPermissions.size(); i++) {

				rewardLog += ChatColor.BLACK + totalPermissions.get(i)
						+ ChatColor.WHITE + newLine + ChatColor.BLACK;
			}
		}

		// The new summary becomes the first page of the player's own log book, and the earlier
		// pages are appended after it.
		for (ItemStack is : player.getInventory().getContents()) {
			if (is == null || is.getType() != Material.WRITTEN_BOOK) {
				continue;
			}
			BookMeta bm = (BookMeta) is.getItemMeta();
			if (!player.getName().equalsIgnoreCase(bm.getAuthor())
					|| !"Quest logbook".equalsIgnoreCase(bm.getTitle())) {
				continue;
			}
			QuestLogBook book = new QuestLogBook(plugin, is);
			List<String> oldpages = book.getPages();
			// update page 1 with chat stuff
			book.setPages(rewardLog);
			// add old contents on the back
			book.addPages(oldpages);
			break;
		}

	} // end giveRewards()

	// has some sort of triggering as a result
	public boolean hasAcceptTriggers() {
		if (onAcceptPenalties.size() == 0) {
			if (onAcceptRewards.size() == 0) {
				if (onAcceptTeleport == null) {
					return false;
				} else
					return true;
			} else
				return true;
		} else
			return true;
	}

	public boolean isActive(String playerName) {
		QuestPlayer qp = plugin.activePlayerManager
				.getActiveQuestPlayerByName(playerName);
		List<String> activeQuests = qp.getActiveQuests();
		if (activeQuests.contains(questName)) {
			return true;
		} else {
			return false;
		}
	}

	// returns true if player has TURNED IN / drawn reward for quest id.
	public boolean isComplete(String playerName) {
		QuestPlayer qp = plugin.activePlayerManager
				.getActiveQuestPlayerByName(playerName);
		return qp.hasCompleteQuest(questName);
	}

	public boolean isPartOfChain() {
		for (int count = 0; plugin.quest.contains("chain." + count); count++) {
			List<String> chainlist = plugin.quest.getStringList("chain."
					+ count);
			if (chainlist.contains(questName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Setting the section to null deletes the whole "quest.<name>" entry from the config, which is
	 * then written to disk. IO errors are only printed. Chain lists that name the quest are left
	 * as they are.
	 */
	public void remove() {

		plugin.quest.set("quest." + questName, null);
		try {
			plugin.quest.save(plugin.questFile);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// remove the objective hooks that were added when quest was accepted
	public void removeObjectiveHooks(Player player) {
		String playerName = player.getName();
		for (int i = 0; i < questObjectives.size(); i++) {
			QuestObjective questObjective = questObjectives.get(i);
			questObjective.removeHooks(playerName);

		} // end for
	}

	// removes on accept message at specified index
	public void removeOnAcceptMessage(int index) {
		onAcceptMessages.remove(index);
	}

	// removes on accept penalty at specified index
	public void removeOnAcceptPenalty(int index) {
		onAcceptPenalties.remove(index);
	}

	// removes on accept reward at specified index
	public void removeOnAcceptReward(int index) {
		onAcceptRewards.remove(index);
	}

	// removes on complete message at specified index
	public void removeOnCompleteMessage(int index) {
		onCompleteMessages.remove(index);
	}

	// removes on drop message at specified index
	public void removeOnDropMessage(int index) {
		onDropMessages.remove(index);
	}

	// removes on drop penalty at specified index
	public void removeOnDropPenalty(int index) {
		onDropPenalties.remove(index);
	}

	// removes pre on accept message at specified index
	public void removePreOnAcceptMessage(int i) {
		preOnAcceptMessages.remove(i);
	}

	/**
	 * Registers the quest with questManager and takes the id it returns. With rewrite true, the
	 * old section is cleared first. Otherwise entries are overlaid, and lists that are empty here
	 * keep their old config values.
	 */
	public void save(Boolean rewrite) {
		// add the quest to local/ memory cache and get id

		questID = plugin.questManager.addQuest(this);
		if (rewrite)
			plugin.quest.set("quest." + questName, null); // delete quest before
		// saving
		plugin.quest.set("quest." + questName + ".type", questType);
		if (questType.equalsIgnoreCase("timed")) {
			// The reverse of the load factor. Integer division drops any remainder, so a cooldown
			// of 150000 is saved as 2.
			plugin.quest.set("quest." + questName + ".timed", (cooldown / 1000 / 60));
		} else if (questType.equalsIgnoreCase("chain")) {
			// Chain quests are appended to chain.<chain> once. A new chain starts as a list split
			// from the quest name on commas.
			if (plugin.quest.contains("chain." + chain)) {
				List<String> chainlist = plugin.quest.getStringList("chain."
						+ chain);
				if (!chainlist.contains(questName)) {
					chainlist.add(questName);
				}
				plugin.quest.set("chain." + chain, chainlist);
			} else {
				plugin.quest.set("chain." + chain, Arrays.asList(questName
						.split(",")));
			}
		}

		for (int i = 0; i < questObjectives.size(); i++) {
			QuestObjective questObjective = questObjectives.get(i);

			// Objectives
			plugin.quest.set("quest." + questName + ".objective." + i + "."
					+ "type", questObjective.getType());
			// Walkto goals are stored as a list split on commas. Other goals are stored as a
			// single string.
			plugin.quest.set("quest." + questName + ".objective." + i + "."
					+ "goal", (!(questObjective instanceof WalkToObjective) ? questObjective
					.getGoal()
					: // non walkto objective
					Arrays.asList(questObjective.getGoal().split(",")) // walkto objective
						));
			plugin.quest.set("quest." + questName + ".objective." + i + "."
					+ "amount", questObjective.getAmount());
			plugin.quest.set("quest." + questName + ".objective." + i + "."
					+ "reward", questObjective.getRewards());
			plugin.quest.set("quest." + questName + ".objective." + i + "."
					+ "required", questObjective.isRequired());

			if (questObjective instanceof WalkToObjective) {

				WalkToObjective walkToObjective = (WalkToObjective) questObjective;

				plugin.quest.set("quest." + questName + ".objective." + i + "."
						+ "locationname", walkToObjective.getLocationName());
				plugin.quest.set("quest."
						+ questName
						+ ".objective."
						+ i
						+ "."
						+ "arrivalmessages", walkToObjective
						.getArrivalMessage());
				plugin.quest.set("quest." + questName + ".objective." + i + "."
						+ "showco-ordinates", walkToObjective
						.getShowCoordinates());

			} // end if
		}// end for

		// save the messages

		if (!onAcceptMessages.isEmpty())
			plugin.quest.set("quest." + questName + ".onAccept.message",
					onAcceptMessages);
		if (!preOnAcceptMessages.isEmpty())
			plugin.quest.set("quest." + questName + ".onAccept.premessage",
					preOnAcceptMessages);
		if (!onAcceptRewards.isEmpty())
			plugin.quest.set("quest." + questName + ".onAccept.reward",
					onAcceptRewards);
		if (!onAcceptPenalties.isEmpty())
			plugin.quest.set("quest." + questName + ".onAccept.penalty",
					onAcceptPenalties);
		if (onAcceptTeleport != null) {

			// Written as x, y, z, pitch, yaw, world, which is the six-entry layout the constructor
			// reads back.
			String onacceptteleport = (onAcceptTeleport.getX() + "," + onAcceptTeleport
					.getY())
					+ ","
					+ onAcceptTeleport.getZ()
					+ ","
					+ onAcceptTeleport.getPitch()
					+ ","
					+ onAcceptTeleport.getYaw()
					+ ","
					+ onAcceptTeleport.getWorld().getName();
			plugin.quest.set(
					"quest." + questName + ".onAccept.teleport",
					Arrays
							.asList(onacceptteleport.split(",")));
		}

		if (!onDropMessages.isEmpty())
			plugin.quest.set("quest." + questName + ".onDrop.message",
					onDropMessages);
		if (!onDropPenalties.isEmpty())
			plugin.quest.set("quest." + questName + ".onDrop.penalty",
					onDropPenalties);
		if (onDropTeleport != null) {
			String ondropteleport = (onDropTeleport.getX() + "," + onDropTeleport
					.getY())
					+ ","
					+ onDropTeleport.getZ()
					+ ","
					+ onDropTeleport.getPitch()
					+ ","
					+ onDropTeleport.getYaw()
					+ ","
					+ onDropTeleport.getWorld().getName();
			plugin.quest.set(
					"quest." + questName + ".onDrop.teleport",
					Arrays
							.asList(ondropteleport.split(",")));
		}

		if (!onCompleteMessages.isEmpty())
			plugin.quest.set("quest." + questName + ".onComplete.message",
					onCompleteMessages);
		if (onCompleteTeleport != null) {
			String oncompleteteleport = (onCompleteTeleport.getX() + "," + onCompleteTeleport
					.getY())
					+ ","
					+ onCompleteTeleport.getZ()
					+ ","
					+ onCompleteTeleport.getPitch()
					+ ","
					+ onCompleteTeleport.getYaw()
					+ ","
					+ onCompleteTeleport.getWorld().getName();
			plugin.quest.set(
					"quest." + questName + ".onComplete.teleport",
					Arrays
							.asList(oncompleteteleport.split(",")));
		}
		try {
			plugin.quest.save(plugin.questFile);

		} catch (IOException e) {
			e.printStackTrace();
		}
	} // end save()

	// sends the player the messages specified upon accepting the quest
	public void sendOnAcceptMessages(Player player) {
		for (int i = 0; i < onAcceptMessages.size(); i++) {

			// Turns "&" followed by 0-9 or a-f into the section-sign color code. Uppercase letters
			// and other format codes stay literal.
			player.sendMessage(onAcceptMessages.get(i).replaceAll(
					"(&([a-f0-9]))", "\u00A7$2"));

		}
	} // end sendOnAcceptMessages()

	// sends the player the messages specified upon completing the quest
	public void sendOnCompleteMessages(Player player) {
		for (int i = 0; i < onCompleteMessages.size(); i++) {

			player.sendMessage(onCompleteMessages.get(i).replaceAll(
					"(&([a-f0-9]))", "\u00A7$2"));

		}
	} // end sendOnCompleteMessages()

	public void sendOnDropMessages(Player player) {
		for (int i = 0; i < onDropMessages.size(); i++) {

			player.sendMessage(onDropMessages.get(i).replaceAll(
					"(&([a-f0-9]))", "\u00A7$2"));

		}
	} // end sendOnDropMessages()

	// sends the player the messages specified before accepting the quest
	public void sendPreOnAcceptMessages(Player player) {
		for (int i = 0; i < preOnAcceptMessages.size(); i++) {

			player.sendMessage(preOnAcceptMessages.get(i).replaceAll(
					"(&([a-f0-9]))", "\u00A7$2"));

		}
	} // end sendPreOnAcceptMessages()

	public void setChain(int chain) {
		this.chain = chain;
	}

	public void setCooldown(long cooldown) {
		this.cooldown = cooldown;
	}

	// set the specified on accept message at specified index
	public void setOnAcceptMessage(int index, String message) {
		onAcceptMessages.set(index, message);
	}

	public void setOnAcceptMessages(List<String> onAcceptMessages) {
		this.onAcceptMessages = onAcceptMessages;
	}

	public void setOnAcceptPenalties(List<String> onAcceptPenalties) {
		this.onAcceptPenalties = onAcceptPenalties;
	}

	// set the specified on accept penalty at specified index
	public void setOnAcceptPenalty(int index, String penalty) {
		onAcceptPenalties.set(index, penalty);
	}

	// set the specified on accept reward at specified index
	public void setOnAcceptReward(int index, String reward) {
		onAcceptRewards.set(index, reward);
	}

	public void setOnAcceptRewards(List<String> onAcceptRewards) {
		this.onAcceptRewards = onAcceptRewards;

	}

	public void setOnAcceptTeleport(Location onAcceptTeleport) {
		this.onAcceptTeleport = onAcceptTeleport;
	}

	// set the specified on complete message at specified index
	public void setOnCompleteMessage(int index, String message) {
		onCompleteMessages.set(index, message);
	}

	public void setOnCompleteMessages(List<String> onCompleteMessages) {
		this.onCompleteMessages = onCompleteMessages;
	}

	public void setOnCompleteTeleport(Location onCompleteTeleport) {
		this.onCompleteTeleport = onCompleteTeleport;
	}

	// set the specified on drop message at specified index
	public void setOnDropMessage(int index, String message) {
		onDropMessages.set(index, message);
	}

	public void setOnDropMessages(List<String> onDropMessages) {
		this.onDropMessages = onDropMessages;
	}

	public void setOnDropPenalties(List<String> onDropPenalties) {
		this.onDropPenalties = onDropPenalties;
	}

	// set the specified on drop penalty at specified index
	public void setOnDropPenalty(int index, String penalty) {
		onDropPenalties.set(index, penalty);
	}

	public void setOnDropTeleport(Location onDropTeleport) {
		this.onDropTeleport = onDropTeleport;
	}

	// set the specified pre on accept quest message at specified index
	public void setPreOnAcceptMessage(int i, String message) {
		preOnAcceptMessages.set(i, message);
	}

	public void setQuestID(int questID) {
		this.questID = questID;
	}

	public void setQuestName(String questName) {
		this.questName = questName;
	}

	public void setQuestObjectives(List<QuestObjective> questObjectives) {
		this.questObjectives = questObjectives;
	}

	// sets the timestamp for a quest
	public void setQuestTimer(String playerName) {
		// Only quests of type "timed" record a completion time. Other quest types leave no timer.
		if (questType.equalsIgnoreCase("timed")) { // this quest is a timed
			// quest
			long completeTime = System.currentTimeMillis();
			QuestPlayer qp = plugin.activePlayerManager
					.getActiveQuestPlayerByName(playerName);
			qp.setQuestTimer(questName, completeTime);
		}
	} // end

	public void setQuestType(String questType) {
		this.questType = questType;
	}

	// takes the on accept penalties from the player
	private void takeOnAcceptPenalties(Player player) {
		for (int i = 0; i < onAcceptPenalties.size(); i++) {
			String[] cPenalty = onAcceptPenalties.get(i).split(":");
			String type = cPenalty[0];

			// take penalties
			if (type.equalsIgnoreCase("e")) {

				plugin.econ.withdrawPlayer(player.getName(), Double
						.parseDouble(cPenalty[1]));

			}

			if (type.equalsIgnoreCase("b")) {

				if (cPenalty.length == 3) // without byte
				{
					int amount = Integer.parseInt(cPenalty[2]);
					player.getInventory().removeItem(
							new ItemStack(Integer.parseInt(cPenalty[1]),
									amount));

				} else if (cPenalty.length == 4) {
					int amount = Integer.parseInt(cPenalty[3]);
					player.getInventory().removeItem(
							new ItemStack(Integer.parseInt(cPenalty[1]),
									amount, Byte.parseByte(cPenalty[2])));
				}
			} else if (type.equalsIgnoreCase("pe")) {
				// A potion penalty removes the effect only in the form pe:NAME:r. Otherwise the
				// effect is just a requirement.
				if (cPenalty.length == 3) {
					if (cPenalty[2].equalsIgnoreCase("r")) {
						player.removePotionEffect(PotionEffectType
								.getByName(cPenalty[1]));
					}
				}
			} else if (type.equalsIgnoreCase("c")) {
				plugin.getServer().dispatchCommand(
						plugin.getServer().getConsoleSender(),
						cPenalty[1].replace("$player", player.getName()));

			} else if (type.equalsIgnoreCase("exp")) {

				if (cPenalty.length == 3) {

					if (cPenalty[1].equalsIgnoreCase("l")) {

						// Subtracting can drive the level below zero if the penalty's amount was
						// never checked.
						player.setLevel(player.getLevel()
								- Integer.parseInt(cPenalty[2]));
					} else if (cPenalty[1].equalsIgnoreCase("a")) {
						player.giveExp(-Integer.parseInt(cPenalty[2]));
					}
				} // end if
			} // end else if
		} // end for
	} // end takeOnAcceptPenalties

	// takes the on drop penalties from the player
	private void takeOnDropPenalties(Player player) {
		for (int i = 0; i < onDropPenalties.size(); i++) {
			String[] cPenalty = onDropPenalties.get(i).split(":");
			String type = cPenalty[0];

			// take penalties
			if (type.equalsIgnoreCase("e")) {

				plugin.econ.withdrawPlayer(player.getName(), Double
						.parseDouble(cPenalty[1]));

			}

			if (type.equalsIgnoreCase("b")) {

				if (cPenalty.length == 3) // without byte
				{
					int amount = Integer.parseInt(cPenalty[2]);
					player.getInventory().removeItem(
							new ItemStack(Integer.parseInt(cPenalty[1]),
									amount));

				} else if (cPenalty.length == 4) {
					int amount = Integer.parseInt(cPenalty[3]);
					player.getInventory().removeItem(
							new ItemStack(Integer.parseInt(cPenalty[1]),
									amount, Byte.parseByte(cPenalty[2])));
				}
			} else if (type.equalsIgnoreCase("pe")) {
				if (cPenalty.length == 3) {
					if (cPenalty[2].equalsIgnoreCase("r")) {
						player.removePotionEffect(PotionEffectType
								.getByName(cPenalty[1]));
					}
				}
			} else if (type.equalsIgnoreCase("c")) {
				plugin.getServer().dispatchCommand(
						plugin.getServer().getConsoleSender(),
						cPenalty[1].replace("$player", player.getName()));

			} else if (type.equalsIgnoreCase("exp")) {

				if (cPenalty.length == 3) {

					if (cPenalty[1].equalsIgnoreCase("l")) {

						player.setLevel(player.getLevel()
								- Integer.parseInt(cPenalty[2]));
					} else if (cPenalty[1].equalsIgnoreCase("a")) {
						player.giveExp(-Integer.parseInt(cPenalty[2]));
					}
				} // end if
			} // end else if
		} // end for
	} // end takeOnDropPenalties

}// end class
