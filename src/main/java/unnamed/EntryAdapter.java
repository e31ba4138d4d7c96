/*
 * Shows OssEntry items as rows inflated from the oss_entry layout, taking the items and the
 * inflater from RecyclerListAdapter; each bind sets every field of the row again, since rows are
 * reused.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.selvitia.midi.R;
import it.selvitia.util.oss.OssEntry;

/**
 * The rows of the licences list: each entry's title, with its attribution below when it has one.
 */
public final class EntryAdapter extends RecyclerListAdapter {

    public EntryAdapter(Context context, boolean hasStableIds, int swipeLeftColorId, int swipeRightColorId, int swipeIconId) {
        super(context, hasStableIds, swipeLeftColorId, swipeRightColorId, swipeIconId);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(R.layout.oss_entry, parent, false));
    }

    @Override
    public final int bindItem(BaseViewHolder holder, int position) {
        OssEntry entry = (OssEntry) getItem(position);
        TextView title = holder.itemView.findViewById(R.id.oss_entry_title);
        TextView attribution = holder.itemView.findViewById(R.id.oss_entry_attribution);
        title.setText(entry.title);
        attribution.setText(entry.attribution);
        // Visibility is set in both directions because holders are recycled: a row last bound to
        // an entry with an attribution would otherwise stay visible for an entry without one.
        attribution.setVisibility(entry.attribution != null ? View.VISIBLE : View.GONE);
        // Clickable
        return 1;
    }
}
