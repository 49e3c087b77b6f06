/*
 * Holds the loaded quests in a map keyed by a number in string form, built from the top-level keys
 * under the "quest." section of the quest configuration. Lookups by name scan the whole map.
 */
package me.evlaren.rpgnpc;

import java.util.HashMap;
import java.util.Set;

import me.evlaren.rpgnpc.api.Quest;

public class QuestManager {

	private final QuesterMain plugin;
	private final HashMap<String, Quest> quests = new HashMap<String, Quest>();

	public QuestManager(QuesterMain questerMain) {
		this.plugin = questerMain;
		loadQuests();
	}

	public int addQuest(Quest quest) {
		if (!this.quests.values().contains(quest)) {
			// The key is the map size before insertion, and that key is returned as the ID. For an
			// empty map the quest goes under "0" and 0 is returned.
			this.quests.put(String.valueOf(this.quests.keySet().size()), quest);
			return this.quests.keySet().size() - 1;
		} else {
			// A quest already present returns the ID of the quest found by its name.
			return getQuestByName(quest.getName()).getQuestID();
		}
	}

	/**
	 * Exact, case-sensitive name match; returns null when none matches.
	 */
	public Quest getQuestByName(String name) {
		for (Quest quest : this.quests.values()) {
			if (quest.getName().equals(name)) {
				return quest;
			}
		}
		return null;
	}

	public void loadQuests() {
		try {
			Set<String> keys = this.plugin.quest.getConfigurationSection("quest.").getKeys(false);
			for (int i = 0; i < keys.size(); i++) {
				if (i < keys.size()) {
					// Keys with a dot are skipped, but i still counts them, so each later quest
					// keeps its position in the key set as its ID.
					if (keys.toArray()[i].toString().split("\\.").length == 1) {
						this.quests.put(String.valueOf(i), new Quest(this.plugin, keys.toArray()[i].toString(), i));
					}
				}
			}
		} catch (NullPointerException e) {
			this.plugin.logger.severe("Loading quests failed! No quests found!");
		}
	}

	public void reloadQuests() {
		try {
			// Keys are fetched before the map is cleared, so if the section is missing, the thrown
			// exception leaves the loaded quests in place.
			Set<String> keys = this.plugin.quest.getConfigurationSection("quest.").getKeys(false);
			this.quests.clear();
			for (int i = 0; i < keys.size(); i++) {
				if (i < keys.size()) {
					if (keys.toArray()[i].toString().split("\\.").length == 1) {
						this.quests.put(String.valueOf(i),
								new Quest(this.plugin, keys.toArray()[i].toString(), i));
					}
				}
			}
		} catch (NullPointerException e) {
			this.plugin.logger.severe("Reload failed! No quests found!");
		}
	}

	public void saveQuests() {
		for (Quest quest : this.quests.values()) {
			quest.save(false);
		}
	}

}
