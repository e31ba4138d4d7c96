/*
 * Cursor over rows with indexed columns, written with the put methods and read with the getters;
 * being AutoCloseable, it fits try-with-resources.
 */
package unnamed;

public interface RowCursor extends AutoCloseable {
    int getColumnCount();

    String getColumnName(int index);

    void putNull(int index);

    void putLong(int index, long value);

    void putString(int index, String value);

    void clearValues();

    void reset();

    boolean moveToNext();

    boolean isAfterLast();

    String getString(int index);

    long getLong(int index);

    boolean isNull(int index);
}
