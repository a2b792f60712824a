/*
 * Pairs a boxed scale with a mutable offset; equality and hashing both use the two fields.
 */
package unnamed;

public final class ScaledOffset {
   public final Float scale;

   public OffsetValue offset;

   public ScaledOffset(Float scale, OffsetValue offset) {
      this.scale = scale;
      this.offset = offset;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof ScaledOffset) {
         ScaledOffset that = (ScaledOffset)other;
         // The scale is compared with Float.equals, which treats two NaN values as equal; the
         // offset goes through ObjectUtils.areEqual.
         if(that.scale.equals(this.scale) && ObjectUtils.areEqual(that.offset, this.offset)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int combined = HashCodes.combine(0, this.scale.hashCode() * 31, 31);
      return this.offset.hashCode() + combined;
   }
}
