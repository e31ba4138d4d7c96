/** Stand-in: ExoPlayer (media3) internals: marks an object that can stand for a codec's frame-rendered callback; it declares no members of its own. */
package unnamed;

/**
 * Marks an object that can stand for a codec's frame-rendered callback; it declares no members of
 * its own.
 */
public interface FrameRenderedCallback {
}
