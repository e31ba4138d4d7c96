package it.selvitia.midi.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.selvitia.midi.R;

/**
 * Shows the progress of a long task, such as the conversion to audio, in the progress container.
 */
public final class MidiProgressFragment extends Fragment {

    /**
     * Set while a progress refresh is posted and has not run yet.
     */
    public boolean updatePending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress, container, false);
    }

    /**
     * Redraws the progress view, when there is one.
     */
    public void updateProgress() {
        View view = getView();
        if (view != null) {
            view.invalidate();
        }
    }
}
