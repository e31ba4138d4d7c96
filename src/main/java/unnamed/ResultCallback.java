package unnamed;

/**
 * Told how a load ended. Several unrelated classes implement this only as a marker; for them both
 * answers are false (not handled).
 */
public interface ResultCallback {
    default boolean onException(Exception exception) {
        return false;
    }

    default boolean onResult(LoadResult result) {
        return false;
    }
}
