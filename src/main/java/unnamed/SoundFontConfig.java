package unnamed;

import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.play.MidiAudioControl;

import java.util.Arrays;
import java.util.BitSet;

/**
 * Mixer settings of a MIDI song: speed, transpose and volume of the whole song, and the level,
 * transpose, mute, solo, instrument and control overrides of each channel. A song whose settings
 * are all at their defaults needs no preset file.
 */
public final class SoundFontConfig {

    public final int channelCount;

    /**
     * Speed in percent, 100 = the tempo of the file.
     */
    public int speed = 100;

    /**
     * Transpose of the whole song, in semitones.
     */
    public int transpose;

    /**
     * Volume of the whole song, in percent.
     */
    public int volume = 100;

    /**
     * Level of each channel, in percent.
     */
    public final int[] levels;

    /**
     * Transpose of each channel, in semitones, added to the song transpose.
     */
    public final int[] transposes;

    public final BitSet muted = new BitSet();

    public final BitSet solo = new BitSet();

    /**
     * Instrument chosen for each channel, null to keep the one of the file.
     */
    public final MidiPatch[] patches;

    /**
     * Control values chosen for each channel, by MidiAudioControl ordinal; null to keep the ones
     * of the file.
     */
    public final Integer[][] controls;

    public SoundFontConfig(int channelCount) {
        this.channelCount = channelCount;
        levels = new int[channelCount];
        Arrays.fill(levels, 100);
        transposes = new int[channelCount];
        patches = new MidiPatch[channelCount];
        controls = new Integer[channelCount][MidiAudioControl.values().length];
    }

    /**
     * True when every setting has its default value.
     */
    public final boolean isDefault() {
        return equals(new SoundFontConfig(channelCount));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SoundFontConfig))
            return false;
        SoundFontConfig other = (SoundFontConfig) o;
        return channelCount == other.channelCount && speed == other.speed && transpose == other.transpose && volume == other.volume
                && Arrays.equals(levels, other.levels) && Arrays.equals(transposes, other.transposes)
                && muted.equals(other.muted) && solo.equals(other.solo)
                && Arrays.equals(patches, other.patches) && Arrays.deepEquals(controls, other.controls);
    }

    @Override
    public int hashCode() {
        int result = channelCount;
        result = 31 * result + speed;
        result = 31 * result + transpose;
        result = 31 * result + volume;
        result = 31 * result + Arrays.hashCode(levels);
        result = 31 * result + Arrays.hashCode(transposes);
        result = 31 * result + muted.hashCode();
        result = 31 * result + solo.hashCode();
        result = 31 * result + Arrays.hashCode(patches);
        return 31 * result + Arrays.deepHashCode(controls);
    }

    @Override
    public String toString() {
        return "SoundFontConfig{speed=" + speed + ", transpose=" + transpose + ", volume=" + volume
                + ", levels=" + Arrays.toString(levels) + ", transposes=" + Arrays.toString(transposes)
                + ", muted=" + muted + ", solo=" + solo + ", patches=" + Arrays.toString(patches) + "}";
    }
}
