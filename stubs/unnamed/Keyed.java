/** Stand-in: ExoPlayer (media3) internals: a media source as the player lists it: the key it is known by and the timeline it had. */
package unnamed;

/**
 * A media source as the player lists it: the key it is known by and the timeline it had.
 */
public interface Keyed {
    Object getKey();

    Timeline getOwner();
}
