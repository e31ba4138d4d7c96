package unnamed;

/**
 * Counts of a decoder's buffers, for the renderer's statistics.
 */
public final class DecoderCounters {
    public int renderedOutputBuffers;
}
