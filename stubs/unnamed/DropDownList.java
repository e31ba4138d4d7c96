/** Stand-in: AndroidX/Material internals: list of a drop-down popup; pendingStateUpdate is its posted drawable-state refresh (TaskRunnable kind 13). */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** List of a drop-down popup; pendingStateUpdate is its posted drawable-state refresh (TaskRunnable kind 13). */
public class DropDownList extends ListView {
    public Runnable pendingStateUpdate;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
