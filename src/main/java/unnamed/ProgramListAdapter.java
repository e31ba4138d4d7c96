/*
 * Builds a grouped list adapter of SoundFont presets from a player's preset map, keeping only the
 * banks the given MIDI mode and showAll flag allow. Presets are grouped under their mapped
 * holder's owner in the order owners are first met, with groups and children kept as parallel
 * lists passed to the base adapter. Labels combine a styled preset code with the preset name,
 * falling back to the mode's program name.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.SoundFontMapping;
import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiProgram;
import it.selvitia.midi.play.SoundFontPreset;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProgramListAdapter extends ArrayAdapterBase {
    public final SoundFontMapping playerState;
    public final MidiMode mode;
    /**
     * A single text appearance span applied to the preset code in every item label.
     */
    public final Object[] spans;

    public static ProgramListAdapter create(Context context, SoundFontMapping playerState, MidiMode mode, boolean showAll) {
        ArrayList<PresetGroup> groups = new ArrayList<>();
        ArrayList<List<SoundFontPreset>> children = new ArrayList<>();

        for (Object entry : playerState.presetMap.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            SoundFontPreset preset = (SoundFontPreset) e.getKey();
            SoundFontPresetHolder mappedPreset = (SoundFontPresetHolder) e.getValue();

            boolean include;

            // The filter depends on mode.ordinal, and any ordinal above 3 throws. For example, a
            // bank 128 preset in ordinal 1 is excluded when showAll is false (128 is not below
            // 128) and included when it is true.
            switch (mode.ordinal()) {
                case 0:
                    if (showAll)
                        include = preset.bank == 128;
                    else
                        include = preset.bank == 0;
                    break;

                case 1:
                    if (showAll)
                        include = preset.bank == mode.drumMsb || preset.bank == 128;
                    else
                        include = preset.bank < 128;
                    break;

                case 2:
                    if (showAll)
                        include = preset.bank == 128;
                    else
                        include = preset.bank < 128 && preset.bank != 127;
                    break;

                case 3:
                    if (showAll)
                        include = preset.bank == 127 || preset.bank == 126;
                    else
                        include = preset.bank < 126;
                    break;

                default:
                    throw new AssertionError();
            }

            if (include) {
                // indexOf compares owners with equals, and each group's child list sits at the
                // same index in children, so the two lists must grow together as they do here.
                int index = groups.indexOf(mappedPreset.owner);

                List<SoundFontPreset> child;

                if (index == -1) {
                    child = new ArrayList<>();
                    groups.add(mappedPreset.owner);
                    children.add(child);
                } else {
                    child = children.get(index);
                }

                child.add(preset);
            }
        }

        return new ProgramListAdapter(context, groups, children, playerState, mode);
    }

    public ProgramListAdapter(Context context, ArrayList<PresetGroup> groups, ArrayList<List<SoundFontPreset>> children, SoundFontMapping playerState, MidiMode mode) {
        super(context, groups, children);
        this.playerState = playerState;
        this.mode = mode;
        spans = new Object[] { new TextAppearanceSpan(context, R.style.MidiProgramList_SoundFontPresetCode) };
    }

    @Override
    public String getGroupTitle(Context context, Object groupObject, Object itemObject) {
        PresetGroup group = (PresetGroup)groupObject;
        SoundFontPreset preset = (SoundFontPreset)itemObject;

        if (preset == null)
            return group.getTitle();

        // The preset must be a key of presetMap; the looked-up holder is dereferenced without a
        // null check.
        SoundFontPresetHolder mappedPreset = (SoundFontPresetHolder) playerState.presetMap.get(preset);
        String prefix = group.getTitle() + " : ";

        // fall back to the program name when the preset has no name
        String name = mappedPreset.name;
        if (name == null || name.isEmpty()) {
            MidiProgram program = mappedPreset.preset.getProgram(mode);
            name = program != null ? program.name : "";
        }

        return prefix + name;
    }

    @Override
    public CharSequence[] getItemLabels(Object itemObject) {
        SoundFontPreset preset = (SoundFontPreset)itemObject;
        SoundFontPresetHolder mappedPreset = (SoundFontPresetHolder) playerState.presetMap.get(preset);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpanUtils.appendWithSpans(ssb, Checks.formatPresetCode(mappedPreset.preset), spans);

        // fall back to the program name when the preset has no name
        String name = mappedPreset.name;
        if (name == null || name.isEmpty()) {
            MidiProgram program = mappedPreset.preset.getProgram(mode);
            name = program != null ? program.name : "";
        }
        ssb.append("  " + name);

        return new CharSequence[] { ssb };
    }
}
