/*
 * Turns each About dialog button into its action: the action index picks mail, a web page, the
 * store, an in-app screen or dismissal. Outside intents go through open, which swallows a missing
 * handler so the click just does nothing, while the two in-app screens are started directly. The
 * context comes from the dialog at click time, not when the listener is made.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import it.selvitia.midi.MidiActivityGdprEdit;
import it.selvitia.midi.R;
import it.selvitia.midi.dialog.AboutDialog;
import it.selvitia.util.oss.OssActivity;
import it.selvitia.util.web.WebActivity;

import java.util.Locale;

/**
 * The buttons of the About dialog, by index: 0 email, 1 facebook, 2 web, 3 privacy choices, 4 rate,
 * 5 open source licences, 6 ok.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutDialog dialog;
    public final int action;

    public AboutClickListener(AboutDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws if the dialog is no longer attached when the click arrives.
        Context context = dialog.requireContext();
        switch (action) {
            case 0:
                open(context, new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + context.getString(R.string.about_email_address)))
                        .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)));
                break;
            case 1:
                open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.about_facebook_url))));
                break;
            case 2:
                open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.about_web_url))));
                break;
            case 3:
                // The privacy choices screen, whose menu also opens the privacy policy page.
                context.startActivity(new Intent(context, MidiActivityGdprEdit.class));
                break;
            case 4:
                // The market scheme is tried first; when no app handles it, open returns false and
                // the https store page is tried instead, and if that also fails nothing happens.
                if (!open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))))
                    open(context, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                break;
            case 5:
                Intent intent = new Intent(context, OssActivity.class);
                intent.putExtra("oss.entries", AboutDialog.ossEntries);
                intent.putExtra("oss.title", context.getString(R.string.open_source_licenses));
                context.startActivity(intent);
                break;
            default:
                // Index 6 and any other value not listed above close the dialog.
                dialog.dismiss();
                break;
        }
    }

    /**
     * Returns false only for ActivityNotFoundException; any other exception from startActivity
     * reaches the caller.
     */
    private static boolean open(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
