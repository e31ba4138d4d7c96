/** Stand-in: internals of the merged library code: called once setup has a provider ready. */
package unnamed;

/**
 * Called once setup has a provider ready.
 */
public interface SetupCallback {
    void onSetup(ValueProvider provider);
}
