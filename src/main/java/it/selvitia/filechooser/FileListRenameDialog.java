/*
 * Asks for a new file name in a title-less dialog whose text field is built in code inside the
 * inflated layout. The arguments carry the row position and the current name. The name is split so
 * only the base name is edited, while the extension shows as a fixed suffix. OK stays disabled
 * while the field is empty, and its click goes to RenameClickListener with the original base name,
 * position and extension; cancel goes to IdClickListener.
 */
package it.selvitia.filechooser;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import java.util.Objects;

import unnamed.IdClickListener;
import unnamed.TextWatcherAdapter;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.RenameClickListener;
import unnamed.FileNameUtils;

public class FileListRenameDialog extends XAppCompatDialogFragment
{
	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE with theme 0 drops the title bar and keeps the default dialog theme.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View contentView = inflater.inflate(R.layout.dialog_name_input, container, false);
		TextView message = contentView.findViewById(R.id.message);
		ViewGroup editParent = contentView.findViewById(R.id.edit_parent);
		Button ok = contentView.findViewById(R.id.ok);
		Button cancel = contentView.findViewById(R.id.cancel);

		// Create a textinputlayout to show prefix suffix for the edit
		TextInputLayout editLayout = new TextInputLayout(new ContextThemeWrapper(getContext(), requireActivity().getTheme()));
		editLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		editParent.addView(editLayout);

		// Create the contained edittext
		TextInputEditText edit = new TextInputEditText(new ContextThemeWrapper(getContext(), requireActivity().getTheme()));
		// Giving the field an id lets the framework save and restore its typed text when the
		// dialog is recreated.
		edit.setId(R.id.file_name);
		edit.setRawInputType(InputType.TYPE_CLASS_TEXT);
		edit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		editLayout.addView(edit);

		// Initialize from arguments
		Bundle args = requireArguments();
		int position = args.getInt("it.selvitia.filechooser.position");
		String name = args.getString("it.selvitia.filechooser.name");

		// Set initial dialog title and value
		if (name == null)
			name = "";

		// For example, "song.mid" gives base "song" in the field with the cursor at its end and
		// ".mid" as the suffix; a name with an empty extension gets no suffix.
		String baseName = FileNameUtils.getBaseName(name);
		String extension = FileNameUtils.getExtension(name);

		message.setText(requireContext().getResources().getString(R.string.file_list_rename_request, name));
		edit.setText(baseName);
		edit.setSelection(baseName.length());

		if (extension.length() > 0)
			editLayout.setSuffixText("." + extension);

		// Initialize text validity
		ok.setEnabled(!TextUtils.isEmpty(edit.getText()));

		// Listen to edittext changes to update button enabled state
		RenameClickListener clickListener = new RenameClickListener(FileListRenameDialog.this, edit, baseName, position, extension);
		// The watcher keeps ok's enabled state in step with later edits, after the initial state
		// set above.
		edit.addTextChangedListener(new TextWatcherAdapter(1, ok));
		ok.setOnClickListener(clickListener);
		cancel.setOnClickListener(new IdClickListener(8, FileListRenameDialog.this));
		edit.requestFocus();

		// The dialog already exists when its view is created, so its window can ask for the soft
		// keyboard to show for the focused field.
		Window window = FileListRenameDialog.this.requireDialog().getWindow();
		Objects.requireNonNull(window);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		return contentView;
	}

}
