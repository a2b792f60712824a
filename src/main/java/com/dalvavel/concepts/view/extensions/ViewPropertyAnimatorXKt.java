/*
 * Attaches a one-shot listener to a ViewPropertyAnimator that runs the action when the animation
 * is cancelled or ends, then removes itself; the animator is returned for chaining.
 */
package com.dalvavel.concepts.view.extensions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewPropertyAnimatorXKt {
  /**
   * Triggers an action when an animation is interrupted or afterward.
   *
   * @return The same animator.
   */
  public static ViewPropertyAnimator withEndOrCancelAction(
    ViewPropertyAnimator $this,
    Function0<Unit> action
  ) {
    // setListener replaces any listener already set on this animator.
    $this.setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);

        action.invoke();
        // The animator keeps its listener for later animations on the same view, so it is cleared
        // here to keep the action from running again.
        $this.setListener(null);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        action.invoke();
        $this.setListener(null);
      }
    });

    return $this;
  }
}
