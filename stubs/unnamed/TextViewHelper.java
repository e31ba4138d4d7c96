/** Stand-in: AndroidX/Material internals: helper bound to one text view. */
package unnamed;

import android.widget.TextView;

/**
 * Helper bound to one text view.
 */
public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
