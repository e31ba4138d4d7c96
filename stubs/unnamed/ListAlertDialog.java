/** Stand-in: AndroidX/Material internals: an AppCompat alert dialog whose parts are set through its AlertViews (f) and put in place when the dialog is created. */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

/**
 * An AppCompat alert dialog whose parts are set through its {@link AlertViews} (f) and put in
 * place when the dialog is created.
 */
public class ListAlertDialog extends AlertDialog {
    public final AlertViews f;

    public ListAlertDialog(Context context, int themeResId) {
        super(context, f(themeResId, context));
        this.f = new AlertViews(this);
    }

    /**
     * Returns the theme to use: the given one when it is a resource id, else the context theme's
     * alertDialogTheme.
     */
    public static int f(int themeResId, Context context) {
        if (((themeResId >>> 24) & 255) >= 1) {
            return themeResId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AlertViews views = f;
        if (views.x != null) {
            setCustomTitle(views.x);
        } else {
            if (views.d != null) {
                setTitle(views.d);
            }
            if (views.s != 0) {
                setIcon(views.s);
            } else if (views.t != null) {
                setIcon(views.t);
            }
        }
        if (views.e != null) {
            setMessage(views.e);
        }
        for (int index = 0; index < 3; index++) {
            if (views.buttonTexts[index] != null) {
                setButton(-1 - index, views.buttonTexts[index], views.buttonListeners[index]);
            }
        }
        if (views.f != null) {
            views.f.setAdapter(views.y);
            if (views.z > -1) {
                views.f.setItemChecked(views.z, true);
                views.f.setSelection(views.z);
            }
            setView(views.f);
        } else if (views.g != null) {
            setView(views.g);
        }
        super.onCreate(savedInstanceState);
    }
}
