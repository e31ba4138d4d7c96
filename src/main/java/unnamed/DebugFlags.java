package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Build-wide switches for debug logging, and a few small helpers that the logging code and the
 * screens share. Every flag is off in a release build; a developer may turn one on at run time.
 */
public final class DebugFlags {

    /**
     * General debug logging.
     */
    public static boolean enabled = false;

    /**
     * Logs every preference change.
     */
    public static boolean verbose = false;

    public static boolean verboseLogging = false;

    /**
     * When set, analytics skips its collection setup.
     */
    public static boolean skipCollectionSetup = false;

    /**
     * Result of the app check reported to analytics. Nothing in the app sets it, so it stays false.
     */
    public static boolean valid = false;

    private static Handler mainHandler;

    private DebugFlags() {
    }

    /**
     * The version code of the installed app, or 0 when the package manager does not know it.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The color of a color resource, or of a theme attribute naming a color; a resource id of 0
     * (or an attribute the theme leaves unset) gives color 0.
     */
    public static int resolveColor(int colorRes, Context context) {
        if (colorRes != 0 && "attr".equals(context.getResources().getResourceTypeName(colorRes))) {
            TypedValue value = new TypedValue();
            if (!context.getTheme().resolveAttribute(colorRes, value, true))
                return 0;
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return colorRes == 0 ? 0 : ContextCompat.getColor(context, colorRes);
    }

    /**
     * Runs the runnable on the main thread, after what is already queued there.
     */
    public static void post(Runnable runnable) {
        Handler handler;
        synchronized (DebugFlags.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(runnable);
    }
}
