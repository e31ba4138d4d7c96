/*
 * Singleton evaluate result, shared through INSTANCE, that is always ready, never enabled and has
 * a null spec value.
 */
package unnamed;

public final class EmptyState extends AbstractEvaluateResult {
    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final Value getNullSpec() {
        return null;
    }
}
