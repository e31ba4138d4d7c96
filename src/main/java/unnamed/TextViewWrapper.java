/*
 * Adapts a ValueFormatter to the ViewController interface. Position and enabled state are
 * forwarded to the formatter, and text goes straight to its labelView.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewWrapper implements ViewController {

    public final ValueFormatter target;

    public TextViewWrapper(ValueFormatter target) {
        this.target = target;
    }

    @Override
    public final void setPosition(int position) {
        this.target.setPosition(position);
    }

    /**
     * labelView must be a TextView, or the cast throws.
     */
    @Override
    public final void setText2(String text) {
        ((TextView)
                this.target.labelView).setText(text);
    }

    @Override
    public final void setEnabled(boolean b) {
        this.target.setEnabled(b);
    }
}
