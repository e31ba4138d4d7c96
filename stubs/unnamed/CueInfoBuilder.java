/** Stand-in: ExoPlayer (media3) internals: builds a CueInfo. */
package unnamed;

/**
 * Builds a CueInfo.
 */
public final class CueInfoBuilder {

    public CharSequence text;

    public CueInfo build() {
        return new CueInfo(this.text);
    }
}
