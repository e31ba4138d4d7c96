package unnamed;

/**
 * Effect change listener of a pitch shift control.
 */
public interface FxStateListener extends FxChangeListener {
}
