package unnamed;

import android.util.Log;

import it.selvitia.midi.midiplayer.impl.SoundFontConfigStorage;

/**
 * Writes the SoundFont setups (the SoundFontSetup given to execute) to the configuration storage,
 * in the background. A failure is reported.
 */
public final class UpdateSetupTask extends BackgroundTask {
    public final SoundFontSetupState state;

    public UpdateSetupTask(SoundFontSetupState state) {
        this.state = state;
    }

    @Override
    public final Object doInBackground(Object... params) {
        try {
            new SoundFontConfigStorage(state.context).writeConfiguration((SoundFontSetup) params[0]);
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (result != null) {
            if (DebugFlags.enabled)
                Log.e("SoundFontSetupState", "Unable to save the SoundFont setups", (Exception) result);
            ErrorReporter.report((Exception) result);
        }
    }
}
