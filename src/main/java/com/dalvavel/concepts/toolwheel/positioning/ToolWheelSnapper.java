/*
 * Decides whether a dragged tool wheel reaches far enough into a container corner to snap there,
 * and if so moves its position to that corner's configured offset. The valid zone fixes the inner
 * x and y ranges at construction, while updateEdgeOffsets can swap the offsets later, so later
 * snaps use new offsets inside the same ranges. snappedPosition computes the same corner positions
 * without a drag through the shared setters.
 */
package com.dalvavel.concepts.toolwheel.positioning;

import android.graphics.Point;
import android.graphics.Rect;

import com.dalvavel.concepts.common.LayoutData.Corner;
import com.dalvavel.concepts.common.Margin;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class ToolWheelSnapper {

    private final int containerWidth;
    private final int containerHeight;
    /**
     * The first and last values are compared against the wheel's edges; the rectangle's right and
     * bottom act as insets from the container's far edges.
     */
    private final IntRange widthRange;
    private final IntRange heightRange;
    private EdgeOffsets snapPositions;

    public ToolWheelSnapper(int containerWidth, int containerHeight, Rect anValidZone, EdgeOffsets edgeOffsets) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.snapPositions = edgeOffsets;
        this.widthRange = new IntRange(anValidZone.left, this.containerWidth - anValidZone.right);
        this.heightRange = new IntRange(anValidZone.top, this.containerHeight - anValidZone.bottom);
    }

    public final void updateEdgeOffsets(EdgeOffsets edgeOffsets) {
        this.snapPositions = edgeOffsets;
    }

    public final Corner moveTo(Margin position, int objectSize) {
        Timber.d("moveTo: " + position + " (" + this.widthRange + ", " + this.heightRange + ")");
        Corner result = null;
        // The wheel's edges are position ± objectSize/2 with integer division, and a corner is
        // chosen only when it crosses an x bound and a y bound at once, tested as TopLeft,
        // BottomLeft, TopRight, BottomRight. With ranges 50..950 and 50..750, size 100 and
        // position (80, 90), both 30 and 40 fall below 50, giving TopLeft. A position past only
        // one axis returns null and stays unchanged; a match overwrites position in place.
        if (position.getX() - objectSize / 2 < this.widthRange.getFirst() &&
                position.getY() - objectSize / 2 < this.heightRange.getFirst()) {
            result = Corner.TopLeft;
            setTopLeft(position);
        } else if (position.getX() - objectSize / 2 < this.widthRange.getFirst() &&
                position.getY() + objectSize / 2 > this.heightRange.getLast()) {
            result = Corner.BottomLeft;
            setBottomLeft(position);
        } else if ((position.getX() + objectSize / 2) > this.widthRange.getLast() &&
                position.getY() - objectSize / 2 < this.heightRange.getFirst()) {
            result = Corner.TopRight;
            setTopRight(position);
        } else if ((position.getX() + objectSize / 2) > this.widthRange.getLast() &&
                position.getY() + objectSize / 2 > this.heightRange.getLast()) {
            result = Corner.BottomRight;
            setBottomRight(position);
        }

        Timber.d("..result: " + result);
        return result;
    }

    private final void setTopLeft(Margin position) {
        position.setX(this.snapPositions.getTopLeft().x);
        position.setY(this.snapPositions.getTopLeft().y);
    }

    /**
     * Right-hand x offsets count from the container's right edge, so width 1000 and an offset x of
     * 120 give x = 880; bottom y offsets likewise count up from the bottom.
     */
    private final void setTopRight(Margin position) {
        position.setX(this.containerWidth - this.snapPositions.getTopRight().x);
        position.setY(this.snapPositions.getTopRight().y);
    }

    private final void setBottomRight(Margin position) {
        position.setX(this.containerWidth - this.snapPositions.getBottomRight().x);
        position.setY(this.containerHeight - this.snapPositions.getBottomRight().y);
    }

    private final void setBottomLeft(Margin position) {
        position.setX(this.snapPositions.getBottomLeft().x);
        position.setY(this.containerHeight - this.snapPositions.getBottomLeft().y);
    }

    /**
     * Each branch fills a fresh Margin(0, 0) that the setter fully overwrites, so the caller gets
     * a new object; a null corner throws at the switch.
     */
    public final Margin snappedPosition(Corner corner) {
        Margin snapped;
        switch (corner) {
            case TopLeft:
                snapped = new Margin(0, 0);
                setTopLeft(snapped);
                break;
            case TopRight:
                snapped = new Margin(0, 0);
                setTopRight(snapped);
                break;
            case BottomLeft:
                snapped = new Margin(0, 0);
                setBottomLeft(snapped);
                break;
            case BottomRight:
                snapped = new Margin(0, 0);
                setBottomRight(snapped);
                break;
            default:
                Intrinsics.throwIllegalState();
                snapped = null;
        }

        return snapped;
    }

    /**
     * Per-corner insets: x counts from the left edge for left corners and from the right edge for
     * right ones, y from the top for top corners and from the bottom for bottom ones.
     */
    public static final class EdgeOffsets {
        private final Point topLeft;
        private final Point topRight;
        private final Point bottomRight;
        private final Point bottomLeft;

        public final Point getBottomLeft() {
            return this.bottomLeft;
        }

        public final Point getBottomRight() {
            return this.bottomRight;
        }

        public final Point getTopLeft() {
            return this.topLeft;
        }

        public final Point getTopRight() {
            return this.topRight;
        }

        public EdgeOffsets(Point topLeft, Point topRight, Point bottomRight, Point bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }
    }
}
