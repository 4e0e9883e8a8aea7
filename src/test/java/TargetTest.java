/*
 * Checks that C shows the upward guide line at the player's x plus 35 and a second C hides it,
 * leaving the map.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class TargetTest {
	@Test
	void cShowsAndHidesTheGuideLineInTheFacingDirection() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.startStage1();
			Play.freeze();
			Enemy enemy = Board.en.get(0);
			enemy.xe = 800;
			enemy.ye = 500;
			Play.type(KeyEvent.VK_C);
			Play.frame(1);
			assertTrue(Play.shows("UpTarget.png", Board.chr.x + 35, 200));
			Play.type(KeyEvent.VK_C);
			Play.frame(1);
			assertTrue(Play.shows("map.png", Board.chr.x + 35, 200));
		});
	}
}
