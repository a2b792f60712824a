/*
 * Builds the geometry of the tool wheel's brush-option ring for Size, Opacity and Smoothing from a
 * radius, and answers hit-tests and drawing queries against it. The init block computes divider
 * lines, label rectangles and highlight wedges once and keys them by BrushOption. It also hands
 * the panel values to an OptionsPanelPositioning. The mutable corner switches between two layouts.
 * When it is null, options occupy fixed 120-degree sectors; when it is set, each option's icon
 * gets an angle from OptionsAngles and a touch resolves to the nearest icon. Set corner before
 * calling brushOptionAt, selectedPaths or cornerIconAngle, because all three read it.
 */
package com.dalvavel.concepts.toolwheel.positioning

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.extensions.toRect
import androidx.core.graphics.toRect
import com.dalvavel.concepts.toolwheel.geometry.Geometry
import com.dalvavel.concepts.toolwheel.geometry.betweenDegrees
import com.dalvavel.concepts.toolwheel.geometry.flipX
import com.dalvavel.concepts.toolwheel.geometry.line
import com.dalvavel.concepts.toolwheel.geometry.lineTo
import com.dalvavel.concepts.toolwheel.geometry.toDegrees
import com.dalvavel.concepts.toolwheel.geometry.toRadians
import com.dalvavel.concepts.toolwheel.geometry.vector

class OptionsPositioning(
    private val iconsHeight: Float,    
    val radius: Float,    
    val selectedColorRadius: Float,    
    panelStart: Float,    
    panelEnd: Float,    
    panelCount: Int,    
) {

    companion object {

        const val presetBrushOptionsCount = 4

        /**
         * Sector boundaries in degrees for the layout without a corner: Size spans 210 to 330,
         * Opacity 330 round to 90 and Smoothing 90 to 210, so each sector covers 120 degrees.
         */
        const val angleSize = 210.0
        const val angleOpacity = 330.0
        const val angleSmoothing = 90.0
    }

    /**
     * calculateOptionsDivider multiplies the radius by these coefficients and passes the results
     * to line; for a radius of 100 that is 50 and 86.8.
     */
    private val dividerEndCoef = 0.868f
    private val dividerStartCoef = 0.5f
    private val strokeSizeCoef = 0.6f

    private val angleRadsSize = Math.toRadians(angleSize).toFloat()
    private val angleRadsOpacity = Math.toRadians(angleOpacity).toFloat()
    private val angleRadsSmoothing = Math.toRadians(angleSmoothing).toFloat()

    
    /**
     * Each option's divider lies at the angle where the next sector starts: Size at 330 degrees,
     * Opacity at 90 and Smoothing at 210.
     */
    private val dividers: Map<BrushOption, RectF>

    val smoothingArea: Rect
    val opacityArea: Rect
    val sizeArea: Rect

    private val selectionPaths: Map<BrushOption, Path>
    private val selectionPathsCorner: Map<BrushOption, SelectionPathCorner>

    private val panelPositioning: OptionsPanelPositioning

    /**
     * Null selects the sector layout and a corner selects the icon-angle layout; cornerIconAngle
     * reads it as a default argument, so the value current at each call applies.
     */
    var corner: LayoutData.Corner? = null

    /**
     * Builds two pie wedges of the given sweep around the origin, one centred on angle and one on
     * angle2, both given in radians; path(false) returns the first and path(true) the second.
     */
    class SelectionPathCorner(angle: Float, angle2: Float, sweep: Float, radius: Float) {
        private fun createPath(angle: Float, sweep: Float, radius: Float): Path {
            // Centres the arc on the icon angle: an angle of 90 degrees with a sweep of 90 gives
            // an arc from 45 to 135 degrees.
            val start = angle.toDegrees() - sweep / 2

            return Path().apply {
                // The wedge starts at the ring centre, runs out to the start of the arc, follows
                // the arc and closes back to the centre.
                moveTo(0f, 0f)

                val endPoint = vector(start.toRadians(), radius)
                lineTo(endPoint)

                arcTo(
                    RectF(-radius, -radius, radius, radius), start, sweep
                )

                close()
            }
        }

        private val leftSide: Path = createPath(angle, sweep, radius)
        private val rightSide: Path = createPath(angle2, sweep, radius)

        fun path(right: Boolean): Path {
            return if (right) rightSide else leftSide

        }

    }

    init {
        dividers = mapOf(
            BrushOption.Size to calculateOptionsDivider(radius, angleRadsOpacity),
            BrushOption.Opacity to calculateOptionsDivider(radius, angleRadsSmoothing),
            BrushOption.Smoothing to calculateOptionsDivider(radius, angleRadsSize)
        )        

        // The smoothing area runs from the right edge of the Smoothing divider's bounds, at 210
        // degrees, across to x = -2, and from y = 0 to the y of the circle point at 140 degrees.
        // The opacity area is built from it with flipX.
        smoothingArea = calculateSmoothingRect(dividers[BrushOption.Smoothing]!!.right, radius)

        opacityArea = smoothingArea.flipX()
        sizeArea = calculateStrokeSizeRect(
            radius,
            dividers[BrushOption.Smoothing]!!,
            dividers[BrushOption.Size]!!
        )

        // Each highlight is a 120-degree wedge that starts at its sector's first angle: Size 210
        // to 330, Opacity 330 to 450 (that is, 90) and Smoothing 90 to 210, so the three wedges
        // tile the full circle.
        selectionPaths = mapOf(
            BrushOption.Size to calculateSelectedOptionPaths(radius, angleRadsSize),
            BrushOption.Opacity to calculateSelectedOptionPaths(radius, angleRadsOpacity),
            BrushOption.Smoothing to calculateSelectedOptionPaths(radius, angleRadsSmoothing)
        )

        // In corner layouts each highlight is a 90-degree wedge centred on the option's open-state
        // icon angle, built for both the TopLeft and TopRight corners.
        selectionPathsCorner = mapOf(
            BrushOption.Size to SelectionPathCorner(
                cornerIconAngleSelected(BrushOption.Size, LayoutData.Corner.TopLeft),
                cornerIconAngleSelected(BrushOption.Size, LayoutData.Corner.TopRight),
                90f, radius
            ),
            BrushOption.Opacity to SelectionPathCorner(
                cornerIconAngleSelected(BrushOption.Opacity, LayoutData.Corner.TopLeft),
                cornerIconAngleSelected(BrushOption.Opacity, LayoutData.Corner.TopRight),
                90f, radius
            ),
            BrushOption.Smoothing to SelectionPathCorner(
                cornerIconAngleSelected(BrushOption.Smoothing, LayoutData.Corner.TopLeft),
                cornerIconAngleSelected(BrushOption.Smoothing, LayoutData.Corner.TopRight),
                90f, radius
            )
        )

        panelPositioning = OptionsPanelPositioning(radius, panelStart, panelEnd, panelCount)
    }

    private fun calculateOptionsDivider(radius: Float, angle: Float): RectF {
        return line(angle, radius * dividerStartCoef, radius * dividerEndCoef)
    }

    private fun calculateSelectedOptionPaths(radius: Float, startAngle: Float): Path {
        return Path().apply {
            moveTo(0f, 0f)
            lineTo(vector(startAngle, radius))

            // startAngle arrives in radians, but arcTo takes degrees, so it is converted here.
            arcTo(
                RectF(-radius, -radius, radius, radius),
                Math.toDegrees(startAngle.toDouble()).toFloat(),
                120f
            )

            close()
        }
    }

    private fun calculateSmoothingRect(
        left: Float,
        radius: Float
    ): Rect {
        val bottom = vector(Math.toRadians(140.0).toFloat(), radius).y
        val right = -2f
        return RectF(left, 0f, right, bottom).toRect()
    }

    private fun calculateStrokeSizeRect(
        radius: Float,
        smoothingDivider: RectF,
        sizeDivider: RectF
    ): Rect {
        // The size label is centred vertically on the y of the point at 270 degrees and 0.6 of the
        // radius, and is iconsHeight tall. It spans horizontally between the centres of the
        // Smoothing divider (210 degrees) and the Size divider (330 degrees).
        val midPointY = vector(Math.toRadians(270.0).toFloat(), radius * strokeSizeCoef).y

        val top = midPointY - iconsHeight / 2
        val bottom = midPointY + iconsHeight / 2

        return RectF(smoothingDivider.centerX(), top, sizeDivider.centerX(), bottom).toRect()
    }

    /**
     * brushOption is the currently selected option. It matters only in a corner layout, where it
     * decides whether icons sit at their resting or open angles.
     */
    fun brushOptionAt(angle: Int, brushOption: BrushOption): BrushOption {
        if (corner == null) {
            return when {
                betweenDegrees(angle, angleSize.toFloat(), angleOpacity.toFloat()) -> BrushOption.Size
                betweenDegrees(angle, angleOpacity.toFloat(), angleSmoothing.toFloat()) -> BrushOption.Opacity
                else -> BrushOption.Smoothing
            }
        }

        // Icon angles are in radians, so the touch angle, given in degrees, is converted before
        // comparing.
        val angleRads = angle.toFloat().toRadians()

        val sizeIconDifference = Geometry.angleDifference(angleRads, cornerIconAngle(brushOption, BrushOption.Size))
        val opacityIconDifference = Geometry.angleDifference(angleRads, cornerIconAngle(brushOption, BrushOption.Opacity))
        val smoothingIconDifference = Geometry.angleDifference(angleRads, cornerIconAngle(brushOption, BrushOption.Smoothing))

        // pick the icon whose angle is closest to the touched angle
        val differences = listOf(
            sizeIconDifference, opacityIconDifference, smoothingIconDifference
        )
        // indexOf returns the first match, so on a tie Size wins over Opacity, and Opacity wins
        // over Smoothing.
        return differences.indexOf(differences.minOrNull() ?: 0f).let {
            when (it) {
                0 -> BrushOption.Size
                1 -> BrushOption.Opacity
                else -> BrushOption.Smoothing
            }
        }
    }

    /**
     * Any option other than None counts as selected and uses the open-state angles from
     * cornerIconAnglesOpen; None uses the resting angles from iconAngles.
     */
    fun cornerIconAngle(brushOption: BrushOption, position: BrushOption, corner: LayoutData.Corner? = this.corner): Float {
        return if (brushOption == BrushOption.None) {
            cornerIconAngleNotSelected(position, corner)
        } else {
            cornerIconAngleSelected(position, corner)
        }
    }

    private fun cornerIconAngleNotSelected(position: BrushOption, corner: LayoutData.Corner? = this.corner): Float {
        return OptionsAngles.INSTANCE.iconAngles(position, corner)
    }

    private fun cornerIconAngleSelected(position: BrushOption, corner: LayoutData.Corner? = this.corner): Float {
        return OptionsAngles.INSTANCE.cornerIconAnglesOpen(position, corner)
    }

    /**
     * Corner icons sit on a circle at two thirds of the ring radius; a radius of 150 gives 100.
     */
    fun cornerIconRadius(): Float {
        return radius / 1.5f
    }

    /**
     * Only Size, Opacity and Smoothing have dividers; any other key, such as None, throws a
     * NullPointerException.
     */
    fun dividers(brushOption: BrushOption): RectF {
        return dividers[brushOption]!!
    }

    fun panelPosition(last: Boolean) =
        panelPositioning.panelPosition(last)

    /**
     * In the sector layout an unmapped option returns null, while in a corner layout it throws.
     * Passing true for sizeLocation picks the wedge built for TopRight, and false picks the one
     * built for TopLeft.
     */
    fun selectedPaths(brushOption: BrushOption, sizeLocation: Boolean): Path? {
        return if (corner == null) {
            selectionPaths[brushOption]
        } else {
            selectionPathsCorner[brushOption]!!.path(sizeLocation)
        }
    }

}
