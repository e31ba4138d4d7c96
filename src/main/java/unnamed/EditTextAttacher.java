/*
 * Moves the host's text watcher from the edit text it held before to the one the layout now holds,
 * and then lets the end-icon delegate react to the new field. Passing the same field again returns
 * at once, so the watcher is never added twice.
 */
package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextAttacher {
  public final EditTextHost editTextHost;

  public EditTextAttacher(EditTextHost editTextHost) {
    this.editTextHost = editTextHost;
  }

  public final void setEditText(TextInputLayout textInputLayout) {
    EditTextHost editTextHost = this.editTextHost;
    ManagedTextWatcher managedTextWatcher = editTextHost.textWatcher;
    if (editTextHost.editText == textInputLayout.getEditText()) {
      return;
    }
    if (editTextHost.editText != null) {
      editTextHost.editText.removeTextChangedListener(managedTextWatcher);
      // The focus listener is cleared only if it is the delegate's own, so any other focus
      // listener stays in place.
      if (editTextHost.editText.getOnFocusChangeListener() == editTextHost.getEndIconDelegate().getFocusListener()) {
        editTextHost.editText.setOnFocusChangeListener(null);
      }
    }
    EditText editText = textInputLayout.getEditText();
    editTextHost.editText = editText;
    if (editText != null) {
      editText.addTextChangedListener(managedTextWatcher);
    }
    // The delegate is told about the change even when the layout holds no edit text and the stored
    // value is null.
    editTextHost.getEndIconDelegate().onEditTextChanged(editTextHost.editText);
    editTextHost.onEndIconDelegateChanged(editTextHost.getEndIconDelegate());
  }
}
