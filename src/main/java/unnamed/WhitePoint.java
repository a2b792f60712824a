/*
 * Immutable (x, y) pair with value equality, and toXyz, which scales to a middle value of 1: [x/y,
 * 1, (1-x-y)/y].
 */
package unnamed;

public final class WhitePoint {

   public final float x;
   public final float y;

    public WhitePoint(float x, float y) {
        super();
      this.x = x;
      this.y = y;
   }

   public final float[] toXyz() {
      float x = this.x;
      float y = this.y;
      // For x = 0.25 and y = 0.5 this gives [0.5, 1, 0.5]; y = 0 yields infinity or NaN, not an
      // exception.
      return new float[]{x / y, 1.0F, (1.0F - x - y) / y};
   }

   @Override
   public final boolean equals( Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WhitePoint)) {
         return false;
      } else {
          WhitePoint point = (WhitePoint)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
         // which keeps equals consistent with hashCode.
         if (Float.compare(this.x, point.x) != 0) {
            return false;
         } else {
            return Float.compare(this.y, point.y) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(y) + Float.hashCode(this.x) * 31;
   }

   @Override
   public final String toString() {
      return Helpers.appendAndClose(new StringBuilder("WhitePoint(x=").append(this.x).append(""), this.y, ')');
   }
}
