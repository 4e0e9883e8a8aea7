import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;
import javax.sound.midi.Sequencer;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Starts the game as main does, stops Board.timer and drives the Board itself: key presses through
 * its key listener, timer ticks through actionPerformed and frames through paint on an image. The
 * steps run on the event thread, so the repaints they ask for cannot run in between.
 */
class Play {
	static Game game;
	static Board board;
	static BufferedImage screen = new BufferedImage(1300, 700, BufferedImage.TYPE_INT_RGB);

	interface Steps {
		void run() throws Exception;
	}

	static void on(Steps steps) throws Throwable {
		Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				steps.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	static void start() throws Throwable {
		game = new Game();
		board = (Board) game.getContentPane().getComponent(0);
		Board.timer.stop();
		on(() -> {});
	}

	static void press(int key) {
		board.getKeyListeners()[0].keyPressed(new KeyEvent(board, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	static void release(int key) {
		board.getKeyListeners()[0].keyReleased(new KeyEvent(board, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/** A key pressed for one timer tick. */
	static void type(int key) {
		hold(key, 1);
	}

	/** A key held down for this many timer ticks. */
	static void hold(int key, int ticks) {
		press(key);
		tick(ticks);
		release(key);
	}

	static void tick(int times) {
		for (int i = 0; i < times; i++) {
			board.actionPerformed(new ActionEvent(Board.timer, ActionEvent.ACTION_PERFORMED, null));
		}
	}

	static void frame(int times) {
		for (int i = 0; i < times; i++) {
			board.paint(screen.getGraphics());
		}
	}

	/** From the controls screen through the title menus to stage 1 with one player, on Normal. */
	static void startStage1() {
		type(KeyEvent.VK_SPACE);
		newGame(false);
	}

	/** From the title screen to stage 1 on Normal. */
	static void newGame(boolean twoPlayers) {
		frame(1);
		type(KeyEvent.VK_ENTER);
		if (twoPlayers) {
			type(KeyEvent.VK_DOWN);
		}
		type(KeyEvent.VK_ENTER);
		type(KeyEvent.VK_ENTER);
		frame(2);
	}

	/** An item of this type lies at the spot, as addItems leaves one, and a tick passes. */
	static void itemAt(String type, int x, int y) {
		Board.item = new Item(type);
		Board.ix = x;
		Board.iy = y;
		Board.itemon = true;
		Play.tick(1);
	}

	/** Clears the stage as if its last enemy died and starts the one after it with N. */
	static void clearStage(int stage) {
		Board.level = stage;
		Board.en.clear();
		frame(1);
		type(KeyEvent.VK_N);
	}

	/** From the controls screen to the win screen of stage 1: its enemy taken below the player and shot three times. */
	static void winStage1() {
		startStage1();
		Enemy enemy = Board.en.get(0);
		enemy.xe = 400;
		enemy.ye = 150;
		for (int shot = 0; shot < 3; shot++) {
			shootUp(enemy);
		}
		frame(1);
	}

	/** Makes the next ticks fall on an even frame, on which the enemies stand still. */
	static void freeze() {
		if (Board.frame % 2 == 1) {
			frame(1);
		}
	}

	/** Walks the player to 150 below the enemy (standing still), shoots it once upward and lets the arrow fly. */
	static void shootUp(Enemy enemy) {
		freeze();
		Board.chr.x = enemy.getX() - 20;
		Board.chr.y = enemy.getY() + 151;
		type(KeyEvent.VK_UP);
		type(KeyEvent.VK_S);
		tick(60);
	}

	/**
	 * Answers the next file chooser that opens, from another thread while the game waits on it:
	 * chooses the file, or cancels where it is null. The answer is given again until the chooser
	 * has closed.
	 */
	static void answerNextChooser(File file) {
		new Thread(() -> {
			try {
				JDialog answered = null;
				while (answered == null || answered.isShowing()) {
					for (Window window : Window.getWindows()) {
						if (window.isShowing() && window instanceof JDialog) {
							answered = (JDialog) window;
							JFileChooser chooser = (JFileChooser) answered.getContentPane().getComponent(0);
							SwingUtilities.invokeAndWait(() -> {
								if (file == null) {
									chooser.cancelSelection();
								} else {
									chooser.setSelectedFile(file);
									chooser.approveSelection();
								}
							});
						}
					}
					Thread.sleep(100);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
	}

	static JMenuItem menuItem(String text) {
		for (int m = 0; m < game.getJMenuBar().getMenuCount(); m++) {
			JMenu menu = game.getJMenuBar().getMenu(m);
			for (int i = 0; i < menu.getItemCount(); i++) {
				if (menu.getItem(i) != null && menu.getItem(i).getText().equals(text)) {
					return menu.getItem(i);
				}
			}
		}
		throw new AssertionError("no menu item " + text);
	}

	/** Whether the screen shows the picture at this point. */
	static boolean shows(String picture, int x, int y) throws Exception {
		return ImageIO.read(Play.class.getResource("Pictures/" + picture)).getRGB(0, 0) == screen.getRGB(x, y);
	}

	/** The sequencer of the track that MidiPlayer is playing. */
	static Sequencer playing() throws Exception {
		Field field = MidiPlayer.class.getDeclaredField("playing");
		field.setAccessible(true);
		return (Sequencer) field.get(null);
	}
}
