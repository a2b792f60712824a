/*
 * Duration is baseSeconds plus extraSeconds times 1,000,000, e.g. 2 and 1 give 3,000,000; the
 * keyframes are not read.
 */
package unnamed;

public interface SecondsDuration extends TimedAnimationSpec {
   @Override
   default long durationNanos(Keyframe start, Keyframe end, Keyframe velocity) {
      int extra = this.extraSeconds();
      return (this.baseSeconds() + extra) * 1000000L;
   }

   int extraSeconds();

   int baseSeconds();
}
