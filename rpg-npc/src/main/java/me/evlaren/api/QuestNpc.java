/*
 * Builds a quest NPC from its stored entry under npc.<id>, spawns it with gear, and starts a
 * repeating behaviour task. The constructor reads the name, prefix, suffix, quests, intro lines,
 * positions, gear, and the look and fight ranges. getNpcBar and sendIntroductionMessages turn
 * stored text into chat lines, converting & colour codes. loadNpc spawns the NPC through plugin.m
 * and calls loadEffects, which dresses it and picks one of two repeating tasks. Both tasks share
 * plugin.var maps keyed by this NPC's id and record their scheduler id in npcrepeatingids.
 */
package me.evlaren.api;

import com.topcat.npclib.entity.HumanNPC;

import java.util.ArrayList;
import java.util.List;

import me.evlaren.rpg.QuesterMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class QuestNpc {

	public QuesterMain plugin;
	/**
	 * looking and fighting hold range strings from the look and fight keys. Each is null when its
	 * key is absent, and that decides which task loadEffects starts.
	 */
	String npcName,suffix,prefix,fullName,id,looking,fighting;
	Location npcLocation,lookLocation;
	List<String> questList = new ArrayList<String>();
	List<String> gear = new ArrayList<String>();
	List<String> introductionMessages = new ArrayList<String>();
	
	public QuestNpc(QuesterMain plugin,String id){
		this.plugin = plugin;
		this.id = id;
		introductionMessages = plugin.npcs.getStringList("npc."+id+".intromessage");
		npcName = plugin.npcs.getString("npc."+id+".name");
		if(plugin.npcs.contains("npc."+id+".suffix")){
			suffix = plugin.npcs.getString("npc."+id+".suffix");
		}
		if(plugin.npcs.contains("npc."+id+".prefix")){
			prefix = plugin.npcs.getString("npc."+id+".prefix");
		}
		questList = plugin.npcs.getStringList("npc."+id+".quest");
		List<String> listedNpcLocation = plugin.npcs.getStringList("npc."+id+".location");
		// The location list holds x, y and z at entries 0 to 2 and the world name at entry 5, so a
		// list with fewer than six entries throws here.
		npcLocation = new Location(Bukkit.getServer().getWorld(listedNpcLocation.get(5)), Double.parseDouble(listedNpcLocation.get(0)),  Double.parseDouble(listedNpcLocation.get(1)), Double.parseDouble(listedNpcLocation.get(2)), Float.parseFloat(listedNpcLocation.get(3)), Float.parseFloat(listedNpcLocation.get(4)));
		List<String> listedNpcLookLocation = plugin.npcs.getStringList("npc."+id+".looklocation");
		// Only x, y and z of the look location are read; its world comes from the NPC's own
		// location list. Adding 1.62 lifts the point to eye height, the same offset used when
		// facing entities.
		lookLocation = new Location(Bukkit.getServer().getWorld(listedNpcLocation.get(5)), Double.parseDouble(listedNpcLookLocation.get(0)),  Double.parseDouble(listedNpcLookLocation.get(1)) + 1.62, Double.parseDouble(listedNpcLookLocation.get(2)));
		gear = plugin.npcs.getStringList("npc."+id+".gear");	
		looking = plugin.npcs.getString("npc."+id+".look");
		fighting = plugin.npcs.getString("npc."+id+".fight");
	}
	
	public Location getNpcLocation(){
		return npcLocation;
	}
	
	
	public String getName(){
		return npcName;
	}
	
	
	public List<String> getQuests(){
		return questList;
	}
	
	
	public String getNpcBar(Player player){
		if(prefix != null && suffix != null){
			// Each & followed by a hex digit becomes a section-sign colour code, so &c in the
			// prefix becomes §c.
			return ChatColor.AQUA+".o0oo0o-------- " + ChatColor.DARK_AQUA + prefix.replaceAll("(&([a-f0-9]))", "§$2") + " " + npcName + " " + suffix.replaceAll("(&([a-f0-9]))", "§$2") + " " + ChatColor.AQUA+" --------o0oo0o.";
		} else if(suffix != null){
			return ChatColor.AQUA+".o0oo0o-------- " + ChatColor.DARK_AQUA + npcName + " " + suffix.replaceAll("(&([a-f0-9]))", "§$2") + " " + ChatColor.AQUA+" --------o0oo0o.";
		} else if(prefix != null){
			return ChatColor.AQUA+".o0oo0o-------- " + ChatColor.DARK_AQUA + prefix.replaceAll("(&([a-f0-9]))", "§$2") + " " + npcName + ChatColor.AQUA+" --------o0oo0o.";
		} else {
			// With neither prefix nor suffix set, longer dash runs pad the bare name.
			return  ChatColor.AQUA+".o0oo0o--------------- " + ChatColor.DARK_AQUA + npcName + ChatColor.AQUA+" ---------------o0oo0o.";
		}
	}
	
	
	public void sendIntroductionMessages(Player player){
		for(int i=0;i<introductionMessages.size();i++){
			player.sendMessage(introductionMessages.get(i).replaceAll("(&([a-f0-9]))", "§$2"));
		}
	}

	
	public void loadNpc(){
		// Spawning is skipped when plugin.m already lists this id, so gear and tasks are set up
		// only for a fresh spawn.
		if(!plugin.m.getNPCs().contains(id)){
			plugin.m.spawnHumanNPC(npcName, npcLocation, id);	
			loadEffects();
		}
	}

	
	private void loadEffects(){
		// Looks the NPC up by name rather than id and takes the first match.
		HumanNPC npc = (HumanNPC) plugin.m.getHumanNPCByName(npcName).get(0);
		// Gear holds numeric item ids in the order hand, helmet, chest, legs, boots. The hand item
		// is turned into a Material through its type name.
		npc.setItemInHand(Material.getMaterial(new ItemStack(Integer.parseInt(gear.get(0))).getType().toString()));
		npc.getInventory().setHelmet(new ItemStack(Integer.parseInt(gear.get(1))));
		npc.getInventory().setChestplate(new ItemStack(Integer.parseInt(gear.get(2))));
		npc.getInventory().setLeggings(new ItemStack(Integer.parseInt(gear.get(3))));
		npc.getInventory().setBoots(new ItemStack(Integer.parseInt(gear.get(4))));
		npc.lookAtPoint(lookLocation);
		// A fight range always wins, because checkForEnemies also handles idle looking.
		// lookWhenClose runs only when look is set alone, and with neither set no task starts.
		if(looking != null && fighting != null){
			checkForEnemies();
		}else if(looking != null){	
			lookWhenClose();
		}else if(fighting != null){
			checkForEnemies();
		}
	}
	
	
	/**
	 * Each period, this task picks or chases a target for this NPC, or else returns it home and
	 * faces something nearby.
	 */
	public void checkForEnemies(){
        int taskId =plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            public void run() {
            	Entity npc = plugin.m.getNPC(id).getBukkitEntity();
            	// The same range applies on all three axes, giving a cube around the NPC.
            	int range = Integer.parseInt(fighting);
            	HumanNPC npccontrol = (HumanNPC) plugin.m.getNPC(id);
            	List<Entity> enemies = npc.getNearbyEntities(range, range, range);
            	// A new target is chosen only when this NPC has none. underatlist holds entities
            	// already claimed by any NPC, so a claimed entity is not picked again.
            	if(plugin.var.attackentity.get(id) == null){
            		for(int i=0;i<enemies.size();i++){
            			// Players and the listed tame or passive types are skipped, and the first
            			// remaining entity that is living, not dead and unclaimed wins.
            			if(enemies.get(i) instanceof LivingEntity && enemies.get(i).getType() != EntityType.PLAYER && enemies.get(i).getType() != EntityType.WOLF && enemies.get(i).getType() != EntityType.OCELOT && enemies.get(i).getType() != EntityType.COW && enemies.get(i).getType() != EntityType.CHICKEN && enemies.get(i).getType() != EntityType.SHEEP && !plugin.var.underatlist.contains(enemies.get(i)) && !enemies.get(i).isDead()){
            				plugin.var.attackentity.put(id, enemies.get(i));
            				plugin.var.underatlist.add(enemies.get(i));
            				break;
            			}
            		}
            	}
            	if(plugin.var.attackentity.get(id) != null){
                	// Within 2 blocks on each axis, the NPC faces the target's eye height, swings,
                	// plays the death effect and queues removal. Farther away, it walks toward the
                	// target.
                	if(npc.getNearbyEntities(2.0, 2.0, 2.0).contains(plugin.var.attackentity.get(id))){
                		Location loc = plugin.var.attackentity.get(id).getLocation();
                		loc.setY(loc.getY() + 1.62);
                		npccontrol.lookAtPoint(loc);
                		npccontrol.animateArmSwing();
                		plugin.var.attackentity.get(id).playEffect(EntityEffect.DEATH);
                		// The target stays in attackentity until the delayed removal runs, so no
                		// new target is chosen during that second.
                		removeEntity(plugin.var.attackentity.get(id));
                		
                	}else{
                		npccontrol.walkTo(plugin.var.attackentity.get(id).getLocation());
                	}
                	
                }else{
                	Location cloc = npc.getLocation();
                	// Home means the same block as npcLocation; being in any other block sends the
                	// NPC walking back.
                	if(npcLocation.getBlockX() == cloc.getBlockX() && npcLocation.getBlockY() == cloc.getBlockY() && npcLocation.getBlockZ() == cloc.getBlockZ()){
                        Location lookAt = null;
                		if(looking != null){
                			// The loop keeps overwriting lookAt, so the last living non-NPC entity
                			// in the list is the one faced.
                			for(int i=0;i<enemies.size();i++){
                				if(enemies.get(i) instanceof LivingEntity && !plugin.m.isNPC(enemies.get(i))){
                					lookAt = enemies.get(i).getLocation();
                				}                			
                			}      	
                		}          		
                		if(lookAt != null){
                    		lookAt.setY(lookAt.getY() + 1.62);
                    		npccontrol.lookAtPoint(lookAt);
                		}else{
                    		npccontrol.lookAtPoint(lookLocation);
                		}
                	}else{
                		npccontrol.walkTo(npcLocation);
                	}
                }
            }
            
            // Waits 20 ticks, then deletes the entity and frees both its claim and this NPC's
            // target slot.
            public void removeEntity(final Entity enemy){
                plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    public void run() {
                    	enemy.remove();
                		plugin.var.underatlist.remove(enemy);
                		plugin.var.attackentity.remove(id);
                    }
                },20L);
            }
        }, 80L, (long) plugin.config.getDouble("settings.npcreactiontime") * 20L);
        // The NPC id must parse as an integer to key the stored task id.
        plugin.var.npcrepeatingids.put(Integer.parseInt(id), taskId);

	}
	
	
	/**
	 * Repeatedly faces a living non-NPC entity within the look range, falling back to the stored
	 * look point.
	 */
	public void lookWhenClose(){
        int taskId =plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() { public void run() {
        	double range = Double.parseDouble(looking);
        	HumanNPC npc = (HumanNPC) plugin.m.getNPC(id);
        	List<Entity> nearby = npc.getBukkitEntity().getNearbyEntities(range, range, range);
    		Boolean look = false;
    		if(nearby.size() >= 1){
            	for(int i=0;i<nearby.size();i++){
        			if(nearby.get(i) instanceof LivingEntity){
        				if( plugin.m.isNPC(nearby.get(i))){

        				}else{
                			// Each match overwrites the map entry, so the last match in the list
                			// is the one faced.
                			plugin.var.lookatentity.put(id, nearby.get(i));
                			look = true;        			
        				}        				
        			}

        		}
    		}else{
				npc.lookAtPoint(lookLocation);
    		}
    		if(look){
    			Location loc = plugin.var.lookatentity.get(id).getLocation();
    			loc.setY(loc.getY() + 1.62);
    			npc.lookAtPoint(loc);
    		}else{
				npc.lookAtPoint(lookLocation);
    		}
        }}, 80L, (long) plugin.config.getDouble("settings.npcreactiontime") * 20L);
        plugin.var.npcrepeatingids.put(Integer.parseInt(id), taskId);
	}
	
	
}
