package unnamed;

/**
 * The schema information of one generated message class.
 */
public interface MessageSchemaInfo {
}
