/*
 * Walks a two-player game through the stages where the tiers change. It checks the life of the
 * first enemy and how much the combo heal gives each player.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class StageTiersTest {
	@Test
	void healsAndEnemyLivesFollowTheStageTiers() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.type(KeyEvent.VK_SPACE);
			Play.newGame(true);
			// Slash turns on combo skills, so X uses Heal for both players.
			Play.type(KeyEvent.VK_SLASH);
			Play.menuItem("Heal:3").doClick();
			// stage reached, heal for either player, life of its enemies (a boss on 6 and 25)
			int[][] tiers = {{5, 2, 3}, {6, 2, 6}, {7, 2, 6}, {12, 2, 6}, {13, 4, 6}, {15, 4, 8}, {23, 4, 8}, {24, 7, 8}, {25, 7, 15}};
			for (int[] tier : tiers) {
				Play.clearStage(tier[0] - 1);
				Play.freeze();
				assertEquals(tier[0], Board.level);
				assertEquals(tier[2], Board.en.get(0).life, "enemy life on stage " + tier[0]);
				int life = Board.life;
				int life2 = Board.life2;
				// An ap of 6 covers the combo heal, and moving the enemies to 60,60 keeps them
				// from touching either player.
				Board.ap = 6;
				for (Enemy enemy : Board.en) {
					enemy.xe = 60;
					enemy.ye = 60;
				}
				Play.type(KeyEvent.VK_X);
				assertEquals(life + tier[1], Board.life, "heal on stage " + tier[0]);
				assertEquals(life2 + tier[1], Board.life2, "heal of player 2 on stage " + tier[0]);
			}
		});
	}
}
