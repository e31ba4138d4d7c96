package unnamed;

/**
 * Request metadata of a media item; EMPTY when none is given.
 */
public final class Extras {
    public static final Extras EMPTY = new Extras();
}
