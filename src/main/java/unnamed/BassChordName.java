/*
 * Turns a chord marker's bytes into a chord symbol such as "C#m7" or "G7/B". formatChord decodes
 * one root byte and one quality byte; getChordName runs it on bytes 4–5 for the main chord and
 * bytes 6–7 for the bass, then joins the two.
 */
package unnamed;

import com.un4seen.bass.BASSMIDI;

/**
 * A MIDI marker that describes a chord (root and bass notes with chord quality).
 */
public final class BassChordName extends MarkerItem {
    /**
     * Indexed by the root byte's high nibble. Index 3 is the natural note, so indexes 0–6 cover
     * three flats through three sharps.
     */
    public static final String[] ACCIDENTALS = {"bbb", "bb", "b", "", "#", "##", "###"};

    public static final String[] NOTE_NAMES = {"", "C", "D", "E", "F", "G", "A", "B"};

    public static final String[] CHORD_QUALITIES = {
            "", "6", "M7", "M7(#11)", "9", "M7(9)", "6(9)", "+", "m", "m6", "m7", "m7b5",
            "m(9)", "m7(9)", "m7(11)", "mM7", "mM7(9)", "o", "o7", "7", "7sus4", "7b5", "7(9)", "7(#11)", "7(13)",
            "7(b9)", "7(b13)", "7(#9)", "M7+", "7+", "1+8", "1+5", "sus4", "1+2+5", "cc"
    };

    /**
     * Constructor.
     *
     * @param source The source record.
     */
    public BassChordName(BASSMIDI.BASS_MIDI_MARKB source) {
        super(source);
    }

    /**
     * The root's low nibble picks the note name and its high nibble the accidental, while the
     * quality byte indexes CHORD_QUALITIES; 0x7f means "absent" and yields an empty part. For
     * example, root 0x31 gives "C", root 0x41 gives "C#", and quality 19 gives "7". Low nibbles
     * 8–15, high nibbles 7–15 and negative or too-large qualities each yield "?".
     */
    public static String formatChord(byte root, byte quality) {
        String rootName;
        if (root != 0x7f) {
            int rootNote = root & 0xf;
            int rootTone = (root >> 4) & 0xf;
            rootName = new StringBuilder()
                    .append(rootNote >= 0 && rootNote < NOTE_NAMES.length ? NOTE_NAMES[rootNote] : "?")
                    .append(rootTone >= 0 && rootTone < ACCIDENTALS.length ? ACCIDENTALS[rootTone] : "?")
                    .toString();
        } else {
            rootName = "";
        }

        return StringUtil.newBuilder(rootName)
                .append(quality != 0x7f ? quality >= 0 && quality < CHORD_QUALITIES.length ? CHORD_QUALITIES[quality] : "?" : "")
                .toString();
    }

    /**
     * Returns the chord name, followed by a slash and the bass chord if present.
     */
    public final String getChordName() {
        String main = formatChord(marker.text[4], marker.text[5]);
        String bass = formatChord(marker.text[6], marker.text[7]);
        // An empty bass result, for example when bytes 6 and 7 are both 0x7f, returns the main
        // chord alone; otherwise the result is "main/bass".
        return bass.isEmpty() ? main : StringUtil.concat(main, "/", bass);
    }

    @Override
    public String toString() {
        return "XFChordName{" +
                ", name=" + getChordName() +
                "} " + super.toString();
    }

}
