/*
 * Immutable name and value pair whose name is normalized by Util2 on construction, with equality
 * and hashing built from both fields.
 */
package unnamed;

public final class StringPair {
    public final String name;
    public final String value;

    static {
        Util2.toFieldKey(0);
        Util2.toFieldKey(1);
    }

    public StringPair(String name, String param) {
        this.name = Util2.normalize(name);
        this.value = param;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other != null && this.getClass() == other.getClass()) {
            StringPair o = (StringPair) other;
            // The name is compared first, and the value is checked only when the names match.
            return !Util2.areEqual(this.name, o.name) ? false : Util2.areEqual(this.value, o.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The value is hashed first and then folded with the name, so value "a" (hash 97) and a
        // null name give 97 * 31 + 0 = 3007.
        int result = this.value != null ? this.value.hashCode() : 0;
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        return result;
    }
}
