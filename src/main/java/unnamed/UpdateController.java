package unnamed;

/** Sends its current state to whoever listens. */
public interface UpdateController {
    void dispatchUpdate();
}
