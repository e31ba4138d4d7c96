/** Stand-in: ExoPlayer (media3) internals: builder of a media format (androidx.media3.common.b) in the merged media code. */
package unnamed;

/**
 * Builder of a media format (androidx.media3.common.b) in the merged media code. subsampleOffsetUs
 * is Long.MAX_VALUE when samples carry no offset.
 */
public class FormatBuilder {
    public String sampleMimeType;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
