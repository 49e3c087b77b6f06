/*
 * Holds shared plugin state, mostly String-keyed maps for creators, editing, selected quests, book
 * steps, deletion steps and removed items, plus a list and a static plugin reference. Every
 * collection is final but mutable, so classes that reach the one instance QuesterMain builds in
 * its var field all read and change the same maps.
 */
package me.evlaren.rpgnpc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.evlaren.rpgnpc.api.Quest;
import me.evlaren.rpgnpc.api.QuestNPC;
import me.evlaren.rpgnpc.api.objectives.QuestObjective;

import org.bukkit.inventory.ItemStack;

public class Variables {

	/**
	 * Static, so each new instance overwrites it; QuesterMain creates one while it is itself being
	 * constructed.
	 */
	public static QuesterMain plugin;

	public final HashMap<String,Integer> questcreators = new HashMap<String,Integer>();
	public final HashMap<String,Integer> npccreators = new HashMap<String,Integer>();
	public final HashMap<String,Integer> questedit = new HashMap<String,Integer>();
	public final HashMap<String,QuestNPC> creatorsNPC = new HashMap<String,QuestNPC>();
	public final HashMap<String,Quest> creatorsQuest = new HashMap<String,Quest>();
	public final HashMap<String,QuestObjective> creatorsObjective = new HashMap<String,QuestObjective>();
	public final HashMap<String,Quest> selectedQuest = new HashMap<String,Quest>();
	public final HashMap<String,Integer> npctalker = new HashMap<String,Integer>();

	public final List<String> underatlist = new ArrayList<String>();

	public final HashMap<String,List<String>> npcquestlist = new HashMap<String,List<String>>();

	// String = Player, Quest = Current open question
	public final HashMap<String,Quest> playerquestionalq = new HashMap<String,Quest>();

	public final HashMap<String,Integer> liststep = new HashMap<String,Integer>();
	public final HashMap<String,Integer> infostep = new HashMap<String,Integer>();
	public final HashMap<String,Integer> deletionstep = new HashMap<String,Integer>();
	public final HashMap<String,Quest> deletioninput = new HashMap<String,Quest>();
	public final HashMap<String,Integer> logstep = new HashMap<String,Integer>();

	// String is player name
	public final HashMap<String,List<ItemStack>> removedItems = new HashMap<String,List<ItemStack>>();

	/**
	 * Only stores the plugin in the static field; all the collections start empty.
	 */
	public Variables(QuesterMain questerMain) {
		plugin = questerMain;
	}
}
