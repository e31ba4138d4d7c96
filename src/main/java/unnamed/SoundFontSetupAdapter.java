package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.SoundFontSetup$SoundFontSetupEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for showing a list of sound font setup entries.
 */
public final class SoundFontSetupAdapter extends BaseAdapter {

    static {
        new SoundFontSetup$SoundFontSetupEntry(-1, null, null);
    }

    public long selectedId;

    /**
     * The "layout" resource to use for drop down menu items
     */
    public final int dropDownLayoutRes;

    /**
     * The "layout" resource to use as item view
     */
    public final int itemLayoutRes;

    /**
     * The entries to show.
     */
    public final List<SoundFontSetup$SoundFontSetupEntry> entries;

    public final LayoutInflater inflater;

    /**
     * The number to consider currently selected in the spinner. Only used for rendering the drop
     * down list.
     */
    public Integer selectedNumber;

    public final RequestHolder formatter;

    /**
     * Constructor.
     */
    public SoundFontSetupAdapter(final Context ctx, final int itemLayoutRes, final int dropDownLayoutRes, final List<SoundFontSetup$SoundFontSetupEntry> entries) {
        this.itemLayoutRes = itemLayoutRes;
        this.dropDownLayoutRes = dropDownLayoutRes;
        // A null list is treated as empty, so getCount returns 0.
        this.entries = entries == null ? new ArrayList<>() : entries;
        selectedNumber = null;
        inflater = LayoutInflater.from(ctx);
        formatter = new RequestHolder(ctx);
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int i) {
        return entries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the entry's own index, not its position in the list.
        return entries.get(i).getIndex();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The closed spinner view never marks a selected number; only the drop-down passes
        // selectedNumber.
        return bindView(position, view, parent, itemLayoutRes, null);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return bindView(position, view, parent, dropDownLayoutRes, selectedNumber);
    }

    /**
     * Binds the view using the given views
     */
    public final View bindView(int position, View view, ViewGroup parent, int resource, Integer selectedNumber) {
        // A recycled view is reused as is, so it must come from the same layout resource.
        if (view == null) {
            view = inflater.inflate(resource, parent, false);
        }

        SoundFontSetup$SoundFontSetupEntry entry = entries.get(position);
        TextView itemNumber = (TextView) view.findViewById(R.id.item_number);
        TextView itemName = (TextView) view.findViewById(R.id.item_name);

        // Layouts with both number and name views get them filled separately; otherwise text1 is
        // used, and with neither the view is returned unchanged.
        if (itemNumber != null && itemName != null) {
            // layout with separate number and name views
            itemNumber.setText(formatter.formatNumber(entry, Integer.valueOf(entry.getIndex()).equals(selectedNumber)));
            itemName.setText(formatter.formatName(entry));
        } else {
            // layout with a single text view
            TextView text = (TextView) view.findViewById(android.R.id.text1);
            if (text != null) {
                // Comparing from the Integer side gives false when selectedNumber is null.
                boolean itemSelected = Integer.valueOf(entry.getIndex()).equals(selectedNumber);
                // A spannable builder keeps any spans the formatter puts on the number or name.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(formatter.formatNumber(entry, itemSelected));
                builder.append(" ");
                builder.append(formatter.formatName(entry));
                text.setText(builder);
            }
        }

        return view;
    }
}
