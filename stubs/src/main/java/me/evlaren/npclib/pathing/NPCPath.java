// Stand-in for the NPC library embedded in RPG-NPC (me.evlaren.npclib.pathing.NPCPath): the type PathReturn names.
package me.evlaren.npclib.pathing;

public class NPCPath {
}
