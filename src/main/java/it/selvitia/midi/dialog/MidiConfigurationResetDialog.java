package it.selvitia.midi.dialog;

import android.app.Dialog;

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
        MidiPlayerController playbackManager = MidiPlayerController.recover(A());
        AudioChannel audioSource = playbackManager.getAudioSource();

        // x0(null) runs unless the current source is still a MidiPlayerImpl with that id. A null
        // source or another type counts as a change.
        if (audioSource instanceof MidiPlayerImpl && k0().getInt("it.selvitia.midi.id") == ((MidiPlayerImpl) audioSource).id)
            return;

        x0(null);
    }

    @Override
    public final void e0() {
        // Paired with the unregister in f0(), so refresh() only runs between the two.
        super.e0();
        MidiPlayerController playbackManager = MidiPlayerController.recover(A());
        playbackManager.registerObserverUi(this);
    }

    @Override
    public final void f0() {
        super.f0();
        MidiPlayerController playbackManager = MidiPlayerController.recover(A());
        playbackManager.unregisterObserverUi(this);
    }

    @Override
    public final Dialog s0() {
        AlertDialogBuilder builder = new AlertDialogBuilder(j0(), R.style.DialogAlertFragmentTheme);
        builder.setTitle(R.string.midi_reset_title);
        builder.setMessage(R.string.midi_reset_text);
        ((AlertParams) builder.params).iconId = R.drawable.baseline_warning_24;
        builder.setNegativeButton(android.R.string.cancel);
        // OK is handled by DialogClickHandler with code 4, and cancel has no listener.
        builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(4, this));

        return builder.create();
    }

}
