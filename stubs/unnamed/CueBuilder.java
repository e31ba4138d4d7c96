/** Stand-in: ExoPlayer (media3) internals: collects a WebVTT cue's text and settings; build gives the builder of the cue itself. */
package unnamed;

/**
 * Collects a WebVTT cue's text and settings; build gives the builder of the cue itself.
 */
public final class CueBuilder {

    public CharSequence text;

    public CueInfoBuilder build() {
        CueInfoBuilder builder = new CueInfoBuilder();
        builder.text = this.text;
        return builder;
    }
}
