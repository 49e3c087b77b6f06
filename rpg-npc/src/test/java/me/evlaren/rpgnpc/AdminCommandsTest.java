/*
 * Runs the admin commands on a started server. A quest.yml with five Single and three Chain quests
 * is listed page by page, then saved and compared. Quests, users, NPCs and config are each
 * rewritten on disk and read back through a load or reload command, and the output is checked
 * after each step.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** /rpg list [page] and /rpg load, save, reload of quests, users, config and npcs. */
public class AdminCommandsTest extends ServerTest {

	/**
	 * There are eight quests in declaration order. Page 1 shows Q1 to Q5 and page 2 shows Chain_A
	 * to Chain_C, so five entries fit on a page and the list takes two pages.
	 */
	static final String QUESTS = "quest:\n  Q1: {type: Single}\n  Q2: {type: Single}\n  Q3: {type: Single}\n  Q4: {type: Single}\n"
			+ "  Q5: {type: Single}\n  Chain_A: {type: Chain}\n  Chain_B: {type: Chain}\n  Chain_C: {type: Chain}\n";

	@Test
	public void listLoadSaveReload() throws Exception {
		write("quest.yml", QUESTS + "chain:\n  '0': [Chain_A]\n  '1': [Chain_B, Chain_C]\n");
		start();
		String page1 = run("console rpg list");
		assertTrue(page1.contains("Quests (1/2)") && page1.contains("[ 1 ] Q1") && page1.contains("[ 5 ] Q5"), page1);
		assertFalse(page1.contains("Chain_A"), page1);
		String page2 = run("console rpg list 2");
		assertTrue(page2.contains("Quests (2/2)") && page2.contains("[ 6 ] Chain_A") && page2.contains("[ 8 ] Chain_C"), page2);
		assertFalse(page2.contains("Q5"), page2);
		// Page 0 gets the first page, not an error.
		assertTrue(run("console rpg list 0").contains("[ 1 ] Q1"));

		// issue 8 item 14: saving keeps each chain quest in its own chain, once
		assertTrue(data("quest.yml").delete());
		// quest.yml is deleted first so the checks see only what the save writes. Saving twice in
		// a row must still leave each chain quest listed once, in its own chain.
		run("console rpg save quests", "console rpg save quests");
		assertEquals(Arrays.asList("Chain_A"), yaml("quest.yml").getStringList("chain.0"));
		assertEquals(Arrays.asList("Chain_B", "Chain_C"), yaml("quest.yml").getStringList("chain.1"));

		// issue 8 item 15: load and reload read the files again
		write("quest.yml", QUESTS + "  Added: {type: Single}\n");
		assertTrue(run("console rpg load quests", "console rpg list 2").contains("[ 9 ] Added"));
		write("users.yml", "users:\n  Steve: {activequests: [Q1]}\n");
		run("console rpg reload users", "join Steve");
		// Q1 is active again after the reload, so /quest info gets past the empty-list check and
		// fails only for the missing book.
		assertTrue(run("Steve: /quest info 1").contains("You don't have an Quest information book!"));
		write("users.yml", "users:\n  Steve: {activequests: []}\n");
		assertTrue(run("console rpg load users", "Steve: /quest info 1").contains("You don't have any active quests!"));
		run("join Alex", "console rpg save users");
		assertTrue(yaml("users.yml").contains("users.Alex.activequests"));
		write("npc.yml", "npc:\n  '0': {name: Smith, quest: [Q1], location: ['2.5', '64.0', '2.5', '0.0', '0.0', world],"
				+ " looklocation: ['3', '64', '3'], gear: ['0', '0', '0', '0', '0']}\n");
		assertTrue(run("console rpg reload npcs").matches("(?s).*spawned human \\d+ Smith.*"));
		String config = new String(Files.readAllBytes(data("config.yml").toPath()), "UTF-8");
		write("config.yml", config.replace("tool: 280", "tool: 369"));
		// The tool id echoed by /rpg ne shows that the edited config is in use.
		String out = run("console rpg load config", "Steve: /rpg ne");
		// the limited quest permissions, registered at start, are not registered twice
		assertTrue(out.contains("tool: 369") && !out.contains("Invalid limited quest permission"), out);
	}
}
