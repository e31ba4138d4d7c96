/** Stand-in: Firebase internals: a component that is made available later; tells when it was asked for but is still missing. */
package unnamed;

/**
 * A component that is made available later; tells when it was asked for but is still missing.
 */
public class DeferredComponent {

    public void reportMissing() {
        throw new IllegalStateException("Deferred component is not available");
    }
}
