/*
 * Checks File > Save through the chooser. A cancel writes nothing, a name without ".sav" gets it
 * added, and a name with it is kept.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SaveTest {
	@TempDir
	File dir;

	@Test
	void fileSaveWritesTheChosenFileAddingSavWhereTheNameLacksIt() throws Throwable {
		Play.start();
		Play.on(Play::startStage1);
		Play.answerNextChooser(null);
		Play.on(() -> Play.menuItem("Save").doClick());
		assertEquals(0, dir.list().length);
		// "run" is written as run.sav, so the folder ends with two files, not three.
		Play.answerNextChooser(new File(dir, "run"));
		Play.on(() -> Play.menuItem("Save").doClick());
		Play.answerNextChooser(new File(dir, "kept.sav"));
		Play.on(() -> Play.menuItem("Save").doClick());
		assertTrue(new File(dir, "run.sav").length() > 0);
		assertTrue(new File(dir, "kept.sav").length() > 0);
		assertEquals(2, dir.list().length);
	}
}
