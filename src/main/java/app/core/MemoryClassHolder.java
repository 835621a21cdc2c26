/*
 * Makes the libcore.io.Memory class object available as a constant, set once when the class loads.
 */
package app.core;

import libcore.io.Memory;

public final class MemoryClassHolder {
    public static final Class<?> MEMORY_CLASS;

    static {
        Class<Memory> memoryClass = Memory.class;
        MEMORY_CLASS = memoryClass;
    }
}
