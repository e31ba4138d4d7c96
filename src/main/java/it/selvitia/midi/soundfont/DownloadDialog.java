package it.selvitia.midi.soundfont;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.DialogClickHandler;

/**
 * List of the downloadable SoundFonts (argument "it.selvitia.midi.items", one text each); a click
 * asks DialogClickHandler (code 1) to download the item into the SoundFont list.
 */
public class DownloadDialog extends XAppCompatDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] items = requireArguments().getCharSequenceArray("it.selvitia.midi.items");

        return new AlertDialog.Builder(requireActivity(), R.style.DialogAlertFragmentTheme)
                .setTitle(R.string.soundfont_download_title)
                .setItems(items, new DialogClickHandler(1, this))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
