/** Stand-in: AndroidX/Material internals: what a ListAlertDialog shows: title, icon, message, buttons, list and custom view. */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * What a {@link ListAlertDialog} shows: title, icon, message, buttons, list and custom view. The
 * dialog puts them in place when it is created; the view fields (u, v, w) stay null until then.
 */
public final class AlertViews {
    public final ListAlertDialog dialog;

    /** Custom title view. */
    public View x;
    /** Title and message. */
    public CharSequence d;
    public CharSequence e;
    /** Icon resource id and drawable. */
    public int s;
    public Drawable t;
    /** Icon, title and message views once created. */
    public ImageView u;
    public TextView v;
    public TextView w;
    /** Layouts of the list and of its multi-choice, single-choice and plain items. */
    public final int B = androidx.appcompat.R.layout.abc_select_dialog_material;
    public final int C = androidx.appcompat.R.layout.select_dialog_multichoice_material;
    public final int D = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public final int E = androidx.appcompat.R.layout.select_dialog_item_material;
    /** List adapter, checked item and list view. */
    public ListAdapter y;
    public int z = -1;
    public ListView f;
    /** Custom content view; h tells whether it has its own spacing. */
    public View g;
    public boolean h;

    public final CharSequence[] buttonTexts = new CharSequence[3];
    public final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];

    public AlertViews(ListAlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Sets the button which (DialogInterface.BUTTON_POSITIVE, NEGATIVE or NEUTRAL). */
    public void c(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        int index = -1 - which;
        if (index < 0 || index > 2) {
            throw new IllegalArgumentException("no button " + which);
        }
        buttonTexts[index] = text;
        buttonListeners[index] = listener;
    }
}
