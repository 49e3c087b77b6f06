/*
 * Walks through the NPC creation dialog with chat answers: name, quests, intro, look point and
 * gear. It then checks the spawned entity, the npc.yml entries, and the intro and quest menu shown
 * on interaction.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** /rpg npccreate (nc): the NPC stands in the world with its quests and intro and is written to npc.yml. */
public class NpcCreateTest extends ServerTest {

	@Test
	public void createsNpc() throws Exception {
		write("quest.yml", "quest:\n  Wood:\n    type: Single\n    objective:\n"
				+ "      '0': {type: break, goal: '17', amount: 2, reward: ['e:5'], required: true}\n");
		start();
		run("join Steve", "op Steve", "tp Steve 10 64 20", "look Steve 15 64 20", "hold Steve 280");
		// Nothing is refused as an unknown quest before Wood is taken. The right-click at 15 66 20
		// sets the look point. 267 and 306 fill the first two gear slots, and the others stay 0.
		String out = run("Steve: /rpg nc", "Steve: Guard", "Steve: -next", "Steve: -next", "Steve: Nothing", "Steve: Wood",
				"Steve: -next", "Steve: Hello traveller", "Steve: -next", "click Steve right 15 66 20", "Steve: -next",
				"Steve: 267", "Steve: 306", "Steve: -next", "Steve: -next", "Steve: -next", "Steve: No", "Steve: No", "Steve: No");
		assertTrue(out.contains("[to Steve] Quest doesn't exists!"), out);
		assertTrue(out.contains("[to Steve] NPC created!"), out);
		// The NPC stands at Steve's position 10 64 20 and holds the first gear item.
		assertTrue(out.matches("(?s).*spawned human \\d+ Guard at 10.0 64.0 20.0\n.*Guard holds 267.*"), out);
		// the preview is gone: one Guard stands
		assertEquals(1, run("entities").split(" Guard at ").length - 1);

		YamlConfiguration npcs = yaml("npc.yml");
		assertEquals("Guard", npcs.getString("npc.0.name"));
		assertEquals(Arrays.asList("Wood"), npcs.getStringList("npc.0.quest"));
		assertEquals(Arrays.asList("Hello traveller"), npcs.getStringList("npc.0.intromessage"));
		// The first three location values are the position and index 5 is the world name. The two
		// values between them are not checked.
		assertEquals(Arrays.asList("10.0", "64.0", "20.0"), npcs.getStringList("npc.0.location").subList(0, 3));
		assertEquals("world", npcs.getStringList("npc.0.location").get(5));
		assertEquals(Arrays.asList("15.0", "66.0", "20.0"), npcs.getStringList("npc.0.looklocation"));
		assertEquals(Arrays.asList("267", "306", "0", "0", "0"), npcs.getStringList("npc.0.gear"));

		// Interacting shows the intro message, then the numbered quest menu.
		out = run("interact Steve Guard");
		assertTrue(out.contains("[to Steve] Hello traveller\n"), out);
		assertTrue(out.contains("[to Steve] 1. Wood\n"), out);
	}
}
