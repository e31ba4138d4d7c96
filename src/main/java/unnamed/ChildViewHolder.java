package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a child row of ArrayAdapterBase, kept as the row's tag.
 */
public final class ChildViewHolder {
    public ImageView icon;
    public TextView[] labels;
}
