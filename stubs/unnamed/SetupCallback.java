/** Stand-in: merged library code internals: called once setup has a provider ready. */
package unnamed;

/**
 * Called once setup has a provider ready.
 */
public interface SetupCallback {
    void onSetup(ValueProvider provider);
}
