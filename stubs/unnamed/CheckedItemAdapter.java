/** Stand-in: AndroidX/Material internals: the adapter of a dialog's plain or single-choice item list: each item's id is its position. */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The adapter of a dialog's plain or single-choice item list: each item's id is its position.
 */
public final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {

    public CheckedItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
