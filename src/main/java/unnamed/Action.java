package unnamed;

/**
 * A step that a timestamp holder runs after stamping its start time (see DispatchTask type 27).
 */
public interface Action {
    void run();
}
