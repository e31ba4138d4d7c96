/** Stand-in: ExoPlayer (media3) internals: one subtitle cue: its text. */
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
