package unnamed;

/**
 * One subtitle cue: its text.
 */
public final class CueInfo {

    public final CharSequence text;

    public CueInfo(CharSequence text) {
        this.text = text;
    }
}
