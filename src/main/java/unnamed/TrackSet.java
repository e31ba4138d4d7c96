package unnamed;

/**
 * The groups of tracks of the current media and which are selected.
 */
public final class TrackSet {
}
