/*
 * Checks the title menus and the start of a game. The cursor moves between the rows at 300 and
 * 400. Enter picks a player count and opens the mode menu, and Escape goes back. Down then Enter
 * picks Hard and starts stage 1 with one enemy, full life and a stage track in place of the title
 * track.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class NewGameTest {
	@Test
	void titleMenusOfferPlayersThenModesAndStartStage1() throws Throwable {
		Play.start();
		MidiPlayer title = Game.midi;
		Play.on(() -> {
			Play.type(KeyEvent.VK_SPACE);
			Play.frame(1);
			Play.type(KeyEvent.VK_DOWN);
			assertEquals(400, Board.cursor.getY());
			Play.type(KeyEvent.VK_UP);
			assertEquals(300, Board.cursor.getY());
			Play.type(KeyEvent.VK_ENTER);
			// The first Enter only marks the cursor as firing; the second opens the mode menu.
			assertTrue(Board.cursor.fire);
			Play.type(KeyEvent.VK_ENTER);
			assertTrue(Board.newgame);
			Play.type(KeyEvent.VK_ESCAPE);
			assertTrue(Board.startgame);
			assertFalse(Board.newgame);
			Play.type(KeyEvent.VK_ENTER);
			Play.type(KeyEvent.VK_ENTER);
			Play.frame(1);
			assertTrue(Board.newgame);
			Play.type(KeyEvent.VK_DOWN);
			Play.type(KeyEvent.VK_ENTER);
			// Two frames are needed before the stage is running.
			Play.frame(2);
			assertTrue(Board.ingame);
			assertTrue(Board.hard);
			assertFalse(Board.two);
			assertEquals(1, Board.level);
			assertEquals(1, Board.en.size());
			assertEquals(5, Board.life);
			assertEquals(5, Board.maxlife);
		});
		assertNotSame(title, Game.midi);
		assertTrue(Play.playing().isRunning());
	}
}
