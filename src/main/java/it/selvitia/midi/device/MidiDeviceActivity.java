/*
 * Hosts the MIDI device screen. onCreate sets up the edge-to-edge layout, the toolbar with an up
 * arrow, an analytics tracker and the MidiDeviceViewModel in the activity's store. It then adds
 * MidiDeviceFragment on first creation, or finds the restored one by tag. The fragment later asks
 * the same store for the view model, so the activity must create it first so that both share one
 * instance. The options menu opens a help dialog, and onResume reports the screen to analytics
 * through the tracker that onCreate set.
 */
package it.selvitia.midi.device;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.selvitia.midi.MidiApplication;
import it.selvitia.midi.R;
import it.selvitia.midi.dialog.HelpDialog;

import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.DebugFlags;
import unnamed.Failures;
import unnamed.InsetsActivity;
import unnamed.MidiDeviceViewModel;
import unnamed.InstrumentScreenState;

/**
 * Activity displaying the list of MIDI devices
 */
public class MidiDeviceActivity extends InsetsActivity {

    private static final String TAG = "MidiDeviceActivity";
    /**
     * The fragment is added and later found again after recreation under this tag, so both uses
     * must keep the same string.
     */
    private static final String DEVICE_FRAGMENT_TAG = "MIDIDEVICE_FRAGMENT_TAG";

    public AnalyticsTracker analytics;
    public MidiDeviceFragment deviceFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        if (DebugFlags.enabled)
            Log.d(TAG, "onCreate");

        initEdgeToEdge(savedInstanceState);

        AppPreferences preferences = ((MidiApplication) this.getApplication()).appPreferences;
        InstrumentScreenState settings = ((MidiApplication) this.getApplication()).settings;

        setContentView(R.layout.activity_device);
        setSupportToolbar((Toolbar) findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar is used without a null check, so the activity_device layout must
        // provide the toolbar that is set as the support toolbar just above.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Initialize analytics
        analytics = new AnalyticsTracker(this);

        // Create the view model shared with the device fragment
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory);
        Class<MidiDeviceViewModel> modelClass = MidiDeviceViewModel.class;
        String qualifiedName = modelClass.getCanonicalName();
        if (qualifiedName == null) {
            Failures.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The returned instance is dropped. The call only creates the view model in the activity's
        // store, under the key the fragment also builds, so the fragment receives this same
        // instance. The prefix plus the canonical name is the key form ViewModelProvider uses for
        // get(Class).
        provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

        // A null bundle means first creation. After a configuration change the FragmentManager
        // restores the added fragment itself, so adding it again here would put a second copy in
        // the container.
        if (savedInstanceState == null) {
            deviceFragment = new MidiDeviceFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.device_container, deviceFragment, DEVICE_FRAGMENT_TAG);
            transaction.commit();
        }
        else {
            deviceFragment = (MidiDeviceFragment) getSupportFragmentManager().findFragmentByTag(DEVICE_FRAGMENT_TAG);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options_device, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.help) {
            Bundle args = new Bundle();

            // Title and message are passed as string resource ids, not as text.
            args.putInt("it.selvitia.midi.title", R.string.help_device_title);
            args.putInt("it.selvitia.midi.message", R.string.help_device_text);

            new HelpDialog().showDialogWhenReady(this, "HELP_DIALOG", args);

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public final void onResume() {

        if (DebugFlags.enabled)
            Log.d(TAG, "onResume");

        super.onResume();
        // analytics is assigned in onCreate, which always runs before onResume.
        analytics.trackScreen(this, "Device");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

        if (DebugFlags.enabled)
            Log.d(TAG, "onSaveInstanceState");

        super.onSaveInstanceState(outState);
    }
}
