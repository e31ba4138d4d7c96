/*
 * Binds the views of one playlist row once, at construction. The checkbox, drag handle, name and
 * info text are looked up by id in the row view. The play image is wrapped in a ToggleImageButton
 * whose listener is a SwitchingCallback of kind 20 holding this holder. The checkbox and drag
 * handle get listeners from static fields of ViewHolderBase and BaseViewHolder, so every row
 * shares them.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import it.selvitia.midi.R;

public final class PlaylistViewHolder extends ViewHolderBase {
    public final CheckBox selectBox;
    public final ImageView dragHandle;
    public final TextView nameView;
    public final TextView infoView;
    public final ToggleImageButton playButton;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
        this.selectBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        this.dragHandle = (ImageView) itemView.findViewById(R.id.drag_handle);
        this.nameView = (TextView) itemView.findViewById(R.id.list_playlist_name);
        this.infoView = (TextView) itemView.findViewById(R.id.list_playlist_info);
        this.playButton = new ToggleImageButton(
                (ImageView) itemView.findViewById(R.id.play_playlist),
                R.drawable.ic_play_white_36dp,
                0,
                R.string.playlist_play);
        playButton.listener = new SwitchingCallback(20, this);

        selectBox.setOnCheckedChangeListener(ViewHolderBase.d);
        dragHandle.setOnTouchListener(BaseViewHolder.c);
    }
}
