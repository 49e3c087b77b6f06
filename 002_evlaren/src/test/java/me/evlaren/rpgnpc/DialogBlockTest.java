package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Commands are refused while a player is in a dialog; -stop leaves it.
 */
public class DialogBlockTest extends ServerTest {

	@Test
	public void commandsBlockedUntilStop() throws Exception {
		start();
		run("join Steve", "op Steve", "Steve: /rpg qc");
		String blocked = run("Steve: /quest list");
		assertTrue(blocked.contains("Can't do commands while creating! type -stop to quit creation modes."), blocked);
		assertFalse(blocked.contains("quest list book"), blocked);
		assertTrue(run("Steve: -stop").contains("Quest creation mode: Disabled"));
		String free = run("Steve: /quest list", "Steve: hello");
		assertTrue(free.contains("You received a quest list book!"), free);
		assertFalse(free.contains("Can't do commands"), free);
		assertTrue(free.contains("<Steve> hello"), free);
	}
}
