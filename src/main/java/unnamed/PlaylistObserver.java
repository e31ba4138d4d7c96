/*
 * Observer tied to a PlaylistListFragment that handles two kinds of input. onEvent records
 * playlists chosen for removal in the fragment's removedPlaylists list. onChanged does one of two
 * jobs, chosen by index. With index 1 it loads a new playlist list into the adapter and refreshes
 * the options menu. Any other index hides the progress bar and, if a rename is pending and a
 * playlist is selected, starts playback of the received list.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import it.selvitia.midi.playlist.PlaylistListFragment;
import it.selvitia.midi.room.entity.Playlist;
import it.selvitia.midi.room.pojo.PlaylistInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PlaylistObserver implements SerializableListener, Observer
{

    public final int index;
    public final PlaylistListFragment fragment;

    @Override
    public void onEvent(Serializable serializable)
    {
        Integer integer = (Integer)serializable;
        int i = integer;
        PlaylistListFragment playlistlistfragment = fragment;
        ArrayList arraylist = playlistlistfragment.removedPlaylists;
        PlaylistStore playliststore = playlistlistfragment.adapter;
        // -1 stands for every item, so the whole adapter content is added. Any other value is an
        // adapter position; event 2, for example, adds the item at position 2.
        if (i == -1)
        {
            arraylist.addAll(playliststore.getItems());
            return;
        }
        arraylist.add((PlaylistInfo)playliststore.getItem(integer.intValue()));
    }

    @Override
    public void onChanged(Object obj)
    {
        int i = index;
        PlaylistListFragment playlistlistfragment = fragment;
        List list = (List)obj;
        switch (i)
        {
        case 1:
            // A null list is ignored, so the adapter keeps its old items and its loading flag.
            if (list != null)
            {
                if (DebugFlags.enabled)
                {
                    Log.d("PlaylistListFragment", "Got playlist update (" + list.size() + ") " + list);
                }
                playlistlistfragment.adapter.setItems(list);
                // loading is cleared only after the items are set, and the menu is then
                // invalidated so its entries reflect the new content.
                playlistlistfragment.adapter.loading = false;
                playlistlistfragment.activity.invalidateOptionsMenu();
            }
            return;
        default:
            {
                // 8 is View.GONE. The progress bar is hidden even when the list is null or no
                // rename is pending.
                playlistlistfragment.progressBar.setVisibility(8);
                Playlist playlist = playlistlistfragment.viewModel.getPlaylist();
                if (list != null && playlistlistfragment.renamePending && playlist != null)
                {
                    if (DebugFlags.enabled)
                    {
                        Log.d("PlaylistListFragment", "Got playlist file update (" + list.size() + ") " + list);
                    }
                    // The pending flag is cleared before playback starts, so a later update with
                    // the same list does not start it again.
                    playlistlistfragment.renamePending = false;
                    playlistlistfragment.activity.playPlaylist(0, playlist.name, list);
                }
                return;
            }
        }
    }

    public PlaylistObserver(PlaylistListFragment playlistlistfragment, int i)
    {
        index = i;
        fragment = playlistlistfragment;
    }
}
