package unnamed;

/**
 * A player event about the music itself, told apart by type (for example 1 patch change, 2 note
 * on, 4096 note off, 16 reset).
 */
public abstract class MidiEvent extends PlayerEvent {

	public final int type;

	public MidiEvent(int type) {
		this.type = type;
	}
}
