/*
 * Wins stage 1, starts stage 2 with N, then clears each stage up to 25. Each stage needs a running
 * track, and boss stages have one wide boss. Clearing stage 25 shows the end with a credits track,
 * and N does not move past it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class StageClearTest {
	@Test
	void lastKillWinsTheStageNStartsTheNextBossStagesHaveOneBossAndStage25EndsInCredits() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.winStage1();
			assertTrue(Board.endgame);
			assertFalse(Board.ingame);
			MidiPlayer stage1Track = Game.midi;
			Play.type(KeyEvent.VK_N);
			assertEquals(2, Board.level);
			// Stage 2 starts with two enemies and a new track.
			assertEquals(2, Board.en.size());
			assertTrue(Board.ingame);
			assertFalse(Board.endgame);
			assertNotSame(stage1Track, Game.midi);
			assertTrue(Play.playing().isRunning());
			for (int stage = 3; stage <= 25; stage++) {
				Play.clearStage(stage - 1);
				assertEquals(stage, Board.level);
				assertTrue(Play.playing().isRunning(), "track of stage " + stage);
				boolean boss = stage == 3 || stage == 6 || stage == 10 || stage == 14 || stage == 19 || stage == 25;
				assertEquals(boss, Enemy.isBoss, "stage " + stage);
				if (boss) {
					assertEquals(1, Board.en.size());
					// A boss is 220 wider than the 35 of a plain enemy.
					assertEquals(35 + 220, Board.en.get(0).width);
				}
			}
			MidiPlayer stage25Track = Game.midi;
			Board.en.clear();
			Play.frame(2);
			assertTrue(Board.endgame);
			assertNotSame(stage25Track, Game.midi);
			MidiPlayer credits = Game.midi;
			// On stage 25, N keeps the level and the same credits track.
			Play.type(KeyEvent.VK_N);
			Play.frame(1);
			assertEquals(25, Board.level);
			assertTrue(Board.endgame);
			assertSame(credits, Game.midi);
		});
	}
}
