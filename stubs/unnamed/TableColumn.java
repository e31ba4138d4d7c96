/** Stand-in: Room internals: one column of a table schema, as an entity declares it or as PRAGMA table_info reports it. */
package unnamed;

import java.util.Locale;

/**
 * One column of a table schema, as an entity declares it or as PRAGMA table_info reports it.
 * primaryKeyPosition is the column's place in the PRIMARY KEY clause (0 if not a key), createdFrom
 * is 1 for a column built from the entity and 2 for one read from the database.
 */
public final class TableColumn {
    public static final int CREATED_FROM_DATABASE = 2;

    public final int primaryKeyPosition;
    public final int createdFrom;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    /** The SQLite type affinity derived from type: 1 NUMERIC, 2 TEXT, 3 INTEGER, 4 REAL, 5 BLOB. */
    public final int affinity;

    public TableColumn(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.affinity = findAffinity(type);
    }

    /** SQLite's rules for the affinity of a declared type, in SQLite's order. */
    private static int findAffinity(String type) {
        if (type == null) {
            return 5;
        }
        String upper = type.toUpperCase(Locale.US);
        if (upper.contains("INT")) {
            return 3;
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return 2;
        }
        if (upper.contains("BLOB")) {
            return 5;
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return 4;
        }
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableColumn)) {
            return false;
        }
        TableColumn other = (TableColumn) o;
        if (primaryKeyPosition != other.primaryKeyPosition || !name.equals(other.name) || notNull != other.notNull) {
            return false;
        }
        // A default is compared only when both sides say where they came from and one of them
        // declares it.
        if (createdFrom != 0 && other.createdFrom != 0 && (defaultValue != null || other.defaultValue != null)
                && (defaultValue == null || !defaultValue.equals(other.defaultValue))) {
            return false;
        }
        return affinity == other.affinity;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + affinity;
        result = 31 * result + (notNull ? 1231 : 1237);
        return 31 * result + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return name + " " + type + (notNull ? " not null" : "") + (primaryKeyPosition > 0 ? " key " + primaryKeyPosition : "")
                + (defaultValue != null ? " default " + defaultValue : "");
    }
}
