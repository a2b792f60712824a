/*
 * Selects which child a ViewAnimator displays, by view or by ID, and calls setDisplayedChild only
 * when the index changes, so the current child is not flipped to itself.
 */
package com.dalvavel.concepts.view.extensions;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewAnimatorXKt {
  /** Flips the animator to the given child-view unless it is already displayed. */
  public static void displayedView(@NonNull ViewAnimator $this, @Nullable View child) {
    if (child == null) {
      return;
    }

    // A view that is not a direct child gives -1, which is clamped to show the first child.
    int index = Math.max(0, $this.indexOfChild(child));

    if (index != $this.getDisplayedChild()) {
      $this.setDisplayedChild(index);
    }
  }

  /** Displays a specific child-view based on its ID. */
  public static void displayedViewId(@NonNull ViewAnimator $this, @IdRes int resId) {
    // Only direct children are checked, and the first one with a matching ID is used.
    for (View child : ViewGroupXKt.children($this)) {
      if (child.getId() == resId) {
        displayedView($this, child);
        break;
      }
    }
  }
}
