package unnamed;

import com.un4seen.bass.BASSMIDI;

/**
 * Reads the events of one type from all tracks of a MIDI stream.
 */
public final class MidiEventReader {
    private MidiEventReader() {
    }

    /**
     * Two passes, as BassMidiStream.readEvents: count with a null array, then fill. A count of
     * zero or less gives an empty array.
     */
    public static BASSMIDI.BASS_MIDI_EVENT[] read(int handle, int type) {
        int count = BassMidi.streamGetEvents(handle, type, null);
        if (count <= 0) {
            return new BASSMIDI.BASS_MIDI_EVENT[0];
        }
        BASSMIDI.BASS_MIDI_EVENT[] events = new BASSMIDI.BASS_MIDI_EVENT[count];
        BassMidi.streamGetEvents(handle, type, events);
        return events;
    }
}
