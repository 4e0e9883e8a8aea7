/*
 * Saves a stage 2 run, changes it, goes to the title and loads it through Continue. Cancelling the
 * chooser leaves the title. Choosing the file opens the pause screen with the saved values, and
 * Space resumes play with another track. The chooser is modal, so each Enter waits in it until
 * answerNextChooser closes it from another thread, and each waiting step gets its own Play.on.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
	@TempDir
	File dir;

	@Test
	void continueLoadsTheChosenSaveIntoThePauseScreenAndCancelLeavesTheTitle() throws Throwable {
		File save = new File(dir, "run.sav");
		int[] saved = new int[6];
		Play.start();
		Play.on(() -> {
			Play.winStage1();
			Play.type(KeyEvent.VK_N);
			Play.freeze();
			Enemy first = Board.en.get(0);
			Enemy second = Board.en.get(1);
			first.xe = 200;
			first.ye = 150;
			second.xe = 600;
			second.ye = 150;
			for (int shot = 0; shot < 3; shot++) {
				Play.shootUp(first);
			}
			// One shot leaves the second enemy with 2 of its 3 lives, the value checked after
			// loading.
			Play.shootUp(second);
			Play.itemAt("Ar", Board.chr.x, Board.chr.y);
			Play.menuItem("Heal:3").doClick();
			saved[0] = Board.chr.x;
			saved[1] = Board.chr.y;
			saved[2] = Board.chr.exp;
			saved[3] = Board.numarrows;
			saved[4] = Board.en.get(0).getX();
			saved[5] = Board.en.get(0).getY();
			Board.save(save);
			// These changes come after the save, so the loaded values can only come from the file.
			Play.hold(KeyEvent.VK_LEFT, 50);
			Play.menuItem("Double Arrow:2").doClick();
			Play.menuItem("To Title").doClick();
			Play.frame(1);
			Play.type(KeyEvent.VK_DOWN);
		});
		// Cancelling the chooser must leave the title screen as it was.
		Play.answerNextChooser(null);
		Play.on(() -> Play.type(KeyEvent.VK_ENTER));
		Play.on(() -> {
			Play.frame(1);
			assertTrue(Board.startgame);
			assertFalse(Board.ingame);
			assertFalse(Board.endgame);
			assertTrue(Play.shows("001.png", 700, 100));
		});
		MidiPlayer title = Game.midi;
		Play.answerNextChooser(save);
		Play.on(() -> Play.type(KeyEvent.VK_ENTER));
		Play.on(() -> {
			assertTrue(Board.pause);
			assertFalse(Board.startgame);
			assertEquals(2, Board.level);
			assertEquals(saved[0], Board.chr.x);
			assertEquals(saved[1], Board.chr.y);
			assertEquals(saved[2], Board.chr.exp);
			assertEquals(saved[3], Board.numarrows);
			// Two kills at 30 money each give 60.
			assertEquals(60, Board.chr.money);
			assertEquals(1, Board.chr.defence);
			assertTrue(Board.normal);
			assertTrue(Board.heal);
			assertFalse(Board.HArrow);
			assertEquals("Ar", Board.inventory[0].getType());
			assertNull(Board.inventory[1]);
			assertEquals(1, Board.en.size());
			assertEquals(saved[4], Board.en.get(0).getX());
			assertEquals(saved[5], Board.en.get(0).getY());
			assertEquals(2, Board.en.get(0).life);
			// Enter and Escape keep the pause screen, and the continues stay at 2.
			Play.type(KeyEvent.VK_ENTER);
			Play.type(KeyEvent.VK_ESCAPE);
			assertTrue(Board.pause);
			assertEquals(2, Board.continues);
			Play.type(KeyEvent.VK_SPACE);
			// Space restarts the timer, so it is stopped again to keep ticks under the test's
			// control.
			Board.timer.stop();
			assertTrue(Board.ingame);
			assertFalse(Board.pause);
		});
		assertNotSame(title, Game.midi);
		assertTrue(Play.playing().isRunning());
	}
}
