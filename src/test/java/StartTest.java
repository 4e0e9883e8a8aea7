/*
 * Checks the window main opens: its title, size, menus and icon. The title track runs, and the
 * splash pictures are followed by the controls screen. Space brings the title picture while the
 * same title track keeps running.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import javax.sound.midi.Sequencer;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void mainOpensTheWindowShowsTheSplashThenControlsAndPlaysTheTitleTrack() throws Throwable {
		Play.start();
		MidiPlayer title = Game.midi;
		Sequencer titleTrack = Play.playing();
		assertNotNull(title);
		assertTrue(titleTrack.isRunning());
		assertEquals("Blob Slayer", Play.game.getTitle());
		assertEquals(1300, Play.game.getWidth());
		assertEquals(700, Play.game.getHeight());
		assertEquals("File", Play.game.getJMenuBar().getMenu(0).getText());
		assertEquals("Skills", Play.game.getJMenuBar().getMenu(1).getText());
		assertNotNull(Play.game.getIconImage());
		Play.on(() -> {
			Play.frame(1);
			// Frame 1 shows the first picture, frame 201 the second and frame 401 the black
			// controls screen.
			assertTrue(Play.shows("Runarana.png", 500, 350));
			Play.frame(200);
			assertTrue(Play.shows("Presents.png", 500, 350));
			Play.frame(200);
			assertTrue(Play.shows("Black.png", 900, 600));
			assertTrue(Board.controls);
			Play.type(KeyEvent.VK_SPACE);
			Play.frame(1);
			assertTrue(Board.startgame);
			assertTrue(Play.shows("001.png", 700, 100));
		});
		assertSame(title, Game.midi);
		assertTrue(titleTrack.isRunning());
	}
}
