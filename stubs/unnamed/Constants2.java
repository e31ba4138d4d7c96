/** Stand-in: AndroidX/Material internals: a constant read where a context is set up. */
package unnamed;

/**
 * A constant read where a context is set up.
 */
public final class Constants2 {
    public static int value;

    private Constants2() {
    }
}
