/*
 * Forwards each window-insets callback to one of two static handlers chosen by kind, passing
 * target, the view and the insets, and returns whatever that handler returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.inmobi.media.So;

public final class InsetsDispatcher implements View.OnApplyWindowInsetsListener {

    public final int kind;
    /**
     * Cast at each callback to the type that kind expects, so a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final WindowInsets onApplyWindowInsets(View view,
            WindowInsets windowInsets) {
        switch (kind) {
            case 0: {
                return So.a((So) target, view, windowInsets);
            }
            default: { // com.applovin.impl.sdk.l
                return com.applovin.impl.g8.b((com.applovin.impl.sdk.l) target, view, windowInsets);
            }
        }
    }

    public InsetsDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
