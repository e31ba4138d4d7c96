/** Stand-in: ExoPlayer (media3) internals: a track candidate with the score it got against the selection preferences. */
package unnamed;

/**
 * A track candidate with the score it got against the selection preferences.
 */
public final class ScoredTrackInfo {
    public final int score;

    public ScoredTrackInfo(int score) {
        this.score = score;
    }
}
