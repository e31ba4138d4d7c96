/*
 * Wraps a HashSet so that equality and hash depend on the entries alone. Two SetValue objects are
 * equal when their sets hold equal elements in any order, and the hash changes whenever the
 * entries change.
 */
package unnamed;

import java.util.HashSet;

public final class SetValue {
    public final HashSet entries;

    public SetValue() {
        this.entries = new HashSet();
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means only exact SetValue instances can match.
        if (o == null || SetValue.class != o.getClass()) {
            return false;
        }
        return this.entries.equals((Object)((SetValue)o).entries);
    }

    public final int hashCode() {
        return this.entries.hashCode();
    }
}
