/** Stand-in: AndroidX/Material internals: the adapter of a dialog's multi-choice item list: items checked in the params are checked in the list as they are shown. */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The adapter of a dialog's multi-choice item list: items checked in the params are checked in
 * the list as they are shown.
 */
public final class MultiChoiceAdapter extends ArrayAdapter<CharSequence> {
    public final DialogParams params;
    public final ListView listView;

    public MultiChoiceAdapter(DialogParams params, Context context, int resource, CharSequence[] items, ListView listView) {
        super(context, resource, android.R.id.text1, items);
        this.params = params;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checked = params.s;
        if (checked != null && checked[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
