/*
 * Refuses commands while a player is in a creation dialog, and checks that -stop frees both
 * commands and chat. A second case fires an async chat event on its own thread and ticks the
 * server until the dialog answers. This shows the chat thread waits for the main thread.
 */
package me.evlaren.rpgnpc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.Test;

/**
 * Commands are refused while a player is in a dialog; -stop leaves it. Chat from the chat thread is answered on the
 * main thread.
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

	@Test
	public void asyncChatWaitsForTheMainThread() throws Exception {
		start();
		run("join Steve", "op Steve", "Steve: /rpg nc");
		// true marks the event as asynchronous. Guard is the answer the NPC creation dialog takes
		// as the name.
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(true, server.getPlayer("Steve"), "Guard", new HashSet<Player>());
		Thread chatThread = new Thread(() -> server.getPluginManager().callEvent(chat));
		chatThread.setDaemon(true);
		chatThread.start();
		// No tick has run yet, so after 300 ms the dialog must not have answered.
		chatThread.join(300);
		String out = run();
		assertFalse(out.contains("NPC name now is"), out);
		// The loop allows at most 500 ticks with 10 ms waits, and ends once the chat thread has
		// finished.
		for (int i = 0; i < 500 && chatThread.isAlive(); i++) {
			out += run("tick");
			chatThread.join(10);
		}
		assertFalse(chatThread.isAlive());
		assertTrue(out.contains("[to Steve] NPC name now is: Guard") && out.contains("spawned human"), out);
		assertTrue(chat.isCancelled());
	}
}
