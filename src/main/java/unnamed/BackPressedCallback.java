package unnamed;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.playlist.PlaylistFileListFragment;
import it.selvitia.midi.soundfont.SoundFontListFragment;
import it.selvitia.midi.soundfont.SoundFontsModifiedDialog;

/**
 * Back handling of a screen while the callback is enabled; kind and the target's type choose it.
 * Kind 1: the consent editor keeps Back while a consent must still be answered; the playlist file
 * list stores its changes and returns to the playlists. Kind 2: the main screen closes the open
 * file. Kind 3: the soundfont list asks what to do with its unsaved changes.
 */
public final class BackPressedCallback extends OnBackPressedCallback {

    public final int kind;
    public final Object target;

    public BackPressedCallback(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
                if (target instanceof PlaylistFileListFragment) {
                    PlaylistFileListFragment fragment = (PlaylistFileListFragment) target;
                    fragment.commitChanges();
                    fragment.getParentFragmentManager().popBackStack();
                }
                // The consent editor takes Back and does nothing: the forced consents must be
                // answered with the bar's buttons.
                break;
            case 2:
                ((MidiActivityMain) target).handleNavigationItem(R.id.nav_close);
                break;
            case 3: {
                SoundFontListFragment fragment = (SoundFontListFragment) target;
                new SoundFontsModifiedDialog().showDialogWhenReady((InsetsActivity) fragment.requireActivity(), "SOUNDFONTS_MODIFIED_DIALOG", new Bundle());
                break;
            }
            default:
                break;
        }
    }
}
