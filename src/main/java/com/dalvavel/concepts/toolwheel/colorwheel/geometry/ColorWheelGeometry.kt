/*
 * Lays out a color wheel with three bands of cells. The outer band's rings fill a given radius
 * range, and the middle and inner bands are each one ring thick, stepped inward by the section
 * gap. The init block derives one ring thickness from the outer range and gives it to all three
 * band geometries, so every cell path built here uses that same thickness. colorHitTest asks the
 * inner band first, then the middle, then the outer band.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.geometry

import android.graphics.Path
import com.dalvavel.concepts.toolwheel.geometry.Geometry
import com.dalvavel.concepts.toolwheel.geometry.HitResult

class ColorWheelGeometry(
        radii: Radii,
        maxRingsInOuterSlice: Int,
        sliceCounts: SliceCounts,
        maxInnerSliceAngle: Float = Float.MAX_VALUE,
        middleGapConfig: GapConfig = GapConfig(0f, 0f, emptyList()),
        innerGapConfig: GapConfig = GapConfig(0f, 0f, emptyList())
) {
    val ringThickness: Float

    val innerGeometry: InnerGeometry
    val outerGeometry: OuterGeometry
    val middleGeometry: MiddleGeometry

    init {
        // maxRingsInOuterSlice must be positive. For example, a start of 100, an end of 160 and 4
        // rings give a thickness of 15.
        ringThickness = (radii.outerWheelEndRadius - radii.outerWheelStartRadius) / maxRingsInOuterSlice

        outerGeometry = OuterGeometry(
                outerSliceCount = sliceCounts.outer,
                ringCount = maxRingsInOuterSlice,
                ringThickness = ringThickness,
                radii = radii)

        // The middle band ends one section gap inside the outer band and is one ring thick.
        // Continuing the example with a sectionGap of 5, it starts at 100 - 5 - 15 = 80.
        val middleStartRadius = radii.outerWheelStartRadius - radii.sectionGap - ringThickness
        middleGeometry = MiddleGeometry(
                sliceCount = sliceCounts.middle,
                ringThickness = ringThickness,
                startRadius = middleStartRadius,
                gapDegrees = middleGapConfig.angleGap,
                gapIndexes = middleGapConfig.indexes
        )

        // The inner band takes the same step inward again, to 80 - 5 - 15 = 60 in the example.
        // Only the inner band gets a start angle offset and a maximum slice angle.
        val innerStartRadius = middleStartRadius - radii.sectionGap - ringThickness
        innerGeometry = InnerGeometry(
                sliceCount = sliceCounts.inner,
                ringThickness = ringThickness,
                startRadius = innerStartRadius,
                startAngleOffset = innerGapConfig.startOffset,
                maxSliceAngle = maxInnerSliceAngle,
                gapDegrees = innerGapConfig.angleGap,
                gapIndexes = innerGapConfig.indexes)
    }

    /**
     * The parameters for constructing a new color wheel geometry
     */
    data class Radii(
            /** The (inner) radius from which color wheel outer wheel rings are built */
            val outerWheelStartRadius: Float,
            /** The (outer) radius to which color wheel outer wheel rings are built */
            val outerWheelEndRadius: Float,

            /** The gap radius between the inner and outer sections of the color wheel */
            val sectionGap: Int
    )

    data class SliceCounts(
            val outer: Int,
            val middle: Int,
            val inner: Int
    )

    data class GapConfig(
            val angleGap: Float,
            val startOffset: Float,
            val indexes: List<Int>
    )

    /**
     * The geometry comes in as a parameter, but the ring thickness always comes from this wheel's
     * shared value.
     */
    fun buildInnerColorCellPath(innerGeometry: InnerGeometry): Path =
            Geometry.buildColorCellPath(innerGeometry.sliceAngle, innerGeometry.startRadius, ringThickness)

    fun buildMiddleColorCellPath(middleGeometry: MiddleGeometry): Path =
            Geometry.buildColorCellPath(middleGeometry.sliceAngle, middleGeometry.startRadius, ringThickness)

    /**
     * Each outer ring starts at a different radius, so the start comes from cellStartRadius for
     * the given cell index.
     */
    fun buildOuterColorCellPath(cellIndex: Int, outerGeometry: OuterGeometry): Path =
            Geometry.buildColorCellPath(outerGeometry.sliceAngle, outerGeometry.cellStartRadius(cellIndex), ringThickness)

    /**
     * The bands are tried innermost first, and the first non-null result wins. Null means the
     * point lies in no band.
     */
    fun colorHitTest(x: Int, y: Int): HitResult? {
        return (innerGeometry.hitTest(x, y) ?: middleGeometry.hitTest(x, y)
        ?: outerGeometry.hitTest(x, y))
    }
}
