/** Stand-in: internals of the merged library code: an action run later. */
package unnamed;

/**
 * An action run later.
 */
public interface DeferredAction {
    void perform();
}
