package unnamed;

/**
 * Handler receiving a {@link PreferenceDatabase}.
 */
public abstract class PreferenceDatabaseHandler {
    /**
     * Handles the given {@link PreferenceDatabase}.
     */
    public abstract void handle(PreferenceDatabase database);
}
