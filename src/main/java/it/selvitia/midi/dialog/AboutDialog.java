/*
 * Builds the About dialog from a layout. It shows a version line, several HTML text blocks with
 * clickable links, a version history read from an asset, and a row of buttons. Every button gets
 * an AboutClickListener with its own integer code, so one listener class serves all of them.
 * ossEntries lists third-party works, each with an optional credit line and a license location.
 */
package it.selvitia.midi.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;
import it.selvitia.util.oss.OssEntry;

import java.io.IOException;
import java.io.InputStream;

import unnamed.AboutClickListener;

public class AboutDialog extends XAppCompatDialogFragment {

    /**
     * In these entries a null second value means no credit line. The third value is either a foss/
     * asset path to a license text or a web address.
     */
    public static final OssEntry[] ossEntries = {
            new OssEntry("Circle Progress View", null, "foss/Circle-Progress-View_LICENSE.txt"),
            new OssEntry("mp3agic", null, "foss/mp3agic_LICENSE.txt"),
            new OssEntry("Google Material Design Icons", null, "foss/GoogleMaterialDesignIcons_LICENSE.txt"),
            new OssEntry("Material Design Icons", null, "foss/MaterialDesignIcons_LICENSE.txt"),
            new OssEntry("Freepik", "Designed by Sampleartist / Freepik", "http://www.freepik.com/"),
            new OssEntry("Reverb", "Reverb icon by Alex Sample from Noun Project (CC BY 3.0)", "https://thenounproject.com/browse/icons/term/reverb/"),
            new OssEntry("Boogaloo", null, "foss/OFL-Boogaloo.txt"),
            new OssEntry("Chicle", null, "foss/OFL-Chicle.txt"),
            new OssEntry("Kavoon", null, "foss/OFL-Kavoon.txt"),
            new OssEntry("Kode Mono", null, "foss/OFL-KodeMono.txt"),
            new OssEntry("Lobster Two", null, "foss/OFL-LobsterTwo.txt"),
            new OssEntry("Patua One", null, "foss/OFL-PatuaOne.txt"),
            new OssEntry("Salsa", null, "foss/OFL-Salsa.txt"),
            new OssEntry("Share", null, "foss/OFL-Share.txt"),
            new OssEntry("Yanone Kaffeesatz", null, "foss/OFL-YanoneKaffeesatz.txt"),
    };

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The style must be set in onCreate, before the dialog is built, for STYLE_NO_TITLE to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogAboutFragmentTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View dialog = inflater.inflate(R.layout.dialog_about, container);
        Context context = requireContext();

        // Load version name
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Just swallow, this is not possible
        }

        TextView x = dialog.findViewById(R.id.about1);
        // LinkMovementMethod makes links in the HTML text respond to taps; without it they render
        // but cannot be clicked. The view variable x is reused for each text block.
        x.setMovementMethod(LinkMovementMethod.getInstance());
        x.setText(Html.fromHtml(getString(R.string.version) + " " + versionName + ", \u00A92026 Samplesoft"));

        x = dialog.findViewById(R.id.about2);
        x.setMovementMethod(LinkMovementMethod.getInstance());
        x.setText(Html.fromHtml(
                getString(R.string.about1) + "<br><br>"
                + getString(R.string.about2) + "<br><br>"
                + getString(R.string.about3) + "<br><br>"
                + getString(R.string.analytics_note)
            ));

        x = dialog.findViewById(R.id.history);

        String historyStr = null;

        InputStream is = null;
        try {
            is = context.getAssets().open(context.getResources().getString(R.string.version_history_asset));
            // The buffer is sized from available() and filled by a single read. The bytes are then
            // decoded with the platform default charset.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            historyStr = new String(buffer);
        } catch (IOException e) {
            // Ignore
        } finally {
            // The stream is closed whether or not opening or reading failed, and a failure to
            // close is ignored.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                // Just swallow
            }
        }

        // If opening or reading the asset threw, historyStr is still null when it reaches
        // fromHtml.
        x.setText(Html.fromHtml(historyStr));

        // Codes 0 to 6 tell the shared AboutClickListener which button was pressed, so each button
        // needs a distinct code.
        dialog.findViewById(R.id.button_email).setOnClickListener(new AboutClickListener(this, 0));
        dialog.findViewById(R.id.button_facebook).setOnClickListener(new AboutClickListener(this, 1));
        dialog.findViewById(R.id.button_web).setOnClickListener(new AboutClickListener(this, 2));
        dialog.findViewById(R.id.privacy_policy).setOnClickListener(new AboutClickListener(this, 3));
        dialog.findViewById(R.id.rate_ok).setOnClickListener(new AboutClickListener(this, 4));
        dialog.findViewById(R.id.open_source).setOnClickListener(new AboutClickListener(this, 5));
        dialog.findViewById(R.id.ok).setOnClickListener(new AboutClickListener(this, 6));

        return dialog;
    }
}
