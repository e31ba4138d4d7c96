/*
 * Back-press callback that holds a target as a plain Object with an int kind. Kinds 0 to 3 cast
 * the target to a fixed type and call one method on it, and any other kind runs it as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.k9;

public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        // A target whose type does not match its kind throws ClassCastException at the cast.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((k9) obj).F();
                return;
            case 1:
                InMobiAdActivity.a((InMobiAdActivity) obj);
                return;
            case 2:
                ((Listener) obj).onBack();
                return;
            case 3:
                ((Supplier3) obj).invoke();
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
