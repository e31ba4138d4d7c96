/** Stand-in: AndroidX/Material internals: a table in a flat buffer: the buffer (a ByteBuffer), where the table starts, and where its vtable starts and how long it is. */
package unnamed;

/**
 * A table in a flat buffer: the buffer (a ByteBuffer), where the table starts, and where its
 * vtable starts and how long it is.
 */
public final class MetadataTable {
    public Object buffer;
    public int tablePosition;
    public int vtableStart;
    public int vtableSize;
}
