/** Stand-in: media-router's OverlayListView as the program's merged code names it, public and with its overlay items as the shrunk field a; the served mediarouter 1.0.0 keeps the class package-private and lacks that field. */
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
