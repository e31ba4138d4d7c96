/** Stand-in: merged library code internals: an action run later. */
package unnamed;

/**
 * An action run later.
 */
public interface DeferredAction {
    void perform();
}
