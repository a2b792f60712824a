/*
 * Divides the outer ring into equal slices, each stacked with maxRingsInOuterSlice concentric
 * rings, and converts between cell indexes and positions. Cells are numbered slice by slice, so
 * the slice is cellIndex / maxRingsInOuterSlice and the ring is cellIndex % maxRingsInOuterSlice.
 * hitTest returns the slice and ring pair directly instead of a cell index.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.geometry;

import com.dalvavel.concepts.toolwheel.geometry.GeometryKt;
import com.dalvavel.concepts.toolwheel.geometry.HitResult;

import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;

public final class OuterGeometry {
    private final int slicesCount;
    private final int maxRingsInOuterSlice;
    private final float sliceAngle;
    private final float ringThickness;
    private final ClosedFloatingPointRange radii;

    public OuterGeometry(int slicesCount, int maxRingsInOuterSlice, float ringThickness, ClosedFloatingPointRange radii) {
        this.slicesCount = slicesCount;
        this.maxRingsInOuterSlice = maxRingsInOuterSlice;
        this.ringThickness = ringThickness;
        this.radii = radii;

        // There are no group gaps on this ring, so the slices split the full 360 degrees evenly.
        this.sliceAngle = 360f / slicesCount;
    }

    public final int cellsCount() {
        return slicesCount * maxRingsInOuterSlice;
    }

    public final float cellAngle(int cellIndex) {
        // Integer division gives the slice, so every ring in a slice shares one angle. With 3
        // rings and a slice angle of 30, cell 7 is in slice 2 and sits at 60 degrees.
        return (cellIndex / maxRingsInOuterSlice) * sliceAngle;
    }

    public final float cellDrawPosition(int cellIndex, int cellRadiusInput) {
        return cellStartRadius(cellIndex) - (cellRadiusInput - ringThickness);
    }

    public final float cellStartRadius(int cellIndex) {
        // With 3 rings, cell 7 is ring 1, so its start is the inner radius plus one ring
        // thickness.
        int ringIndex = cellIndex % maxRingsInOuterSlice;
        return ((Number) radii.getStart()).floatValue() + ringIndex * ringThickness;
    }

    public int getSlicesCount() {
        return slicesCount;
    }

    public int getMaxRingsInOuterSlice() {
        return maxRingsInOuterSlice;
    }

    public float getSliceAngle() {
        return sliceAngle;
    }


    public HitResult.OuterColorHitResult hitTest(int x, int y) {
        float distance = (float) Math.sqrt(x * x * 1f + y * y);
        // As an example of the ring calculation, with an inner radius of 100, a thickness of 20
        // and a distance of 147, 47 / 20 gives ring 2 by integer division.
        if (radii.contains(distance)) {
            // Ring index from the distance past the inner radius, capped at the last ring
            int ring = Math.min(
                    MathKt.roundToInt(distance - ((Number) radii.getStart()).floatValue())
                            / MathKt.roundToInt(ringThickness),
                    maxRingsInOuterSlice - 1);
            int angle = GeometryKt.angle(x, y);

            for (int i = 0; i < slicesCount; i++) {
                // Slice centres are plain multiples of the slice angle, matching cellAngle, so
                // slice 0 is centred at 0 degrees.
                float sliceCenterAngle = i * sliceAngle;
                if (GeometryKt.betweenDegrees(
                        angle,
                        sliceCenterAngle - sliceAngle / 2f,
                        sliceCenterAngle + sliceAngle / 2f)) {
                    return new HitResult.OuterColorHitResult(i, ring);
                }
            }

            return null;
        } else {
            return null;
        }
    }


}
