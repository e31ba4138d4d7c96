package unnamed;

import it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType;

import java.nio.charset.Charset;

/**
 * A piece of song information carried with the lyrics (title, artist, charset...), as raw bytes.
 */
public final class LyricsAttributeEntry {
    public final Lyrics$LyricsAttribute$AttributeType type;

    public final byte[] value;

    /**
     * Charset of the value when known, else null: the lyrics charset applies.
     */
    public Charset charset;

    public LyricsAttributeEntry(Lyrics$LyricsAttribute$AttributeType type, byte[] value) {
        this.type = type;
        this.value = value;
    }

    /**
     * The value decoded with its own charset, or the given one.
     */
    public final String getText(Charset defaultCharset) {
        return value == null ? null : new String(value, charset != null ? charset : defaultCharset);
    }

    @Override
    public String toString() {
        return type + "=" + (value == null ? null : new String(value, charset != null ? charset : Charset.forName("ISO-8859-1")));
    }
}
