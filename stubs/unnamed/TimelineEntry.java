/** Stand-in: ExoPlayer (media3) internals: a media source entry whose timeline may change while it loads; ScopedHolder takes the timeline it has at that moment. */
package unnamed;

/**
 * A media source entry whose timeline may change while it loads; {@link ScopedHolder} takes the
 * timeline it has at that moment.
 */
public class TimelineEntry {
    public Timeline timeline;
}
