/*
 * Drives the /rpg qc creator by chat, one answer per step, and checks what it writes to quest.yml.
 * say() turns a |-separated script into chat lines from Steve, so OBJECTIVE and NOTHING_MORE can
 * be pasted into longer scripts. A script must match the creator's question order exactly, or
 * later answers land on the wrong step. Steve is made op before each script. The last test takes a
 * walk-to quest made in the creator straight to an NPC, an info book and completion without a
 * restart.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/**
 * /rpg questcreate: Single, Timed and Chain quests written to quest.yml, and a walk-to quest made
 * in the creator that can be taken, shown and completed at once.
 */
public class QuestCreateTest extends ServerTest {

	// One break objective with a money reward, then the first menus up to the on-accept penalty question.
	private static final String OBJECTIVE = "|break|14|10|e|50|-next|Yes|-next|-next|-next";
	// No on-accept penalty, reward or teleport, no on-drop penalty or teleport, no on-complete teleport.
	private static final String NOTHING_MORE = "|No|No|No|-next|No|No|-next|No";

	/**
	 * The pattern escapes the pipe because split takes a regular expression, and a bare | would
	 * split between every character.
	 */
	private String say(String lines) {
		return run(Arrays.stream(lines.split("\\|")).map(l -> "Steve: " + l).toArray(String[]::new));
	}

	@Test
	public void createsSingleTimedAndChainQuests() throws Exception {
		start();
		run("join Steve", "op Steve");
		// On accept: an exp penalty and an exp reward; on drop: a command and an exp penalty.
		String single = say("/rpg qc|Gold Rush|Single" + OBJECTIVE + "|Yes|exp|level|5|-next|Yes|exp|amount|100|-next"
				+ "|No|-next|Yes|c|rpg list 1|exp|l|2|-next|No|-next|No");
		assertTrue(single.contains("Quest Created!"), single);
		String timed = say("/rpg qc|Daily Wood|Timed|30|-next" + OBJECTIVE + NOTHING_MORE);
		assertTrue(timed.contains("Repeatable after: 30 minutes") && timed.contains("Quest Created!"), timed);
		String chain = say("/rpg qc|Chain One|Chain|5|1|-next" + OBJECTIVE + NOTHING_MORE);
		assertTrue(chain.contains("but the next free slot is: 1") && chain.contains("Quest Created!"), chain);

		YamlConfiguration yml = yaml("quest.yml");
		// Spaces in the quest name become underscores in the key, so Gold Rush is stored as
		// Gold_Rush.
		String q = "quest.Gold_Rush.";
		assertEquals("Single", yml.getString(q + "type"));
		assertEquals("break", yml.getString(q + "objective.0.type"));
		assertEquals("14", yml.getString(q + "objective.0.goal"));
		assertEquals(10, yml.getInt(q + "objective.0.amount"));
		assertEquals(List.of("e:50"), yml.getStringList(q + "objective.0.reward"));
		// The words level and amount typed in the creator are stored as the short forms exp:l and
		// exp:a.
		assertEquals(List.of("exp:l:5"), yml.getStringList(q + "onAccept.penalty"));
		assertEquals(List.of("exp:a:100"), yml.getStringList(q + "onAccept.reward"));
		// A command and an exp entry in one penalty are kept in the order they were typed.
		assertEquals(List.of("c:rpg list 1", "exp:l:2"), yml.getStringList(q + "onDrop.penalty"));
		assertEquals("Timed", yml.getString("quest.Daily_Wood.type"));
		// The cooldown is stored as the number typed, 30, which the creator reports in minutes.
		assertEquals(30, yml.getInt("quest.Daily_Wood.timed"));
		assertEquals("Chain", yml.getString("quest.Chain_One.type"));
		// Chain 5 was asked for and the creator answered with the next free slot; the quest is
		// stored in chain.0, the first chain list of this fresh quest.yml.
		assertEquals(List.of("Chain_One"), yml.getStringList("chain.0"));
	}

	@Test
	public void killGoalMustBeAMob() throws Exception {
		start();
		run("join Steve", "op Steve");
		// Arrow names an entity type that is not a mob, so the killmob goal is refused.
		String out = say("/rpg qc|Hunt|Single|killmob|Arrow");
		assertTrue(out.contains("Couldn't find mob!"), out);
	}

	@Test
	public void loneStopLeavesTheCommandSteps() throws Exception {
		start();
		run("join Steve", "op Steve");
		// objective reward, on-accept penalty and reward, on-drop penalty
		for (String steps : new String[] { "|break|14|10", OBJECTIVE + "|Yes", OBJECTIVE + "|No|Yes", OBJECTIVE + "|No|No|No|-next|Yes" }) {
			// Each script stops at a step that asks for a command. A lone -stop there leaves
			// creation mode, and the following hello reaches chat as an ordinary message.
			String out = say("/rpg qc|Gold Rush|Single" + steps + "|c|-stop|hello");
			assertTrue(out.contains("Quest creation mode: Disabled") && out.contains("<Steve> hello"), out);
		}
	}

	@Test
	public void walkToQuestFromCreatorIsTakenAndCompleted() throws Exception {
		// The NPC already offers Walk_Here, the key the creator will write for Walk Here.
		write("npc.yml", "npc:\n  '0': {name: Guard, quest: [Walk_Here], intromessage: [Hello], location: ['5.5', '64.0', '5.5', '0.0', '0.0', world],"
				+ " looklocation: ['6.0', '64.0', '5.0'], gear: ['0', '0', '0', '0', '0']}\n");
		start();
		run("join Steve", "op Steve");
		say("/rpg qc|Walk Here|Single|walkto");
		// Holding item 280 and clicking left and then right sets the two corners, which are stored
		// as x:y:z:world.
		run("hold Steve 280", "click Steve left 10 64 10", "click Steve right 12 66 12");
		// The first -next ends corner picking; the location name, the arrival message and a
		// 5-Dollar reward follow.
		String made = say("-next|The mine|-next|Found it|-next|Yes|e|5|-next|Yes|-next|-next|-next" + NOTHING_MORE);
		assertTrue(made.contains("Quest Created!"), made);
		assertEquals(List.of("10:64:10:world", "12:66:12:world"), yaml("quest.yml").getStringList("quest.Walk_Here.objective.0.goal"));

		// The point 11 65 11 lies between the two corners, and the ticks let the arrival check run
		// before the hand-in.
		String out = run("interact Steve Guard", "Steve: 1", "Steve: /quest info book", "Steve: /quest info 1",
				"tp Steve 11 65 11", "tick 80", "interact Steve Guard", "Steve: 1", "money Steve");
		assertFalse(out.contains("Exception"), out);
		assertTrue(out.contains("Quest information was succesfully written"), out);
		assertTrue(out.contains("Found it") && out.contains("Quest: Walk Here Completed!"), out);
		assertTrue(out.contains("Steve has 5.0 Dollars"), out);
	}
}
