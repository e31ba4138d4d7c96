/** Stand-in: AndroidX/Material internals: marks traced sections. */
package unnamed;

/** Marks traced sections. No tracing library is present, so nothing is recorded. */
public final class TraceSupport {
    private TraceSupport() {
    }

    public static void enter() {
    }
}
