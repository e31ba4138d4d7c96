/*
 * Stand-in for androidx.mediarouter's OverlayListView (the mediarouter library is not served):
 * a list view that holds the items drawn over it during an animation.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

public class OverlayListView extends ListView {
    /** The overlay items. */
    public final ArrayList a = new ArrayList();

    public OverlayListView(Context context) {
        super(context);
    }
}
