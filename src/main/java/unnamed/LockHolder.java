package unnamed;

/**
 * An object whose lock an update waits for before it is dispatched (see DispatchTask type 12).
 */
public final class LockHolder {
}
