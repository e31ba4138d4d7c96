/** Stand-in: AndroidX/Material internals: tells a dialog's item listener which item was clicked; a plain list then dismisses the dialog, a single-choice list keeps it open. */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tells a dialog's item listener which item was clicked; a plain list then dismisses the dialog,
 * a single-choice list keeps it open.
 */
public final class ItemClickDismisser implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final AlertViews views;

    public ItemClickDismisser(DialogParams params, int kind, AlertViews views) {
        this.params = params;
        this.views = views;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.q.onClick(views.dialog, position);
        if (!params.u) {
            views.dialog.dismiss();
        }
    }
}
