package me.evlaren.listeners;

import com.topcat.npclib.entity.HumanNPC;
import com.topcat.npclib.entity.NPC;

import java.util.List;

import me.evlaren.api.QuestNPC;
import me.evlaren.rpg.QuesterMain;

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
            // chunk are spawned, which prevents duplicates.
            if ((np == null) && (npc.getLocation().getChunk() == event.getChunk())) {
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

        // The list index i is also used as the NPC id and as the index into questNPCManager's
        // list, so all three must stay in the same order.
        for (int i = 0; i < npcs.size(); i++) {

            HumanNPC spirit = (HumanNPC) npcs.get(i);

            if (spirit.getBukkitEntity().getLocation().getChunk() == event.getChunk()) {

                // The NPC's scheduled task is cancelled before the despawn so that it does not
                // keep running for a removed entity.
                plugin.getServer().getScheduler().cancelTask(((QuestNPC) plugin.questNPCManager.getNpcs().get(i)).getTaskId());
                plugin.m.despawnById(String.valueOf(i));

            }
        }
    }

}
