package it.selvitia.midi;

import static it.selvitia.midi.FilesTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.filechooser.FileListFragment;
import it.selvitia.midi.dialog.FileInfoBottomSheet;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * File management in the chooser: rename (the extension stays, a name in use is settled by the
 * storage), delete after the confirmation, and the file info sheet of the loaded song.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagementTest extends TestHost {

	@Test
	public void renameAndDeleteInChooserThenFileInfo() throws Exception {
		File home = new File(Environment.getExternalStorageDirectory(), "Home");
		writeKar(new File(home, "a.mid"));
		writeKar(new File(home, "b.kar"));
		writeKar(new File(home, "c.kar"));
		ActivityController<MidiActivityMain> main = startMain();
		ActivityController<FileListActivity> chooser = openLocalChooser(main.get(), FolderDocumentsProvider.serve(home));
		FileListFragment list = chooser.get().fragment;
		waitFor("the Home listing", () -> names(list).size() == 3);

		// Rename b.kar: only the base name is edited, an empty one is refused
		ActionMode mode = select(list, "b.kar");
		list.onActionItemClicked(mode, mode.getMenu().findItem(R.id.rename));
		idle();
		DialogFragment rename = (DialogFragment) chooser.get().getSupportFragmentManager().findFragmentByTag("FILE_LIST_EDIT_NAME_DIALOG");
		assertNotNull("no rename dialog", rename);
		EditText name = rename.requireView().findViewById(R.id.file_name);
		Button ok = rename.requireView().findViewById(R.id.ok);
		assertEquals("b", name.getText().toString());
		assertEquals(".kar", ((TextInputLayout) name.getParent().getParent()).getSuffixText().toString());
		name.setText("");
		assertFalse(ok.isEnabled());
		name.setText("song");
		ok.performClick();
		idle();
		assertTrue(new File(home, "song.kar").exists());
		assertFalse(new File(home, "b.kar").exists());
		waitFor("the new name", () -> names(list).contains("song.kar"));

		// Rename to a name in use: the file keeps both, the storage numbers the new name
		mode = select(list, "song.kar");
		list.onActionItemClicked(mode, mode.getMenu().findItem(R.id.rename));
		idle();
		rename = (DialogFragment) chooser.get().getSupportFragmentManager().findFragmentByTag("FILE_LIST_EDIT_NAME_DIALOG");
		((EditText) rename.requireView().findViewById(R.id.file_name)).setText("c");
		rename.requireView().findViewById(R.id.ok).performClick();
		idle();
		assertTrue(new File(home, "c.kar").exists());
		assertTrue(new File(home, "c (1).kar").exists());
		waitFor("the numbered name", () -> names(list).contains("c (1).kar"));

		// Delete asks first, naming the file; cancel keeps it, OK deletes it
		mode = select(list, "a.mid");
		list.onActionItemClicked(mode, mode.getMenu().findItem(R.id.delete));
		idle();
		AlertDialog ask = (AlertDialog) ((DialogFragment) chooser.get().getSupportFragmentManager()
				.findFragmentByTag("FILE_LIST_DELETE_DIALOG")).requireDialog();
		String message = ((TextView) ask.findViewById(android.R.id.message)).getText().toString();
		assertTrue(message + " / " + list.adapter.selectedPositions, message.contains("a.mid"));
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(new File(home, "a.mid").exists());
		List<String> left = names(list);
		assertFalse(left.contains("a.mid"));
		assertEquals(2, left.size());

		// The chosen song loads, and its info sheet names the file
		clickRow(list.recyclerList, left.indexOf("c.kar"));
		shadowOfMain(main, chooser);
		waitForSong(main.get(), "c.kar");
		main.get().findViewById(R.id.button_file_info).performClick();
		idle();
		FileInfoBottomSheet sheet = (FileInfoBottomSheet) main.get().getSupportFragmentManager().findFragmentByTag("FileInfoBottomSheet");
		assertNotNull("no file info sheet", sheet);
		waitFor("the file info", () -> sheet.metadataView != null && sheet.metadataView.getText().toString().contains("c.kar"));
	}

	/**
	 * Long-clicks the row of the file as the user does to start the selection, after closing the
	 * selection left from a rename (the close button of the action bar).
	 */
	private static ActionMode select(FileListFragment list, String file) {
		if (list.adapter.actionMode != null) {
			list.adapter.actionMode.finish();
			idle();
		}
		int position = names(list).indexOf(file);
		clickRow(list.recyclerList, -1 - position);
		ActionMode mode = list.adapter.actionMode;
		assertNotNull("no selection started", mode);
		Menu menu = mode.getMenu();
		list.onPrepareActionMode(mode, menu);
		return mode;
	}

	private static void shadowOfMain(ActivityController<MidiActivityMain> main, ActivityController<FileListActivity> chooser) {
		org.robolectric.Shadows.shadowOf(main.get()).receiveResult(chooser.getIntent(),
				org.robolectric.Shadows.shadowOf(chooser.get()).getResultCode(),
				org.robolectric.Shadows.shadowOf(chooser.get()).getResultIntent());
	}
}
