/*
 * Stateless shared singleton that forwards reverse and play-time calls straight to whichever
 * AnimatorSet is passed in.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetHelper {

   public static final AnimatorSetHelper INSTANCE;

   static {
      AnimatorSetHelper helper = new AnimatorSetHelper();
      INSTANCE = helper;
   }

   public final void reverse(AnimatorSet set) {
      set.reverse();
   }

   /**
    * playTime is in milliseconds, as AnimatorSet.setCurrentPlayTime expects.
    */
   public final void setPlayTime(AnimatorSet set, long playTime) {
      set.setCurrentPlayTime(playTime);
   }
}
