package it.selvitia.midi.soundfont;

import android.app.Dialog;
import android.os.Bundle;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.DialogClickListener2;

/**
 * Finestra di dialogo mostrata quando ci sono modifiche non salvate sulla configurazione del sistema
 * di sintesi. Offre la scelta di annullare, di salvare le modifiche oppure di scartarle.
 */
public class SoundFontsModifiedDialog extends XAppCompatDialogFragment {

	/**
	 * If the setup is gone when the dialog resumes, there is nothing to save or discard, so the
	 * dialog closes.
	 */
	@Override
	public final void onResume() {
		super.onResume();

		// Se il setup non è più disponibile, chiude la finestra di dialogo.
		if (((SoundFontActivity) requireActivity()).setupManager.getPendingOverlay() == null)
			runWhenActivityReady(null);
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// The index is optional. It is null when the argument is missing, and the same value goes
		// to both the discard and save listeners.
		Integer programNumber = requireArguments().containsKey("it.selvitia.midi.index") ? requireArguments().getInt("it.selvitia.midi.index") : null;

		AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), R.style.DialogAlertFragmentTheme);
		AlertParams params = (AlertParams) builder.params;
		builder.setTitle(R.string.sf_modified_title);
		builder.setMessage(R.string.sf_modified_text);
		params.iconId = R.drawable.baseline_warning_24;
		// Cancel has no listener, so it only dismisses the dialog. Discard uses the neutral button
		// and save the positive one.
		builder.setNegativeButton(R.string.sf_modified_cancel);
		DialogClickListener2 discardListener = new DialogClickListener2(this, programNumber, 0);
		params.neutralButtonText = params.context.getText(R.string.sf_modified_discard);
		params.neutralButtonListener = discardListener;
		builder.setPositiveButton(R.string.sf_modified_save, new DialogClickListener2(this, programNumber, 1));

		return builder.create();
	}
}
