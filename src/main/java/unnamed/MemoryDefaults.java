/*
 * Exposes the constant ZERO; the static initializer also references libcore's Memory class.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryDefaults {

   public static final int ZERO;

   static {
      ZERO = 0;
      Class<Memory> memoryClass = Memory.class;
   }
}
