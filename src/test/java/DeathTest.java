/*
 * Runs the player through its deaths: each costs one of three lives and respawns the player, and
 * Enter spends one of two continues. With none left, the game-over picture and a new track follow.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class DeathTest {
	/** The stage's enemy runs into the player until the player dies, then a frame is drawn. */
	static void die() {
		// Enemies stand still on even frames, so the enemy stays where it is put for the tick.
		Play.freeze();
		do {
			Enemy enemy = Board.en.get(0);
			// Placing the enemy 10 right of and 10 below the player each time keeps it touching
			// the player until ingame drops.
			enemy.xe = Board.chr.x + 10;
			enemy.ye = Board.chr.y + 10;
			Play.tick(1);
		} while (Board.ingame);
		Play.frame(1);
	}

	@Test
	void deathsCostLivesAndRespawnThenContinueThenGameOver() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.startStage1();
			Enemy first = Board.en.get(0);
			first.xe = Board.chr.x + 10;
			first.ye = Board.chr.y + 10;
			Play.freeze();
			Play.tick(1);
			// One touch costs one life point and pushes the player from 450 to 400 and the enemy
			// from 460 to 510.
			assertEquals(4, Board.life);
			assertEquals(400, Board.chr.x);
			assertEquals(510, first.xe);
			die();
			// A death takes one of the three lives, refills life to 5, puts the player back at
			// 450,450 and makes a new enemy.
			assertEquals(2, Board.lifes);
			assertEquals(5, Board.life);
			assertEquals(450, Board.chr.x);
			assertEquals(450, Board.chr.y);
			assertTrue(Board.ingame);
			assertNotSame(first, Board.en.get(0));
			die();
			assertEquals(1, Board.lifes);
			die();
			// The third death leaves ingame off, on the continue screen.
			assertFalse(Board.ingame);
			Play.frame(1);
			assertFalse(Board.ingame);
			// the enemy that killed the player steps away; Enter still respawns the player
			Board.en.get(0).xe = 800;
			Play.type(KeyEvent.VK_ENTER);
			Play.frame(1);
			assertTrue(Board.ingame);
			// Enter spends a continue, 2 to 1, and gives back three lives at full life.
			assertEquals(1, Board.continues);
			assertEquals(3, Board.lifes);
			assertEquals(5, Board.life);
			assertFalse(Board.chr.isDead);
			for (int death = 0; death < 3; death++) {
				die();
			}
			Play.type(KeyEvent.VK_ENTER);
			Play.frame(1);
			assertEquals(0, Board.continues);
			die();
			die();
			MidiPlayer stageTrack = Game.midi;
			die();
			// With no continue left, the last death draws the game-over picture and starts another
			// track, and Enter no longer restarts play.
			assertTrue(Play.shows("001-Gameover01.png", 500, 350));
			assertNotSame(stageTrack, Game.midi);
			assertTrue(Play.playing().isRunning());
			Play.type(KeyEvent.VK_ENTER);
			Play.frame(1);
			assertFalse(Board.ingame);
			assertEquals(0, Board.continues);
		});
	}
}
