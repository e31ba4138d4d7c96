/** Stand-in: Room internals: the schema of one table: its columns by name, its foreign keys and its indices. */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The schema of one table: its columns by name, its foreign keys and its indices. read() builds
 * the schema the database holds, to compare with the one the code expects (see KindedHolder).
 */
public final class TableSchema {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table's schema through SQLite's pragma functions; a missing table has no columns. */
    public static TableSchema read(PreferenceDatabase db, String tableName) {
        SQLiteDatabase database = db.database;
        return new TableSchema(tableName, readColumns(database, tableName), readForeignKeys(database, tableName),
                readIndices(database, tableName));
    }

    private static Map readColumns(SQLiteDatabase database, String tableName) {
        HashMap columns = new HashMap();
        try (Cursor cursor = database.rawQuery("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)",
                new String[]{tableName})) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                columns.put(name, new TableColumn(cursor.getInt(3), TableColumn.CREATED_FROM_DATABASE, name,
                        cursor.getString(1), cursor.isNull(4) ? null : cursor.getString(4), cursor.getInt(2) != 0));
            }
        }
        return columns;
    }

    /** Rows of one key share an id and are ordered by seq, so columns keep their declared order. */
    private static Set readForeignKeys(SQLiteDatabase database, String tableName) {
        HashSet foreignKeys = new HashSet();
        try (Cursor cursor = database.rawQuery(
                "SELECT id, seq, \"table\", \"from\", \"to\", on_update, on_delete FROM pragma_foreign_key_list(?) ORDER BY id, seq",
                new String[]{tableName})) {
            int currentId = -1;
            String table = null, onUpdate = null, onDelete = null;
            List from = null, to = null;
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                if (id != currentId) {
                    if (from != null) {
                        foreignKeys.add(new TableForeignKey(table, onDelete, onUpdate, from, to));
                    }
                    currentId = id;
                    table = cursor.getString(2);
                    onUpdate = cursor.getString(5);
                    onDelete = cursor.getString(6);
                    from = new ArrayList();
                    to = new ArrayList();
                }
                from.add(cursor.getString(3));
                to.add(cursor.getString(4));
            }
            if (from != null) {
                foreignKeys.add(new TableForeignKey(table, onDelete, onUpdate, from, to));
            }
        }
        return foreignKeys;
    }

    /** Only indices made by CREATE INDEX (origin "c") count; those SQLite makes itself are left out. */
    private static Set readIndices(SQLiteDatabase database, String tableName) {
        HashSet indices = new HashSet();
        List names = new ArrayList();
        try (Cursor cursor = database.rawQuery("SELECT name, origin FROM pragma_index_list(?)", new String[]{tableName})) {
            while (cursor.moveToNext()) {
                if ("c".equals(cursor.getString(1))) {
                    names.add(cursor.getString(0));
                }
            }
        }
        for (Object indexName : names) {
            TreeMap ordered = new TreeMap();
            try (Cursor cursor = database.rawQuery("SELECT seqno, name FROM pragma_index_info(?)",
                    new String[]{(String) indexName})) {
                while (cursor.moveToNext()) {
                    ordered.put(cursor.getInt(0), cursor.getString(1));
                }
            }
            indices.add(new TableIndex((String) indexName, new ArrayList(ordered.values())));
        }
        return indices;
    }

    /** Indices are compared only when both sides know them. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableSchema)) {
            return false;
        }
        TableSchema other = (TableSchema) o;
        if (!name.equals(other.name) || !columns.equals(other.columns) || !foreignKeys.equals(other.foreignKeys)) {
            return false;
        }
        if (indices == null || other.indices == null) {
            return true;
        }
        return indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + columns.hashCode();
        return 31 * result + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return name + ": columns " + columns.values() + ", foreign keys " + foreignKeys + ", indices " + indices;
    }
}
