/*
 * Abstract holder of a zero constant, with a static initializer touching Memory.
 */
package unnamed;

import libcore.io.Memory;

public abstract class Defaults2 {
    public static final int DEFAULT_VALUE = 0;

    static {
        Class<Memory> cls = Memory.class;
    }
}
