/** Stand-in: AndroidX/Material internals: owner of ChildView parts, with the handler its follow-up work is posted to. */
package unnamed;

import android.os.Handler;

/**
 * Owner of {@link ChildView} parts, with the handler its follow-up work is posted to.
 */
public final class OwnerView {
    public Handler executor;
}
