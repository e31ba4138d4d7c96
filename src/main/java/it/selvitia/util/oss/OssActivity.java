package it.selvitia.util.oss;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import it.selvitia.midi.R;

import java.util.Objects;

import unnamed.DebugFlags;
import unnamed.InsetsActivity;

/**
 * The activity showing the list of Third-party OSS components and relative licenses
 * <p>
 * The activity is launched with an intent requiring the following extras:
 * <ul>
 * <li><b>oss.entries</b>: the array of {@link OssEntry} parcelables with the metadata for known
 * OSS components</li>
 * <li><b>oss.theme</b>: the theme to apply to the activity, or 0 to use parent theme</li>
 * <li><b>oss.title</b>: the title of the activity</li>
 * </ul>
 */
public class OssActivity extends InsetsActivity {
    /**
     * The theme applied by default to this activity
     */
    public static final int DEFAULT_THEME = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent;
        int theme;

        if (DebugFlags.enabled)
            Log.d(tag, "onCreate");
        initEdgeToEdge(savedInstanceState);

        intent = getIntent();
        theme = intent.getIntExtra("oss.theme", DEFAULT_THEME);
        // The theme must be set before setContentView so the inflated views use it; a value of 0
        // keeps the declared theme.
        if (theme != 0)
            setTheme(theme);

        setContentView(R.layout.oss_activity);

        setSupportToolbar(findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        setTitle(intent.getCharSequenceExtra("oss.title"));

        // This runs only on first creation, because after recreation the fragment manager restores
        // the list fragment and adding it again would duplicate it.
        if (savedInstanceState == null) {
            OssListFragment fragment = new OssListFragment();
            FragmentTransaction transaction;

            // The whole extras bundle becomes the fragment arguments, so oss.entries and oss.theme
            // reach the list.
            fragment.setArguments(intent.getExtras());
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.oss_container, fragment, null);
            transaction.commit();
        }
    }
}
