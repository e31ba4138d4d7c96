/** Stand-in: ExoPlayer (media3) internals: where a sample lies in the sample data queue (absolute offset and size in bytes), and the encryption data of its track (cipher), if any. */
package unnamed;

/**
 * Where a sample lies in the sample data queue (absolute offset and size in bytes), and the
 * encryption data of its track (cipher), if any.
 */
public final class SampleInfo {
    public long offset;
    public int size;
    public Object cipher;
}
