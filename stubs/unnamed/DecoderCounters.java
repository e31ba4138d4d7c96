/** Stand-in: ExoPlayer (media3) internals: counts of a decoder's buffers, for the renderer's statistics. */
package unnamed;

/**
 * Counts of a decoder's buffers, for the renderer's statistics.
 */
public final class DecoderCounters {
    public int renderedOutputBuffers;
}
