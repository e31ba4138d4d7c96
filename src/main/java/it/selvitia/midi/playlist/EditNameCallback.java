/*
 * Applies the text entered in the playlist name dialog to the playlist carried in the dialog's
 * parameter. It then either appends that playlist to the list fragment's adapter or refreshes its
 * existing row, and finally rebuilds the activity's options menu.
 */
package it.selvitia.midi.playlist;

import it.selvitia.midi.dialog.GenericTextInputDialog$Result;
import it.selvitia.midi.room.pojo.PlaylistInfo;

import unnamed.NotifyAdapterRunnable;
import unnamed.TextInputListener;

public final class EditNameCallback implements TextInputListener {
    public final PlaylistListFragment fragment;

    public EditNameCallback(PlaylistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextInput(GenericTextInputDialog$Result which) {
        final PlaylistListFragment.EditNameParam param = (PlaylistListFragment.EditNameParam) which.getParameter();
        param.getPlaylist().playlist.name = which.getValue();
        PlaylistInfo playlistInfo = param.getPlaylist();
        // A new playlist is not in the adapter yet, so it is appended and the adapter is flagged
        // modified so the next commitChanges stores it. An existing one is refreshed at its stored
        // position.
        if (param.getIsNew()) {
            fragment.adapter.items.add(playlistInfo);
            fragment.adapter.modified = true;
            fragment.adapter.post(new NotifyAdapterRunnable(fragment.adapter, 3));
        } else {
            fragment.adapter.updateItem(playlistInfo.playlist.position);
        }

        fragment.activity.invalidateOptionsMenu();
    }
}
