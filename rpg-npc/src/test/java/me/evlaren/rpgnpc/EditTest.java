package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** /rpg questedit (qe) and /rpg NPCedit (ne): a change saved, and Remove. */
public class EditTest extends ServerTest {

	@Test
	public void editsQuestAndNpc() throws Exception {
		write("quest.yml", "quest:\n  Gold_Rush:\n    type: Single\n    objective:\n"
				+ "      '0': {type: collect, goal: '14', amount: 2, reward: ['e:50', 'e:10'], required: true}\n");
		write("npc.yml", "npc:\n  '0': {name: Guard, quest: [Gold_Rush], intromessage: [Hi], looklocation: ['15.0', '64.5', '20.0'],\n"
				+ "    location: ['10.5', '64.0', '20.5', '90.0', '0.0', world], gear: ['0', '0', '0', '0', '0'], look: '5'}\n");
		start();
		run("join Steve", "op Steve");

		// quest editor: "set 1" changes the first reward; "*" is refused for a collect goal
		String out = run("Steve: /rpg qe", "Steve: Gold Rush", "Steve: o", "Steve: 1 Rewards set 1 e:99", "Steve: 1 goal *",
				"Steve: -back", "Steve: -save");
		// The "*" goal is refused with this message, yet the save still goes through.
		assertTrue(out.contains("[to Steve] We couldn't find that item!") && out.contains("[to Steve] Quest saved!"), out);
		// "set 1" counts from 1: it replaces the first reward and keeps the second.
		assertEquals(Arrays.asList("e:99", "e:10"), yaml("quest.yml").getStringList("quest.Gold_Rush.objective.0.reward"));
		// Because "*" was refused, the goal keeps its stored value.
		assertEquals("14", yaml("quest.yml").getString("quest.Gold_Rush.objective.0.goal"));

		// Remove: gone from quest.yml, not written back, not to be taken
		assertTrue(run("Steve: /rpg qe", "Steve: Gold Rush", "Steve: Remove").contains("[to Steve] Quest removed!"));
		run("Steve: /rpg save quests");
		assertFalse(yaml("quest.yml").contains("quest.Gold_Rush"));
		// npc.yml still lists Gold_Rush for Guard, but the removed quest must not be offered.
		out = run("interact Steve Guard", "Steve: 1", "Steve: Yes");
		assertFalse(out.contains("Gold Rush"), out);

		// NPC editor: select with the tool, rename, -save; the look height stays as stored
		run("hold Steve 280", "Steve: /rpg ne");
		assertTrue(run("interact Steve Guard").contains("[to Steve] Selected: Guard"));
		assertTrue(run("Steve: Name Warden", "Steve: -save").contains("spawned human"));
		assertEquals("Warden", yaml("npc.yml").getString("npc.0.name"));
		// 64.5 must survive the save unrounded.
		assertEquals("64.5", yaml("npc.yml").getStringList("npc.0.looklocation").get(1));
		// the replaced NPC's task was cancelled: nothing runs for the despawned NPC
		out = run("tick 100", "chunk unload 0 1", "tick 100");
		assertTrue(out.contains("removed human") && !out.contains("Exception"), out);

		assertTrue(run("Steve: Remove Yes").contains("[to Steve] NPC: Warden was deleted"));
		assertFalse(yaml("npc.yml").contains("npc.0"));
		// A deleted NPC must not respawn when its chunk loads.
		assertFalse(run("chunk load 0 1").contains("spawned human"));
	}

	@Test
	public void refusesEditCommandsMissingTheirLastWord() throws Exception {
		write("quest.yml", "quest:\n  Gold_Rush:\n    type: Single\n    objective:\n"
				+ "      '0': {type: collect, goal: '14', amount: 2, reward: ['e:50'], required: true}\n");
		start();
		run("join Steve", "op Steve", "Steve: /rpg qe", "Steve: Gold Rush");

		// objectives, onAccept and onComplete layers: answered with the choices, not an exception
		String out = run("Steve: o", "Steve: 1 Type tame", "Steve: -back", "Steve: oa", "Steve: M remove", "Steve: -back",
				"Steve: oc", "Steve: M");
		assertFalse(out.contains("Exception"), out);
		assertTrue(out.contains("[to Steve] || Choose from: Set, Add, Remove") && out.contains("[to Steve] || Choose from: Messages"), out);
	}

	@Test
	public void npcQuestNumberBelowOneRefused() throws Exception {
		write("npc.yml", "npc:\n  '0': {name: Guard, quest: [Gold_Rush, Wood], looklocation: ['15.0', '64.5', '20.0'],\n"
				+ "    location: ['10.5', '64.0', '20.5', '90.0', '0.0', world], gear: ['0', '0', '0', '0', '0']}\n");
		start();
		// Quest numbers count from 1, so -1 is refused with a message rather than an index error.
		String out = run("join Steve", "op Steve", "hold Steve 280", "Steve: /rpg ne", "interact Steve Guard", "Steve: Quests Remove -1");
		assertTrue(out.contains("[to Steve] We start counting from 1!") && !out.contains("Exception"), out);
	}
}
