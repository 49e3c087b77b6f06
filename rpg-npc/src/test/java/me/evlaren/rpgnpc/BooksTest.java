/*
 * Checks book hand-outs and refreshes. The start helper rewrites the default config.yml with
 * chosen switches turned on, then starts a server with a Guard NPC offering the Gold break quest.
 * Books in a player's inventory are counted after joins, quits, respawns, accepts and
 * right-clicks. Other cases fill the info book past several pages and try to buy books with a full
 * inventory.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/**
 * Books handed out as config.yml says, and the list and info books refreshed on right-click.
 */
public class BooksTest extends ServerTest {

	// starts with the default config, each "key: false" named turned true, and the Gold quest unless a quest.yml is written
	private void start(String... on) throws Exception {
		// The default config is read from the build output, so each key given must match its text
		// exactly. A nested key such as spawn.onAccept is picked by passing its parent line and
		// indentation as well.
		String config = new String(Files.readAllBytes(Paths.get("target/classes/config.yml")), "UTF-8");
		for (String key : on) config = config.replace(key + ": false", key + ": true");
		write("config.yml", config);
		if (!data("quest.yml").exists()) write("quest.yml", "quest:\n  Gold:\n    type: Single\n    objective:\n" + ObjectivesTest.objective(0, "break", "'14'", 2));
		write("npc.yml", String.format(ObjectivesTest.NPC, "Gold"));
		start();
	}

	private int books(String player) {
		// Each book shows up in the inv output as ` book "`. Splitting with limit -1 gives one
		// more piece than there are books: three books give four pieces, and 3 is returned.
		return run("inv " + player).split(" book \"", -1).length - 1;
	}

	@Test
	public void handedOutAsConfigured() throws Exception {
		start("onFirstLogin", "onRespawn", "    spawn:\n      onAccept");
		run("join Steve");
		// A first login gives three books and a second login adds none. A respawn adds three more,
		// and accepting Gold adds that quest's own book, for 7.
		assertEquals(3, books("Steve"));
		run("quit Steve", "join Steve");
		assertEquals(3, books("Steve"));
		run("respawn Steve");
		assertEquals(6, books("Steve"));
		run("interact Steve Guard", "Steve: 1");
		assertEquals(7, books("Steve"));
		assertTrue(run("inv Steve").contains("book \"Gold\" by The quest writer"));
		stop();
		// With only onLogin on, the count stays at three after a rejoin and a respawn.
		start("onLogin");
		run("join Alex");
		assertEquals(3, books("Alex"));
		run("quit Alex", "join Alex", "respawn Alex");
		assertEquals(3, books("Alex"));
		stop();
		// With both login switches on, a first join still gives one set of three.
		start("onLogin", "onFirstLogin");
		run("join Bob");
		assertEquals(3, books("Bob"));
	}

	@Test
	public void refreshedOnRightClick() throws Exception {
		start("onOpen", "    refresh:\n      onAccept");
		run("join Steve", "Steve: /quest list", "hold Steve 387");
		// The list book is refreshed, then again after an accept and an info book purchase. No
		// SEVERE line may be logged.
		String out = run("click Steve right", "interact Steve Guard", "Steve: 1", "Steve: /quest info book", "click Steve right");
		assertFalse(out.contains("SEVERE"), out);
		// One of the two needed breaks is made, so the refreshed book shows 1 of 2.
		run("Steve: /quest info 1", "break Steve 1 64 1 14", "click Steve right");
		String inv = run("inv Steve");
		assertTrue(inv.contains("Progression: 1 / 2") && inv.contains("Gold  (1)"), inv);
	}

	// 20 complete quests and 12 rewards overflow a page; the next page counts the part it starts with
	@Test
	public void pagesWithin256Characters() throws Exception {
		// Gold carries twelve rewards and Steve has twenty complete quests, so the info text
		// overflows. Progression is expected on page 4 and the timed part on page 5.
		String quests = "quest:\n  Gold: {type: Single, objective: {'0': {type: break, goal: '14', amount: 2, required: true, reward: ['e:1'";
		for (int i = 2; i <= 12; i++) quests += ", 'e:" + i + "'";
		quests += "]}}}\n";
		String done = "";
		for (int i = 1; i <= 20; i++) {
			quests += "  Gather_ore_" + i + ": {type: Single, objective: {'0': {type: break, goal: '14', amount: 2, reward: ['e:1'], required: true}}}\n";
			done += ", Gather_ore_" + i;
		}
		write("quest.yml", quests);
		// done starts with ", ", and substring(2) drops that first separator.
		write("users.yml", "users:\n  Steve: {completequests: [" + done.substring(2) + "]}\n");
		start("onOpen");
		run("join Steve", "Steve: /quest list", "hold Steve 387", "click Steve right", "Steve: /quest info book", "interact Steve Guard", "Steve: 1");
		String inv = run("Steve: /quest info 1", "inv Steve");
		assertTrue(inv.contains("page 5: \u25A0 Timed:") && inv.contains("page 4: Progression: 0 / 2"), inv);
	}

	// a full inventory takes no bought book, and no money
	@Test
	public void notChargedWhenInventoryFull() throws Exception {
		// The book price 0 becomes 5. The give command below fills the inventory before three
		// purchases are confirmed.
		write("config.yml", new String(Files.readAllBytes(Paths.get("target/classes/config.yml")), "UTF-8").replace("price: 0", "price: 5"));
		start();
		String out = run("join Steve", "money Steve 100", "give Steve 1 2304", "Steve: /quest info book", "Steve: Yes",
				"Steve: /quest list", "Steve: Yes", "Steve: /quest log", "Steve: Yes", "money Steve");
		// The balance must still be 100 and no purchase message may appear.
		assertTrue(out.trim().endsWith("Steve has 100.0 Dollars") && !out.contains("Purchase completed!"), out);
	}
}
