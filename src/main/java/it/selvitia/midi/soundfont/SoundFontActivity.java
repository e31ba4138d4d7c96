package it.selvitia.midi.soundfont;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.midi.MidiApplication;
import it.selvitia.midi.R;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.CallbackAdapter;
import unnamed.DebugFlags;
import unnamed.EntryListState;
import unnamed.InsetsActivity;
import unnamed.InstrumentScreenState;
import unnamed.MidiPlayerController;
import unnamed.SoundFontToolbar;

/**
 * Activity of the SoundFont setups: hosts {@link SoundFontListFragment}, which lists the
 * SoundFonts of the selected setup of the player. New SoundFonts come from the file chooser
 * (request code 1101).
 */
public class SoundFontActivity extends InsetsActivity {
    public static final String LIST_FRAGMENT_TAG = "LIST_FRAGMENT_TAG";
    public static final int REQUEST_SOUNDFONT_FILE = 1101;

    /** Chooser state flags, kept for the chooser requests */
    public static int STATE;

    /** The preferences of the settings screen (SoundFont defaults, file list filter) */
    public AppPreferences settings;

    /** The user state: the last SoundFont folder */
    public InstrumentScreenState folderState;

    /** The player, which holds the SoundFont setup */
    public MidiPlayerController setupManager;

    public SoundFontToolbar appBar;

    /** The list state: a dropped entry makes the list reload the setup */
    public final EntryListState state = new EntryListState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DebugFlags.enabled)
            Log.d("SoundFontActivity", "onCreate");

        initEdgeToEdge(savedInstanceState);

        MidiApplication application = (MidiApplication) getApplication();
        settings = application.appPreferences;
        folderState = application.settings;

        setContentView(R.layout.activity_soundfont);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportToolbar(toolbar);
        appBar = new SoundFontToolbar(toolbar);
        state.entryListener = index -> {
            SoundFontListFragment list = (SoundFontListFragment) getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
            if (list != null)
                list.refresh();
        };
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setupManager = MidiPlayerController.recover(this);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.soundfont_container, new SoundFontListFragment(), LIST_FRAGMENT_TAG)
                    .commit();
        }
    }

    /**
     * Opens the file chooser for SoundFont files, starting from the last folder.
     */
    public final void chooseSoundFontFile() {
        new CallbackAdapter(0, this).a((StorageItemDocument) null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            chooseSoundFontFile();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SOUNDFONT_FILE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ArrayList files = FileListActivity.getResult(data, resultCode);
        if (files == null || files.isEmpty())
            return;
        StorageItem parent = ((StorageItem) files.get(0)).getParent();
        if (parent != null)
            folderState.lastSoundfontStorageItem.setValue(parent);
        SoundFontListFragment fragment = (SoundFontListFragment) getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
        if (fragment != null)
            fragment.addSoundFonts((List<StorageItem>) files);
    }
}
