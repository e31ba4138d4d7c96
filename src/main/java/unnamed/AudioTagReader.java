/*
 * Extends TagReader with per-stream audio state: two flags, a format code and a four-entry
 * sample-rate table.
 */
package unnamed;

public final class AudioTagReader extends TagReader {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean headerParsed;
    public boolean formatOutput;
    public int audioFormat;

    public AudioTagReader(Object obj) {
        super(obj);
    }
}
