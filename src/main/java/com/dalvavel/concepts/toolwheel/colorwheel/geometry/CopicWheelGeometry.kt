/*
 * Lays out a color wheel as an inner ring, a middle ring and ringCount outer rows, all sharing one
 * thickness, and builds each ring's geometry once at construction. Cell paths combine that
 * thickness with a ring's slice angle and start radius. Hit tests check the rings from the inside
 * out.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.geometry

import android.graphics.Path
import com.dalvavel.concepts.toolwheel.geometry.Geometry
import com.dalvavel.concepts.toolwheel.geometry.HitResult

class CopicWheelGeometry(
    val radii: Radii,
    ringCount: Int,
    counts: SliceCounts,
    maxAngle: Float = Float.MAX_VALUE,
    gapConfig: GapConfig = GapConfig(0f, 0f, listOf()),
    innerGapConfig: GapConfig = GapConfig(0f, 0f, listOf())
) {

    /**
     * The inner ring, middle ring and outer rows share the span from innerWheelRadius to
     * outerWheelEndRadius, minus two section gaps. For example, 100 to 400 with gap 10 and four
     * rows gives (400 - 100 - 20) / 6 ≈ 46.67.
     */
    val ringThickness = (radii.outerWheelEndRadius - radii.innerWheelRadius - radii.sectionGap * 2) /
            (ringCount + 2)

    val middleGeometry: MiddleGeometry
    val innerGeometry: InnerGeometry
    val outerGeometry: OuterGeometry

    init {
        // The inner ring starts half a thickness inside innerWheelRadius, at 76.67 in the example.
        // The middle ring begins one gap and one thickness further out, at 133.33.
        val inRingStart = radii.innerWheelRadius - ringThickness / 2f

        var ringDepth = radii.sectionGap + inRingStart.toFloat() + ringThickness
        middleGeometry = MiddleGeometry(
            counts.middle,
            ringThickness,
            ringDepth,
            gapConfig.angleGap,
            gapConfig.indexes
        )
        innerGeometry = InnerGeometry(
            counts.inner,
            ringThickness,
            inRingStart,
            innerGapConfig.startOffset,
            maxAngle,
            innerGapConfig.angleGap,
            innerGapConfig.indexes
        )
        // The outer rows start after one more gap and thickness, at 190 in the example, and are
        // bounded by outerWheelEndRadius.
        ringDepth += radii.sectionGap + ringThickness
        outerGeometry = OuterGeometry(
            counts.outer,
            ringCount,
            ringThickness,
            ringDepth..radii.outerWheelEndRadius
        )
    }

    fun buildInnerColorCellPath(inner: InnerGeometry): Path {
        return Geometry.buildColorCellPath(inner.sliceAngle, inner.startRadius, ringThickness)
    }

    fun buildMiddleColorCellPath(middle: MiddleGeometry): Path {
        return Geometry.buildColorCellPath(middle.sliceAngle, middle.startRadius, ringThickness)
    }

    fun buildOuterColorCellPath(row: Int, outer: OuterGeometry): Path {
        return Geometry.buildColorCellPath(outer.sliceAngle, outer.cellStartRadius(row), ringThickness)
    }

    /**
     * The first non-null hit wins, checking inner, then middle, then outer.
     */
    fun colorHitTest(x: Int, y: Int): HitResult? {
        return innerGeometry.hitTest(x, y) ?: middleGeometry.hitTest(x, y) ?: outerGeometry.hitTest(x, y)
    }

    data class Radii(
        val innerWheelRadius: Float,
        val outerWheelEndRadius: Float,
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

}
