/** Stand-in: ExoPlayer (media3) internals: track output that passes everything on to the wrapped output; formatSupport is the decoder support it was created with. */
package unnamed;

/**
 * Track output that passes everything on to the wrapped output; formatSupport is the decoder
 * support it was created with.
 */
public class SeekAwareOutput implements TrackOutput {
    public final TrackOutput output;

    public SeekAwareOutput(TrackOutput output, FormatSupport formatSupport) {
        this.output = output;
    }

    @Override
    public void format(androidx.media3.common.b format) {
        this.output.format(format);
    }

    @Override
    public void sampleData(int length, ParsableByteArray data) {
        this.output.sampleData(length, data);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        this.output.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
