package unnamed;

import java.io.IOException;

/**
 * Throw helpers: each method throws the named exception with the given message and never
 * returns normally.
 */
public final class FlexibleAdapter {

    private FlexibleAdapter() {
    }

    /**
     * Unsupported operation.
     */
    public static void p(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwAssertion(Throwable cause) {
        throw new AssertionError(cause);
    }

    public static void throwAssertionWithReturn(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentFromObject(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    /**
     * The message is the prefix followed by the value.
     */
    public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIoException(String message) throws IOException {
        throw new IOException(message);
    }
}
