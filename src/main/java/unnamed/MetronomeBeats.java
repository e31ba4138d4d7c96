package unnamed;

import java.util.Arrays;

/**
 * Metronome sounds: beats[0] for the first beat of a bar, beats[1] for the others.
 */
public final class MetronomeBeats {
    public final MetronomeBeat[] beats;

    public MetronomeBeats(MetronomeBeat[] beats) {
        this.beats = beats;
    }

    @Override
    public final String toString() {
        return "MetronomeBeats" + Arrays.toString(beats);
    }
}
