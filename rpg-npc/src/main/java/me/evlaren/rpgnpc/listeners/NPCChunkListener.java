/*
 * Keeps quest NPCs in step with chunk loading. When a chunk loads, each configured NPC id that is
 * not spawned is loaded if its stored location lies in that chunk. When a chunk unloads, each
 * spawned NPC standing in it has its scheduled task cancelled and is despawned. Ids come from the
 * consecutive keys "npc.0", "npc.1" and so on in plugin.npcs, and questNPCManager maps the same
 * ids to the task to cancel.
 */
package me.evlaren.rpgnpc.listeners;

import java.util.List;

import me.evlaren.npclib.entity.HumanNPC;
import me.evlaren.npclib.entity.NPC;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.QuestNPC;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

public class NPCChunkListener implements Listener {

    /**
     * Static, yet set by each constructor call, and every handler reads the plugin through it.
     */
    public static QuesterMain plugin;

    public NPCChunkListener(QuesterMain plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onChunkload(ChunkLoadEvent event) {
        int i = 0;
        // The scan stops at the first missing index, so with npc.0, npc.1 and npc.3 stored, only
        // ids 0 and 1 are checked.
        while (plugin.npcs.contains("npc." + i)) {
            HumanNPC npc = (HumanNPC) plugin.m.getNPC(String.valueOf(i));
            // A null lookup means the NPC is not spawned, and NPCs already spawned are left alone.
            if (npc == null) {
                QuestNPC questNPC = new QuestNPC(plugin, String.valueOf(i));
                // Compared by coordinates, as fetching the NPC's chunk would load it.
                Location location = questNPC.getLocation();
                // Shifting a block coordinate right by 4 floors it to a chunk coordinate, e.g. x =
                // 40 gives 2 and x = -17 gives -2, and the world must match as well.
                if (location.getWorld() == event.getChunk().getWorld() && location.getBlockX() >> 4 == event.getChunk().getX()
                        && location.getBlockZ() >> 4 == event.getChunk().getZ()) {
                    questNPC.loadNPC();
                }
            }
            i++;
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onChunkUnload(ChunkUnloadEvent event) {
        List<NPC> npcs = plugin.m.getNPCs();
        // Each NPC is cancelled and despawned under its own id, not its list position.
        for (int i = 0; i < npcs.size(); i++) {
            HumanNPC npc = (HumanNPC) npcs.get(i);
            // Chunks are compared by reference, so the NPC's chunk must be the very Chunk object
            // the event carries.
            if (npc.getBukkitEntity().getLocation().getChunk() == event.getChunk()) {
                String id = plugin.m.getNPCIdFromEntity(npc.getBukkitEntity());
                plugin.getServer().getScheduler().cancelTask(plugin.questNPCManager.getNpcs().get(id).getTaskId());
                plugin.m.despawnById(id);
            }
        }
    }
}
