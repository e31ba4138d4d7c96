/** Stand-in: internals of the merged library code: an action run before a pending call is removed (TaskRunner kind 16). */
package unnamed;

/** An action run before a pending call is removed (TaskRunner kind 16). */
public interface PendingAction {
    void run();
}
