package unnamed;

import it.selvitia.midi.soundfont.SoundFontListFragment;

/**
 * Runs when the player is ready; kind 8 loads again the stored setup at index into the player,
 * which drops the changes not saved.
 */
public final class EntryRunnable implements Runnable {
    public final SoundFontListFragment fragment;
    public final int index;
    public final int kind;

    public EntryRunnable(SoundFontListFragment fragment, int index, int kind) {
        this.fragment = fragment;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
            default: {
                SoundFontSetupState state = fragment.activity.setupManager.getPendingOverlay();
                if (state != null)
                    state.selectSetup(index);
            }
        }
    }
}
