/** Stand-in: merged library code internals: an action run before a pending call is removed (TaskRunner kind 16). */
package unnamed;

/** An action run before a pending call is removed (TaskRunner kind 16). */
public interface PendingAction {
    void run();
}
