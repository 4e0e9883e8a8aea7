/*
 * Checks the enemy tiers. Below stage 13 the enemy wanders without arrows, from stage 13 each
 * enemy fires, and on stage 25 the boss moves downward. It also checks that an arrow reaching the
 * player costs one life. Private Enemy fields are set by reflection to force a turn upward.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class EnemyTiersTest {
	@Test
	void enemiesWanderBelowStage13FireFrom13AndChaseOn25AndTheirArrowsCostOneLife() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.startStage1();
			Enemy wanderer = Board.en.get(0);
			wanderer.xe = 400;
			wanderer.ye = 150;
			Play.freeze();
			Play.frame(1);
			boolean moved = false;
			for (int i = 0; i < 50; i++) {
				Play.tick(1);
				moved |= wanderer.getX() != 400 || wanderer.getY() != 150;
			}
			assertTrue(moved);
			// Fifty ticks with no arrow show that stage 1 enemies never fire in that time.
			assertTrue(wanderer.getEarrows().isEmpty());

			Play.clearStage(12);
			assertEquals(13, Board.level);
			Play.freeze();
			Play.frame(1);
			Play.tick(1);
			for (Enemy shooter : Board.en) {
				assertFalse(shooter.getEarrows().isEmpty());
			}
			// On Hard too, an enemy that turns to move up fires its next arrow with code 1, as on Easy.
			Board.normal = false;
			Board.hard = true;
			Enemy walker = Board.en.get(0);
			Field moveIndex = Enemy.class.getDeclaredField("moveIndex");
			moveIndex.setAccessible(true);
			// moveIndex 1 with count 0 makes the next two moves turn the enemy upward, so its
			// first arrow carries direction code 1.
			moveIndex.set(walker, 1);
			Field count = Enemy.class.getDeclaredField("count");
			count.setAccessible(true);
			count.set(walker, 0);
			walker.getEarrows().clear();
			walker.move(450, 450, 1);
			walker.move(450, 450, 0);
			assertEquals(1, walker.getEarrows().get(0).d);
			walker.getEarrows().clear();
			Board.hard = false;
			Board.normal = true;
			Play.freeze();
			Board.chr.x = 450;
			Board.chr.y = 450;
			// The enemies go to 60,60, away from the player, so only the added arrow can touch the
			// player.
			for (Enemy shooter : Board.en) {
				shooter.xe = 60;
				shooter.ye = 60;
			}
			EnemyArrow arrow = new EnemyArrow(470, 490, 4);
			Board.en.get(0).getEarrows().add(arrow);
			Play.tick(1);
			assertEquals(4, Board.life);
			// The arrow that hits is moved to x -100 rather than left at the player.
			assertEquals(-100, arrow.getX());

			Play.clearStage(24);
			assertEquals(25, Board.level);
			Enemy boss = Board.en.get(0);
			int startY = boss.getY();
			Play.freeze();
			Play.frame(1);
			Play.tick(40);
			// Forty ticks on stage 25 leave the boss lower than where it started.
			assertTrue(boss.getY() > startY);
		});
	}
}
