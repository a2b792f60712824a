/*
 * Lays out the middle ring of the color wheel as slices that fill the whole circle apart from
 * optional group gaps, and maps a point back to a slice. The slice angle is fixed at construction.
 * cellAngle builds on it, and hitTest reuses cellAngle, so drawn and touched positions agree.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.geometry;

import com.dalvavel.concepts.toolwheel.geometry.GeometryKt;
import com.dalvavel.concepts.toolwheel.geometry.HitResult;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.EmptyList;

public final class MiddleGeometry {
    private final int slicesCount;
    private final float sliceAngle;
    private final float startRadius;
    private final float ringThickness;
    private final float groupAngleGap;
    private final List<Integer> gapIndexes;

    /**
     * Applies the default values for the arguments flagged in {@code defaultsMask}.
     */
    public MiddleGeometry(int slicesCount, float ringThickness, float startRadius,
                          float groupAngleGap, List gapIndexes, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 8 and 0x10 flag groupAngleGap and gapIndexes and replace them with 0 and an empty
        // list. The other arguments are always used as passed.
        this(slicesCount, ringThickness, startRadius,
                (defaultsMask & 8) != 0 ? 0.0F : groupAngleGap,
                (defaultsMask & 0x10) != 0 ? EmptyList.INSTANCE : gapIndexes);
    }

    public MiddleGeometry(int slicesCount, float ringThickness, float startRadius,
                          float groupAngleGap, List<Integer> gapIndexes) {
        this.slicesCount = slicesCount;
        this.ringThickness = ringThickness;
        this.startRadius = startRadius;
        this.groupAngleGap = groupAngleGap;
        this.gapIndexes = gapIndexes;
        // Unlike the inner ring, there is no cap and no start offset, so the slices always fill
        // what the gaps leave. With no gaps and 24 slices, each slice is 15 degrees.
        float angleAfterGaps = 360f - groupAngleGap * (gapIndexes.size() + 1);
        this.sliceAngle = angleAfterGaps / slicesCount;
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
        // The position of the first larger index is used as the gap count, which holds only for an
        // ascending list. With [3, 6], cell 4 finds 6 at position 1 and is shifted by one gap.
        int numberOfGapsSoFar = nextGap != null ? gapIndexes.indexOf(nextGap) : gapIndexes.size();
        float offsetFromGaps = numberOfGapsSoFar * groupAngleGap;
        // Cell 0 is centred at 0 degrees, because no start offset is added here.
        return cellIndex * sliceAngle + offsetFromGaps;
    }

    public float getSliceAngle() {
        return sliceAngle;
    }

    public float getStartRadius() {
        return startRadius;
    }

    public final float cellDrawPosition(int cellIndex) {
        return startRadius - (cellIndex - ringThickness);
    }

    public HitResult.MiddleColorHitResult hitTest(int x, int y) {
        float distance = (float) Math.sqrt(x * x * 1f + y * y);
        float minRadius = startRadius;
        float maxRadius = startRadius + ringThickness;
        // Points outside the inclusive band from startRadius to startRadius + ringThickness give
        // null without the slices being scanned.
        if (minRadius <= distance && distance <= maxRadius) {
            int angle = GeometryKt.angle(x, y);

            // The first slice whose half-angle window holds the point wins. A point in a gap
            // matches no window and gives null.
            for (int i = 0; i < slicesCount; i++) {
                float hitAngle = cellAngle(i);
                if (GeometryKt.betweenDegrees(angle, hitAngle - sliceAngle / 2f, hitAngle + sliceAngle / 2f)) {
                    return new HitResult.MiddleColorHitResult(i);
                }
            }

            return null;
        } else {
            return null;
        }
    }


}
