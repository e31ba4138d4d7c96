package unnamed;

import libcore.io.Memory;

/**
 * The class literal forces Memory to load, so initialization fails with NoClassDefFoundError where
 * it is absent.
 */
public abstract class NativeMemoryDefaults {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // references libcore's Memory class when this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }

}
