/*
 * Lays out the inner ring of the color wheel as equal angular slices, optionally split into groups
 * by extra gaps, and maps a point back to a slice. The constructor fixes the slice angle once.
 * cellAngle places each cell's centre from that angle, the gaps before the cell and a start
 * offset. hitTest reuses cellAngle, so drawing and touch share one layout.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.geometry;

import com.dalvavel.concepts.toolwheel.geometry.GeometryKt;
import com.dalvavel.concepts.toolwheel.geometry.HitResult;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.EmptyList;

public final class InnerGeometry {
    private final int slicesCount;
    private final float sliceAngle;
    private final float startAngleOffset;
    private final float startRadius;
    private final float ringThickness;
    private final float groupAngleGap;
    private final List<Integer> gapIndexes;

    /**
     * Applies the default values for the arguments flagged in {@code defaultsMask}.
     */
    public InnerGeometry(int slicesCount, float ringThickness, float startRadius,
                         float startAngleOffset, float maxSliceAngle, float groupAngleGap, List gapIndexes,
                         int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 8, 0x10, 0x20 and 0x40 flag the fourth to seventh arguments and replace them with
        // 17, 10, 0 and an empty list. The first three arguments are always used as passed.
        this(slicesCount, ringThickness, startRadius,
                (defaultsMask & 8) != 0 ? 17.0F : startAngleOffset,
                (defaultsMask & 0x10) != 0 ? 10.0F : maxSliceAngle,
                (defaultsMask & 0x20) != 0 ? 0.0F : groupAngleGap,
                (defaultsMask & 0x40) != 0 ? EmptyList.INSTANCE : gapIndexes);
    }

    public InnerGeometry(int slicesCount, float ringThickness, float startRadius,
                         float startAngleOffset, float maxSliceAngle, float groupAngleGap, List<Integer> gapIndexes) {
        this.slicesCount = slicesCount;
        this.ringThickness = ringThickness;
        this.startRadius = startRadius;
        this.startAngleOffset = startAngleOffset;
        this.groupAngleGap = groupAngleGap;
        this.gapIndexes = gapIndexes;

        // The circle, minus one gap per listed index plus one more, is shared among the slices and
        // capped at maxSliceAngle. With gap 5, indexes [4, 8] and 12 slices, (360 - 15) / 12 =
        // 28.75, which the default maximum caps to 10.
        float angleAfterGaps = 360f - groupAngleGap * (gapIndexes.size() + 1);
        this.sliceAngle = Math.min(maxSliceAngle, angleAfterGaps / slicesCount);
    }

    public final float cellAngle(int cellIndex) {
        // One group gap for every gap index listed before the first one above this cell
        Integer nextGap = null;
        for (Integer gapIndex : gapIndexes) {
            if (gapIndex > cellIndex) {
                nextGap = gapIndex;
                break;
            }
        }
        // gapIndexes must be ascending, because the position of the first larger index stands in
        // for the count of smaller ones. With [4, 8], cell 5 stops at 8, which is at position 1,
        // so it gets one gap; cell 9 finds no larger index and gets both.
        int numberOfGapsSoFar = nextGap != null ? gapIndexes.indexOf(nextGap) : gapIndexes.size();
        float offsetFromGaps = numberOfGapsSoFar * groupAngleGap;
        return cellIndex * sliceAngle + offsetFromGaps + startAngleOffset;
    }

    public final float cellDrawPosition(int cellIndex) {
        return startRadius - (cellIndex - ringThickness);
    }

    public float getSliceAngle() {
        return sliceAngle;
    }

    public float getStartRadius() {
        return startRadius;
    }

    public HitResult.InnerColorHitResult hitTest(int x, int y) {
        float distance = (float) Math.sqrt(x * x * 1f + y * y);
        float minRadius = startRadius;
        float maxRadius = startRadius + ringThickness;

        // Only points in the band from startRadius to startRadius + ringThickness, both ends
        // included, are checked; the distance is measured from the origin.
        if (minRadius <= distance && distance <= maxRadius) {
            int angle = GeometryKt.angle(x, y);

            // Each slice spans half a slice angle on either side of its centre, so a point in a
            // group gap matches nothing and gives null.
            for (int i = 0; i < slicesCount; i++) {
                float hitAngle = cellAngle(i);
                if (GeometryKt.betweenDegrees(angle, hitAngle - sliceAngle / 2f, hitAngle + sliceAngle / 2f)) {
                    return new HitResult.InnerColorHitResult(i);
                }
            }

            return null;
        } else {
            return null;
        }
    }


}
