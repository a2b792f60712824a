/*
 * Describes an item that reports whether it is enabled, takes an alpha value and runs a fling
 * through a suspending block; the start and end hooks return true unless overridden.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ScalableDrawable {
   default boolean onEnd() {
      return true;
   }

   default boolean onStart() {
      return true;
   }

   boolean isEnabled();

   float setAlpha(float value);

   Object performFling(ScrollScope scope, Function2 block, Continuation continuation);
}
