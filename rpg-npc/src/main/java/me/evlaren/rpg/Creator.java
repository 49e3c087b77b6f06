/*
 * Turns a player's staged creator input, held in plugin.var maps keyed by player name, into YAML
 * entries. createQuest writes quest.<name> with its type, objectives and accept, drop and complete
 * actions, then ends the session and saves the quest file. createNpc writes npc.<id> in the layout
 * QuestNpc's constructor reads, clears the player's staged NPC maps, saves, and respawns the NPC
 * from the new entry. Any staged value that is split throws NullPointerException if its entry is
 * missing.
 */
package me.evlaren.rpg;

import java.util.Arrays;
import java.util.List;

import me.evlaren.api.QuestNpc;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Creator {

	/**
	 * Static, so every Creator instance shares the plugin passed to the most recent constructor.
	 */
	public static QuesterMain plugin;

	public Creator(QuesterMain questerMain) {
		this.plugin = questerMain;
	}
	
	public void createQuest(Player player){
		String questname = plugin.var.questname.get(player.getName());
		String questtype = plugin.var.questtype.get(player.getName());
		
		// Objective fields are parallel '/'-separated lists. The count comes from the types list,
		// so each other list needs at least that many entries.
		String[] questobjectivetypes = plugin.var.questobjectivetypes.get(player.getName()).split("/");
		String[] questobjectivegoals = plugin.var.questobjectivegoal.get(player.getName()).split("/");
		String[] questobjectiveamounts = plugin.var.questobjectiveamount.get(player.getName()).split("/");
		// Rewards are split on '-' per objective and then on '/' within one, so "a/b-c" gives
		// objective 0 the rewards [a, b] and objective 1 [c].
		String[] questobjectiverewards = plugin.var.questobjectivereward.get(player.getName()).split("-");
		String[] questobjectiverequires = plugin.var.questobjectiverequired.get(player.getName()).split("/");
		
		String[] questonacceptmessage = plugin.var.questonacceptmessage.get(player.getName()).split("/");
		String[] questonacceptpenalty = plugin.var.questonacceptpenalty.get(player.getName()).split("/");
		String[] questonacceptreward = plugin.var.questonacceptreward.get(player.getName()).split("/");
		Location questonacceptteleport = plugin.var.questonacceptteleport.get(player.getName());

		String[] questondropmessage = plugin.var.questondropmessage.get(player.getName()).split("/");
		String[] questondroppenalty = plugin.var.questondroppenalty.get(player.getName()).split("/");
		Location questondropteleport = plugin.var.questondropteleport.get(player.getName());
		
		String[] questoncompletemessage = plugin.var.questoncompletemessage.get(player.getName()).split("/");
		Location questoncompleteteleport = plugin.var.questoncompleteteleport.get(player.getName());

		plugin.quest.set("quest."+questname+".type", questtype);
		// Only timed and chain quests store extra data. A timed quest needs a questtimer entry,
		// since unboxing a null into timed throws.
		if(questtype.equalsIgnoreCase("timed")){
			int timed = plugin.var.questtimer.get(player.getName());
			plugin.quest.set("quest."+questname+".timed", timed);
		}else if(questtype.equalsIgnoreCase("chain")){	
			int chain = plugin.var.questchain.get(player.getName());
			// Chain quests are appended to the list under chain.<number>, which is created on
			// first use, so the list keeps creation order.
			if(plugin.quest.contains("chain."+chain)){
				List<String> chainlist = plugin.quest.getStringList("chain."+chain);
				chainlist.add(questname);
				plugin.quest.set("chain."+chain, chainlist);
			}else{
				plugin.quest.set("chain."+chain, Arrays.asList(new String[] {questname}));
			}		
		}
		
		int length = questobjectivetypes.length;
		for(int i=0;i<length;i++){
			plugin.quest.set("quest."+questname+".objective."+i+".type", questobjectivetypes[i]);
			plugin.quest.set("quest."+questname+".objective."+i+".goal", questobjectivegoals[i]);
			plugin.quest.set("quest."+questname+".objective."+i+".amount", questobjectiveamounts[i]);
			plugin.quest.set("quest."+questname+".objective."+i+".reward", Arrays.asList(questobjectiverewards[i].split("/")));
			plugin.quest.set("quest."+questname+".objective."+i+".required", questobjectiverequires[i]);
		}
		
		plugin.quest.set("quest."+questname+".onAccept.message", Arrays.asList(questonacceptmessage));
		plugin.quest.set("quest."+questname+".onAccept.reward", Arrays.asList(questonacceptreward));
		plugin.quest.set("quest."+questname+".onAccept.penalty", Arrays.asList(questonacceptpenalty));
		if(questonacceptteleport != null){
			// Teleports are stored as six strings, x, y, z, pitch, yaw and world name, in the same
			// order createNpc uses for NPC locations.
			String onacceptteleport = questonacceptteleport.getX() + "," + questonacceptteleport.getY() + "," + questonacceptteleport.getZ() + "," + questonacceptteleport.getPitch() + "," + questonacceptteleport.getYaw() + "," + questonacceptteleport.getWorld().getName();
			plugin.quest.set("quest."+questname+".onAccept.teleport", Arrays.asList(onacceptteleport.split(",")));
		}
		
		plugin.quest.set("quest."+questname+".onDrop.message", Arrays.asList(questondropmessage));
		plugin.quest.set("quest."+questname+".onDrop.penalty", Arrays.asList(questondroppenalty));
		if(questondropteleport != null){
			String ondropteleport = questondropteleport.getX() + "," + questondropteleport.getY() + "," + questondropteleport.getZ() + "," + questondropteleport.getPitch() + "," + questondropteleport.getYaw() + "," + questondropteleport.getWorld().getName();
			plugin.quest.set("quest."+questname+".onDrop.teleport", Arrays.asList(ondropteleport.split(",")));
		}
		
		plugin.quest.set("quest."+questname+".onComplete.message", Arrays.asList(questoncompletemessage));
		if(questoncompleteteleport != null){
			String oncompleteteleport = questoncompleteteleport.getX() + "," + questoncompleteteleport.getY() + "," + questoncompleteteleport.getZ() + "," + questoncompleteteleport.getPitch() + "," + questoncompleteteleport.getYaw() + "," + questoncompleteteleport.getWorld().getName();
			plugin.quest.set("quest."+questname+".onComplete.teleport", Arrays.asList(oncompleteteleport.split(",")));
		}
		
		player.sendMessage(ChatColor.AQUA+".o0oo0o--------------- " + ChatColor.GREEN + "Quest Created!" + ChatColor.AQUA+" ---------------o0oo0o.");
		
        // Ends the player's creation session through pclistener, then writes the quest file.
        plugin.pclistener.stopQuestCreator(player);
		plugin.ybridge.saveQuestYaml();
	}

	
	
	//============      NPC CREATOR
	public void createNpc(Player player){
		String npcname = plugin.var.npcname.get(player.getName());
		String npcprefix =  plugin.var.npcprefix.get(player.getName());
		String npcsuffix =  plugin.var.npcsuffix.get(player.getName());
		// Quest names are comma-separated, while intro lines are separated by '/'.
		String[] npcquest = plugin.var.npcquest.get(player.getName()).split(",");
		String[] intromessage = plugin.var.npcintromessage.get(player.getName()).split("/");
		Location npclooklocation = plugin.var.npclooklocation.get(player.getName());
		Location npclocation = plugin.var.npclocation.get(player.getName()) ;
		String npciteminhand = plugin.var.npciteminhand.get(player.getName()) ;
		String npcheadgear =  plugin.var.npcheadgear.get(player.getName());
		String npcchestgear =  plugin.var.npcchestgear.get(player.getName());
		String npcleggear =  plugin.var.npcleggear.get(player.getName());
		String npcfeetgear =  plugin.var.npcfeetgear.get(player.getName());
		String npcfight =  plugin.var.npcfight.get(player.getName());
		String npclook =  plugin.var.npclook.get(player.getName());
		String id = plugin.var.npcid.get(player.getName());
	    plugin.npcs.set("npc." + id + ".name", npcname);
		if(npcprefix != null){
			plugin.npcs.set("npc." + id + ".prefix", npcprefix);
		}
		if(npcsuffix != null){
			plugin.npcs.set("npc." + id + ".suffix", npcsuffix);
		}
		plugin.npcs.set("npc." + id + ".quest", Arrays.asList(npcquest));
		plugin.npcs.set("npc." + id + ".intromessage", Arrays.asList(intromessage));
		// Stored as x, y, z, pitch, yaw and world name; QuestNpc reads the coordinates at entries
		// 0 to 2 and the world at 5.
		String loc = npclocation.getX()+","+npclocation.getY()+","+npclocation.getZ()+","+npclocation.getPitch()+","+npclocation.getYaw()+","+npclocation.getWorld().getName();
		plugin.npcs.set("npc." + id + ".location", Arrays.asList(loc.split(",")));
		// No world entry is written, because QuestNpc takes the look point's world from the NPC
		// location.
		String loc2 = npclooklocation.getX()+","+npclooklocation.getY()+","+npclooklocation.getZ()+","+npclooklocation.getPitch()+","+npclooklocation.getYaw();
		plugin.npcs.set("npc." + id + ".looklocation", Arrays.asList(loc2.split(",")));
		// Joined and split again so the gear becomes a list in the order loadEffects indexes:
		// hand, helmet, chest, legs, boots.
		String list = npciteminhand+"/"+npcheadgear+"/"+npcchestgear+"/"+npcleggear+"/"+npcfeetgear;
		plugin.npcs.set("npc." + id + ".gear", Arrays.asList(list.split("/")));
		// Fight and look are written only when set, since QuestNpc chooses its task by whether
		// they are null.
		if(npcfight != null){
			plugin.npcs.set("npc." + id + ".fight", npcfight);
		}
		if(npclook != null){
			plugin.npcs.set("npc." + id + ".look", npclook);
		}
					
		player.sendMessage(ChatColor.AQUA+".o0oo0o--------------- " + ChatColor.GREEN + "Npc Created!" + ChatColor.AQUA+" ---------------o0oo0o.");

		
		// Every staged NPC value is dropped so the next session starts empty. id was already read
		// above, before its entry is removed here.
		plugin.var.npccreators.remove(player.getName());
		plugin.var.npcquest.remove(player.getName());
		plugin.var.npcname.remove(player.getName());
		plugin.var.npcprefix.remove(player.getName());
		plugin.var.npcsuffix.remove(player.getName());
		plugin.var.npcintromessage.remove(player.getName());
		plugin.var.npcheadgear.remove(player.getName());
		plugin.var.npcchestgear.remove(player.getName());
		plugin.var.npcleggear.remove(player.getName());
		plugin.var.npcfeetgear.remove(player.getName());
		plugin.var.npcfight.remove(player.getName());
		plugin.var.npclook.remove(player.getName());
		plugin.var.npclooklocation.remove(player.getName());
		plugin.var.npclocation.remove(player.getName());
		plugin.var.npciteminhand.remove(player.getName());
		plugin.var.npcid.remove(player.getName());

		player.sendMessage(ChatColor.DARK_BLUE+"NPC creation mode: " + ChatColor.RED + "Disabled");
		plugin.ybridge.saveNpcsYaml();
		
		
		//Load npc
		plugin.m.despawnById(id);
		QuestNpc questNpc = new QuestNpc(plugin,id);
		questNpc.loadNpc();	
	}
	
	
	
}
