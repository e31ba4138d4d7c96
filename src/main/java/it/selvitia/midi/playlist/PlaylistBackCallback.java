package it.selvitia.midi.playlist;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on the playlist list first ends a selection; otherwise it leaves as usual.
 */
public final class PlaylistBackCallback extends OnBackPressedCallback {
    public final PlaylistListFragment fragment;

    public PlaylistBackCallback(PlaylistListFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if (fragment.adapter != null && fragment.adapter.isActionModeActive()) {
            fragment.adapter.finishActionMode();
            return;
        }
        setEnabled(false);
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
