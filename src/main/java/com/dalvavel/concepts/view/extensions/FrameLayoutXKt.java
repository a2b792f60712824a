/*
 * Treats a FrameLayout as a switcher with one visible child. One overload shows only the child at
 * an index, the other returns the index of the first visible child, and changed compares two
 * LayoutParams field by field.
 */
package com.dalvavel.concepts.view.extensions;

import android.view.View;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class FrameLayoutXKt {
    public static void displayedChild(@NotNull FrameLayout $this, int index) {
        int n = 0;

        for (View v : ViewGroupXKt.children($this)) {
            int i = n;
            n++;

            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Only the child whose position equals index passes true; an index outside the child
            // range passes false to every child.
            ViewXKt.visible(v, index == i);
        }
    }

    public static boolean changed(@NotNull FrameLayout.LayoutParams $this, @NotNull FrameLayout.LayoutParams other) {
        // Any differing size, gravity or margin field counts as a change; false means all seven
        // fields are equal.
        return $this.width != other.width ||
            $this.height != other.height ||
            $this.gravity != other.gravity ||
            $this.topMargin != other.topMargin ||
            $this.bottomMargin != other.bottomMargin ||
            $this.leftMargin != other.leftMargin ||
            $this.rightMargin != other.rightMargin;
    }

    public static int displayedChild(@NotNull FrameLayout $this) {
        int displayedChild = -1;
        int i = 0;

        for (View v : ViewGroupXKt.children($this)) {
            int n = i;
            i++;

            if (n < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (v.getVisibility() == View.VISIBLE) {
                displayedChild = n;
                break;
            }
        }

        // With no visible child the -1 sentinel is clamped to 0, so an empty or fully hidden
        // layout reports 0, the same as when the first child is visible.
        return Math.max(0, displayedChild);
    }
}
