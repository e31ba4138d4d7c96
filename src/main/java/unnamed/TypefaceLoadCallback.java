/*
 * Receives a loaded Typeface, may adjust its weight, and applies it to a weakly held TextView on
 * behalf of the ra target, whose j field gives the style passed to setTypeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceLoadCallback extends x90
{
    public final ra target;
    public final int weight;
    public final int style;
    public final WeakReference viewRef;

    public TypefaceLoadCallback(ra target, int weight, int style, WeakReference viewRef)
    {
        this.target = target;
        this.weight = weight;
        this.style = style;
        this.viewRef = viewRef;
    }

    @Override
    public final void x(Typeface typeface)
    {
        // On API 28 and later with a weight other than -1, qa.a gets that weight and an italic
        // flag taken from style bit 2.
        if (Build.VERSION.SDK_INT >= 28 && weight != -1)
            typeface = qa.a(typeface, weight, (style & 2) != 0);
        ra target = this.target;
        // The typeface is stored and applied only while target.m is set. A collected view skips
        // only the apply step.
        if (target.m) {
            target.l = typeface;
            TextView textView = (TextView)viewRef.get();

            if (textView != null) {
                boolean attachedToWindow;

                attachedToWindow = textView.isAttachedToWindow();

                final int j = target.j;
                // A view attached to a window gets the change posted through ma; a detached one is
                // updated at once.
                if (attachedToWindow)
                    textView.post(new ma(textView, typeface, j, 0));
                else
                    textView.setTypeface(typeface, j);
            }
        }
    }

    @Override
    public final void w(int i){
    }
}
