/*
 * Callback contract of three hooks that take no arguments and return nothing.
 */
package unnamed;

public interface StateListener {
    void onStart();

    void onPause();

    void onStop();
}
