/** Stand-in: gRPC/OkHttp internals: state check of the merged gRPC code. */
package unnamed;

/** State check of the merged gRPC code. */
public final class Preconditions3 {
    private Preconditions3() {
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
