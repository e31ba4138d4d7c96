/*
 * Provides an abstract ScrollView base whose constructor passes a null Context to the superclass.
 */
package unnamed;

import android.widget.ScrollView;

public abstract class BaseScrollView extends ScrollView {
    protected BaseScrollView() {
        super(null);
    }
}
