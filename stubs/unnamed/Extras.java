/** Stand-in: ExoPlayer (media3) internals: request metadata of a media item; EMPTY when none is given. */
package unnamed;

/**
 * Request metadata of a media item; EMPTY when none is given.
 */
public final class Extras {
    public static final Extras EMPTY = new Extras();
}
