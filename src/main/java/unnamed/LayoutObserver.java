package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Lays a view out again when the observed value changes. kind 14: the file list with its fast
 * scroller (target), when the list state changes, so the scroller fits the new content.
 */
public final class LayoutObserver implements Observer<Object> {
    public final View view;
    public final int kind;
    public final Object target;

    public LayoutObserver(View view, int kind, Object target) {
        this.view = view;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        view.requestLayout();
    }
}
