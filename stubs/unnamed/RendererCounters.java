/** Stand-in: ExoPlayer (media3) internals: frame release state of a video renderer: whether the first frame was rendered (state 3 once it was), the clock it uses and when the last frame was released (microseconds of elapsed time). */
package unnamed;

/**
 * Frame release state of a video renderer: whether the first frame was rendered (state 3 once it
 * was), the clock it uses and when the last frame was released (microseconds of elapsed time).
 */
public final class RendererCounters {
    public int state;
    public final java.time.Clock clock = java.time.Clock.systemUTC();
    public long renderStartTimeUs;
}
