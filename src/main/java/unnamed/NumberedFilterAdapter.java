/*
 * Lists storage items by name, each with a two-digit, one-based number taken from its place in the
 * full list, so the numbers stay the same while filtering. A non-empty filter keeps the items
 * whose lower-cased names contain the lower-cased, trimmed filter text.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.selvitia.midi.R;
import it.selvitia.util.file.StorageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NumberedFilterAdapter extends FilterableArrayAdapter {
    public final PlaylistBrowserPresenter owner;

    public NumberedFilterAdapter(PlaylistBrowserPresenter owner, long callingThreadId, List<? extends StorageItem> items, Integer currentItemIndex, CharSequence itemTypeName) {
        super(owner, callingThreadId, items, currentItemIndex, itemTypeName);

        this.owner = owner;
    }

    @Override
    public ArrayList<Integer> filterItems(CharSequence constraint) {
        // An empty or null constraint is handled entirely by the superclass.
        if (constraint == null || constraint.length() == 0)
            return super.filterItems(constraint);

        ArrayList<Integer> res = new ArrayList<>();
        Locale locale = Locale.ROOT;
        String filter = constraint.toString().toLowerCase(locale).trim();

        for (int i = 0; i < items.size(); i++) {
            // Indices into the full list are collected, not the items, and names are not trimmed.
            if (((StorageItem) items.get(i)).getName().toLowerCase(locale).contains(filter))
                res.add(i);
        }

        return res;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final PlaylistBrowserPresenter owner = this.owner;

        if (convertView == null)
            convertView = owner.inflater.inflate(R.layout.popup_num_item, parent, false);

        StorageItem file = (StorageItem)getItem(position);

        TextView textView = convertView.findViewById(R.id.item_name);
        textView.setText(file.getName());

        textView = convertView.findViewById(R.id.item_number);
        SpannableStringBuilder numStr = new SpannableStringBuilder();
        // Maps the shown row to its place in the full list. Row 0 showing item 4 reads 05, and
        // past 99 more digits appear.
        int mappedPosition = (Integer) filteredPositions.get(position);
        // The current item gets owner.stateIcons, and every other item gets owner.toggleIcons.
        SpanUtils.appendWithSpans(numStr, String.format(Locale.US, "%02d", mappedPosition + 1), mappedPosition == currentItemIndex.intValue() ? owner.stateIcons : owner.toggleIcons);
        textView.setText(numStr);

        return convertView;
    }
}
