package unnamed;

import android.widget.TextView;

/**
 * The views of a group row of ArrayAdapterBase, kept as the row's tag.
 */
public final class GroupViewHolder {
    public TextView label;
}
