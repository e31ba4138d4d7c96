/** Stand-in: internals of the merged library code: a candidate that orders itself against another of its kind. */
package unnamed;

/**
 * A candidate that orders itself against another of its kind.
 */
public interface MediaPlayerLockCompat {
    int compareWith(MediaPlayerLockCompat other);
}
