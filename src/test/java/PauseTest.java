/*
 * Checks what pauses the game: Escape, opening the Skills menu, deactivating the window or losing
 * its focus. Each stops Board.timer, and Space, closing the menu, reactivation or regained focus
 * starts it again. Presses are sent without a tick, so the key handler alone must change the
 * state.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;

import javax.swing.JMenu;

import org.junit.jupiter.api.Test;

class PauseTest {
	@Test
	void escapeMenusAndWindowFocusStopPlayAndSpaceClosingAndRefocusingRestartIt() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.startStage1();
			Play.press(KeyEvent.VK_ESCAPE);
			assertTrue(Board.pause);
			assertFalse(Board.timer.isRunning());
			Play.press(KeyEvent.VK_SPACE);
			assertFalse(Board.pause);
			assertTrue(Board.ingame);
			assertTrue(Board.timer.isRunning());
			JMenu skills = Play.game.getJMenuBar().getMenu(1);
			// Selecting the Skills menu pauses as if Escape were pressed, and deselecting resumes.
			skills.setSelected(true);
			assertTrue(Board.pause);
			assertFalse(Board.timer.isRunning());
			skills.setSelected(false);
			assertFalse(Board.pause);
			assertTrue(Board.timer.isRunning());
			// The events go to the listeners the window holds, whichever window the desktop has active.
			WindowEvent event = new WindowEvent(Play.game, WindowEvent.WINDOW_DEACTIVATED);
			for (WindowListener listener : Play.game.getWindowListeners()) {
				listener.windowDeactivated(event);
			}
			assertFalse(Board.timer.isRunning());
			for (WindowListener listener : Play.game.getWindowListeners()) {
				listener.windowActivated(event);
			}
			assertTrue(Board.timer.isRunning());
			for (WindowFocusListener listener : Play.game.getWindowFocusListeners()) {
				listener.windowLostFocus(event);
			}
			assertFalse(Board.timer.isRunning());
			for (WindowFocusListener listener : Play.game.getWindowFocusListeners()) {
				listener.windowGainedFocus(event);
			}
			assertTrue(Board.timer.isRunning());
			// The timer is running again here, so it is stopped to keep it from ticking on its
			// own.
			Board.timer.stop();
		});
	}
}
