package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import it.selvitia.midi.R;

/**
 * A row of the file list: the name (with the type icon), the info line and the selection box;
 * rows without an info line or box leave them null.
 */
public final class FileItemHolder extends BaseViewHolder {
    public final TextView nameView;
    public final TextView infoView;
    public final CheckBox checkBox;

    public FileItemHolder(View itemView) {
        super(itemView);
        this.nameView = (TextView) itemView.findViewById(R.id.file_list_name);
        this.infoView = (TextView) itemView.findViewById(R.id.file_list_info);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
    }
}
