/** Stand-in: AndroidX/Material internals: helper bound to one text view. */
package unnamed;

import android.widget.TextView;

/**
 * Helper bound to one text view.
 */
public class TextViewHelper {
    public TextViewHelper(TextView textView) {
    }
}
