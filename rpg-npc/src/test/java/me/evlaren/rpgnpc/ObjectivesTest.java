/*
 * Builds one quest holding an objective per JOBS row plus a collect and a walk-to objective, each
 * required and each paying 1 Dollar. It performs every counted action and checks the progress
 * saved in users.yml before handing in. The hand-in is first tried while the walk-to is still
 * unmet, so it must be refused, and is tried again after Steve reaches the area.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Each objective type counts from its game event, and the quest holding them all completes on hand-in.
 */
public class ObjectivesTest extends ServerTest {

	static final String NPC = "npc:\n  '0': {name: Guard, quest: [%s], intromessage: [Hi], location: ['0.5', '64.0', '0.5', '0.0', '0.0', world],"
			+ " looklocation: ['1.0', '64.0', '0.0'], gear: ['0', '0', '0', '0', '0']}\n";

	// type, goal, the action that counts it; goals with a data value and two-word mobs are the mends of issue 8 items 1, 2
	static final String[][] JOBS = { { "break", "17:2", "break Steve 1 64 1 17:2" }, { "damage", "1", "damage Steve 1 64 2 1" },
			{ "place", "4", "place Steve 1 64 3 4" }, { "place", "35:14", "place Steve 1 64 4 35:14" },
			{ "killmob", "pigzombie", "spawn PigZombie 5 64 5\nkill Steve PigZombie" }, { "killplayer", "alex", "kill Steve Alex" },
			{ "enchantitem", "276", "give Steve 276\nenchant Steve 276" }, { "tame", "wolf", "tame Steve wolf" },
			{ "castbobber", "fish", "fish Steve" }, { "castbobber", "cavespider", "fish Steve CaveSpider" } };

	@Test
	public void eachObjectiveCountsAndCompletes() throws Exception {
		StringBuilder quest = new StringBuilder("quest:\n  All:\n    type: Single\n    objective:\n");
		// Goals are quoted so that YAML keeps values such as 17:2 as strings; progress is also
		// saved under these values as keys.
		for (int i = 0; i < JOBS.length; i++) quest.append(objective(i, JOBS[i][0], "'" + JOBS[i][1] + "'", 1));
		// The replace adds the walk-to keys before the single closing brace the objective line
		// has; the walk-to goal is two corner points.
		quest.append(objective(10, "collect", "'264'", 2)).append(objective(11, "walkto", "['10:60:10:world', '20:70:20:world']", 1)
				.replace("}", ", locationname: Camp, arrivalmessages: ['&aArrived'], showco-ordinates: true}"));
		write("quest.yml", quest.toString());
		write("npc.yml", String.format(NPC, "All"));
		start();
		run("join Steve", "join Alex", "interact Steve Guard", "Steve: 1", "give Steve 264 3");
		// Rows whose action needs two lines, such as spawning a mob before killing it, hold both
		// lines joined by a newline.
		for (String[] job : JOBS) run(job[2].split("\n"));
		assertTrue(run("interact Steve Guard", "Steve: 1").contains("You did not pass the requirements to complete this quest!"));
		run("console rpg save users");
		// Progress is saved per type and goal, so the two place rows and the two castbobber rows
		// differ by goal and land on their own keys.
		for (String[] job : JOBS) assertEquals("1/1", yaml("users.yml").getString("users.Steve." + job[0] + "." + job[1]), job[0] + " " + job[1]);
		// The point 15 65 15 lies between the corners 10:60:10 and 20:70:20, and the ticks give
		// the arrival check time to run.
		assertTrue(run("tp Steve 15 65 15", "tick 60").contains("[to Steve] Arrived"));
		String out = run("interact Steve Guard", "Steve: 1", "inv Steve", "money Steve");
		assertTrue(out.contains("Quest: All Completed!"), out);
		// Twelve objectives at 1 Dollar each give 12.0, and collecting 2 of the 3 items given
		// leaves one.
		assertTrue(out.contains(": 264:0 x1") && out.contains("Steve has 12.0 Dollars"), out);
	}

	static String objective(int i, String type, String goal, int amount) {
		return "      '" + i + "': {type: " + type + ", goal: " + goal + ", amount: " + amount + ", reward: ['e:1'], required: true}\n";
	}
}
