package unnamed;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Button;

import it.selvitia.midi.soundfont.SoundFontListFragment;
import it.selvitia.util.recyclerlist.RecyclerList;

/**
 * The action button of the SoundFont list (save): shown only while the list has changes that are
 * not saved. It offers no list of its own.
 */
public final class SoundFontActionHelper extends SaveStateDialog {
    public final SoundFontListFragment fragment;
    public final MidiPlayerController setupManager;

    public SoundFontActionHelper(SoundFontListFragment fragment, MidiPlayerController setupManager, Button button, RecyclerList parent, Bundle savedInstanceState) {
        super(fragment.requireActivity(), button, parent, savedInstanceState, SaveStateDialog.DEFAULT_MODE);
        this.fragment = fragment;
        this.setupManager = setupManager;
    }

    /**
     * A key while there are changes to save, else null (the button hides).
     */
    @Override
    public final TimedKey createKey() {
        SoundFontSetupState state = fragment.setupState;
        if (state == null || !fragment.modified)
            return null;
        return new TimedKey(state.version, null);
    }

    @Override
    public final void updateHint() {
    }

    @Override
    public final FilterableArrayAdapter createAdapter() {
        return null;
    }

    @Override
    public final void onItemSelected(BaseAdapter adapter, int position) {
    }
}
