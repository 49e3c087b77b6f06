/*
 * One Guard offers two break quests on block 14: A with target 2 and B with target 3. seed writes
 * them along with an optional quest limit, and hook saves users.yml and reads the shared break.14
 * value. Each test accepts quests through the Guard's menu and checks the done/target string after
 * breaks, a drop, a hand-in and a cancelled event.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.Test;

/**
 * The hook rules: counting stops at the target, shared hooks add up and drop back, the quest limit, a type in capitals,
 * a cancelled break.
 */
public class HooksTest extends ServerTest {

	private void seed(int limit) throws Exception {
		write("quest.yml", "quest:\n  A:\n    type: Single\n    objective:\n" + ObjectivesTest.objective(0, "break", "'14'", 2)
				+ "  B:\n    type: Single\n    objective:\n" + ObjectivesTest.objective(0, "break", "'14'", 3));
		write("npc.yml", String.format(ObjectivesTest.NPC, "A, B"));
		// The default limitedquests value of -1 is replaced. A limit of 1 allows one active quest.
		write("config.yml", new String(Files.readAllBytes(Paths.get("target/classes/config.yml")), "UTF-8")
				.replace("limitedquests: -1", "limitedquests: " + limit));
		start();
		run("join Steve");
	}

	private String accept(int n) {
		return run("interact Steve Guard", "Steve: " + n);
	}

	private String hook() {
		// Progress stays in memory until saved, so the save command runs before the file is read.
		run("console rpg save users");
		return yaml("users.yml").getString("users.Steve.break.14");
	}

	@Test
	public void countingStopsAtTarget() throws Exception {
		seed(-1);
		accept(1);
		run("break Steve 1 64 1 14", "break Steve 1 64 1 14", "break Steve 1 64 1 14");
		assertEquals("2/2", hook());
	}

	@Test
	public void sharedHookAddsAndDropTakesOff() throws Exception {
		seed(-1);
		accept(1);
		accept(2);
		// Both quests share the key break.14, so their targets add: 2 + 3 gives 0/5.
		assertEquals("0/5", hook());
		run("break Steve 1 64 1 14", "break Steve 1 64 1 14", "break Steve 1 64 1 14");
		assertEquals("3/5", hook());
		assertTrue(run("Steve: /quest drop 1").contains("Quest: A Dropped!"));
		// Dropping A takes its 2 off both parts: 3/5 becomes 1/3.
		assertEquals("1/3", hook());
	}

	@Test
	public void questLimitRaisedByPermission() throws Exception {
		seed(1);
		assertTrue(accept(1).contains("Quest: A Accepted!"));
		assertTrue(accept(2).contains("You cannot accept any more quests!"));
		// The permission lifts the limit of 1, so B can now be accepted.
		run("perm Steve rpg.limitedquest.premium");
		assertTrue(accept(2).contains("Quest: B Accepted!"));
	}

	@Test
	public void typeInCapitalsTakenOffOnHandIn() throws Exception {
		// The types are written as Break and WalkTo. After the hand-in, the break hook reads back
		// as 0/0.
		write("quest.yml", "quest:\n  A:\n    type: Single\n    objective:\n" + ObjectivesTest.objective(0, "Break", "'14'", 1)
				+ ObjectivesTest.objective(1, "WalkTo", "['10:60:10:world', '20:70:20:world']", 1));
		write("npc.yml", String.format(ObjectivesTest.NPC, "A"));
		start();
		run("join Steve");
		accept(1);
		// The point 15 65 15 lies between the corners 10:60:10 and 20:70:20. The ticks let the
		// location check run before the hand-in.
		run("break Steve 1 64 1 14", "tp Steve 15 65 15", "tick 60");
		String out = accept(1);
		assertTrue(out.contains("Quest: A Completed!"), out);
		assertEquals("0/0", hook());
	}

	@Test
	public void cancelledBreakNotCounted() throws Exception {
		seed(-1);
		accept(1);
		// a protection plug-in refuses the break
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler(priority = EventPriority.HIGH)
			public void protect(BlockBreakEvent event) {
				event.setCancelled(true);
			}
		}, server.getPluginManager().getPlugin("Vault"));
		// A HIGH-priority listener registered under another plug-in cancels every break, so the
		// count must stay at 0/2.
		assertTrue(run("break Steve 1 64 1 14").contains("break cancelled"));
		assertEquals("0/2", hook());
	}
}
