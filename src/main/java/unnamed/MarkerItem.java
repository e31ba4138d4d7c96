package unnamed;

import com.un4seen.bass.BASSMIDI;

import java.util.Arrays;

/**
 * A sequencer-specific MIDI mark. The mark's text holds the length prefix and the data.
 */
public class MarkerItem {
    public final BASSMIDI.BASS_MIDI_MARKB marker;

    public MarkerItem(BASSMIDI.BASS_MIDI_MARKB marker) {
        this.marker = marker;
    }

    @Override
    public String toString() {
        return "MarkerItem{track=" + marker.track + ", pos=" + marker.pos + ", text=" + Arrays.toString(marker.text) + "}";
    }
}
