/*
 * Converts overlay placements between corner-anchored FloatingPosition values, stored
 * LayoutData.Objects and absolute Rects inside the workspace size. toFloating(Rect, ...) turns a
 * dragged rect into a margin from its closest corner, and toRect turns that back into a rect.
 * toObjects and toFloating(Objects) carry the same margin, corner and size across unchanged. The
 * width and height helpers return null when the position holds no size.
 */
package com.dalvavel.concepts.controls;

import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.Margin;
import com.dalvavel.concepts.common.WorkspacePositionsXKt;
import com.dalvavel.concepts.common.model.Rect;
import com.dalvavel.concepts.common.model.Size;
import com.dalvavel.concepts.extensions.IntXKt;

import unnamed.FloatingHeightSupplier;
import unnamed.FloatingWidthSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class OverlaysLayoutManagerKt {

    public static final FloatingPosition toFloating(LayoutData.Objects objects) {
        return new FloatingPosition(objects.getMargin(), objects.getCorner(), objects.getSize());
    }

    public static Integer widthOf(FloatingPosition floatingPosition) {
        return positionWidth(floatingPosition);
    }

    /**
     * The horizontal span starts at the chosen edge and is panelHeight wide, while top and bottom
     * come from workspaceSpaceY's q and t. For a rect spanning 100 to 300 in a 1000-wide workspace
     * with padding 20, the centre 200 lies left of 500, so the panel starts at 320.
     */
    public static final Rect anchoredRect(Rect rect, int horizontalPadding, int panelHeight, Size size, IntRange workspaceSpaceY) {
        // Place the panel beside the rect, on the side facing the workspace centre
        int rightSide = (rect.getCentreX() < size.getWidth() / 2) ? rect.getRight() + horizontalPadding : (rect.getLeft() - horizontalPadding) - panelHeight;
        return new Rect(rightSide, workspaceSpaceY.getFirst(), rightSide + panelHeight, workspaceSpaceY.getLast());
    }

    public static Integer resolveHeight(FloatingPosition floatingPosition, Size size) {
        return positionHeight(floatingPosition, size);
    }

    public static final FloatingPosition toFloating(Rect rect, Size size, Rect insets) {
        // Anchor to the nearest corner and keep the margin measured from that corner
        LayoutData.Corner closestCorner = WorkspacePositionsXKt.closestCorner(rect.getCentreX(), rect.getCentreY(), size.insetToRect(insets));
        // For TopRight in a 1000-wide workspace, a rect whose right edge is 900 gets an x margin
        // of 100, measured inward from the right edge.
        switch (closestCorner) {
            case TopLeft:
                return new FloatingPosition(new Margin(rect.getLeft(), rect.getTop()), closestCorner, new Size(rect.width(), rect.height(), 0, 0));
            case TopRight:
                return new FloatingPosition(new Margin(size.getWidth() - rect.getRight(), rect.getTop()), closestCorner, new Size(rect.width(), rect.height(), 0, 0));
            case BottomLeft:
                return new FloatingPosition(new Margin(rect.getLeft(), size.getHeight() - rect.getBottom()), closestCorner, new Size(rect.width(), rect.height(), 0, 0));
            case BottomRight:
                return new FloatingPosition(new Margin(size.getWidth() - rect.getRight(), size.getHeight() - rect.getBottom()), closestCorner, new Size(rect.width(), rect.height(), 0, 0));
            default:
                Intrinsics.throwIllegalState();
                return null;
        }
    }

    public static final LayoutData.Objects toObjects(FloatingPosition floatingPosition) {
        return new LayoutData.Objects(floatingPosition.getMargin(), floatingPosition.getCorner(), floatingPosition.getSize());
    }

    public static final Rect toRect(FloatingPosition floatingPosition, Size size, Size objectSize) {
        // Zero dimensions fall back to the size stored in the position
        return WorkspacePositionsXKt.positionToRect(floatingPosition.getCorner(), floatingPosition.getMargin(), IntXKt.ifZero(objectSize.getWidth(), new FloatingWidthSupplier(floatingPosition, (byte) 5)), IntXKt.ifZero(objectSize.getHeight(), new FloatingHeightSupplier(floatingPosition, size, (byte) 27)), size);
    }

    /**
     * Reports the stored width as is, including 0.
     */
    private static final Integer positionWidth(FloatingPosition floatingPosition) {
        Size size = floatingPosition.getSize();
        if (size != null) {
            return Integer.valueOf(size.getWidth());
        }
        return null;
    }

    /**
     * A stored height of 0 means the full workspace height, so a 0 height in a 768-high workspace
     * resolves to 768.
     */
    private static final Integer positionHeight(FloatingPosition floatingPosition, Size size) {
        Size positionSize = floatingPosition.getSize();
        if (positionSize != null) {
            return Integer.valueOf(positionSize.getHeight() == 0 ? size.getHeight() : positionSize.getHeight());
        }
        return null;
    }
}
