package unnamed;

/**
 * The text cues shown at one playback position.
 */
public final class CueList {
}
