/** Stand-in: Firebase internals: a value made on first use and kept; this base gives the stored value. */
package unnamed;

/**
 * A value made on first use and kept; this base gives the stored value.
 */
public class LazyValue {
    public Object value;
}
