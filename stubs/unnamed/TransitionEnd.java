/** Stand-in: AndroidX/Material internals: ends a view's transition in its container, then tells the callback (TaskRunnable kind 7). */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Ends a view's transition in its container, then tells the callback (TaskRunnable kind 7). */
public class TransitionEnd {
    public final ViewGroup container;
    public final View view;
    public final CompletionCallback callback;

    public TransitionEnd(ViewGroup container, View view, CompletionCallback callback) {
        this.container = container;
        this.view = view;
        this.callback = callback;
    }
}
