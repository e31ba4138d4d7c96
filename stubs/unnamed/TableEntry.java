/** Stand-in: gRPC/OkHttp internals: an entry of the header table that BassEffect keeps as a table writer: a name and a value, and the size the entry counts for in the table (32 plus the lengths of name and value). */
package unnamed;

import okio.ByteString;

/**
 * An entry of the header table that BassEffect keeps as a table writer: a name and a value, and
 * the size the entry counts for in the table (32 plus the lengths of name and value).
 */
public final class TableEntry {
    public final ByteString name;
    public final ByteString value;
    public final int size;

    public TableEntry(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        this.size = 32 + name.size() + value.size();
    }
}
