package unnamed;

/**
 * Format of an audio stream: sample rate, channel count and bits per sample (32 means float
 * samples).
 */
public final class AudioParams {

    public final int sampleRate;

    public final int channelCount;

    public final int bits;

    public AudioParams(int sampleRate, int channelCount, int bits) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bits = bits;
    }

    /**
     * BASS flag for float samples (BASS_SAMPLE_FLOAT) when the format is 32 bit, else 0.
     */
    public final int getPlaybackFlags() {
        return bits == 32 ? 256 : 0;
    }

    /**
     * BASS flag for mono output (BASS_SAMPLE_MONO) when the format has one channel, else 0.
     */
    public final int getInterpolationFlags() {
        return channelCount == 1 ? 2 : 0;
    }

    /**
     * BASS flag for 8 bit samples (BASS_SAMPLE_8BITS) when the format is 8 bit, else 0.
     */
    public final int getLoopFlags() {
        return bits == 8 ? 1 : 0;
    }

    /**
     * Bytes of one second of audio.
     */
    public final int getByteRate() {
        return sampleRate * channelCount * (bits / 8);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AudioParams))
            return false;
        AudioParams other = (AudioParams) o;
        return sampleRate == other.sampleRate && channelCount == other.channelCount && bits == other.bits;
    }

    @Override
    public int hashCode() {
        return (sampleRate * 31 + channelCount) * 31 + bits;
    }

    @Override
    public String toString() {
        return "AudioParams{" + sampleRate + " Hz, " + channelCount + " ch, " + bits + " bits}";
    }
}
