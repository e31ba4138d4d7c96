package unnamed;

/**
 * Throws the exception of a failed check. Each method throws; callers still return after the
 * call only so the compiler sees every path end.
 */
public final class Failures {
    private Failures() {
    }

    /** An argument that cannot be used */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An argument that cannot be used */
    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A call made in a state that does not allow it */
    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A state that should not happen */
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
