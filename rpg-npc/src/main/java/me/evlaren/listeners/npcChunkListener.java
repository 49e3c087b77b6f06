package me.evlaren.listeners;

import com.topcat.npclib.entity.HumanNPC;
import com.topcat.npclib.entity.NPC;

import java.util.List;

import me.evlaren.api.QuestNPC;
import me.evlaren.rpg.QuesterMain;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

/**
 * QuestNPC chunk unloader/ loader
 */

public class npcChunkListener implements Listener {

    public static QuesterMain plugin;

    public npcChunkListener(QuesterMain instance) {
        plugin = instance;
    }

    /**
     * Loads QuestNPCs on Chunkload
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onChunkload(ChunkLoadEvent event) {

        int id = 0;

        // NPC ids must be consecutive from 0; the scan stops at the first missing "npc.<id>", so
        // entries after a gap are never loaded.
        while (plugin.npcs.contains("npc." + id)) {
            QuestNPC npc = new QuestNPC(plugin, String.valueOf(id));
            HumanNPC np = (HumanNPC) plugin.m.getNPC(String.valueOf(id));

            // Only NPCs that are not already spawned and whose stored location lies in the loaded
            // chunk are spawned, which prevents duplicates. The location is compared by coordinates,
            // as fetching its chunk would load it.
            Location loc = npc.getLocation();
            if ((np == null) && (loc.getWorld() == event.getChunk().getWorld()) && (loc.getBlockX() >> 4 == event.getChunk().getX())
                    && (loc.getBlockZ() >> 4 == event.getChunk().getZ())) {
                npc.loadNPC();
            }
            id++;
        }
    }

    /**
     * Unloads QuestNPCs on Chunkunload
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onChunkUnload(ChunkUnloadEvent event) {


        List<NPC> npcs = plugin.m.getNPCs();

        // Each NPC is cancelled and despawned under its own id, not its list position.
        for (int i = 0; i < npcs.size(); i++) {

            HumanNPC spirit = (HumanNPC) npcs.get(i);

            if (spirit.getBukkitEntity().getLocation().getChunk() == event.getChunk()) {
                String id = plugin.m.getNPCIdFromEntity(spirit.getBukkitEntity());

                // The NPC's scheduled task is cancelled before the despawn so that it does not
                // keep running for a removed entity.
                plugin.getServer().getScheduler().cancelTask(plugin.questNPCManager.getNpcs().get(id).getTaskId());
                plugin.m.despawnById(id);

            }
        }
    }

}
