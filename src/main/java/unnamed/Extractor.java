package unnamed;

/** Extracts media samples from an input. */
public interface Extractor {
    void release();
}
