package unnamed;

/**
 * Handles the system back gesture for a view.
 */
public interface Listener {

    void onBack();
}
