/** Stand-in: ExoPlayer (media3) internals: media period of a progressive stream in the merged media-player code: its seek map, duration and live state once known, and the listener told about refreshed source info after preparation. */
package unnamed;

/**
 * Media period of a progressive stream in the merged media-player code: its seek map, duration and
 * live state once known, and the listener told about refreshed source info after preparation.
 */
public final class ProgressiveMediaPeriod {

    /** Told the duration, seekability and live state whenever they are refreshed. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public Listener listener;
    public SeekMap seekMap;
    /** The stream's ICY metadata headers, or null when the stream has none. */
    public Object icyHeaders;
    public long durationUs = -9223372036854775807L;
    public boolean isLengthKnown;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;

    /** Preparation ends once the seek map is known. */
    public void maybeFinishPrepare() {
        if (prepared || seekMap == null) {
            return;
        }
        prepared = true;
    }
}
