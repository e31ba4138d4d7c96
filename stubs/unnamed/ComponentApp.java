/** Stand-in: Firebase internals: stand-in for the Firebase app (com.google.firebase.FirebaseApp), which is not served here: no default app is ever initialized, so getInstance throws as Firebase does in that case. */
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
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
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
