/*
 * Seeds users.yml so Steve already has two active quests, then drives the /quest commands through
 * chat. Books come first at the default price, which leaves his balance unchanged, then drops,
 * then books again after prices are set in config.yml and the server is restarted. Quest numbers
 * follow the active list, so once Farm is dropped, Cave becomes number 1. A drop with an on-drop
 * penalty or teleport asks Yes/No, and it is refused when the penalty cannot be paid.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/**
 * /quest drop, list, info and log: the books free, then paid with the Yes/No and a short balance.
 */
public class QuestCommandsTest extends ServerTest {

	@Test
	public void questCommands() throws Exception {
		write("quest.yml", "quest:\n  Cave:\n    type: Single\n"
				+ "    objective: {'0': {type: break, goal: '1', amount: 2, reward: ['e:5'], required: true}}\n"
				+ "    onDrop: {message: ['Back to town.'], penalty: ['e:1'], teleport: ['7.5', '65.0', '8.5', '0.0', '180.0', world]}\n"
				+ "  Farm:\n    type: Single\n"
				+ "    objective: {'0': {type: break, goal: '59', amount: 3, reward: ['e:5'], required: true}}\n");
		// Progress values are stored as done/needed strings.
		write("users.yml", "users:\n  Steve: {activequests: [Cave, Farm], break: {'1': 0/2, '59': 0/3}}\n");
		start();
		// /quest info 2 writes the second active quest, Farm, into the book, hence Progression: 0
		// / 3.
		String out = run("join Steve", "money Steve 10", "Steve: /quest info book", "Steve: /quest info 2", "Steve: /quest list",
				"Steve: /quest log", "money Steve", "inv Steve");
		for (String s : new String[] { "You received a quest information book!", "Quest information was succesfully written",
				"You received a quest list book!", "You received a quest log book!", "Steve has 10.0 Dollars",
				"book \"Farm\" by The quest writer", "Progression: 0 / 3", "book \"Quest list\" by Steve", "book \"Quest logbook\" by Steve" }) {
			assertTrue(out.contains(s), s + " in " + out);
		}
		// quest number 0 is refused; lo is the short form of log
		out = run("Steve: /quest info 0", "Steve: /quest drop 0", "Steve: /quest lo");
		assertTrue(out.contains("There is no quest with such a number!") && out.contains("You received a quest log book!"), out);
		assertFalse(out.contains("internal error") || out.contains("Dropped"), out);

		// Farm has no on-drop section and drops without a question, while Cave asks and the No
		// cancels it.
		out = run("Steve: /quest drop 2", "Steve: /quest drop 1", "Steve: No");
		assertTrue(out.contains("Quest: Farm Dropped!") && out.contains("Didn't drop quest! Cancelled!"), out);
		assertFalse(out.contains("Cave Dropped"), out);
		// With 0 money the 1-Dollar penalty cannot be paid, so neither the drop nor the teleport
		// happens.
		out = run("money Steve 0", "Steve: /quest drop 1", "Steve: Yes");
		assertTrue(out.contains("You did not pass the requirements to drop this quest!") && !out.contains("Steve teleported"), out);
		// Paying the penalty takes 10 down to 9.0, and the last drop finds no active quest left.
		out = run("money Steve 10", "Steve: /quest drop 1", "Steve: Yes", "money Steve", "Steve: /quest drop 1");
		assertTrue(out.contains("|| You will be teleported, are you sure?"), out);
		assertTrue(out.contains("Steve teleported to 7.5 65.0 8.5") && out.contains("Back to town."), out);
		assertTrue(out.contains("Quest: Cave Dropped!") && out.contains("Steve has 9.0 Dollars"), out);
		assertTrue(out.contains("You don't have any active quests!"), out);

		// The server is stopped so that the new prices are read when it starts again.
		stop();
		YamlConfiguration config = yaml("config.yml");
		config.set("books.questlistbook.price", 3);
		config.set("books.questinfobook.price", 4);
		config.set("books.questlogbook.price", 5);
		config.save(data("config.yml"));
		start();
		String[] buyAll = { "Steve: /quest list", "Steve: Yes", "Steve: /quest info", "Steve: Yes", "Steve: /quest log", "Steve: No",
				"Steve: /quest log", "Steve: Yes", "money Steve" };
		// The restarted server has no players, so Steve joins again.
		run("join Steve", "money Steve 0");
		out = run(buyAll);
		assertTrue(out.contains("Price: 3.0 Dollars") && out.contains("Price: 4.0 Dollars") && out.contains("Price: 5.0 Dollars"), out);
		// At 0 money each of the three Yes answers is refused for lack of Dollars, and the No
		// answer cancels.
		assertEquals(3, out.split("enough Dollars").length - 1, out);
		assertTrue(out.contains("Purchase canceled!\n") && out.contains("Steve has 0.0 Dollars"), out);
		// 12 is exactly 3 + 4 + 5, so buying all three books leaves 0.0.
		run("money Steve 12");
		out = run(buyAll);
		assertEquals(2, out.split("Purchase completed!").length - 1, out);
		assertEquals(3, out.split("Steve got 387:0 x1").length - 1, out);
		assertTrue(out.contains("Steve has 0.0 Dollars"), out);
	}
}
