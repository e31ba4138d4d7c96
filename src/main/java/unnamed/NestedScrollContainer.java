/*
 * Abstract NestedScrollView base built from a Context alone; it adds no behaviour itself.
 */
package unnamed;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollContainer extends NestedScrollView {

  protected NestedScrollContainer(Context context) {
    // Only subclasses can call this.
    super(context);
  }

}
