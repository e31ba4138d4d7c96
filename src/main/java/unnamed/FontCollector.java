package unnamed;

import com.un4seen.bass.BASSMIDI;

import it.selvitia.midi.midiprogram.MidiPatch;

import java.util.List;
import java.util.Map;

/**
 * Collects the font mappings of a MIDI stream: each accepted preset is mapped onto the patch it
 * answers to, on the stream's own channels.
 */
public final class FontCollector {

    public final MidiPlayerImpl player;

    /**
     * Font of the extra channel, whose presets are not mapped here; may be null.
     */
    public final PresetGroup extraSoundFont;

    public final List<BASSMIDI.BASS_MIDI_FONTEX2> fonts;

    public FontCollector(MidiPlayerImpl player, PresetGroup extraSoundFont, List<BASSMIDI.BASS_MIDI_FONTEX2> fonts) {
        this.player = player;
        this.extraSoundFont = extraSoundFont;
        this.fonts = fonts;
    }

    /**
     * Maps the preset of a presetMap entry (SoundFontPreset to SoundFontPresetHolder) onto a patch.
     */
    public final void accept(Map.Entry entry, MidiPatch patch) {
        SoundFontPresetHolder holder = (SoundFontPresetHolder) entry.getValue();
        if (holder == null || holder.owner == null || holder.owner == extraSoundFont)
            return;

        BASSMIDI.BASS_MIDI_FONTEX2 font = new BASSMIDI.BASS_MIDI_FONTEX2();
        font.font = holder.owner.fontHandle;
        font.spreset = holder.preset.preset;
        font.sbank = holder.preset.bank;
        font.dpreset = patch.program & 0x7f;
        font.dbank = patch.bankMsb & 0xff;
        font.dbanklsb = patch.bankLsb & 0xff;
        font.minchan = 0;
        font.numchan = player.channelCount;
        fonts.add(font);
    }
}
