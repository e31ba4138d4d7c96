/** Stand-in: Guava internals: one named value in a toString() description; entries are chained through next. */
package unnamed;

/** One named value in a toString() description; entries are chained through next. */
public final class ToStringEntry {
    public Object value;
    public ToStringEntry next;

    public ToStringEntry(int kind) {
    }
}
