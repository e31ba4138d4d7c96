package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * The OK of a storage request dialog. kind 1 lets the user pick the Home folder (a document
 * tree); the result comes back to the activity under the request code of the arguments.
 */
public final class RequestClickListener implements DialogInterface.OnClickListener {
    public static final String REQUEST_CODE_KEY = "it.selvitia.midi.file.requestCode";

    public final Activity activity;
    public final int kind;
    public final Bundle arguments;

    public RequestClickListener(Activity activity, int kind, Bundle arguments) {
        this.activity = activity;
        this.kind = kind;
        this.arguments = arguments;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestCode = arguments != null ? arguments.getInt(REQUEST_CODE_KEY) : 0;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.failSafe(e);
        }
    }
}
