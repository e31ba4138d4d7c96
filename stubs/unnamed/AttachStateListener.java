/** Stand-in: AndroidX/Material internals: registers an activity with the window layout backend once its decor view is first attached, when its window token becomes known; then removes itself. */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Registers an activity with the window layout backend once its decor view is first attached,
 * when its window token becomes known; then removes itself.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    private final androidx.window.layout.SidecarCompat backend;
    private final WeakReference<Activity> activityRef;

    public AttachStateListener(androidx.window.layout.SidecarCompat backend, Activity activity) {
        this.backend = backend;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        IBinder token = null;
        Window window = activity.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (attrs != null) {
                token = attrs.token;
            }
        }
        if (token != null) {
            backend.register(token, activity);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
