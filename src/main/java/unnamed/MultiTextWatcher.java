/*
 * Single TextWatcher whose behaviour is chosen by kind, with target cast to the matching type.
 * Kind 0 stores and filters a SaveStateDialog query after each edit. Kind 1 enables a Button only
 * while the text is non-empty. Any other kind updates a SearchView's internal fields and buttons
 * by name through LibraryAccess and forwards changed text to its query listener. beforeTextChanged
 * and the private handlers do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * Target must match kind (0 SaveStateDialog, 1 Button, any other value SearchView), or the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MultiTextWatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void handleAfterChange(Editable editable) {
    }

    private final void handleBeforeChange(Editable editable) {
    }

    private final void handleTextChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleTextChangeAlt(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleTextInsert(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleTextReplace(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                SaveStateDialog saveStateDialog = (SaveStateDialog) this.target;
                String string = editable.toString();
                // The query is stored on the dialog even while its adapter is still null;
                // filtering happens only once an adapter exists.
                saveStateDialog.query = string;
                FilterableArrayAdapter midiFilesAdapter = saveStateDialog.adapter;
                if (midiFilesAdapter != null) {
                    midiFilesAdapter.filterHelper.filter(string);
                    break;
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z;
        switch (this.kind) {
            case 0:
                break;
            case 1:
                Button button = (Button) this.target;
                // Null or empty text disables the button.
                if (!TextUtils.isEmpty(charSequence)) {
                    z = true;
                } else {
                    z = false;
                }
                button.setEnabled(z);
                break;
            default:
                SearchView searchView = (SearchView) this.target;
                // The current text becomes the view's user query, and the submit button is updated
                // from whether that query is non-empty.
                CharSequence query = ((TextView) LibraryAccess.get(searchView, "mSearchSrcTextView")).getText();
                LibraryAccess.set(searchView, "mUserQuery", query);
                boolean zIsEmpty = TextUtils.isEmpty(query);
                LibraryAccess.call(searchView, "updateSubmitButton", new Class<?>[] { boolean.class }, !zIsEmpty);
                // The voice button becomes visible and the go button GONE only when voice is
                // enabled, the view is expanded and the query is empty; otherwise the voice button
                // is GONE (8).
                int visibility = 8;
                if ((Boolean) LibraryAccess.get(searchView, "mVoiceButtonEnabled") && !searchView.isIconified() && zIsEmpty) {
                    ((View) LibraryAccess.get(searchView, "mGoButton")).setVisibility(8);
                    visibility = 0;
                }
                ((View) LibraryAccess.get(searchView, "mVoiceButton")).setVisibility(visibility);
                LibraryAccess.call(searchView, "updateCloseButton", new Class<?>[0]);
                LibraryAccess.call(searchView, "updateSubmitArea", new Class<?>[0]);
                SearchView.OnQueryTextListener listener = (SearchView.OnQueryTextListener) LibraryAccess.get(searchView, "mOnQueryChangeListener");
                // The listener is called only when the text differs from the last stored text,
                // which is updated on every call, so a repeat of the same text is not forwarded.
                if (listener != null && !TextUtils.equals(charSequence, (CharSequence) LibraryAccess.get(searchView, "mOldQueryText"))) {
                    listener.onQueryTextChange(charSequence.toString());
                }
                LibraryAccess.set(searchView, "mOldQueryText", charSequence.toString());
                break;
        }
    }
}
