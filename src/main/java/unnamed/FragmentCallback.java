package unnamed;

import androidx.lifecycle.Observer;

import it.selvitia.midi.dialog.GenericTextInputDialog$Result;
import it.selvitia.midi.midiplayer.impl.SoundFontSetup$SoundFontSetupEntry;
import it.selvitia.midi.soundfont.SoundFontListFragment;
import it.selvitia.util.file.StorageItem;

import java.util.List;

/**
 * Callbacks of SoundFontListFragment. Kind 0 observes the add dialog state: the SoundFonts of a
 * finished download go into the list. Kind 1 observes the error dialog state: a pending message
 * is shown. Kind 2 receives the name typed for the selected setup and stores it.
 */
public final class FragmentCallback implements Observer<Object>, TextInputListener {
    public final SoundFontListFragment fragment;
    public final int kind;

    public FragmentCallback(SoundFontListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (value == null)
            return;
        switch (kind) {
            case 0:
                fragment.viewModel.addDialogState.setValue(null);
                fragment.addSoundFonts((List<StorageItem>) value);
                return;
            default:
                fragment.viewModel.errorDialogState.setValue(null);
                fragment.showMessage(value.toString());
        }
    }

    @Override
    public final void onTextInput(GenericTextInputDialog$Result result) {
        SoundFontSetupState state = fragment.setupState;
        if (state == null || state.setup == null)
            return;
        int index = (Integer) result.getParameter();
        SoundFontSetup$SoundFontSetupEntry entry = state.setup.getEntry(index);
        state.setup.soundFontSetupEntries.set(index, new SoundFontSetup$SoundFontSetupEntry(index, result.getValue(), entry.getSoundFontConfigurationList()));
        new UpdateSetupTask(state).executeOnExecutor(BackgroundTask.serialExecutor, new SoundFontSetup(state.setup));
        fragment.activity.invalidateOptionsMenu();
    }
}
