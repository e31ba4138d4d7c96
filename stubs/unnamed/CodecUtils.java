/** Stand-in: ExoPlayer (media3) internals: MIME type helpers of the merged media-player code. */
package unnamed;

/**
 * MIME type helpers of the merged media-player code.
 */
public final class CodecUtils {

    private CodecUtils() {
    }

    /** The other MIME type a codec may serve the format under; null when there is none. */
    public static String alternativeMimeType(androidx.media3.common.b format) {
        return null;
    }
}
