/*
 * Checks that the player stops at the field's edges and keeps at most two arrows in flight. Each
 * shot spends one of 100 arrows, and a kill on stage 1 on Normal gives 55 experience and 30 money.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class PlayTest {
	@Test
	void playerMovesInsideTheFieldShootsTwoArrowsAtMostAndKillsForExpAndMoney() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.startStage1();
			Enemy enemy = Board.en.get(0);
			Play.freeze();
			enemy.xe = 700;
			enemy.ye = 150;
			Play.hold(KeyEvent.VK_LEFT, 500);
			// Five hundred ticks left stop at x 60, the left edge.
			assertEquals(60, Board.chr.x);
			Play.hold(KeyEvent.VK_RIGHT, 620);
			Play.hold(KeyEvent.VK_UP, 150);
			assertEquals(680, Board.chr.x);
			assertEquals(300, Board.chr.y);
			Play.type(KeyEvent.VK_S);
			Play.type(KeyEvent.VK_S);
			Play.type(KeyEvent.VK_S);
			// The third S fires nothing while two arrows fly, so only 2 of the 100 are spent.
			assertEquals(98, Board.numarrows);
			assertEquals(2, Board.chr.getArrows().size());
			Play.tick(40);
			assertEquals(1, enemy.life);
			assertTrue(Board.chr.getArrows().isEmpty());
			Play.type(KeyEvent.VK_S);
			Play.tick(40);
			assertTrue(Board.en.isEmpty());
			// (1*5 + 5*10)/(0+1) = 55 on Normal, with no doubling.
			assertEquals(55, Board.chr.exp);
			assertEquals(30, Board.chr.money);
		});
	}
}
