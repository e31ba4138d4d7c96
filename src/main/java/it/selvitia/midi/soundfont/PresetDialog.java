package it.selvitia.midi.soundfont;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;
import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiProgram;
import it.selvitia.midi.play.SoundFontPreset;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ConfigurationRunnable;
import unnamed.SoundFontEntry;

/**
 * For a SoundFont holding a single sample (argument "it.selvitia.midi.INDEX_KEY" is its position
 * in the list): chooses the MIDI program it plays as, preselecting
 * "it.selvitia.midi.SELECTED_PROGRAM_KEY". The SoundFont is loaded again with that mapping.
 */
public class PresetDialog extends XAppCompatDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final int index = args.getInt("it.selvitia.midi.INDEX_KEY");
        MidiProgram selected = args.getParcelable("it.selvitia.midi.SELECTED_PROGRAM_KEY");

        final ArrayList<MidiProgram> programs = new ArrayList<>();
        for (ArrayList<MidiProgram> category : MidiProgram.programsByMode.get(MidiMode.DEFAULT).values()) {
            for (MidiProgram program : category) {
                if (!program.drum)
                    programs.add(program);
            }
        }
        CharSequence[] names = new CharSequence[programs.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = programs.get(i).toString();

        return new AlertDialog.Builder(requireActivity(), R.style.DialogAlertFragmentTheme)
                .setSingleChoiceItems(names, programs.indexOf(selected), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoundFontActivity activity = (SoundFontActivity) requireActivity();
                        SoundFontListFragment fragment = (SoundFontListFragment) activity.getSupportFragmentManager().findFragmentByTag(SoundFontActivity.LIST_FRAGMENT_TAG);
                        dialog.dismiss();
                        if (fragment == null || index >= fragment.adapter.getItemCount())
                            return;
                        SoundFontEntry entry = (SoundFontEntry) fragment.adapter.getItem(index);
                        if (entry.presetGroup == null || entry.presetGroup.presets.isEmpty())
                            return;
                        SoundFontPreset source = entry.presetGroup.presets.keySet().iterator().next();
                        SoundFontConfiguration configuration = new SoundFontConfiguration(entry.configuration);
                        configuration.presetMappings = new ArrayList<>(Collections.singletonList(
                                new SoundFontConfiguration.PresetMapping(source, new SoundFontPreset(programs.get(which)))));
                        fragment.recyclerList.setListTouchDisabled(true);
                        activity.setupManager.runWhenReady(new ConfigurationRunnable(fragment, Collections.singletonList(configuration), index, 7));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
