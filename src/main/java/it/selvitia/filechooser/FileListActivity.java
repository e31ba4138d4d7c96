package it.selvitia.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.selvitia.midi.R;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;

import java.util.ArrayList;

import unnamed.DebugFlags;
import unnamed.DirectoryListTask;
import unnamed.InsetsActivity;

/**
 * The file chooser: lists folders and the files the filter accepts, searches below the current
 * folder, and returns the chosen items to the activity that started it (see
 * {@link #startChooser} and {@link #getResult}).
 */
public class FileListActivity extends InsetsActivity {
	private static final String TAG = "FileListActivity";
	private static final String FRAGMENT_TAG = "FILE_LIST_FRAGMENT_TAG";

	private static final String EXTRA_TITLE = "it.selvitia.filechooser.title";
	private static final String EXTRA_START = "it.selvitia.filechooser.start";
	private static final String EXTRA_DOCUMENT = "it.selvitia.filechooser.document";
	private static final String EXTRA_FILTER = "it.selvitia.filechooser.filter";
	private static final String EXTRA_FLAGS = "it.selvitia.filechooser.flags";
	private static final String EXTRA_HELPER = "it.selvitia.filechooser.helper";
	private static final String EXTRA_RESULT = "it.selvitia.filechooser.result";

	/**
	 * The theme attributes the chooser reads.
	 */
	public static final int[] ATTRS = { R.attr.fileListDeleteSwipeColorId };

	/**
	 * The list of the current folder or search.
	 */
	public FileListFragment fragment;

	public MediaFileInfoLoader viewModel;

	/**
	 * Opens the chooser.
	 *
	 * @param startFolder the folder shown first, or null
	 * @param document    the document folder the choice is limited to, or null
	 * @param flags       1 roots allowed, 2 only the given folder, 8 several items with accept,
	 *                    0x10 delete, 0x20 rename, 0x40 scan order
	 */
	public static void startChooser(Activity activity, int requestCode, String title, StorageItem startFolder,
			StorageItemDocument document, FileListFilter filter, int flags, FileListHelper helper) {
		Intent intent = new Intent(activity, FileListActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_START, startFolder);
		intent.putExtra(EXTRA_DOCUMENT, document);
		intent.putExtra(EXTRA_FILTER, filter);
		intent.putExtra(EXTRA_FLAGS, flags);
		intent.putExtra(EXTRA_HELPER, helper);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * @return the chosen items, or null when nothing was chosen
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList getResult(Intent data, int resultCode) {
		if (resultCode != Activity.RESULT_OK || data == null)
			return null;
		return (ArrayList<StorageItem>) data.getSerializableExtra(EXTRA_RESULT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (DebugFlags.enabled)
			Log.d(TAG, "onCreate");

		initEdgeToEdge(savedInstanceState);

		setContentView(R.layout.activity_file_list);
		setSupportToolbar((Toolbar) findViewById(R.id.toolbar));

		Intent intent = getIntent();
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(intent.getStringExtra(EXTRA_TITLE));

		final StorageItem startFolder = (StorageItem) intent.getSerializableExtra(EXTRA_START);
		final StorageItem document = (StorageItem) intent.getSerializableExtra(EXTRA_DOCUMENT);
		final FileListFilter filter = (FileListFilter) intent.getSerializableExtra(EXTRA_FILTER);
		final int flags = intent.getIntExtra(EXTRA_FLAGS, 0);
		final FileListHelper helper = (FileListHelper) intent.getSerializableExtra(EXTRA_HELPER);

		viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
			@NonNull
			@Override
			@SuppressWarnings("unchecked")
			public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
				return (T) new MediaFileInfoLoader(startFolder != null ? startFolder : document, document, filter, flags, helper);
			}
		}).get(MediaFileInfoLoader.class);

		if (savedInstanceState == null) {
			fragment = new FileListFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.file_list_container, fragment, FRAGMENT_TAG)
					.commit();
		} else {
			fragment = (FileListFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.file_list_options, menu);
		SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				search(query);
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			getOnBackPressedDispatcher().onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Searches below the current folder for files whose name holds the query.
	 */
	public final void search(String query) {
		StorageItem folder = viewModel.currentItem;
		if (folder == null || query == null || query.isEmpty())
			return;
		viewModel.executeTask(new FileListSearchTask(viewModel, viewModel.filter, folder, query));
	}

	@Override
	public void onBackPressed() {
		StorageItem current = viewModel.currentItem;
		if (current != null && viewModel.currentPath != null) {
			// Leave the search for the folder it started in
			viewModel.executeTask(new DirectoryListTask(viewModel, viewModel.filter, current, null));
			return;
		}
		StorageItem parent = current != null ? current.getParent() : null;
		if (parent != null && fragment != null && fragment.isValidItem(parent)) {
			fragment.navigateTo(parent, current);
			return;
		}
		super.onBackPressed();
	}

	/**
	 * A single folder opens; otherwise the items are the result of the chooser.
	 */
	public final void onItemsSelected(ArrayList<StorageItem> results) {
		if (results.size() == 1 && results.get(0).isDirectory()) {
			fragment.navigateTo(results.get(0), null);
			return;
		}
		Intent data = new Intent();
		data.putExtra(EXTRA_RESULT, results);
		setResult(Activity.RESULT_OK, data);
		finish();
	}
}
