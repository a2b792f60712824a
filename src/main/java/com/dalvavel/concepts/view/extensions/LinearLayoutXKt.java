/*
 * Layout helpers for linear containers: one sets a child's horizontal gravity inside a
 * LinearLayout, the other reorders two children found by ID so they stand in a requested order.
 */
package com.dalvavel.concepts.view.extensions;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class LinearLayoutXKt {
  /**
   * Change the horizontal-gravity of the view's layout-params.
   */
  public static void linearLayoutParamsGravity(@NonNull View $this, boolean end) {
    ViewGroup.LayoutParams layoutParams = $this.getLayoutParams();

    // Views whose params are not LinearLayout.LayoutParams are left unchanged; the params object
    // is edited in place, and no layout request is made here.
    if (layoutParams instanceof LinearLayout.LayoutParams) {
      ((LinearLayout.LayoutParams) layoutParams).gravity = end ? Gravity.RIGHT : Gravity.LEFT;
    }
  }

  /**
   * Swaps two child views, found by their IDs, when they are not in the requested order.
   *
   * @param forward If `true`, the view with `lastId` ends up before the view with `firstId`;
   *                if `false`, the view with `firstId` ends up before the view with `lastId`.
   * @param firstId The ID of the first view.
   * @param lastId The ID of the second view.
   */
  public static void swapViewId(
    @NonNull ViewGroup $this,
    boolean forward,
    @IdRes int firstId,
    @IdRes int lastId
  ) {
    View firstView = $this.findViewById(firstId);
    View lastView = $this.findViewById(lastId);

    // If either ID is not found, the group is left as it was.
    if (firstView == null || lastView == null) {
      return;
    }

    // indexOfChild only counts direct children; a view found deeper by findViewById gives -1.
    int indexFirst = $this.indexOfChild(firstView);
    int indexLast = $this.indexOfChild(lastView);

    // Example: first at 1, last at 4. Removing first shifts last to 3 and adding first at 4 puts
    // it after last; removing last shifts first back to 3 and adding last at 1 leaves last at 1
    // and first at 4, so the two have traded places.
    if (forward && indexFirst < indexLast) {
      $this.removeView(firstView);
      $this.addView(firstView, indexLast);

      $this.removeView(lastView);
      $this.addView(lastView, indexFirst);
    }

    // Mirror case: first at 4, last at 1. Moving last to 4 and then first to 1 swaps them the same
    // way.
    if (!forward && indexFirst > indexLast) {
      $this.removeView(lastView);
      $this.addView(lastView, indexFirst);

      $this.removeView(firstView);
      $this.addView(firstView, indexLast);
    }
  }
}
