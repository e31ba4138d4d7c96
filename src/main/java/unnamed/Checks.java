/*
 * Holds static guards that throw when a condition fails, and formatters that write preset, patch
 * and number codes as zero-padded three-digit fields in Locale.US. It also holds
 * describeInstrument, which resolves a patch to its MIDI program and, when a SoundFont mapping
 * with presets is loaded, to its matched preset. The two fail overloads throw different types:
 * IllegalStateException without a message, UnsupportedOperationException with one.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.SoundFontMapping;
import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.midiprogram.MidiProgram;
import it.selvitia.midi.play.SoundFontPreset;

import java.util.Locale;

/**
 * Argument and state checks.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** The message is given first; a false condition throws IllegalArgumentException with it. */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Object checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The code of a SoundFont preset as bank:preset, for example "128:000".
     */
    public static String formatPresetCode(SoundFontPreset preset) {
        // %03d pads but never truncates, so a value above 999 prints all of its digits.
        return String.format(Locale.US, "%03d:%03d", preset.bank, preset.preset);
    }

    /**
     * The code of a MIDI patch as bank MSB:bank LSB:program, each 0 to 127, for example
     * "000:000:024".
     */
    public static String patchCode(MidiPatch patch) {
        // The & 0xff mask reads each signed byte as 0 to 255, so a byte holding -1 prints as 255
        // rather than -01.
        return String.format(Locale.US, "%03d:%03d:%03d", patch.bankMsb & 0xff, patch.bankLsb & 0xff, patch.program & 0xff);
    }

    public static String formatPresetNumber(int presetNumber) {
        return String.format(Locale.US, "%03d", presetNumber);
    }

    public static String formatProgramNumber(int programNumber) {
        return String.format(Locale.US, "(%03d)", programNumber);
    }

    /**
     * Describes a channel's instrument; null when the channel has no patch set.
     */
    public static ChannelDescription describeInstrument(MidiPatch patch, MidiMode mode, boolean drum, SoundFontMapping mapping) {
        if (patch == null) {
            return null;
        }
        // A patch counts as drums when the channel is a drum channel, or when the mode's drum bank
        // MSB is nonzero and equals the patch's. For example, drumMsb 5 with bankMsb 5 selects a
        // drum program even on a melodic channel.
        boolean drumProgram = drum || (mode.drumMsb != 0 && mode.drumMsb == patch.bankMsb);
        MidiProgram program = MidiProgram.programs.get(MidiProgram.key(mode, drumProgram, patch.bankMsb, patch.bankLsb, patch.program));
        SoundFontPreset preset = new SoundFontPreset(patch, mode, drum);
        // An empty preset map counts as no SoundFont, so matched stays null and the description
        // falls back to the program's name.
        boolean isSoundFont = mapping != null && !mapping.presetMap.isEmpty();
        SoundFontPresetHolder matched = isSoundFont ? (SoundFontPresetHolder) mapping.presetMap.get(preset) : null;
        return new ChannelDescription(patch, program, isSoundFont, preset.preset, matched);
    }
}
