/** Stand-in: protobuf internals: gives the schema information of generated message classes. */
package unnamed;

/**
 * Gives the schema information of generated message classes.
 */
public interface SchemaInfoFactory {
    boolean isSupported(Class clazz);

    MessageSchemaInfo messageInfoFor(Class clazz);
}
