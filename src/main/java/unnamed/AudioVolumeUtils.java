package unnamed;

/**
 * A volume curve: maps a volume in percent, from 0 to maxVolume, to a linear gain. The main
 * curve is quadratic, so the volume control feels even to the ear; the inverse curve is its
 * square root, for levels that the synthesizer itself makes quadratic.
 */
public final class AudioVolumeUtils {

    /**
     * Curve of the volume controls.
     */
    public static final AudioVolumeUtils curve = new AudioVolumeUtils(200, 2.0);

    /**
     * Curve of the MIDI channel levels.
     */
    public static final AudioVolumeUtils inverseCurve = new AudioVolumeUtils(200, 0.5);

    /**
     * The curve of the volume controls, as the panels name it.
     */
    public static final AudioVolumeUtils DEFAULT = curve;
    public static final AudioVolumeUtils DEFAULT_CURVE = curve;
    public static final AudioVolumeUtils current = curve;
    public static final AudioVolumeUtils defaults = curve;

    /**
     * Highest volume, in percent.
     */
    public final int maxVolume;

    /**
     * Highest volume, in percent, as the sliders name it.
     */
    public final int maxValue;

    public final double exponent;

    public AudioVolumeUtils(int maxVolume, double exponent) {
        this.maxVolume = maxVolume;
        this.maxValue = maxVolume;
        this.exponent = exponent;
    }

    /**
     * Gain of a volume in percent: 100 gives 1.0, 0 gives 0.
     */
    public final float toGain(int volume) {
        if (volume <= 0)
            return 0F;
        return (float) Math.pow(volume / 100.0, exponent);
    }

    public final float convert(int volume) {
        return toGain(volume);
    }
}
