package unnamed;

/**
 * Throws the exceptions that the app raises for broken states and invalid arguments.
 */
public final class Errors {

    /**
     * The kind of the instance that a screen passes along with its callbacks.
     */
    public final int kind;

    public Errors(int kind) {
        this.kind = kind;
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Rethrows e unchanged when it is unchecked, otherwise wrapped in a RuntimeException.
     */
    public static void propagate(Exception e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }
}
