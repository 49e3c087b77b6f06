/*
 * Starts and stops the server with different data files to check enabling. It covers default
 * files, an old config.yml upgraded with new sections and moved book prices, and an unreadable
 * quest.yml that halts loading. It also covers a banned player's refused rejoin, and quest
 * progress written to users.yml by the periodic save and on stop, then read back after a restart.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/**
 * Enabling: default files, an older config.yml patched, player data kept across quits and restarts, and none kept for a
 * refused login.
 */
public class EnableTest extends ServerTest {

	@Test
	public void defaultFilesAndOldConfig() throws Exception {
		start();
		for (String name : new String[] { "config.yml", "quest.yml", "users.yml", "npc.yml" }) {
			assertTrue(data(name).isFile(), name);
		}
		assertEquals(280, yaml("config.yml").getInt("settings.tool"));
		stop();

		// This is an old-layout config with the book prices under settings. Starting must add the
		// missing sections and move the prices to books.*.price.
		write("config.yml", "settings: {tool: 280, npcreactiontime: 1.0, questinfobook: 7.5, questlogbook: 2.0, questlistbook: 3.0}\n");
		assertTrue(start().contains("Updated the config.yml file!"));
		YamlConfiguration config = yaml("config.yml");
		assertFalse(config.getBoolean("updater.state"));
		assertFalse(config.getBoolean("statistics.state"));
		assertTrue(config.getBoolean("commands.rpg"));
		assertEquals(-1, config.getInt("players.global.limitedquests"));
		// issue 8 item 17: the old prices move to books.*.price and are charged
		assertFalse(config.contains("settings.questinfobook"));
		assertEquals(7.5, config.getDouble("books.questinfobook.price"));
		assertEquals(2.0, config.getDouble("books.questlogbook.price"));
		assertEquals(3.0, config.getDouble("books.questlistbook.price"));
		assertTrue(run("join Steve", "Steve: /quest info book").contains("Price: 7.5 Dollars"));
	}

	@Test
	public void disabledOnABadFile() throws Exception {
		// The unclosed flow list makes quest.yml unreadable YAML.
		write("quest.yml", "quest: [Gold\n");
		// disabled at once: nothing more is loaded, and onDisable leaves the managers never made alone
		String out = start() + stop();
		assertTrue(out.contains("Loading the Yaml files") && !out.contains("Loading quests"), out);
		assertFalse(out.contains("SEVERE] Error") || out.contains("Exception"), out);
	}

	@Test
	public void refusedLoginKeepsNoPlayer() throws Exception {
		write("quest.yml", "quest:\n  Camp:\n    type: Single\n    objective:\n"
				+ ObjectivesTest.objective(0, "walkto", "['10:60:10:world', '20:70:20:world']", 1));
		write("npc.yml", String.format(ObjectivesTest.NPC, "Camp"));
		start();
		// Camp's walk-to objective is accepted, then Steve quits and is banned so the next join is
		// refused.
		run("join Steve", "interact Steve Guard", "Steve: 1", "quit Steve", "ban Steve");
		// no quit follows: the walk-to tracking must not hold a player who is not online
		String out = run("join Steve", "tick 60");
		assertTrue(out.contains("Steve was refused") && !out.contains("exception"), out);
	}

	@Test
	public void playerDataKept() throws Exception {
		// A saving interval of 1 gives the one-minute period that the tick counts below follow.
		write("config.yml", "settings: {tool: 280, npcreactiontime: 1.0}\ndatabase: {player-saving-interval: 1}\n");
		write("quest.yml", "quest:\n  Gold_Rush: {type: Single, objective: {'0': {type: break, goal: '14', amount: 9, required: true}}}\n"
				+ "  Errand: {type: Single, objective: {'0': {type: break, goal: '3', amount: 1, required: true}}}\n");
		write("npc.yml", "npc:\n  '0': {name: Guard, quest: [Gold_Rush, Errand], location: ['2.5', '64.0', '2.5', '0.0', '0.0', world],"
				+ " looklocation: ['3', '64', '3'], gear: ['0', '0', '0', '0', '0']}\n");
		start();
		// Steve accepts both quests. Breaking block 3 finishes Errand, and choosing it again hands
		// it in. One break of 14 then gives 1/9, and 60 ticks reach the first save.
		run("join Steve", "interact Steve Guard", "Steve: 1", "interact Steve Guard", "Steve: 2", "break Steve 5 64 5 3",
				"interact Steve Guard", "Steve: 2", "break Steve 5 64 5 14", "tick 60");
		// the periodic save runs after 60 ticks, then every minute (1200 ticks)
		assertEquals("1/9", yaml("users.yml").getString("users.Steve.break.14"));
		// Two more breaks, one before and one after a rejoin, stay out of the file until the
		// minute is up. After 1199 ticks the file still says 1/9, and one more tick writes 3/9.
		run("break Steve 5 64 5 14", "quit Steve", "join Steve", "break Steve 5 64 5 14", "tick 1199");
		assertEquals("1/9", yaml("users.yml").getString("users.Steve.break.14"));
		run("tick 1");
		assertEquals("3/9", yaml("users.yml").getString("users.Steve.break.14"));
		run("break Steve 5 64 5 14");
		// Stopping writes the fourth break without waiting for the period.
		stop();
		assertEquals("4/9", yaml("users.yml").getString("users.Steve.break.14"));

		// After a restart the join loads the saved state. Gold_Rush is still active, Errand is
		// complete, and counting goes on to 5/9.
		start();
		run("join Steve", "break Steve 5 64 5 14");
		stop();
		YamlConfiguration users = yaml("users.yml");
		assertEquals(Arrays.asList("Gold_Rush"), users.getStringList("users.Steve.activequests"));
		assertEquals(Arrays.asList("Errand"), users.getStringList("users.Steve.completequests"));
		assertEquals("5/9", users.getString("users.Steve.break.14"));
	}
}
