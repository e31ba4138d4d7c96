/*
 * Shows a full-screen countdown and then starts playback or recording through
 * MidiPlayerController. showCountdown puts the number of seconds and the action in the arguments.
 * onCreate reads them and, after recreation, takes the remaining seconds from the saved state
 * instead. onResume starts ticking on a main-thread handler and onPause stops it, with running
 * blocking any tick after the pause.
 */
package it.selvitia.midi.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.BillingRunnable;
import unnamed.IdClickListener;
import unnamed.InsetsActivity;
import unnamed.MidiPlayerController;

public class CountdownDialog extends XAppCompatDialogFragment {

    public enum Action {
        PLAY, RECORD
    };

    private static final String TIME_ARG = "it.selvitia.midi.time";
    private static final String ACTION_ARG = "it.selvitia.midi.action";

    /**
     * Bound to the main looper so that delayed steps run on the UI thread and may update
     * countdownText.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True only between onResume and onPause; while it is false, tick returns without doing
     * anything.
     */
    public boolean running;
    public int secondsLeft;

    public TextView countdownText;
    public Action action;

    public static void showCountdown(InsetsActivity activity, int time, Action action) {
        Bundle args = new Bundle();
        args.putInt(TIME_ARG, time);
        args.putSerializable(ACTION_ARG, action);
        new CountdownDialog().showDialogWhenReady(activity, "COUNTDOWN_DIALOG", args);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {

        super.onCreate(bundle);

        setStyle(STYLE_NORMAL, R.style.DialogCountdownTheme);

        Bundle args = requireArguments();
        secondsLeft = args.getInt(TIME_ARG);
        action = (Action) args.getSerializable(ACTION_ARG);

        // Saved state overrides the arguments, so after a rotation the countdown continues from
        // the second it had reached instead of starting over.
        if (bundle != null)
            secondsLeft = bundle.getInt(TIME_ARG);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View dialog = layoutInflater.inflate(R.layout.dialog_countdown, viewGroup);

        View view = dialog.findViewById(R.id.background);
        view.setOnClickListener(new IdClickListener(5, this));

        countdownText = dialog.findViewById(R.id.text);

        return dialog;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TIME_ARG, secondsLeft);
    }

    @Override
    public final void onResume() {
        super.onResume();

        running = true;

        // First iteration is immediate
        secondsLeft++;

        tick();
    }

    @Override
    public final void onPause() {
        super.onPause();

        running = false;
        // Removing every pending callback keeps a scheduled step from arriving while the dialog is
        // paused.
        handler.removeCallbacksAndMessages(null);
    }

    public final void tick() {

        if (!running) {
            return;
        }

        secondsLeft--;

        if (secondsLeft > 0) {
            countdownText.setText(Integer.toString(secondsLeft));

            // Schedules the next step one second later on the main-thread handler.
            Runnable update = new BillingRunnable(19, this);
            handler.postDelayed(update, 1000);
        }
        else {
            runAction();
        }
    }

    public final void runAction() {

        // action comes from the arguments; a null action would make this enum switch throw.
        switch (action) {
            case PLAY:
                MidiPlayerController.recover(getActivity()).play();
                break;

            case RECORD:
                MidiPlayerController.recover(getActivity()).record();
                break;
        }

        runWhenActivityReady(null);
    }
}
