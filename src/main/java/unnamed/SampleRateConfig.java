/*
 * Holds parse flags and a rate alongside a value; SAMPLE_RATES lists four rates from 5512 to
 * 44100.
 */
package unnamed;

public final class SampleRateConfig extends BaseValue {
    public boolean headerParsed;
    public boolean formatReady;
    public int rate;
    public static final int[] SAMPLE_RATES = new int[] {5512, 11025, 22050, 44100};

    public SampleRateConfig(Object value) {
        super(value);
    }
}
