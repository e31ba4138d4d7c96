/*
 * Maps each MIDI channel's used note numbers to compact indices 0, 1, 2 and so on. The event
 * constructor numbers only the notes that occur, while the channel-count constructor maps all 128
 * notes to themselves on every channel.
 */
package unnamed;

import com.un4seen.bass.BASSMIDI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;

public final class MidiNoteRanges {

    public final Format[] noteRanges;
    public final int channelCount;
    /**
     * Holds channel numbers in ascending order that have at least one note; the channel-count
     * constructor lists every channel.
     */
    public final ArrayList activeChannels = new ArrayList();

    public MidiNoteRanges(int channelCount, BASSMIDI.BASS_MIDI_EVENT[] events) {
        this.channelCount = channelCount;

        BitSet[] bitSets = new BitSet[channelCount];
        for (int i = 0; i < channelCount; i++) {
            bitSets[i] = new BitSet(128);
        }

        for (BASSMIDI.BASS_MIDI_EVENT event : events) {
            if (event != null) {
                // Every non-null event marks the low 7 bits of its param whatever its type; a chan
                // at or above channelCount throws ArrayIndexOutOfBoundsException.
                bitSets[event.chan].set(event.param & 0x7F);
            }
        }

        noteRanges = new Format[channelCount];
        for (int i = 0; i < channelCount; i++) {
            Format noteRange = new Format(i);
            noteRanges[i] = noteRange;
            int note = bitSets[i].nextSetBit(0);
            // Channels with no marked note stay out of activeChannels, and this loop sets nothing
            // on their Format.
            if (note != -1) {
                activeChannels.add(i);
                noteRange.lowNote = note;
                do {
                    // each used note gets the next compact index
                    noteRange.highNote = note;
                    // Example: notes 60, 64 and 67 give lowNote 60, highNote 67, noteCount 3 and
                    // indices 0, 1, 2; at most 128 notes exist, so the largest index, 127, fits in
                    // a byte.
                    byte index = (byte) noteRange.noteCount++;
                    noteRange.noteIndices[note] = index;
                    note = bitSets[i].nextSetBit(note + 1);
                } while (note >= 0);
            }
        }
    }

    public MidiNoteRanges(int channelCount) {
        this.channelCount = channelCount;

        noteRanges = new Format[channelCount];
        for (int i = 0; i < noteRanges.length; i++) {
            activeChannels.add(i);
            Format noteRange = new Format(i);
            noteRange.lowNote = 0;
            noteRange.highNote = 127;
            noteRange.noteCount = 128;
            for (int note = 0; note < noteRange.noteIndices.length; note++) {
                noteRange.noteIndices[note] = (byte) note;
            }
            noteRanges[i] = noteRange;
        }
    }

    @Override
    public final String toString() {
        return "MidiFileNoteRange{"
                + "noteRanges="
                + Arrays.toString(noteRanges)
                + "}";
    }
}
