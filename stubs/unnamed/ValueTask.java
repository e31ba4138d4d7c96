/** Stand-in: ExoPlayer (media3) internals: an analytics event of the given kind, sent through the analytics collector. */
package unnamed;

/**
 * An analytics event of the given kind, sent through the analytics collector.
 */
public final class ValueTask {
    public ValueTask(int kind) {
    }
}
