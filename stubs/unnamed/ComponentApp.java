/** Stand-in: Firebase internals: the Firebase app (com.google.firebase.FirebaseApp); none is ever set up, so getInstance throws. */
package unnamed;

/**
 * Stand-in for the Firebase app (com.google.firebase.FirebaseApp), which is not served here: no
 * default app is ever initialized, so getInstance throws as Firebase does in that case.
 */
public final class ComponentApp {
    public final ComponentRegistry components = new ComponentRegistry();

    private ComponentApp() {
    }

    public static ComponentApp getInstance() {
        throw new IllegalStateException("no Firebase app in this program");
    }

    public final void checkNotDeleted() {
    }

    /** The app's components by interface; holds none here. */
    public static final class ComponentRegistry {
        public Object get(Class type) {
            return null;
        }
    }
}
