/*
 * Shows the MIDI reset warning and stays open only while the current audio source is the
 * MidiPlayerImpl whose id is stored in the arguments. It observes the controller between onStart
 * and onStop, and any refresh that finds another source, or none, dismisses it. OK is routed to a
 * DialogClickHandler with code 4.
 */
package it.selvitia.midi.dialog;

import android.app.Dialog;
import android.os.Bundle;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.AudioChannel;
import unnamed.DialogClickHandler;
import unnamed.MidiPlayerController;
import unnamed.MidiPlayerImpl;
import unnamed.Refreshable;

/**
 * Reset confirmation tied to one MidiPlayerImpl through the id stored under "it.selvitia.midi.id".
 */
public class MidiConfigurationResetDialog extends XAppCompatDialogFragment implements Refreshable {

    @Override
    public final void refresh() {
        MidiPlayerController playbackManager = MidiPlayerController.recover(getActivity());
        AudioChannel audioSource = playbackManager.getAudioSource();

        // Example: argument id 7 and a current MidiPlayerImpl with id 7 keep the dialog open. Id
        // 8, a different source class, or a null source makes instanceof or the id comparison
        // fail, and the dialog is dismissed.
        if (audioSource instanceof MidiPlayerImpl && requireArguments().getInt("it.selvitia.midi.id") == ((MidiPlayerImpl) audioSource).id)
            return;

        dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The controller is recovered from the activity in each lifecycle call instead of being
        // kept in a field. Registering here pairs with the unregister in onStop.
        MidiPlayerController playbackManager = MidiPlayerController.recover(getActivity());
        playbackManager.registerObserverUi(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        MidiPlayerController playbackManager = MidiPlayerController.recover(getActivity());
        playbackManager.unregisterObserverUi(this);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), R.style.DialogAlertFragmentTheme);
        builder.setTitle(R.string.midi_reset_title);
        builder.setMessage(R.string.midi_reset_text);
        ((AlertParams) builder.params).iconId = R.drawable.baseline_warning_24;
        builder.setNegativeButton(android.R.string.cancel);
        builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(4, this));

        return builder.create();
    }

}
