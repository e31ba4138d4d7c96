/** Stand-in: ExoPlayer (media3) internals: extracts media samples from an input. */
package unnamed;

/** Extracts media samples from an input. */
public interface Extractor {
    void release();
}
