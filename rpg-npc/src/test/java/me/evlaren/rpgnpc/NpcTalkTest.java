/*
 * Checks the whole NPC conversation by writing quest.yml and npc.yml, starting the server and
 * feeding it console lines through run(). Each run() call returns only what was printed since the
 * previous call, so each assertion sees just its own step. A quest is taken by interacting with
 * the NPC, choosing its number and answering the prompts. On-accept penalties are charged before
 * rewards are given, and a penalty that cannot be paid refuses the quest. The money traces from
 * zero: 10 is set, minus 2.5, plus 4 gives 11.5, then plus 50 on hand-in gives 61.5.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Talking to an NPC: quest list, accept (on-accept rewards, penalty, teleport), hand in (objective rewards, log book),
 * and the rpg.quest permission.
 */
public class NpcTalkTest extends ServerTest {

	@Test
	public void talkAcceptAndHandIn() throws Exception {
		// The teleport list reads x, y, z, then pitch 20.0 and yaw 90.0, as the teleport message
		// checked below shows. Potion rewards are given in seconds, so JUMP for 10 becomes 200
		// ticks and SPEED for 30 becomes 600.
		write("quest.yml", "quest:\n  Gold:\n    type: Single\n    objective:\n"
				+ "      '0': {type: break, goal: '14', amount: 1, required: true,\n"
				+ "            reward: ['e:50', 'b:266:3', 'p:mine.access', 'pe:SPEED:1:30', 'c:rpg list', 'exp:l:2']}\n"
				+ "    onAccept: {reward: ['e:4', 'b:264:1', 'p:gold.start', 'pe:JUMP:0:10', 'c:rpg save users', 'exp:l:3'],\n"
				+ "      penalty: ['e:2.5'], teleport: ['10.5', '64.0', '-15.5', '20.0', '90.0', world]}\n");
		write("npc.yml", "npc:\n  '0': {name: Guard, quest: [Gold], intromessage: ['Hello traveller!'],\n"
				+ "    location: ['0.5', '64.0', '5.5', '0.0', '0.0', world], looklocation: ['5.0', '64.0', '5.0'],\n"
				+ "    gear: ['0', '0', '0', '0', '0']}\n");
		start();
		run("join Steve", "join Alex", "perm Alex -rpg.quest");
		// Without rpg.quest, Alex's interaction sends him nothing at all, not even the intro
		// message.
		assertFalse(run("interact Alex Guard").contains("[to Alex]"));

		// Steve starts with no money, so the 2.5 penalty cannot be paid and the quest is refused,
		// leaving his balance at 0.0.
		String out = run("interact Steve Guard", "Steve: 1", "Steve: yes", "Steve: yes", "money Steve");
		assertTrue(out.contains("[to Steve] Hello traveller!\n") && out.contains("[to Steve] 1. Gold\n"), out);
		assertTrue(out.contains("You will give: 2.5 Dollars") && out.contains("You will receive: 3 experience"), out);
		assertTrue(out.contains("You did not pass the requirements to accept this quest!"), out);
		assertTrue(out.contains("Steve has 0.0 Dollars"), out);

		// The /quest log here gives Steve the log book that the inventory listing after hand-in
		// shows filled with reward pages.
		out = run("money Steve 10", "Steve: /quest log", "interact Steve Guard", "Steve: 1", "Steve: yes", "Steve: yes",
				"money Steve");
		assertTrue(out.contains("Quest: Gold Accepted!"), out);
		assertTrue(out.contains("Steve has 11.5 Dollars"), out);
		for (String s : new String[] { "Steve got 264:0 x1", "Steve gets permission gold.start", "Steve gets effect JUMP 0 for 200 ticks",
				"[console] Active users were saved!", "Steve gets 3 levels", "teleported to 10.5 64.0 -15.5 facing yaw 90.0, pitch 20.0" }) {
			assertTrue(out.contains(s), s + " in " + out);
		}

		// Breaking one block of goal 14 meets the amount of 1, and choosing 1 again then hands the
		// quest in.
		out = run("break Steve 1 1 1 14", "interact Steve Guard", "Steve: 1", "money Steve", "inv Steve");
		assertTrue(out.contains("Quest: Gold Completed!"), out);
		assertTrue(out.contains("Steve has 61.5 Dollars"), out);
		// The log book names the SPEED amplifier 1 as level 2.
		for (String s : new String[] { "Steve got 266:0 x3", "Steve gets permission mine.access", "Steve gets effect SPEED 1 for 600 ticks",
				"[console] [ 1 ] Gold", "Steve gets 2 levels", "\"Quest logbook\" by Steve", "page 1: Rewards for:", "50.0 Dollars",
				"Level 2 SPEED effect" }) {
			assertTrue(out.contains(s), s + " in " + out);
		}

		// Saving quests writes the teleport back in the same six-value order it was read in.
		run("console rpg save quests");
		assertEquals(Arrays.asList("10.5", "64.0", "-15.5", "20.0", "90.0", "world"),
				yaml("quest.yml").getStringList("quest.Gold.onAccept.teleport"));
	}

	@Test
	public void confirmedOnceAndExpPenaltyInPoints() throws Exception {
		write("quest.yml", "quest:\n  Extra: {type: Single, onAccept: {reward: ['e:1', 'exp:a:100']},\n"
				+ "    objective: {'0': {type: break, goal: '14', amount: 1, required: true}}}\n"
				+ "  Costly: {type: Single, onAccept: {penalty: ['exp:a:5']},\n"
				+ "    objective: {'0': {type: break, goal: '14', amount: 1, required: true}}}\n");
		write("npc.yml", "npc:\n  '0': {name: Guard, quest: [Extra, Costly], location: ['0.5', '64.0', '5.5', '0.0', '0.0', world],\n"
				+ "    looklocation: ['5.0', '64.0', '5.0'], gear: ['0', '0', '0', '0', '0']}\n");
		start();
		String out = run("join Steve", "interact Steve Guard", "Steve: 1", "Steve: yes", "Steve: yes", "money Steve");
		// Splitting on the message and subtracting one counts its occurrences, so the second yes
		// must not accept the quest again.
		assertEquals(1, out.split("Quest: Extra Accepted!").length - 1, out);
		assertTrue(out.contains("Steve has 1.0 Dollars"), out);

		out = run("interact Steve Guard", "Steve: 2", "Steve: yes");
		// The penalty is counted in exp points, not levels: the 100 points from Extra drop to a
		// total of 95.
		assertTrue(out.contains("Quest: Costly Accepted!") && out.contains("Steve gets -5 exp: level 5, exp 0.58823514, total 95"), out);
	}
}
