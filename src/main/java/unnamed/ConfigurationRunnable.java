/*
 * Starts a SoundFont load task for the given configurations on the setup state pending in the
 * fragment's activity, and cancels any task already pending there. Every kind runs the same
 * branch.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;
import it.selvitia.midi.soundfont.SoundFontListFragment;

import java.util.List;

/**
 * Runs when the player is ready; kind 7 loads the configurations into the SoundFont setup of the
 * player at insertIndex (-2 appends, -1 replaces all, else replaces the entry there).
 */
public final class ConfigurationRunnable implements Runnable {
    public final SoundFontListFragment fragment;
    public final List<SoundFontConfiguration> configurations;
    public final int insertIndex;
    public final int kind;

    public ConfigurationRunnable(SoundFontListFragment fragment, List<SoundFontConfiguration> configurations, int insertIndex, int kind) {
        this.fragment = fragment;
        this.configurations = configurations;
        this.insertIndex = insertIndex;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
            default: {
                SoundFontSetupState state = fragment.activity.setupManager.getPendingOverlay();
                // With no pending setup state there is nothing to load into, so the configurations
                // are dropped.
                if (state == null)
                    return;
                SoundFontLoadTask task = new SoundFontLoadTask(state);
                task.insertIndex = insertIndex;
                SoundFontLoadTask previous = state.pendingTask;
                // The new task is stored before the old one is cancelled, so the state never holds
                // a cancelled task as its pending one.
                state.pendingTask = task;
                if (previous != null)
                    previous.cancel(true);
                // The list is copied into an array that is passed as the task's varargs
                // parameters.
                task.execute((Object[]) configurations.toArray(new SoundFontConfiguration[0]));
            }
        }
    }
}
