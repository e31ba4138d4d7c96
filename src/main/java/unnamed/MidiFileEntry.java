package unnamed;

/**
 * One entry of a MIDI file entries array.
 */
public class MidiFileEntry {
}
