package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Takes and gives back the lasting read permission to a document tree chosen by the user.
 */
public final class UriPermissions {
    private static final int READ = Intent.FLAG_GRANT_READ_URI_PERMISSION;

    private UriPermissions() {
    }

    /**
     * Keeps the read permission to uri; persist keeps it across restarts.
     */
    public static void grantPermission(Context context, Uri uri, boolean persist) {
        try {
            if (persist)
                context.getContentResolver().takePersistableUriPermission(uri, READ);
            else
                context.grantUriPermission(context.getPackageName(), uri, READ);
        } catch (SecurityException e) {
            if (DebugFlags.enabled)
                Log.w("UriPermissions", "Unable to take permission to " + uri, e);
        }
    }

    /**
     * Gives back the read permission to uri.
     */
    public static void revokePermission(Context context, Uri uri, boolean persist) {
        try {
            if (persist)
                context.getContentResolver().releasePersistableUriPermission(uri, READ);
            else
                context.revokeUriPermission(uri, READ);
        } catch (SecurityException e) {
            if (DebugFlags.enabled)
                Log.w("UriPermissions", "Unable to release permission to " + uri, e);
        }
    }
}
