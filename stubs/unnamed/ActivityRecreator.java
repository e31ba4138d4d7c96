/** Stand-in: AndroidX/Material internals: the ActivityThread methods that stop an activity during recreation, looked up once; each is null when the platform does not have it. */
package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The ActivityThread methods that stop an activity during recreation, looked up once; each is null
 * when the platform does not have it.
 */
public final class ActivityRecreator {
    public static final Method performStopActivityWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity = find(IBinder.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Method find(Class<?>... types) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", types);
            method.setAccessible(true);
            return method;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
