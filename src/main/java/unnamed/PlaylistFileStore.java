/*
 * Binds the rows of a playlist's files: the row's title is the file's name, and its check box and
 * drag handle are set from the selection.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import it.selvitia.midi.R;
import it.selvitia.midi.room.entity.PlaylistFile;

/**
 * The files of the playlist shown by PlaylistFileListFragment, in their order.
 */
public class PlaylistFileStore extends PlaylistStore {

    public PlaylistFileStore(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // The database id serves as the stable row id, so a row keeps its identity while it is
        // dragged to a new position.
        return ((PlaylistFile) items.get(position)).id;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(R.layout.list_playlist_file, parent, false));
    }

    @Override
    public int bindItem(BaseViewHolder holder, int position) {
        View view = holder.itemView;
        PlaylistFile file = (PlaylistFile) items.get(position);
        // The same name rule as the filter in PlaylistFileObserver applies, so the text that is
        // filtered on is the text shown.
        String name = file.item != null ? file.item.getName() : file.fileName;
        ((TextView) view.findViewById(R.id.list_playlist_name)).setText(name);
        updateCheckBox(position, (CheckBox) view.findViewById(R.id.checkBox), (ImageView) view.findViewById(R.id.drag_handle));
        // clickable, long-clickable, swipeable, selectable
        return 1 | 2 | 8 | 256;
    }
}
