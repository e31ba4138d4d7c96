/** Stand-in: ExoPlayer (media3) internals: sample rate and length in samples of an audio stream. */
package unnamed;

/**
 * Sample rate and length in samples of an audio stream.
 */
public class StreamMetadata {
    public final long sampleRate;
    public final long totalSamples;

    public StreamMetadata(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
