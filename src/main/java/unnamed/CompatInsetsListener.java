package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Below API 30 a view group stops dispatching window insets at the first child that consumes
 * them. This listener hands the same insets to every child of the content view instead.
 */
public final class CompatInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsets result = view.onApplyWindowInsets(insets);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                group.getChildAt(i).dispatchApplyWindowInsets(insets);
        }
        return result;
    }
}
