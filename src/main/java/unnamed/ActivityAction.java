package unnamed;

/**
 * An action that needs an activity able to take fragment transactions. InsetsActivity runs it at
 * once, or queues it until its next onPostResume.
 */
public interface ActivityAction {
    void onResult(InsetsActivity activity);
}
