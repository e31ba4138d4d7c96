package unnamed;

/**
 * An object that follows the lifecycle of the screen it belongs to.
 */
public interface LifecycleListener {
}
