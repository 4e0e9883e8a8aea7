/*
 * Checks that To Title empties the stage and resets the run. Arrows return to 100, life and max
 * life to 5, ap to 10, lives to 3 and the slots to empty. The title picture and its own track
 * return, and a new game starts again from there.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class ToTitleTest {
	@Test
	void toTitleEndsTheRunResetsItAndShowsTheTitleWithItsTrack() throws Throwable {
		Play.start();
		Play.on(() -> {
			// On the opening screen there is no run, and To Title still leaves no enemies.
			Play.menuItem("To Title").doClick();
			assertTrue(Board.en.isEmpty());
			Play.type(KeyEvent.VK_SPACE);
			Play.newGame(false);
			MidiPlayer stageTrack = Game.midi;
			Play.freeze();
			Play.menuItem("Heal:3").doClick();
			Play.type(KeyEvent.VK_A);
			Play.type(KeyEvent.VK_S);
			// After Heal (life 7), one shot (99 arrows) and an item in slot 0, the run differs
			// from a new one.
			Play.itemAt("Ar", Board.chr.x, Board.chr.y);
			assertEquals(99, Board.numarrows);
			assertEquals(7, Board.life);
			assertNotNull(Board.inventory[0]);
			Play.menuItem("To Title").doClick();
			assertTrue(Board.en.isEmpty());
			assertTrue(Board.startgame);
			assertFalse(Board.ingame);
			assertEquals(100, Board.numarrows);
			assertEquals(5, Board.life);
			assertEquals(5, Board.maxlife);
			assertEquals(10, Board.ap);
			assertEquals(3, Board.lifes);
			assertNull(Board.inventory[0]);
			assertNotSame(stageTrack, Game.midi);
			assertTrue(Play.playing().isRunning());
			MidiPlayer title = Game.midi;
			Play.frame(1);
			assertTrue(Play.shows("001.png", 700, 100));
			// The title is already showing, so newGame starts without Space.
			Play.newGame(false);
			assertTrue(Board.ingame);
			assertEquals(1, Board.en.size());
			assertNotSame(title, Game.midi);
		});
	}
}
