package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Follows the text of a field. kind 1 enables the view (an OK button) only while the text is not
 * empty.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    public final View view;

    public TextWatcherAdapter(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        view.setEnabled(s != null && s.length() > 0);
    }
}
