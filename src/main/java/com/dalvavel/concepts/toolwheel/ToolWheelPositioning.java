/*
 * Declares a callback that reports a new x, y position with its corner and its container's corner.
 * A nested Corner enum picks a side, tests which edge a corner lies on, and maps a corner to
 * Android Gravity flags.
 */
package com.dalvavel.concepts.toolwheel;

import android.view.Gravity;

import com.dalvavel.concepts.common.LayoutData;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.NoWhenBranchMatchedException;

public interface ToolWheelPositioning {
    /**
     * Both corner arguments are LayoutData.Corner, not the nested Corner declared below.
     */
    void positionChanged(int x, int y, @NotNull LayoutData.Corner corner, LayoutData.Corner containerCorner);

    enum Corner {
        TopLeft,
        TopRight,
        BottomLeft,
        BottomRight,
        None;

        @NotNull
        public static EnumEntries<Corner> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries<Corner> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public final Corner flipped(boolean horizontal) {
            switch (this) {
                case BottomLeft:
                case BottomRight:
                    return horizontal ? BottomRight : BottomLeft;
                case TopRight:
                case TopLeft:
                    return horizontal ? TopRight : TopLeft;
                case None:
                    return None;
            }
            // Every constant is handled above, so no current value takes this path.
            throw new NoWhenBranchMatchedException();
        }

        /**
         * None counts as neither left nor top, so both checks return false for it.
         */
        public final boolean isLeft() {
            return (this == TopLeft || this == BottomLeft);
        }

        public final boolean isTop() {
            return (this == TopLeft || this == TopRight);
        }

        /**
         * None falls to the default and gets TOP | LEFT, the same as TopLeft.
         */
        public final int toGravity() {
            switch (this) {
                case BottomLeft:
                    return Gravity.BOTTOM | Gravity.LEFT;
                case TopRight:
                    return Gravity.TOP | Gravity.RIGHT;
                case BottomRight:
                    return Gravity.BOTTOM | Gravity.RIGHT;
                default:
                    return Gravity.TOP | Gravity.LEFT;
            }
        }
    }
}
