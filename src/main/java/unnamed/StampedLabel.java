/*
 * Immutable label with start and end times; the constructor takes the two times first and the
 * label last.
 */
package unnamed;

public final class StampedLabel {
   public final String label;
   public final long startTime;
   public final long endTime;

   public StampedLabel(long startTime, long endTime, String label) {
      this.label = label;
      this.startTime = startTime;
      this.endTime = endTime;
   }
}
