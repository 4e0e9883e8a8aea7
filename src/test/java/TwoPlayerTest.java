/*
 * Checks a two-player game. D moves player 1 and the arrows move player 2, one step per tick, and
 * an enemy touching player 2 pushes both apart. Space and Control each shoot from one shared arrow
 * count. Slash turns on combo skills, X fires the combo from ap and a chosen Heal heals both
 * players, and Enter ends the combo.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class TwoPlayerTest {
	@Test
	void twoPlayersMoveAndShootOnTheirOwnKeysAndComboSkillsReachBoth() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.type(KeyEvent.VK_SPACE);
			Play.newGame(true);
			assertTrue(Board.two);
			assertTrue(Board.ingame);
			Play.freeze();
			Enemy enemy = Board.en.get(0);
			enemy.xe = 800;
			enemy.ye = 600;
			Play.hold(KeyEvent.VK_D, 10);
			Play.hold(KeyEvent.VK_UP, 10);
			// Ten ticks move player 1 from 450 to 460 and player 2 from 450 to 440.
			assertEquals(460, Board.chr.x);
			assertEquals(450, Board.chr.y);
			assertEquals(550, Board.chr2.x);
			assertEquals(440, Board.chr2.y);
			enemy.xe = 560;
			enemy.ye = 450;
			Play.tick(1);
			// Player 2 goes from 550 to 500 and the enemy from 560 to 610, and life2 stays 5.
			assertEquals(500, Board.chr2.x);
			assertEquals(610, enemy.xe);
			assertEquals(5, Board.life2);
			enemy.xe = 800;
			enemy.ye = 600;
			Play.type(KeyEvent.VK_SPACE);
			assertEquals(1, Board.chr.getArrows().size());
			Play.type(KeyEvent.VK_CONTROL);
			assertEquals(1, Board.chr2.getArrows().size());
			// Both shots come from Board.numarrows, 100 to 98.
			assertEquals(98, Board.numarrows);
			Play.type(KeyEvent.VK_SLASH);
			assertTrue(Board.comboskill);
			Play.type(KeyEvent.VK_X);
			// The combo costs 4 ap, 10 to 6, and fires 20 arrows that move 4 to the right per
			// tick.
			assertEquals(6, Board.ap);
			assertEquals(20, Board.chr.getArrows2().size());
			int x = Board.chr.getArrows2().get(0).getX();
			Play.tick(1);
			assertEquals(x + 4, Board.chr.getArrows2().get(0).getX());
			Play.menuItem("Heal:3").doClick();
			Play.type(KeyEvent.VK_X);
			// The combo heal costs 6 ap, 6 to 0, and gives 2 life to each player.
			assertEquals(0, Board.ap);
			assertEquals(7, Board.life);
			assertEquals(7, Board.life2);
			Play.type(KeyEvent.VK_ENTER);
			assertFalse(Board.comboskill);
		});
	}
}
