/** Stand-in: protobuf internals: asks each of its factories in turn for the schema info of a message class; the first that supports the class answers. */
package unnamed;

/**
 * Asks each of its factories in turn for the schema info of a message class; the first that
 * supports the class answers.
 */
public class CompositeMessageInfoFactory implements SchemaInfoFactory {
    public SchemaInfoFactory[] factories;

    @Override
    public boolean isSupported(Class clazz) {
        for (SchemaInfoFactory factory : factories) {
            if (factory.isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageSchemaInfo messageInfoFor(Class clazz) {
        for (SchemaInfoFactory factory : factories) {
            if (factory.isSupported(clazz)) {
                return factory.messageInfoFor(clazz);
            }
        }
        throw new UnsupportedOperationException("no schema info for " + clazz.getName());
    }
}
