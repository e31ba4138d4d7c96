/*
 * Builds a plain list of one SoundFont's presets, one row per preset as "bank:preset  name". It
 * reads the SoundFont's position from the fragment arguments and finds the SoundFont list fragment
 * by its tag in the same fragment manager. It then takes the entry from that fragment's adapter,
 * so the list fragment must already be added under SoundFontActivity.LIST_FRAGMENT_TAG when this
 * view is built.
 */
package it.selvitia.midi.soundfont;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import it.selvitia.midi.play.SoundFontPreset;

import java.util.ArrayList;
import java.util.Map;

import unnamed.SoundFontEntry;
import unnamed.SoundFontPresetHolder;

/**
 * The presets of one SoundFont of the list (argument "ENTRY_INDEX_PARAM_KEY" is its position):
 * bank, program and name of each.
 */
public class PresetListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        ArrayList<String> rows = new ArrayList<>();
        int index = requireArguments().getInt("ENTRY_INDEX_PARAM_KEY");
        SoundFontListFragment listFragment = (SoundFontListFragment) getParentFragmentManager().findFragmentByTag(SoundFontActivity.LIST_FRAGMENT_TAG);
        // If the list fragment or its adapter is missing, or the index is past the last item, no
        // rows are added and an empty list is shown.
        if (listFragment != null && listFragment.adapter != null && index < listFragment.adapter.getItemCount()) {
            SoundFontEntry entry = (SoundFontEntry) listFragment.adapter.getItem(index);
            if (entry.presetGroup != null) {
                // Rows appear in the iteration order of the presets map.
                for (Map.Entry<SoundFontPreset, SoundFontPresetHolder> preset : entry.presetGroup.presets.entrySet())
                    rows.add(preset.getKey().bank + ":" + preset.getKey().preset + "  " + preset.getValue().name);
            }
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        return list;
    }
}
