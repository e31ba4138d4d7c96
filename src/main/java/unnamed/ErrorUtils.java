package unnamed;

/**
 * Throws for a broken state of a screen.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
