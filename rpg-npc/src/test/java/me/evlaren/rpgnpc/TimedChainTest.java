/*
 * Seeds users.yml with completion times for Daily one day, 45 minutes and zero minutes back, so
 * one setup covers both an offered and a refused cooldown. It then plays a chain through the NPC.
 * The NPC lists only Part_1 of the chain, and once Part_1 is completed, the same menu slot offers
 * Part_2.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * A Timed quest is offered again only after its cooldown (completion time in users.yml, questtimers.<quest>, ms);
 * a completed Chain quest is replaced by the next one of its chain.
 */
public class TimedChainTest extends ServerTest {

	@Test
	public void timedCooldownAndChain() throws Exception {
		write("quest.yml", "quest:\n  Daily: {type: Timed, timed: 30, objective: {'0': {type: break, goal: '17', amount: 1, reward: ['e:5'], required: true}}}\n"
				+ "  Part_1: {type: Chain, objective: {'0': {type: break, goal: '1', amount: 1, reward: ['e:1'], required: true}}}\n"
				+ "  Part_2: {type: Chain, objective: {'0': {type: break, goal: '1', amount: 1, reward: ['e:2'], required: true}}}\n"
				+ "chain:\n  '0': [Part_1, Part_2]\n");
		write("npc.yml", "npc:\n  '0': {name: Guard, quest: [Daily, Part_1], location: ['0.5', '64.0', '5.5', '0.0', '0.0', world],\n"
				+ "    looklocation: ['5.0', '64.0', '5.0'], gear: ['0', '0', '0', '0', '0']}\n");
		long now = System.currentTimeMillis();
		// The cooldown compares these millisecond times with timed read as minutes. Steve's
		// day-old completion and Sam's 45-minute-old one are past 30 minutes, while Alex's is not.
		write("users.yml", "users:\n  Steve: {completequests: [Daily], questtimers: {Daily: " + (now - 86400000L) + "}}\n"
				+ "  Alex: {completequests: [Daily], questtimers: {Daily: " + now + "}}\n"
				+ "  Sam: {completequests: [Daily], questtimers: {Daily: " + (now - 45 * 60000L) + "}}\n");
		start();
		String out = run("join Steve", "join Alex", "interact Alex Guard", "Alex: 1");
		assertTrue(out.contains("[to Alex] This quest is on cooldown!"), out);
		// timed is in minutes: 45 minutes after completion a 30-minute quest is offered again
		assertTrue(run("join Sam", "interact Sam Guard", "Sam: 1").contains("Quest: Daily Accepted!"));

		// The numbered answers after the breaks pick from the menu already shown, so both quests
		// are handed in without a new interaction.
		out = run("interact Steve Guard", "Steve: 1", "Steve: 2", "break Steve 1 1 1 17", "break Steve 1 1 1 1", "Steve: 1", "Steve: 2");
		assertTrue(out.contains("Quest: Daily Accepted!") && out.contains("Quest: Part 1 Accepted!"), out);
		assertTrue(out.contains("Quest: Daily Completed!") && out.contains("Quest: Part 1 Completed!"), out);
		// Completing Daily resets its timer to the current time, so it is on cooldown again at
		// once.
		assertTrue(run("Steve: 1").contains("[to Steve] This quest is on cooldown!"));

		out = run("interact Steve Guard", "Steve: 2", "console rpg save users", "console rpg save quests");
		assertTrue(out.contains("[to Steve] 2. Part 2\n") && out.contains("Quest: Part 2 Accepted!"), out);
		// The saved timer is the new completion time, which is no earlier than the time taken
		// before the server started.
		assertTrue(yaml("users.yml").getLong("users.Steve.questtimers.Daily") >= now);
		assertEquals(30, yaml("quest.yml").getInt("quest.Daily.timed"));
	}
}
