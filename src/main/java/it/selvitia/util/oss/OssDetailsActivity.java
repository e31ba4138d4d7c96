package it.selvitia.util.oss;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.CompatUtils$InsetUsage;

import java.util.Objects;

import unnamed.DebugFlags;
import unnamed.InsetUsageQuad;
import unnamed.InsetsActivity;
import unnamed.InsetsHelper;

/**
 * The activity showing licensing details for a single third-party OSS component
 * <p>
 * The activity is launched with an intent requiring the following extras:
 * <ul>
 * <li><b>oss.text</b>: the text of the license</li>
 * <li><b>oss.theme</b>: the theme to apply to the activity, or 0 to use parent theme</li>
 * <li><b>oss.title</b>: the title of the activity</li>
 * </ul>
 */
public class OssDetailsActivity extends InsetsActivity {
    /**
     * The theme applied by default to this activity
     */
    public static final int DEFAULT_THEME = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent;
        int theme;
        Toolbar toolbar;
        TextView textView;

        if (DebugFlags.enabled)
            Log.d(tag, "onCreate");
        initEdgeToEdge(savedInstanceState);

        intent = getIntent();
        theme = intent.getIntExtra("oss.theme", DEFAULT_THEME);
        // The theme must be set before setContentView so the inflated views use it; a value of 0
        // keeps the declared theme.
        if (theme != 0)
            setTheme(theme);

        setContentView(R.layout.oss_activity_details);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar is optional in this layout, and without it no title is set.
        if (toolbar != null) {
            setSupportToolbar(toolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            setTitle(intent.getCharSequenceExtra("oss.title"));
        }

        textView = findViewById(R.id.oss_license_text);
        // A missing oss.text leaves the view empty.
        textView.setText(intent.getStringExtra("oss.text"));
        // Only the second inset side depends on the toolbar: it is ignored when a toolbar exists
        // and padded otherwise.
        InsetsHelper.applyInsets(textView, new InsetUsageQuad(
                CompatUtils$InsetUsage.PADDING,
                toolbar != null ? CompatUtils$InsetUsage.IGNORE : CompatUtils$InsetUsage.PADDING,
                CompatUtils$InsetUsage.PADDING,
                CompatUtils$InsetUsage.PADDING));
    }
}
