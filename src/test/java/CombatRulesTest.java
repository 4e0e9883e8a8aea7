/*
 * Checks on Easy that kill experience follows the stage and mode, that level-ups raise defence
 * first and attack next, and that a touching enemy on stage 2 costs no life. Each step runs inside
 * Play.on, so ticks, frames and assertions happen in order.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class CombatRulesTest {
	@Test
	void expScalesWithModeAndLevelsAlternateDefenceAndAttackWhileContactDamageIsFlooredAtZero() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.type(KeyEvent.VK_SPACE);
			Play.frame(1);
			Play.type(KeyEvent.VK_ENTER);
			Play.type(KeyEvent.VK_ENTER);
			// Up then Enter in the mode menu picks Easy rather than Normal.
			Play.type(KeyEvent.VK_UP);
			Play.type(KeyEvent.VK_ENTER);
			Play.frame(2);
			assertTrue(Board.easy);
			Enemy enemy = Board.en.get(0);
			enemy.xe = 400;
			enemy.ye = 150;
			for (int shot = 0; shot < 3; shot++) {
				Play.shootUp(enemy);
			}
			// (stage 1 * 5 + life 5 * ap 10) / (level 0 + 1), doubled on Easy: level 1 adds defence
			assertEquals(110, Board.chr.exp);
			assertEquals(1, Board.chr.defence);
			assertEquals(1, Board.chr.attack);
			Play.frame(1);
			Play.type(KeyEvent.VK_N);
			assertEquals(2, Board.level);
			Play.freeze();
			Enemy first = Board.en.get(0);
			Enemy second = Board.en.get(1);
			second.xe = 600;
			second.ye = 150;
			// The first enemy sits 40 right of and 10 below the player, so one tick pushes them
			// apart by 50 each: 450 to 400 and 490 to 540.
			Board.chr.x = 450;
			Board.chr.y = 450;
			first.xe = 490;
			first.ye = 460;
			Play.tick(1);
			assertEquals(5, Board.life);
			assertEquals(400, Board.chr.x);
			assertEquals(540, first.xe);
			first.xe = 200;
			first.ye = 150;
			for (int shot = 0; shot < 3; shot++) {
				Play.shootUp(first);
			}
			// By the formula above, stage 2 at level 1 gives (2*5 + 5*10)/(1+1) = 30, doubled to
			// 60, so 110 becomes 170.
			assertEquals(170, Board.chr.exp);
			for (int shot = 0; shot < 3; shot++) {
				Play.shootUp(second);
			}
			// level 2 adds attack
			assertEquals(230, Board.chr.exp);
			assertEquals(2, Board.chr.attack);
			assertEquals(1, Board.chr.defence);
		});
	}
}
