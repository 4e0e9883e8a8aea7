/*
 * Checks that the "In" item, used from its slot with E, makes the player invincible with its own
 * track. While invincible, touching an enemy costs the player nothing and the enemy life. When
 * count_invincibility reaches 1100 frames the effect ends, its sequencer closes and another track
 * plays.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import javax.sound.midi.Sequencer;

import org.junit.jupiter.api.Test;

class InvincibleTest {
	@Test
	void invincibleItemTurnsContactOnEnemiesAndPlaysItsTrackUntilItRunsOut() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.startStage1();
			Play.freeze();
			MidiPlayer stageTrack = Game.midi;
			Enemy enemy = Board.en.get(0);
			enemy.xe = 800;
			enemy.ye = 150;
			Board.chr.x = 300;
			Board.chr.y = 300;
			// An "In" item is not applied on pickup; it goes to slot 0, and E uses it.
			Play.itemAt("In", 300, 300);
			Play.type(KeyEvent.VK_E);
			assertTrue(Board.invincible);
			assertNotSame(stageTrack, Game.midi);
			MidiPlayer invincibleTrack = Game.midi;
			Sequencer playing = Play.playing();
			assertTrue(playing.isRunning());
			// At 340,310 the enemy overlaps the player at 300,300.
			enemy.xe = 340;
			enemy.ye = 310;
			Play.tick(1);
			assertEquals(5, Board.life);
			assertEquals(1, enemy.life);
			enemy.xe = 800;
			enemy.ye = 150;
			// Frames until the count reaches 1100 keep invincibility on; the frame after ends it.
			Play.frame(1100 - Board.count_invincibility);
			assertTrue(Board.invincible);
			Play.frame(1);
			assertFalse(Board.invincible);
			assertNotSame(invincibleTrack, Game.midi);
			assertFalse(playing.isOpen());
			assertTrue(Play.playing().isRunning());
		});
	}
}
