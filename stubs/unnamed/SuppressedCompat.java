/** Stand-in: internals of the merged library code: throwable.addSuppressed found by reflection, or null on a platform without it. */
package unnamed;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed found by reflection, or null on a platform without it.
 */
public final class SuppressedCompat {
    public static final Method addSuppressedMethod = find();

    private SuppressedCompat() {
    }

    private static Method find() {
        for (Method method : Throwable.class.getMethods()) {
            if (method.getName().equals("addSuppressed")) {
                Class[] types = method.getParameterTypes();
                if (types.length == 1 && types[0] == Throwable.class) {
                    return method;
                }
            }
        }
        return null;
    }
}
