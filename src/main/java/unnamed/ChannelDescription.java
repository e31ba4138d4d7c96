package unnamed;

import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.midiprogram.MidiProgram;

/**
 * What a channel's instrument is: its MIDI program and, when a SoundFont mapping is loaded, the
 * preset that plays it (null when none matches).
 */
public final class ChannelDescription {

	public final MidiPatch patch;
	public final MidiProgram program;
	public final int programNumber;
	public final boolean isSoundFont;
	public final int presetNumber;
	public final SoundFontPresetHolder matchedPreset;

	public ChannelDescription(MidiPatch patch, MidiProgram program, boolean isSoundFont, int presetNumber, SoundFontPresetHolder matchedPreset) {
		this.patch = patch;
		this.program = program;
		this.programNumber = patch.program & 0xff;
		this.isSoundFont = isSoundFont;
		this.presetNumber = presetNumber;
		this.matchedPreset = matchedPreset;
	}

	/**
	 * The preset's own name, else the program's name.
	 */
	public final String getPresetName() {
		if (matchedPreset != null && matchedPreset.name != null && !matchedPreset.name.isEmpty()) {
			return matchedPreset.name;
		}
		return getProgramName();
	}

	/**
	 * The program's name, else the patch code.
	 */
	public final String getProgramName() {
		return program != null ? program.name : Checks.patchCode(patch);
	}
}
