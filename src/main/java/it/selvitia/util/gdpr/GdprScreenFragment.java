package it.selvitia.util.gdpr;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import it.selvitia.midi.MidiActivityIntro;

public abstract class GdprScreenFragment extends Fragment {
    public boolean current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // savedInstanceState is null on a fresh creation, so current keeps its default of false.
        if (savedInstanceState != null)
            current = savedInstanceState.getBoolean("IS_CURRENT", false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This key must match the one read back when the fragment is recreated.
        outState.putBoolean("IS_CURRENT", current);
    }

    /**
     * Returns the title of the screen
     */
    public abstract String getTitle();

    /**
     * Notifies that this screen is becoming the current screen
     */
    public void onBecomeCurrent() {
    }

    /**
     * Asks to advance to the next screen (if this screen is the current screen)
     */
    public final void advance() {
        // Only the current screen may advance, so calls from any other screen are ignored.
        if (!current)
            return;
        MidiActivityIntro activity = (MidiActivityIntro) requireActivity();
        // An index of -1 means no screen is shown, so there is nothing to advance from.
        if (activity.currentScreenIndex == -1)
            return;
        // On the last screen the intro finishes instead of moving past the end of screens.
        if (activity.currentScreenIndex == activity.screens.size() - 1)
            activity.finishAndLaunch();
        else
            activity.showScreen(activity.currentScreenIndex + 1, true);
    }
}
