/** Stand-in: ExoPlayer (media3) internals: MIME type helpers of the merged media code. */
package unnamed;

/**
 * MIME type helpers of the merged media code.
 */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /** The MIME type in lower case with surrounding spaces removed; null stays null. */
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(java.util.Locale.US);
    }
}
