/** Stand-in: Firebase internals: small string joins. */
package unnamed;

/**
 * Small string joins.
 */
public final class StringsHelper {
    private StringsHelper() {
    }

    /** The prefix followed by the builder's text. */
    public static String prepend(StringBuilder builder, String prefix) {
        return prefix + builder;
    }
}
