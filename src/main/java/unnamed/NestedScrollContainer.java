package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollContainer extends NestedScrollView {

  protected NestedScrollContainer() {
    // Passes a null Context to NestedScrollView. Only subclasses can call this.
    super(null);
  }

}
