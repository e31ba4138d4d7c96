/** Stand-in: AndroidX/Material internals: the values an alert dialog builder (ExistenceFilter of type 2) collects before ExistenceFilter#buildDialog() applies them. */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * The values an alert dialog builder ({@link ExistenceFilter} of type 2) collects before
 * {@link ExistenceFilter#buildDialog()} applies them. a is the dialog's themed context.
 */
public final class DialogParams {
    public final Context a;
    public final LayoutInflater b;
    /** Icon resource id, 0 for none. */
    public int c;
    public Drawable d;
    /** Title. */
    public CharSequence e;
    /** Custom title view, replacing title and icon. */
    public View f;
    /** Message. */
    public CharSequence g;
    /** Positive button text and listener. */
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    /** Negative button text and listener. */
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    /** Neutral button text and listener. */
    public CharSequence l;
    public DialogInterface.OnClickListener m;
    public DialogInterface.OnKeyListener n;
    /** List items. */
    public CharSequence[] o;
    /** List adapter, used instead of o when set. */
    public ListAdapter p;
    /** Item click listener. */
    public DialogInterface.OnClickListener q;
    /** Custom content view. */
    public View r;
    /** Checked state of each item of a multi-choice list. */
    public boolean[] s;
    /** Multi-choice list. */
    public boolean t;
    /** Single-choice list. */
    public boolean u;
    /** Checked item of a single-choice list, -1 for none. */
    public int v = -1;
    public DialogInterface.OnMultiChoiceClickListener w;

    public DialogParams(Context context) {
        this.a = context;
        this.b = LayoutInflater.from(context);
    }
}
