/** Stand-in: ExoPlayer (media3) internals: a media codec of the merged media-player code: its MIME type and whether it can handle a format. */
package unnamed;

/**
 * A media codec of the merged media-player code: its MIME type and whether it can handle a format.
 */
public class CodecInfo {
    public final String mimeType;

    public CodecInfo(String mimeType) {
        this.mimeType = mimeType;
    }

    /** True when the format's sample MIME type is this codec's (reinitialization is not considered). */
    public boolean isFormatSupported(androidx.media3.common.b format, boolean checkReinitialization) {
        return format != null && mimeType.equals(format.sampleMimeType);
    }
}
