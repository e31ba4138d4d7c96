/** Stand-in: AndroidX/Material internals: receives a result bundle posted under a request key (see FragmentResultObserver). */
package unnamed;

import android.os.Bundle;

/** Receives a result bundle posted under a request key (see FragmentResultObserver). */
public interface BundleResultListener {

    void onResult(Bundle bundle, String requestKey);
}
