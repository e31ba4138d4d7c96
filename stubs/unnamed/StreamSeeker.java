/** Stand-in: ExoPlayer (media3) internals: finds byte positions in a stream for seeking: read advances the search and returns the next position to read from (or -1 when done), startSeek begins a seek to a time. */
package unnamed;

/**
 * Finds byte positions in a stream for seeking: read advances the search and returns the next
 * position to read from (or -1 when done), startSeek begins a seek to a time.
 */
public interface StreamSeeker {

    long read(ExtractorInput input);

    SeekMap createSeekMap();

    void startSeek(long timeUs);
}
