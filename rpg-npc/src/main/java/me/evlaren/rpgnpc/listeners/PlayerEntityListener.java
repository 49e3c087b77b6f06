/*
 * Turns player clicks, entity interactions, taming and fishing into quest NPC dialogue, editor
 * selections and progress counters. A block or air click goes through several helpers in turn.
 * They can set an NPC look point, rebuild a held quest-list book, refresh the player's quest-info
 * book, or record walk-objective corners, and each helper checks its own conditions.
 * Right-clicking an entity either lists a quest NPC's quests or, in NPC edit mode, selects that
 * NPC. Taming and fishing advance "current/max" counters in the active quest player's hook map.
 */
package me.evlaren.rpgnpc.listeners;

import java.util.List;

import me.evlaren.npclib.entity.HumanNPC;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.QuestInfoBook;
import me.evlaren.rpgnpc.api.QuestListBook;
import me.evlaren.rpgnpc.api.QuestNPC;
import me.evlaren.rpgnpc.api.QuestPlayer;
import me.evlaren.rpgnpc.api.objectives.WalkToObjective;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class PlayerEntityListener implements Listener {

	/**
	 * Static and set by each constructor call, so every listener instance uses the plugin passed
	 * to the most recent one.
	 */
	public static QuesterMain plugin;

	public PlayerEntityListener(final QuesterMain questerMain) {
		plugin = questerMain;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void locationRightclicked(final PlayerInteractEvent event) {
		final Player player = event.getPlayer();
		rightclickLookPoint(event, player);
		questListBookEditor(event, player);
		selectClickLocation(event, player);
		// The info-book refresh runs only when the settings enable refreshing on open.
		if (plugin.settings.hasQuestinfobookRefreshOnOpen()) {
			questInfoBookEditor(event, player);
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteractEntityEvent(final PlayerInteractEntityEvent event) {
		final Player player = event.getPlayer();
		rightclickNPC(event, player);
		rightclickNPCEditor(event, player);
	}

	/**
	 * Works on the QuestInfoBook stored on the player rather than on the item in hand. It turns
	 * the book title back into a quest name by replacing spaces with underscores, for example
	 * "Gather Wood" becomes "Gather_Wood". It rewrites the book only when that quest exists.
	 */
	private void questInfoBookEditor(final PlayerInteractEvent event, final Player player) {
		if (player.getItemInHand().getTypeId() == 387) {
			final QuestInfoBook questInfoBook = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName())
					.getQuestInfoBook();
			if (questInfoBook == null) {
				return;
			}
			final BookMeta bm = questInfoBook.getBookMeta();
			final Quest quest = plugin.questManager.getQuestByName(bm.getTitle().replace(" ", "_"));
			if (quest != null) {
				questInfoBook.writeInformation(quest, player);
			}
		}
	}

	private void questListBookEditor(final PlayerInteractEvent event, final Player player) {
		if (player.getItemInHand().getTypeId() == 387) {
			final ItemStack itemStack = player.getItemInHand();
			final BookMeta bm = (BookMeta) itemStack.getItemMeta();
			// The book is rebuilt only if its title is "Quest list" (case ignored) and its author
			// matches the clicking player's name; a book with no author is skipped.
			if (bm.getAuthor() != null && bm.getTitle().equalsIgnoreCase("Quest list")
					&& bm.getAuthor().equalsIgnoreCase(player.getName())) {
				final QuestListBook questListBook = new QuestListBook(plugin, itemStack);
				questListBook.writeInformation(player);
			}
		}
	}

	/**
	 * Acts only while the player's npccreators step is 5, the configured tool is held and a block
	 * was clicked. It stores that block on the QuestNPC being created and turns the live HumanNPC
	 * to face it right away.
	 */
	private void rightclickLookPoint(final PlayerInteractEvent event, final Player player) {
		if (plugin.var.npccreators.containsKey(player.getName()) && plugin.var.npccreators.get(player.getName()) == 5
				&& player.getItemInHand().getTypeId() == plugin.settings.getToolID() && event.getClickedBlock() != null) {
			final Location rcl = event.getClickedBlock().getLocation();
			if (rcl != null) {
				player.sendMessage(ChatColor.RED + "Location selected insert" + ChatColor.GREEN + " -next " + ChatColor.RED
						+ "to go to the next step or" + ChatColor.GREEN + " -stop " + ChatColor.RED + "to stop");
				final QuestNPC questNPC = plugin.var.creatorsNPC.get(player.getName());
				final HumanNPC npc = (HumanNPC) plugin.m.getNPC(questNPC.getId());
				questNPC.setLookLocation(rcl);
				npc.lookAtPoint(rcl);
			}
		}
	}

	private void rightclickNPC(final PlayerInteractEntityEvent event, final Player player) {
		final Entity rightclicked = event.getRightClicked();

		// Players in NPC edit mode are skipped here so that rightclickNPCEditor handles their
		// click instead. The entity must also be registered with questNPCManager.
		if (!plugin.pclistener.npcEdit.containsKey(player.getName()) && plugin.m.isNPC(rightclicked) && plugin.questNPCManager
				.getNpcs().containsKey(plugin.m.getNPCIdFromEntity(event.getRightClicked()))) {
			// An NPC with an enemy set only answers that it is fighting and shows no quests.
			if (plugin.questNPCManager.getNPCFromID(plugin.m.getNPCIdFromEntity(event.getRightClicked()))
					.getEnemy() == null) {

				if (player.hasPermission("rpg.quest")) {
					final String npcId = plugin.m.getNPCIdFromEntity(rightclicked);
					final QuestNPC questNpc = new QuestNPC(plugin, npcId);

					// The list uses green for active quests, gray for completed ones that cannot
					// be taken now, and plain text for quests that are available.
					final List<String> questList = questNpc.getQuests();
					final QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());

					//RPGNpc Bar
					player.sendMessage(questNpc.getNpcBar(player));

					questNpc.sendIntroductionMessages(player);

					player.sendMessage(ChatColor.AQUA + "---------------------------------------------------");
					// Each quest is shown with its list index plus one, so the first entry reads
					// "1.", which is the number the player is told to type.
					for (int i = 0; i < questList.size(); i++) {
						Quest quest = plugin.questManager.getQuestByName(questList.get(i));

						if (quest.isActive(player.getName())) {
							player.sendMessage((i + 1) + ". " + ChatColor.GREEN + questList.get(i).replaceAll("_", " "));
						} else if (quest.isComplete(player.getName())) {
							if (!quest.isPartOfChain()) {
								// A completed Timed quest becomes available again once its
								// cooldown has passed. If its timer is 0, it stays gray.
								if (quest.getType().equalsIgnoreCase("Timed")) {
									if (questPlayer.getQuestTimer(quest.getName()) != 0) {
										// Both values go through the same division, so the
										// comparison is in the same units. For example, 120000 ms
										// becomes 120000/1000/60 = 2 (integer division). A gap
										// smaller than one unit counts as zero, so a cooldown that
										// is almost over already shows as available.
										final long spendtime = (System.currentTimeMillis()
												- questPlayer.getQuestTimer(quest.getName())) / 1000 / 60;
										final long cooldown = quest.getCooldown() / 1000 / 60;
										// For example, a 600000 ms cooldown gives 10 and 540000 ms
										// spent gives 9. Since 10 - 9 = 1 is above 0, the quest
										// shows gray.
										if (cooldown - spendtime <= 0) {
											player.sendMessage((i + 1) + ". " + questList.get(i).replaceAll("_", " "));
										} else {
											player.sendMessage((i + 1) + ". " + ChatColor.GRAY + questList.get(i).replaceAll("_", " "));
										}
									} else {
										player.sendMessage((i + 1) + ". " + ChatColor.GRAY + questList.get(i).replaceAll("_", " "));
									}
								} else {
									player.sendMessage((i + 1) + ". " + ChatColor.GRAY + questList.get(i).replaceAll("_", " "));
								}
							} else {
								//Replace Quest in Quest list
								questList.set(i, quest.getNextChainQuest(player));
								quest = plugin.questManager.getQuestByName(quest.getNextChainQuest(player));
								if (quest.isActive(player.getName())) {
									player.sendMessage((i + 1) + ". " + ChatColor.GREEN + questList.get(i).replaceAll("_", " "));
								} else if (quest.isComplete(player.getName())) {
									player
									.sendMessage((i + 1) + ". " + ChatColor.GRAY + questList.get(i).replaceAll("_", " "));
								} else {
									player.sendMessage((i + 1) + ". " + questList.get(i).replaceAll("_", " "));
								}
							}
						} else {
							player.sendMessage((i + 1) + ". " + questList.get(i).replaceAll("_", " "));
						}
					}
					// Saves the list as shown, including chain replacements, under the player's
					// name, and sets the player's npctalker value to 0.
					plugin.var.npcquestlist.put(player.getName(), questList);
					plugin.var.npctalker.put(player.getName(), 0);

					player.sendMessage(ChatColor.AQUA + "---------------------------------------------------");
					player.sendMessage(ChatColor.YELLOW + "|| Type the quest" + ChatColor.GREEN + " number " + ChatColor.YELLOW
							+ "to accept/complete, or use" + ChatColor.GREEN + " -info.");
					player.sendMessage(ChatColor.AQUA + "---------------------------------------------------");
				}
			} else {
				player.sendMessage(ChatColor.AQUA + "<" + ChatColor.WHITE
						+ plugin.questNPCManager.getNPCFromID(plugin.m.getNPCIdFromEntity(event.getRightClicked())).getName()
						+ ChatColor.AQUA + ">" + ChatColor.WHITE + " I'm fighting! Hold on a second!");
			}
		}
	}

	/**
	 * Only in NPC edit mode with the tool in hand. It stores a new QuestNPC for the clicked NPC in
	 * selectedNPC, replacing any earlier selection for this player.
	 */
	private void rightclickNPCEditor(final PlayerInteractEntityEvent event, final Player player) {
		if (plugin.pclistener.npcEdit.containsKey(player.getName())) {
			final Entity rightclicked = event.getRightClicked();
			if (plugin.m.isNPC(rightclicked) && player.getItemInHand().getTypeId() == plugin.settings.getToolID()) {
				final HumanNPC humanNPC = (HumanNPC) plugin.m.getNPC(plugin.m.getNPCIdFromEntity(rightclicked));
				plugin.pclistener.selectedNPC.put(player.getName(),
						new QuestNPC(plugin, plugin.m.getNPCIdFromEntity(rightclicked)));
				player.sendMessage(ChatColor.RED + "Selected: " + ChatColor.WHITE + humanNPC.getName());
			}
		}
	}

	private void selectClickLocation(final PlayerInteractEvent event, final Player player) {
		// Acts only while the player's objectiveSubChain step is 7 and the tool is held. The
		// "-next" hint appears only once both corners are set.
		if (plugin.pclistener.objectiveSubChain.containsKey(player.getName())
				&& plugin.pclistener.objectiveSubChain.get(player.getName()) == 7
				&& player.getItemInHand().getTypeId() == plugin.settings.getToolID()) {
			final Action action = event.getAction();
			// Clicks that hit no block give a null location and are ignored.
			final Location location = event.hasBlock() ? event.getClickedBlock().getLocation() : null;
			final WalkToObjective questObjective = (WalkToObjective) plugin.var.creatorsObjective.get(player.getName());
			if (location != null) {
				switch (action) {
				case LEFT_CLICK_BLOCK:
					questObjective.setLeftLocation(location);
					player.sendMessage(ChatColor.RED + "Location" + ChatColor.WHITE + " 1" + ChatColor.RED + " set");
					if (questObjective.getRightLocation() != null) {
						player.sendMessage(ChatColor.RED + "Insert " + ChatColor.GREEN + "-next" + ChatColor.RED
								+ " to proceed.");
					}
					break;
				case RIGHT_CLICK_BLOCK:
					questObjective.setRightLocation(location);
					player.sendMessage(ChatColor.RED + "Location" + ChatColor.WHITE + " 2" + ChatColor.RED + " set");
					if (questObjective.getLeftLocation() != null) {
						player.sendMessage(ChatColor.RED + "Insert " + ChatColor.GREEN + "-next" + ChatColor.RED
								+ " to proceed.");
					}
					break;
				default:
					break;
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void tameEntity(final EntityTameEvent event) {
		// The mob part of the hook key is the lowercased entity type name, for example WOLF gives
		// "tame.wolf". One tame can advance both that counter and "tame.*".
		final Player player = (Player) event.getOwner();
		final QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
		String mob = event.getEntity().getType().toString().toLowerCase();

		//tame.ghast
		if (questPlayer.getHooks().containsKey("tame." + mob)) {
			String[] amount = questPlayer.getHooks().get("tame." + mob).split("/");
			// The first number is raised only while it is below the second, so "3/5" becomes "4/5"
			// and "5/5" stays unchanged.
			if (Integer.parseInt(amount[0]) < Integer.parseInt(amount[1])) {
				int newamount = Integer.parseInt(amount[0]) + 1;
				String newinput = newamount + "/" + amount[1];
				questPlayer.getHooks().put("tame." + mob, newinput);
			}
		}
		//tame.*
		if (questPlayer.getHooks().containsKey("tame.*")) {
			String[] amount = questPlayer.getHooks().get("tame.*").split("/");
			if (Integer.parseInt(amount[0]) < Integer.parseInt(amount[1])) {
				int newamount = Integer.parseInt(amount[0]) + 1;
				String newinput = newamount + "/" + amount[1];
				questPlayer.getHooks().put("tame.*", newinput);
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void throwbobber(final PlayerFishEvent event) {
		final Player player = event.getPlayer();
		final QuestPlayer questPlayer = plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName());
		// A caught fish advances "castbobber.fish". A caught living entity advances "castbobber."
		// plus its lowercased type name. All other fishing states change nothing.
		switch (event.getState()) {
		case CAUGHT_FISH:
			if (plugin.activePlayerManager.getActiveQuestPlayerByName(player.getName()).getHooks()
					.containsKey("castbobber.fish")) {
				String[] amount = questPlayer.getHooks().get("castbobber.fish").split("/");
				if (Integer.parseInt(amount[0]) < Integer.parseInt(amount[1])) {
					int newamount = Integer.parseInt(amount[0]) + 1;
					String newinput = newamount + "/" + amount[1];
					questPlayer.getHooks().put("castbobber.fish", newinput);
				}
			}
			break;

		case CAUGHT_ENTITY:
			// Only living entities count; other hooked entities are ignored.
			Entity entity = event.getCaught() instanceof LivingEntity ? event.getCaught() : null;
			if (entity != null) {
				if (questPlayer.getHooks().containsKey("castbobber." + entity.getType().getName().toLowerCase())) {
					String[] amount = questPlayer.getHooks()
							.get("castbobber." + entity.getType().getName().toLowerCase()).split("/");
					if (Integer.parseInt(amount[0]) < Integer.parseInt(amount[1])) {
						int newamount = Integer.parseInt(amount[0]) + 1;
						String newinput = newamount + "/" + amount[1];
						questPlayer.getHooks().put("castbobber." + entity.getType().getName().toLowerCase(), newinput);
					}
				}
			}
			break;
		default:
			break;
		}

	}
}
