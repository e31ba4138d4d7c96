package unnamed;

public abstract class DefaultFlags {
    /**
     * Set in a static block, so it is not a compile-time constant. Reading it starts class
     * initialization.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reads Constants2 so that its static initializer runs.
        int ignored = Constants2.VALUE;
    }
}
