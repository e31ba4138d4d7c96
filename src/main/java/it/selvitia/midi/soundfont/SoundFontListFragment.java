/*
 * Shows the sound fonts of the currently selected setup entry as a reorderable, multi-selectable
 * list, and keeps that list in step with the shared setup state. onStart registers the fragment as
 * a UI observer of the setup manager, and refresh() then takes the pending overlay as setupState,
 * reloading adapter items only when its version changes. Each on-screen edit (move, dismiss,
 * delete, volume) writes the adapter items back through setSoundFonts and calls updateModified,
 * which compares them with the saved entry to drive the modified flag, the options menu and the
 * back callback. saveChanges stores a new entry in the setup and hands it to a background task.
 * onStop clears setupState and lastSetupId so the next refresh reloads everything.
 */
package it.selvitia.midi.soundfont;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;
import it.selvitia.midi.midiplayer.impl.SoundFontSetup$SoundFontSetupEntry;
import it.selvitia.midi.midiprogram.MidiProgram;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.recyclerlist.ActionModeRecyclerListFragment;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import androidx.appcompat.view.ActionMode;
import unnamed.BackPressedCallback;
import unnamed.BackgroundTask;
import unnamed.BaseInsertAdapter;
import unnamed.ConfigurationRunnable;
import it.selvitia.midi.playlist.EditNameHelper;
import unnamed.DebugFlags;
import unnamed.EntryRunnable;
import unnamed.ErrorReporter;
import unnamed.FlexibleAdapter;
import unnamed.FragmentCallback;
import unnamed.IdClickListener;
import unnamed.IntValue;
import unnamed.DividerItemDecoration;
import unnamed.PresetGroup;
import unnamed.Refreshable;
import unnamed.SaveStateDialog;
import unnamed.SoundFontActionHelper;
import unnamed.SoundFontEntry;
import unnamed.SoundFontListAdapter;
import unnamed.SoundFontMenuListener;
import unnamed.SoundFontSetup;
import unnamed.SoundFontSetupState;
import unnamed.SoundFontViewModel;
import unnamed.UpdateSetupTask;
import unnamed.VolumeEvent;

/**
 * La lista di SoundFont in SoundFontActivity.
 */
public class SoundFontListFragment extends ActionModeRecyclerListFragment implements Refreshable {
	public SoundFontActivity activity;

	public SoundFontActionHelper soundFontActionHelper;

	/**
	 * Indica se sono state effettuate delle modifiche al sistema di sintesi che non sono state salvate
	 */
	public boolean modified = false;

	public String infoText;

	/**
	 * Setup corrente trovato da {@link #refresh()}
	 */
	public SoundFontSetupState setupState;

	/**
	 * Id numerico dell'ultimo setup caricato, finché non cambia non occorre ricaricare la lista delle SoundFont.
	 */
	public long lastSetupId;

	public SoundFontListAdapter adapter;
	/**
	 * Enabled only while modified is true, as set by updateModified, so back presses are
	 * intercepted only when there are unsaved changes.
	 */
	public final BackPressedCallback backCallback = new BackPressedCallback(3, this);
	public SoundFontViewModel viewModel;

	public final EditNameHelper dragSelectionHelper = new EditNameHelper(this, this, new FragmentCallback(this, 2));

	/**
	 * A null or empty list does nothing; otherwise each item becomes a configuration whose three
	 * boolean options are then overwritten from the activity settings.
	 */
	public final void addSoundFonts(List<StorageItem> list) {
		if (list == null || list.isEmpty())
			return;

		ArrayList<SoundFontConfiguration> configurationList = new ArrayList<>();

		for (StorageItem item : list) {
			SoundFontConfiguration configuration = new SoundFontConfiguration(item.uri, 100, null, false, false, false);

			configuration.sbEmulation = (Boolean) activity.settings.soundfontSbEmulate.value;
			configuration.noFx = (Boolean) activity.settings.soundfontNofx.value;
			configuration.alternativeStereo = (Boolean) activity.settings.soundfontAlternativeStereo.value;

			configurationList.add(configuration);
		}

		// Touch stays disabled until refresh sees a setup with a new version, so the user cannot
		// edit the list while the addition is queued.
		recyclerList.setListTouchDisabled(true);

		// The runnable is handed to runWhenReady instead of run here, so the setup change happens
		// when the setup manager allows it.
		activity.setupManager.runWhenReady(new ConfigurationRunnable(this, configurationList, -2, 7));

		activity.invalidateOptionsMenu();
	}

	/**
	 * Aggiorna il flag di modifica, il menu ed il BackPressedCallback.
	 */
	public final void updateModified() {
		// setupState is null before the first refresh and after onStop, so the comparison is
		// skipped then.
		if (setupState == null)
			return;

		List<SoundFontConfiguration> listSaved = setupState.setup.getEntry(setupState.selectedIndex).getSoundFontConfigurationList();
		List<SoundFontConfiguration> listOnScreen = setupState.getConfigurations();

		// Objects.equals compares the lists element by element, so moving an item away and back
		// again makes the lists equal and clears the flag.
		modified = !Objects.equals(listOnScreen, listSaved);

		activity.invalidateOptionsMenu();
		backCallback.setEnabled(modified);
	}

	/**
	 * Rimuove un elemento dalla lista.
	 */
	public final void removeEntry(final int index) {
		// As in addSoundFonts, the list stays untouchable until refresh receives the next setup
		// version.
		recyclerList.setListTouchDisabled(true);

		activity.setupManager.runWhenReady(new EntryRunnable(this, index, 8));

		// The entry listener is told right away, without waiting for the queued runnable to run.
		activity.state.entryListener.onEntryRemoved(index);
		activity.invalidateOptionsMenu();
	}

	/**
	 * Salva la lista di configurazioni corrente nel setup.
	 */
	public final void saveChanges() {
		// Without a current setup there is nothing to save into.
		if (setupState == null)
			return;

		SoundFontSetup setup = setupState.setup;
		ArrayList<SoundFontConfiguration> configurations = setupState.getConfigurations();
		SoundFontSetup$SoundFontSetupEntry entry = setup.getEntry(setupState.selectedIndex);
		SoundFontSetup$SoundFontSetupEntry newEntry = new SoundFontSetup$SoundFontSetupEntry(setupState.selectedIndex, entry.getName(), configurations);
		// The slot to replace is the one indexOf returns for the new entry, which carries
		// selectedIndex and keeps the old name with the on-screen configurations.
		setup.soundFontSetupEntries.set(SoundFontSetup$SoundFontSetupEntry.indexOf(newEntry), newEntry);

		// The background task gets a new SoundFontSetup built from the updated setup and runs on
		// the serial executor.
		new UpdateSetupTask(setupState).executeOnExecutor(BackgroundTask.serialExecutor, new SoundFontSetup[]{new SoundFontSetup(setup)});

		// The saved entry now holds the on-screen configurations, so the comparison normally
		// clears modified and disables the back callback.
		updateModified();
	}

	/**
	 * Mostra un messaggio tramite Snackbar.
	 */
	public final void showMessage(String message) {
		// A duration of 0 is Snackbar.LENGTH_LONG.
		Snackbar.make(requireActivity().findViewById(R.id.recyclerlist_coordinator), message, 0).show();
	}

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		if (item.getItemId() == R.id.delete) {
			List<SoundFontEntry> entriesToClose = new ArrayList<>();

			// The TreeSet visits selected positions in ascending order and drops duplicates, and
			// the entries are collected before removeSelected so they can still be read at their
			// old positions.
			for (Integer i : new TreeSet<Integer>(adapter.selectedPositions))
				entriesToClose.add((SoundFontEntry) adapter.getItem(i));

			// Rimuove la selezione
			adapter.removeSelected();

			// Rimuove le entry nel setup
			setupState.setSoundFonts(adapter.getItems());

			// Chiude le SoundFontEntry
			for (SoundFontEntry entry : entriesToClose)
				entry.close();

			// The adapter is notified only after the setup has the new list and the removed
			// entries are closed.
			adapter.notifyListChanged();
			updateModified();

			// Termina
			adapter.finishActionMode();
			// Returning true marks the delete action as handled after the action mode ends.
			return true;
		}

		// Any other action item is left to the caller.
		return false;
	}


	// Refreshable

	@Override
	public final void refresh() {
		// Trova il setup corrente, che potrebbe non essere disponibile
		SoundFontSetupState newSetup = activity.setupManager.getPendingOverlay();

		// With no setup available, only the menu is refreshed and the previous setupState stays in
		// place.
		if (newSetup == null) {
			activity.invalidateOptionsMenu();
			return;
		}

		setupState = newSetup;

		// For example, after onStop resets lastSetupId to 0, the first refresh with version 5
		// reloads the list, while a later refresh still at version 5 skips the reload.
		if (lastSetupId != setupState.version) {
			lastSetupId = setupState.version;

			// Ripristina il touch events della lista
			recyclerList.setListTouchDisabled(false);

			// Carica la lista di SoundFontEntry
			adapter.setItems(setupState.getSoundFonts());
			// Recomputed after each reload because the new items may already differ from the saved
			// entry.
			updateModified();
		}

		// Riprende le operazioni di SoundFontActionHelper
		soundFontActionHelper.update();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		if (DebugFlags.enabled)
			Log.d("SoundFontListFragment", "onSaveInstanceState");

		super.onSaveInstanceState(outState);

		// The helper is null until onViewCreated, so nothing is saved before the view exists.
		SaveStateDialog soundFontActionHelper = this.soundFontActionHelper;
		if (soundFontActionHelper != null) {
			// The dialog's visibility is stored under the helper's own key, and the query only
			// when it is non-null.
			outState.putBoolean(soundFontActionHelper.showingKey, soundFontActionHelper.dialogHolder.dialog.isShowing());

			if (soundFontActionHelper.query != null)
				outState.putString(soundFontActionHelper.messageKey, soundFontActionHelper.query);
		}
	}

	@Override
	public final void onStart() {
		if (DebugFlags.enabled)
			Log.d("SoundFontListFragment", "onStart");

		super.onStart();

		// Riceve il setup corrente
		activity.setupManager.registerObserverUi(this);
	}

	@Override
	public final void onStop() {
		if (DebugFlags.enabled)
			Log.d("SoundFontListFragment", "onStop");

		super.onStop();

		// Smette di ricevere il setup corrente
		activity.setupManager.unregisterObserverUi(this);
		// Clearing these makes every method guarded by setupState a no-op while stopped, and
		// lastSetupId 0 forces a full reload on the next refresh.
		setupState = null;
		lastSetupId = 0;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (DebugFlags.enabled)
			Log.d("SoundFontListFragment", "onViewCreated");

		// Must come first, because every later step and most other methods go through activity.
		activity = (SoundFontActivity)requireActivity();

		infoText = getString(R.string.soundfont_presets_info);
		// Built once here and passed to the menu listener further down.
		final Object[] menuArgs = {ErrorReporter.createSpan(activity, false)};
		String title = getString(R.string.soundfont);

		((TextView)activity.appBar.titleView).setText(title);
		activity.appBar.setSubtitle(null);

		// Aggiunge il gestore dei pulsanti delle SoundFont
		soundFontActionHelper = new SoundFontActionHelper(this, activity.setupManager, (Button)activity.appBar.actionButton, recyclerList, savedInstanceState);
		((Button)activity.appBar.actionButton).setOnClickListener(new IdClickListener(22, this));
		// The app bar's action button is shown and now calls back into this fragment through the
		// listener with id 22.
		activity.appBar.setActionButtonVisible(true);

		// Crea il LayoutManager
		LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
		setLayoutManager(layoutManager);

		// Crea l'Adapter della lista
		adapter = new SoundFontListAdapter(this);
		setAdapter(adapter);

		// Crea il divisore della lista
		DividerItemDecoration itemDecoration = new DividerItemDecoration(activity);
		addItemDecoration(itemDecoration);

		setEmptyText(getString(R.string.soundfont_none));

		// Crea il ViewModel
		ViewModelStore store = getViewModelStore();
		ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
		ViewModelProvider provider = new ViewModelProvider(store, factory);
		final Class<SoundFontViewModel> cls = SoundFontViewModel.class;
		String canonicalName = cls.getCanonicalName();
		// getCanonicalName returns null for local and anonymous classes, and the key repeats the
		// default key ViewModelProvider uses in get(Class), so the instance is the same one other
		// default lookups return.
		if(canonicalName != null) {
			String name = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
			viewModel = (SoundFontViewModel) provider.get(name, cls);
		}
		else {
			// Returning here leaves the dialog observers, the menu provider and the back callback
			// unregistered.
			FlexibleAdapter.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
			return;
		}

		// Ricrea la finestra di dialogo di aggiunta
		viewModel.addDialogState.observe(getViewLifecycleOwner(), new FragmentCallback(this, 0));

		// Ricrea la finestra di dialogo di errore
		viewModel.errorDialogState.observe(getViewLifecycleOwner(), new FragmentCallback(this, 1));

		// Aggiunge il menu OptionsMenu
		requireActivity().addMenuProvider(new SoundFontMenuListener(this, menuArgs), getViewLifecycleOwner());

		// Aggiunge il BackPressedCallback
		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
	}

	// ActionModeRecyclerListFragment

	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		activity.getMenuInflater().inflate(R.menu.options_soundfont_action, menu);
		// With the optional-title hint set, the action bar may treat the title as optional.
		mode.setTitleOptionalHint(true);

		return true;
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// The count sets the plural title, for example 0, 1 or n selected, and the delete item is
		// enabled only when at least one item is selected.
		int selectedCount = adapter.selectedPositions.size();

		mode.setTitle(getPluralString(selectedCount, R.string.selected_0, R.string.selected_1, R.string.selected_n));

		BaseInsertAdapter.setItemEnabled(menu, R.id.delete, selectedCount > 0);

		return true;
	}

	// RecyclerListFragment

	@Override
	public final void onItemMoved(int from, int to) {
		// Moves made without a current setup are not written back.
		if (setupState == null)
			return;

		// The adapter already holds the new order, so its items become the setup's sound font
		// list.
		setupState.setSoundFonts(adapter.getItems());

		adapter.notifyListChanged();

		updateModified();
	}

	@Override
	public final void onItemClick(int index) {
		SoundFontEntry entry = (SoundFontEntry) adapter.getItem(index);
		// A single-sample entry has a preset group with exactly one preset and an info samsize of
		// 0.
		boolean isSingleSample = entry.presetGroup != null && entry.presetGroup.presets.size() == 1 && entry.presetGroup.info.samsize == 0;

		if (isSingleSample) {
			List<SoundFontConfiguration.PresetMapping> presetMappings = entry.configuration.presetMappings;
			// Exactly one mapping gives its destination program; none, several or a null list fall
			// back to PresetGroup.DEFAULT_PROGRAM.
			MidiProgram program = presetMappings != null && presetMappings.size() == 1 ? presetMappings.get(0).destination.toMidiProgram(null) : PresetGroup.DEFAULT_PROGRAM;

			// Avvia la finestra di dialogo per il preset
			Bundle bundle = new Bundle();
			bundle.putInt("it.selvitia.midi.INDEX_KEY", index);
			bundle.putParcelable("it.selvitia.midi.SELECTED_PROGRAM_KEY", program);
			// The dialog gets the entry index and the starting program through the bundle.
			new PresetDialog().showDialogWhenReady(activity, "PRESET_DIALOG", bundle);
		}
		else {
			// Avvia la lista dei preset
			PresetListFragment fragment = new PresetListFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("ENTRY_INDEX_PARAM_KEY", index);
			fragment.setArguments(bundle);

			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			// 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
			transaction.setTransition(4097);
			transaction.replace(R.id.soundfont_container, fragment, null);
			// The back stack entry lets Back return from the preset list to this list.
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	@Override
	public final boolean onItemDismissed(int index, boolean isDialog) {
		// Returning false refuses the dismissal while no setup is available.
		if (setupState == null)
			return false;

		// Only a dismissal with isDialog true removes the item; otherwise the result is false and
		// the list is left unchanged.
		if (isDialog) {
			SoundFontEntry entry = (SoundFontEntry) adapter.removeItem(index);

			// Rimuove l'entry
			setupState.setSoundFonts(adapter.getItems());

			// Chiude l'entry
			entry.close();

			adapter.notifyListChanged();
			updateModified();
		}

		return isDialog;
	}

	@Override
	public final void onItemChanged(int index, Object payload) {
		// A volume change updates the configuration and, if loaded, the preset group, while an
		// IntValue payload only recomputes the modified flag.
		if (payload instanceof VolumeEvent) {
			VolumeEvent event = (VolumeEvent)payload;
			SoundFontEntry entry = (SoundFontEntry) adapter.getItem(index);

			entry.configuration.volume = event.value;

			if (entry.presetGroup != null)
				entry.presetGroup.setVolume(event.value);
		}
		else if (payload instanceof IntValue) {
			updateModified();
		}
	}
}
