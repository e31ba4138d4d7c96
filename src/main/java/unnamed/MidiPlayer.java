package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The General MIDI percussion sounds by note number, in note order.
 */
public final class MidiPlayer {

	public static final MidiPlayer MIDI_DRUMS = new MidiPlayer(MidiDrumSound.STANDARD_DRUMS);

	public final Map<Byte, MidiDrumSound> drums;

	public MidiPlayer(MidiDrumSound[] sounds) {
		LinkedHashMap<Byte, MidiDrumSound> map = new LinkedHashMap<>();
		for (MidiDrumSound sound : sounds) {
			map.put(sound.key, sound);
		}
		drums = Collections.unmodifiableMap(map);
	}
}
