package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;

/**
 * `kind` fixes the target type: 0 is a SaveStateDialog, 1 a Button, and any other value a
 * SearchView.
 */
public final class MultiTextWatcher implements TextWatcher {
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
                // The query is stored before the adapter check, so it is kept even when no adapter
                // exists yet.
                saveStateDialog.query = string;
                MidiFilesAdapter midiFilesAdapter = saveStateDialog.adapter;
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
                // The button is enabled only for non-empty text. TextUtils.isEmpty treats null as
                // empty too.
                if (!TextUtils.isEmpty(charSequence)) {
                    z = true;
                } else {
                    z = false;
                }
                button.setEnabled(z);
                break;
            default:
                SearchView searchView = (SearchView) this.target;
                boolean zIsEmpty = TextUtils.isEmpty(searchView.a0 = searchView.p.getText());
                searchView.w(!zIsEmpty);
                // 8 is View.GONE and 0 is View.VISIBLE.
                int visibility = 8;
                if (searchView.V && !searchView.O && zIsEmpty) {
                    searchView.u.setVisibility(8);
                    visibility = 0;
                }
                searchView.w.setVisibility(visibility);
                searchView.s();
                searchView.v();
                // Notification happens only when the text differs from the value saved at the end
                // of the previous call, which is then replaced.
                if (searchView.K != null && !TextUtils.equals(charSequence, searchView.W)) {
                    searchView.K.l(charSequence.toString());
                }
                searchView.W = charSequence.toString();
                break;
        }
    }
}
