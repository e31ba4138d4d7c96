/** Stand-in: protobuf internals: the schema information of one generated message class. */
package unnamed;

/**
 * The schema information of one generated message class.
 */
public interface MessageSchemaInfo {
}
