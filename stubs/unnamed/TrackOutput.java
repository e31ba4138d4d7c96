/** Stand-in: ExoPlayer (media3) internals: receives the samples of one track: its format, the sample bytes, and then each sample's time, flags, size and offset (cryptoData is null for clear samples). */
package unnamed;

/**
 * Receives the samples of one track: its format, the sample bytes, and then each sample's time,
 * flags, size and offset (cryptoData is null for clear samples).
 */
public interface TrackOutput {
    void format(androidx.media3.common.b format);

    void sampleData(int length, ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
