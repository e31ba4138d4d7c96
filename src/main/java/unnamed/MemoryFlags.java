/*
 * Holds a zero default flag value and references libcore's Memory class.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryFlags {
    /**
     * No flag
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Class<Memory> dalvikMemory = Memory.class;
    }
}
