package it.selvitia.midi.soundfont;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;
import it.selvitia.midi.midiplayer.impl.SoundFontSetup$SoundFontSetupEntry;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigurationRunnable;
import unnamed.RequestHolder;

/**
 * Lists the other setups (argument "it.selvitia.midi.entries"); the chosen one's SoundFonts
 * replace those of the list.
 */
public class CopyFromDialog extends XAppCompatDialogFragment {

    @Override
    @SuppressWarnings("unchecked")
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<SoundFontSetup$SoundFontSetupEntry> entries = (ArrayList<SoundFontSetup$SoundFontSetupEntry>) requireArguments().getSerializable("it.selvitia.midi.entries");
        RequestHolder formatter = new RequestHolder(requireContext());
        CharSequence[] names = new CharSequence[entries.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = formatter.formatNumber(entries.get(i), false) + " " + formatter.formatName(entries.get(i));

        return new AlertDialog.Builder(requireActivity(), R.style.DialogAlertFragmentTheme)
                .setTitle(R.string.soundfont_copy_from)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoundFontActivity activity = (SoundFontActivity) requireActivity();
                        SoundFontListFragment fragment = (SoundFontListFragment) activity.getSupportFragmentManager().findFragmentByTag(SoundFontActivity.LIST_FRAGMENT_TAG);
                        List<SoundFontConfiguration> configurations = entries.get(which).getSoundFontConfigurationList();
                        if (fragment == null || configurations == null)
                            return;
                        ArrayList<SoundFontConfiguration> copies = new ArrayList<>();
                        for (SoundFontConfiguration configuration : configurations)
                            copies.add(new SoundFontConfiguration(configuration));
                        fragment.recyclerList.setListTouchDisabled(true);
                        activity.setupManager.runWhenReady(new ConfigurationRunnable(fragment, copies, -1, 7));
                        activity.invalidateOptionsMenu();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
