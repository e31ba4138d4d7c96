/** Stand-in: ExoPlayer (media3) internals: holds the extractor chosen for a media input, and that input. */
package unnamed;

/** Holds the extractor chosen for a media input, and that input. */
public class ExtractorHolder {
    /** An Extractor, or null before one is chosen. */
    public Object extractor;
    public ExtractorInput extractorInput;
}
