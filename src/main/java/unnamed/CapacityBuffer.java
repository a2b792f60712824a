/*
 * Thin subclass that only passes its capacity on to bd6.
 */
package unnamed;

public final class CapacityBuffer extends bd6 {
   public CapacityBuffer(int capacity) {
      super(capacity);
   }
}
