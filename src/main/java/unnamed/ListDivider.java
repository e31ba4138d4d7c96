package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A line between the rows of a vertical list.
 */
public final class ListDivider extends DividerItemDecoration {
    public ListDivider(Context context) {
        super(context, VERTICAL);
    }
}
