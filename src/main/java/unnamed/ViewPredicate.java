/*
 * Single-method test on a View, so a lambda can implement it.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {

    boolean accepts(View view);
}
