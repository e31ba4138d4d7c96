package unnamed;

/**
 * DEFAULT_INT is always 0; loading this class also loads ConstantsHolder.
 */
public abstract class DefaultValues {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
        // Reading the field makes sure ConstantsHolder is initialized
        int value = ConstantsHolder.value;
    }
}
