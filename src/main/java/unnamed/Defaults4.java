/*
 * Holds a zero flags constant; loading the class constructs a DefaultsInitializer.
 */
package unnamed;

public abstract class Defaults4 {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      new DefaultsInitializer(0);
   }
}
