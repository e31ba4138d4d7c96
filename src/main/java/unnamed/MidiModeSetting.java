package unnamed;

import com.un4seen.bass.BASSMIDI;

import it.selvitia.midi.midiprogram.MidiMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The MIDI mode a file selects from a tick on, read from its system reset events.
 */
public final class MidiModeSetting implements TimeSeries.Timed {
    public final int tick;
    public final MidiMode mode;

    public MidiModeSetting(int tick, MidiMode mode) {
        this.tick = tick;
        this.mode = mode;
    }

    @Override
    public final int startTick() {
        return tick;
    }

    /**
     * Codes 1-4 select GM, GM2, XG and GS, as in MidiSyncHandler; any other code gives NONE.
     */
    public static MidiMode modeOf(int code) {
        switch (code) {
            case 1:
                return MidiMode.GM;
            case 2:
                return MidiMode.GM2;
            case 3:
                return MidiMode.XG;
            case 4:
                return MidiMode.GS;
            default:
                return MidiMode.NONE;
        }
    }

    /**
     * Modes by tick from the system events and the system exclusive resets; before the first,
     * MidiMode.DEFAULT. At one tick, a system exclusive reset wins over a system event.
     */
    public static TimeSeries fromEvents(BASSMIDI.BASS_MIDI_EVENT[] systemEvents, BASSMIDI.BASS_MIDI_EVENT[] sysexEvents) {
        List<MidiModeSetting> settings = new ArrayList<>();
        for (BASSMIDI.BASS_MIDI_EVENT e : systemEvents)
            if (e != null)
                settings.add(new MidiModeSetting(e.tick, modeOf(e.param)));
        for (BASSMIDI.BASS_MIDI_EVENT e : sysexEvents)
            if (e != null)
                settings.add(new MidiModeSetting(e.tick, modeOf(e.param)));
        return new TimeSeries(settings, new MidiModeSetting(0, MidiMode.DEFAULT));
    }

    @Override
    public final String toString() {
        return mode + " @" + tick;
    }
}
