package unnamed;

/**
 * A playback control fragment that the main activity keeps in its control fragment list.
 */
public interface MidiControlListener {
}
