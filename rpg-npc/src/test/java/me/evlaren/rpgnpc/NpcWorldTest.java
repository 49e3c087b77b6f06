package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** NPCs in the world: not hurt by entities, despawned and back with their chunk, left out on /rpg reload npcs while it is unloaded, fighting. */
public class NpcWorldTest extends ServerTest {

	/**
	 * Counts " name at " entries in the entity list.
	 */
	private int count(String name) {
		return run("entities").split(" " + name + " at ").length - 1;
	}

	@Test
	public void npcsInTheWorld() throws Exception {
		write("quest.yml", "quest:\n  Wood:\n    type: Single\n    objective:\n"
				+ "      '0': {type: break, goal: '17', amount: 2, reward: ['e:5'], required: true}\n");
		write("npc.yml", "npc:\n  '0': {name: Guard, quest: [Wood], intromessage: [Hi], looklocation: ['15.0', '64.0', '20.0'],\n"
				+ "    location: ['10.5', '64.0', '20.5', '90.0', '0.0', world], gear: ['0', '0', '0', '0', '0'], look: '5'}\n"
				+ "  '1': {name: Merchant, quest: [Wood], looklocation: ['45.0', '64.0', '20.0'],\n"
				+ "    location: ['40.5', '64.0', '20.5', '0.0', '0.0', world], gear: ['0', '0', '0', '0', '0'], fight: '4'}\n");
		assertTrue(start().contains("spawned human 1 Guard"));
		run("join Steve", "op Steve", "spawn zombie 12 64 20");
		// Damage to an NPC is cancelled from mobs and players alike, while the zombie below still
		// takes damage.
		assertTrue(run("hit zombie Guard").contains("damage to human 1 Guard cancelled"));
		assertTrue(run("hit Steve Guard").contains("damage to human 1 Guard cancelled"));
		assertTrue(run("hit Steve zombie").contains("takes 1"));

		// Guard stands at x 10.5, z 20.5, which is chunk 0 1; Merchant at x 40.5 is in chunk 2 1.
		assertTrue(run("chunk unload 0 1").contains("removed human 1 Guard"));
		assertTrue(run("chunk unload 2 1").contains(" Merchant"));
		assertEquals(0, count("Guard") + count("Merchant"));
		// each chunk brings back its own NPC and loads no other NPC's chunk
		assertFalse(run("chunk load 0 1").contains("Merchant"));
		assertTrue(run("chunk load 2 1").contains("spawned human"));
		assertEquals(2, count("Guard") + count("Merchant"));

		// a reload leaves out an NPC whose chunk is not loaded, and the chunk unloaded
		String out = run("chunk unload 0 1", "console rpg reload npcs", "console rpg reload npcs");
		assertTrue(!out.contains("chunk 0 1 loaded") && !out.contains("xception"), out);
		assertEquals(0, count("Guard"));

		// the fighting Merchant walks to the zombie, hits it, and it is removed once
		out = run("spawn zombie 43 64 20", "tick 80", "tick 20", "tick 20", "tick 20", "tick 20", "tick 20");
		assertTrue(out.contains("removed entity") && !out.contains("exception"), out);

		// a claimed skeleton that Steve kills is let go, and the Merchant takes the creeper next
		out = run("spawn skeleton 43 64 20", "tick 20", "kill Steve skeleton", "spawn creeper 39 64 21", "tick 20", "tick 20");
		assertTrue(out.contains("teleported to 39.0 64.0 21.0") && out.contains("CREEPER plays effect DEATH"), out);
	}
}
