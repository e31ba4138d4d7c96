package unnamed;

import java.util.Arrays;

/**
 * The notes one MIDI channel uses: lowest and highest, how many, and each used note's compact
 * index (noteIndices[note], -1 for notes not used).
 */
public final class Format {
    public final int channel;
    public int lowNote = -1;
    public int highNote = -1;
    public int noteCount;
    public final byte[] noteIndices = new byte[128];

    public Format(int channel) {
        this.channel = channel;
        Arrays.fill(noteIndices, (byte) -1);
    }

    @Override
    public final String toString() {
        return "NoteRange{channel=" + channel + ", low=" + lowNote + ", high=" + highNote + ", count=" + noteCount + "}";
    }
}
