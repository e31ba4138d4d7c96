package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A searchable list picker opened from a button: a dialog with a filter field over the list that
 * {@link #createAdapter()} gives. The button shows only while {@link #createKey()} has a list to
 * show, and the dialog's visibility and filter text survive the activity's recreation.
 */
public abstract class SaveStateDialog {

	public static final int DEFAULT_MODE = 0;

	/**
	 * The dialog is kept here from the start, so its state can be saved whether or not it was
	 * shown.
	 */
	public static final class DialogHolder {
		public AlertDialog dialog;
	}

	public final Activity hostActivity;
	public final Button button;
	public final View parent;
	public final int mode;
	public final LayoutInflater inflater;
	public final DialogHolder dialogHolder = new DialogHolder();

	/**
	 * Instance state keys: whether the dialog was showing, and the filter text.
	 */
	public final String showingKey;
	public final String messageKey;

	/**
	 * The filter text typed in the dialog, null until one is typed.
	 */
	public String query;

	public TextInputLayout inputLayout;
	public EditText inputText;
	public ListView listView;
	public FilterableArrayAdapter adapter;

	/**
	 * Name of the listed items' kind, given to the adapters.
	 */
	public CharSequence adapterState;

	/**
	 * The key of the list last shown.
	 */
	public TimedKey currentKey;

	public boolean restoreShowing;

	public SaveStateDialog(Activity activity, Button button, View parent, Bundle savedInstanceState, int mode) {
		this.hostActivity = activity;
		this.button = button;
		this.parent = parent;
		this.mode = mode;
		this.inflater = LayoutInflater.from(activity);
		String name = getClass().getName();
		this.showingKey = name + ".showing";
		this.messageKey = name + ".filter";

		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		inputLayout = new TextInputLayout(activity);
		inputText = new TextInputEditText(inputLayout.getContext());
		inputText.setSingleLine(true);
		inputLayout.addView(inputText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		content.addView(inputLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		listView = new ListView(activity);
		content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> list, View view, int position, long id) {
				dialogHolder.dialog.dismiss();
				onItemSelected(adapter, position);
			}
		});
		inputText.addTextChangedListener(new MultiTextWatcher(0, this));
		dialogHolder.dialog = new AlertDialog.Builder(activity).setView(content).create();

		if (savedInstanceState != null) {
			String filter = savedInstanceState.getString(messageKey);
			if (filter != null) {
				inputText.setText(filter);
			}
			// Shown again by the first update(), once the subclass is ready.
			restoreShowing = savedInstanceState.getBoolean(showingKey, false);
		}
	}

	/**
	 * The key of the list to show, or null when there is none.
	 */
	public abstract TimedKey createKey();

	/**
	 * Writes the hint of the filter field from the current list.
	 */
	public abstract void updateHint();

	/**
	 * The adapter of the list to show, or null when there is none.
	 */
	public abstract FilterableArrayAdapter createAdapter();

	public abstract void onItemSelected(BaseAdapter adapter, int position);

	/**
	 * Shows the button while there is a list, and reloads an open dialog when the list changed.
	 */
	public final void update() {
		TimedKey key = createKey();
		button.setVisibility(key != null ? View.VISIBLE : View.GONE);
		if (key == null) {
			currentKey = null;
			if (dialogHolder.dialog.isShowing()) {
				dialogHolder.dialog.dismiss();
			}
			return;
		}
		if (restoreShowing) {
			restoreShowing = false;
			show();
		} else if (!key.equals(currentKey) && dialogHolder.dialog.isShowing()) {
			reload();
		}
	}

	/**
	 * Opens the dialog over the current list; nothing happens without one.
	 */
	public final void show() {
		if (reload()) {
			dialogHolder.dialog.show();
		}
	}

	public final boolean reload() {
		currentKey = createKey();
		adapter = createAdapter();
		if (adapter == null) {
			return false;
		}
		listView.setAdapter(adapter);
		updateHint();
		if (query != null && !query.isEmpty()) {
			adapter.getFilter().filter(query);
		}
		return true;
	}
}
