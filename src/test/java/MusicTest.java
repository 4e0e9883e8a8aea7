/*
 * Builds the list of every track the game asks for: four title tracks and one per stage from
 * Board.music, in the world or boss folder. It plays each in turn through MidiPlayer. Each must
 * run, and the one before must be closed.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.Sequencer;

import org.junit.jupiter.api.Test;

class MusicTest {
	@Test
	void everyTrackTheGameAsksForPlaysAndStopsBeforeTheNext() throws Throwable {
		List<String> tracks = new ArrayList<>(List.of("Title/02-title-screen", "Title/3_invincible_xg",
				"Title/PkmRB-Credits", "Title/wnohope"));
		for (int stage = 1; stage <= 25; stage++) {
			// Stages 1 to 2 are world 1, 3 to 5 world 2, 6 to 9 world 3, 10 to 13 world 4, 14 to
			// 18 world 5 and 19 to 25 world 6.
			String world = stage < 3 ? "World 1 music-Grassland/" : stage < 6 ? "World 2 music-Forest/"
					: stage < 10 ? "World 3 music-Desert/" : stage < 14 ? "World 4 music-Volcano/"
					: stage < 19 ? "World 5 music-Iceland/" : "World 6 music-Tower/";
			boolean boss = stage == 3 || stage == 6 || stage == 10 || stage == 14 || stage == 19 || stage == 25;
			tracks.add((boss ? "Boss/" : world) + Board.music[stage - 1]);
		}
		Sequencer last = null;
		for (String track : tracks) {
			// MidiPlayer keeps only the latest sequencer, so stop comes first to close the old
			// one.
			MidiPlayer.stop();
			new MidiPlayer(track);
			assertTrue(Play.playing().isRunning(), track);
			if (last != null) {
				assertFalse(last.isOpen(), track);
			}
			last = Play.playing();
		}
	}
}
