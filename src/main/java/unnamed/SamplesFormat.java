/*
 * Value type describing an audio format by sample rate, channel count and bits per sample, with
 * four predefined 16-bit mono rates. Equality and hashing use all three fields, so formats compare
 * by value.
 */
package unnamed;

public class SamplesFormat {
    public static final SamplesFormat MONO_16BIT_44100 = new SamplesFormat(44100, 1, 16);
    public static final SamplesFormat MONO_16BIT_11025 = new SamplesFormat(11025, 1, 16);
    public static final SamplesFormat MONO_16BIT_16000 = new SamplesFormat(16000, 1, 16);
    public static final SamplesFormat MONO_16BIT_22050 = new SamplesFormat(22050, 1, 16);
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;

    public SamplesFormat(int sampleRate, int channels, int bitsPerSample) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    public final int getBytesPerSecond() {
        // Example: 44100 Hz, 1 channel and 16 bits give 44100*1*16/8 = 88200. The product is
        // computed in int before dividing.
        return (this.sampleRate * this.channels * this.bitsPerSample) / 8;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain SamplesFormat,
        // even with the same fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SamplesFormat samplesFormat = (SamplesFormat) obj;
        if (this.sampleRate != samplesFormat.sampleRate) {
            return false;
        }
        if (this.channels != samplesFormat.channels) {
            return false;
        }
        return this.bitsPerSample == samplesFormat.bitsPerSample;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: MONO_16BIT_44100 gives (44100*31+1)*31+16 = 42380147.
        return (((this.sampleRate * 31) + this.channels) * 31) + this.bitsPerSample;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SamplesFormat{freq=" + this.sampleRate + ", chan=" + this.channels + ", bits=" + this.bitsPerSample + '}';
    }
}
