/** Stand-in: Room internals: a named index of a table over the listed columns, in order. */
package unnamed;

import java.util.List;

/** A named index of a table over the listed columns, in order. */
public final class TableIndex {
    public final String name;
    public final List columns;

    public TableIndex(String name, List columns) {
        this.name = name;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableIndex)) {
            return false;
        }
        TableIndex other = (TableIndex) o;
        return name.equals(other.name) && columns.equals(other.columns);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + columns.hashCode();
    }

    @Override
    public String toString() {
        return name + " " + columns;
    }
}
