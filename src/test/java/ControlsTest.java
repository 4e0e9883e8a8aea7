/*
 * Checks that Space leaves the opening screen for the title, and that the title entry two rows
 * down brings the controls screen back, black at 900,600 after 401 frames.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class ControlsTest {
	@Test
	void spaceGoesToTheTitleAndItsControlsEntryComesBack() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.type(KeyEvent.VK_SPACE);
			assertTrue(Board.startgame);
			assertFalse(Board.controls);
			Play.type(KeyEvent.VK_DOWN);
			Play.type(KeyEvent.VK_DOWN);
			Play.type(KeyEvent.VK_ENTER);
			assertTrue(Board.controls);
			assertFalse(Board.startgame);
			Play.frame(401);
			assertTrue(Play.shows("Black.png", 900, 600));
		});
	}
}
