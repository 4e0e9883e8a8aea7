import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;

/**
 * Plays one track, Music/<name>.mid from the classpath, on a loop through the default
 * synthesizer. Callers stop the last track before they create the next. A failure (no sound
 * device, no such track) is printed and swallowed, and the game goes on silent.
 */
public class MidiPlayer {
	private static Sequencer playing;                         //The track that is playing, if any
	public MidiPlayer(String name) {
		try {
			playing = MidiSystem.getSequencer();                  //Connected to the default synthesizer
			playing.setSequence(MidiSystem.getSequence(MidiPlayer.class.getResource("Music/" + name + ".mid")));
			playing.open();
			playing.setLoopCount(Sequencer.LOOP_CONTINUOUSLY);
			playing.start();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
	public static void stop() {                               //Stop and close the track playing
		if (playing != null) {
			playing.close();
		}
	}
}
