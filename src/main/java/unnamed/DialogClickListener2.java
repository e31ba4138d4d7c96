package unnamed;

import android.content.DialogInterface;

import it.selvitia.midi.soundfont.SoundFontActivity;
import it.selvitia.midi.soundfont.SoundFontListFragment;
import it.selvitia.midi.soundfont.SoundFontsModifiedDialog;

/**
 * Buttons of SoundFontsModifiedDialog: kind 0 discards the changes (the saved setup is loaded
 * again), kind 1 saves them. Then the setup at index is loaded, or with no index the activity
 * closes.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final SoundFontsModifiedDialog dialog;
    public final Integer index;
    public final int kind;

    public DialogClickListener2(SoundFontsModifiedDialog dialog, Integer index, int kind) {
        this.dialog = dialog;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SoundFontActivity activity = (SoundFontActivity) dialog.requireActivity();
        SoundFontListFragment fragment = (SoundFontListFragment) activity.getSupportFragmentManager().findFragmentByTag(SoundFontActivity.LIST_FRAGMENT_TAG);
        if (fragment != null && fragment.setupState != null) {
            if (kind == 1)
                fragment.saveChanges();
            else if (index == null)
                fragment.removeEntry(fragment.setupState.selectedIndex);
        }
        if (index == null)
            activity.finish();
        else if (fragment != null)
            activity.setupManager.runWhenReady(new EntryRunnable(fragment, index, 8));
    }
}
