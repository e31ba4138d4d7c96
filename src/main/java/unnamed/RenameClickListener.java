/*
 * On click, reads the current text of the name field and gives the dialog a RenameItemAction with
 * that new name, the original name, the file type and the directory, to run once its activity is
 * ready.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import it.selvitia.filechooser.FileListRenameDialog;

public final class RenameClickListener implements View.OnClickListener {
    public final FileListRenameDialog dialog;
    public final int fileType;
    public final String directory;
    public final TextInputEditText nameInput;
    public final String originalName;

    public RenameClickListener(FileListRenameDialog dialog, TextInputEditText nameInput, String originalName, int fileType, String directory) {
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.originalName = originalName;
        this.fileType = fileType;
        this.directory = directory;
    }

    @Override
    public final void onClick(View view) {
        // The text is read at click time, not at construction, so edits made after the listener
        // was created are included.
        String newName = this.nameInput.getText().toString();
        RenameItemAction renameItemAction = new RenameItemAction(newName, this.fileType, this.originalName, this.directory);
        this.dialog.runWhenActivityReady(renameItemAction);
    }
}
