package unnamed;

import it.selvitia.midi.play1.Lyrics$LyricsSource;

/**
 * Karaoke graphics (CD+G) that go with an audio file, in place of text lyrics.
 */
public final class CdgLyrics extends Lyrics {

    public final CdgDecoder decoder;

    public CdgLyrics(CdgDecoder decoder) {
        super(Lyrics$LyricsSource.CDG, null, null);
        this.decoder = decoder;
    }

    /**
     * Graphics are never empty: they are shown even without text.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
