/** Stand-in: AndroidX/Material internals: told when the first activity of the process is created, started and resumed. */
package unnamed;

/**
 * Told when the first activity of the process is created, started and resumed.
 */
public interface InitializationListener {
    void onCreate();

    void onStart();

    void onResume();
}
