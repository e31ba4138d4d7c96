/** Stand-in: AndroidX/Material internals: keeps the params' checked items in step with a dialog's multi-choice list and tells the listener of each change. */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Keeps the params' checked items in step with a dialog's multi-choice list and tells the
 * listener of each change.
 */
public final class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final ListView listView;
    public final AlertViews views;

    public MultiChoiceClickListener(DialogParams params, ListView listView, AlertViews views) {
        this.params = params;
        this.listView = listView;
        this.views = views;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean[] checked = params.s;
        if (checked != null) {
            checked[position] = listView.isItemChecked(position);
        }
        params.w.onClick(views.dialog, position, listView.isItemChecked(position));
    }
}
