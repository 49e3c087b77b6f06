package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** NPCs in the world: not hurt by entities, despawned and back with their chunk, and on /rpg reload npcs. */
public class NpcWorldTest extends ServerTest {

	private int guards() {
		return run("entities").split(" Guard at ").length - 1;
	}

	@Test
	public void npcsInTheWorld() throws Exception {
		write("quest.yml", "quest:\n  Wood:\n    type: Single\n    objective:\n"
				+ "      '0': {type: break, goal: '17', amount: 2, reward: ['e:5'], required: true}\n");
		write("npc.yml", "npc:\n  '0': {name: Guard, quest: [Wood], intromessage: [Hi], looklocation: ['15.0', '64.0', '20.0'],\n"
				+ "    location: ['10.5', '64.0', '20.5', '90.0', '0.0', world], gear: ['0', '0', '0', '0', '0'], look: '5'}\n");
		assertTrue(start().contains("spawned human 1 Guard"));
		run("join Steve", "op Steve", "spawn zombie 12 64 20");
		assertTrue(run("hit zombie Guard").contains("damage to human 1 Guard cancelled"));
		assertTrue(run("hit Steve Guard").contains("damage to human 1 Guard cancelled"));
		assertTrue(run("hit Steve zombie").contains("takes 1"));

		assertTrue(run("chunk unload 0 1").contains("removed human 1 Guard"));
		assertEquals(0, guards());
		assertTrue(run("chunk load 0 1").contains("spawned human"));
		assertEquals(1, guards());

		String out = run("Steve: /rpg reload npcs");
		assertTrue(out.matches("(?s).*removed human \\d+ Guard.*spawned human \\d+ Guard.*NPCs were reloaded!.*"), out);
		assertEquals(1, guards());
	}
}
