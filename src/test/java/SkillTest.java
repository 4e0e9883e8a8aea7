/*
 * Checks that the Skills menu picks the skill A uses and that a skill runs only when ap covers its
 * cost.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class SkillTest {
	@Test
	void skillsMenuPicksTheSkillThatAUsesWhenApIsEnough() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.startStage1();
			Play.freeze();
			Enemy enemy = Board.en.get(0);
			enemy.xe = 800;
			enemy.ye = 150;
			Play.menuItem("Heal:3").doClick();
			assertTrue(Board.heal);
			assertFalse(Board.HArrow);
			// Heal costs 3: life 5 to 7 and ap 10 to 7.
			Play.type(KeyEvent.VK_A);
			assertEquals(7, Board.life);
			assertEquals(7, Board.ap);
			Play.menuItem("Up Attack:10").doClick();
			// Up Attack needs 10 but ap is 7, so nothing changes.
			Play.type(KeyEvent.VK_A);
			assertEquals(1, Board.chr.attack);
			assertEquals(7, Board.ap);
			Play.menuItem("Up Defence:5").doClick();
			// Up Defence costs 5: ap 7 to 2.
			Play.type(KeyEvent.VK_A);
			assertEquals(1, Board.chr.defence);
			assertEquals(2, Board.ap);
			Play.menuItem("Double Arrow:2").doClick();
			Play.type(KeyEvent.VK_A);
			assertEquals(3, Board.chr.getArrows().size());
			assertEquals(0, Board.ap);
			Play.menuItem("Piercing Blow:Ap/2").doClick();
			assertTrue(Board.pblow);
			// With ap at 0, Piercing Blow adds no arrow.
			Play.type(KeyEvent.VK_A);
			assertEquals(3, Board.chr.getArrows().size());
		});
	}
}
