/*
 * Computes positions for the given sizes into outPositions, with a dead zone of zero by default.
 */
package unnamed;

public interface NestedScrollHandler {
   default float getDeadZone() {
      return 0.0F;
   }

   void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
