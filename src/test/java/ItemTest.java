/*
 * Checks item timing and pickup. After 1000 frames an item appears. "At" and "D" take effect at
 * once, while other types fill the three slots in order. A pickup with the slots full takes effect
 * at once, and E uses slot 0 and shifts the others down. An enemy standing on an item takes it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class ItemTest {
	@Test
	void itemAppearsAfter1000FramesAndIsTakenIntoSlotsOrApplied() throws Throwable {
		Play.start();
		Play.on(() -> {
			Play.startStage1();
			Play.freeze();
			Enemy enemy = Board.en.get(0);
			enemy.xe = 900;
			enemy.ye = 600;
			// countitem counts frames; 999 in all show nothing and the thousandth shows the item.
			Play.frame(999 - Board.countitem);
			assertFalse(Board.itemon);
			Play.frame(1);
			assertTrue(Board.itemon);
			String type = Board.item.getType();
			Board.chr.x = Board.ix;
			Board.chr.y = Board.iy;
			Play.tick(1);
			assertFalse(Board.itemon);
			if (type.equals("At")) {
				assertEquals(2, Board.chr.attack);
			} else if (type.equals("D")) {
				assertEquals(1, Board.chr.defence);
			} else {
				assertEquals(type, Board.inventory[0].getType());
			}
			// E uses slot 0 each time until the slot is empty, whatever item type was drawn.
			while (Board.inventory[0] != null) {
				Play.type(KeyEvent.VK_E);
			}

			Play.freeze();
			Board.chr.x = 300;
			Board.chr.y = 300;
			int attack = Board.chr.attack;
			Play.itemAt("At", 300, 300);
			assertEquals(attack + 1, Board.chr.attack);
			assertNull(Board.inventory[0]);
			Play.itemAt("Ar", 300, 300);
			Play.itemAt("Lf", 300, 300);
			Play.itemAt("Ap", 300, 300);
			assertEquals("Ar", Board.inventory[0].getType());
			assertEquals("Lf", Board.inventory[1].getType());
			assertEquals("Ap", Board.inventory[2].getType());
			int arrows = Board.numarrows;
			// With all three slots full, this "Ar" gives 20 arrows at once; E then uses the slot 0
			// "Ar" for 20 more and moves "Lf" and "Ap" up.
			Play.itemAt("Ar", 300, 300);
			assertEquals(arrows + 20, Board.numarrows);
			Play.type(KeyEvent.VK_E);
			assertEquals(arrows + 40, Board.numarrows);
			assertEquals("Lf", Board.inventory[0].getType());
			assertEquals("Ap", Board.inventory[1].getType());
			assertNull(Board.inventory[2]);

			// The enemy stands at 900,600, so it takes the "At" item and its attack goes to 2.
			Play.itemAt("At", 900, 600);
			assertFalse(Board.itemon);
			assertEquals(2, enemy.attack);
		});
	}
}
