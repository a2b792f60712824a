/*
 * Builds default control layouts, restores saved ones from a JSON string, and maps a corner plus a
 * margin onto FrameLayout params or a Rect. loadControlsPositions tries to parse the string and
 * falls back to the supplied defaults when the string is empty, carries the marker text, is
 * missing fields, or fails to parse. Parsed positions are migrated with the defaults, and then the
 * wheel zoom is rescaled. The positionTo helpers treat the margin as a distance from the anchored
 * corner's edges.
 */
@file:JvmName("ToolWheelPositionKt")

package com.dalvavel.concepts.controls

import android.graphics.Point
import android.graphics.Rect
import android.widget.FrameLayout
import com.google.gson.Gson
import com.dalvavel.concepts.analytics.StateRecorder
import com.dalvavel.concepts.toolwheel.ToolMode
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning.Corner
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorPalette
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import timber.log.Timber

fun defaultControlsPositions(
    isLargeScreen: Boolean,
    containerHeight: Int,
    headerBarBottom: Int
): ControlsPositions {
    // On large screens the wheel corner is None and the mode is Normal. Otherwise the wheel gets
    // TopLeft and Minimal.
    val corner = when {
        isLargeScreen -> Corner.None
        else -> Corner.TopLeft
    }
    val mode = when {
        isLargeScreen -> ControlsMode.Normal
        else -> ControlsMode.Minimal
    }
    // One third of the container height. For example, 1200 gives 396, which becomes the layers top
    // margin and the precision bottom margin.
    val offset = (containerHeight * 0.33f).toInt()
    Timber.d("headerBarBottom: $headerBarBottom")
    // New layouts are version 5, the same target the migration record names.
    return ControlsPositions(
        5,
        defaultToolWheelPosition(corner, headerBarBottom),
        defaultToolBarPosition(),
        ToolMode.ToolWheel,
        ColorPalette.Copic,
        mode,
        LayersPosition(
            margin = Point(0, offset), gravity = Corner.TopLeft,
            hidden = false
        ),
        defaultPrecisionPosition(offset)
    )
}

private fun defaultPrecisionPosition(posY: Int): PrecisionPosition {
    return PrecisionPosition(margin = Point(0, posY), gravity = Corner.BottomLeft, hidden = false)
}

internal fun defaultToolBarPosition(): ToolBarPosition = ToolBarPosition(Point(0, 0), Corner.TopLeft)

/**
 * The wheel is anchored top-left, sits headerBarBottom down, and starts at the low end of
 * ToolWheelScaleRange.
 */
private fun defaultToolWheelPosition(corner: Corner, yOffset: Int) =
    ToolWheelPosition(
        Point(0, yOffset), Corner.TopLeft, corner,
        ToolWheelView.ToolWheelScaleRange.start.toFloat()
    )

private fun isWindowsDrawing(engineString: String) =
    engineString.contains("ToolWheelMode")

fun loadControlsPositions(
    gson: Gson,
    engineString: String?,
    headerBarBottom: Int,
    toolWheelScaleStart: Float,
    stateRecorder: StateRecorder,
    defaultControlsPositions: ControlsPositions
): ControlsPositions {
    // A null or blank string, or one containing the marker text, returns the defaults without
    // parsing.
    return if (engineString.isNullOrBlank() || isWindowsDrawing(engineString)) {
        defaultControlsPositions
    } else try {
        val positions = gson.fromJson(engineString, ControlsPositions::class.java)
        if (positions != null) {
            // The migration is recorded before the field checks, so a record is written even when
            // the parsed positions are then rejected.
            stateRecorder.record(
                "controlsposition_migration",
                "${positions.version} to 5"
            )
            // Missing required fields throw here, and the catch below turns that into the
            // defaults.
            if (positions.mode == null || positions.layersPosition == null || positions.toolWheelPosition == null) throw IllegalStateException()
            // The wheel position comes from the migrated value, with the parsed zoom multiplied by
            // toolWheelScaleStart, e.g. 1.5 × 0.8 gives 1.2.
            Migrations.migratePositions(
                positions, headerBarBottom, defaultControlsPositions
            ).let { migrated ->
                migrated.copy(
                    toolWheelPosition = migrated.toolWheelPosition.copy(
                        zoomLevel = positions.toolWheelPosition.zoomLevel * toolWheelScaleStart
                    )
                )
            }
        } else {
            defaultControlsPositions
        }
    } catch (e: Throwable) {
        // Any failure, including malformed JSON, is logged and falls back to the defaults.
        Timber.e(e)
        defaultControlsPositions
    }
}

fun positionToLayoutParams(
    gravity: Corner,
    margin: Point,
    layoutParams: FrameLayout.LayoutParams,
    height: Int
): FrameLayout.LayoutParams {
    layoutParams.gravity = gravity.toGravity()
    // Only the margin on the anchored side is set. The opposite margin is zeroed, so reused params
    // keep no value from an earlier corner.
    when {
        gravity.isTop() -> {
            layoutParams.topMargin = margin.y
            layoutParams.bottomMargin = 0
        }
        else -> {
            layoutParams.bottomMargin = margin.y
            layoutParams.topMargin = 0
        }
    }
    when {
        gravity.isLeft() -> {
            layoutParams.leftMargin = margin.x
            layoutParams.rightMargin = 0
        }
        else -> {
            layoutParams.rightMargin = margin.x
            layoutParams.leftMargin = 0
        }
    }
    layoutParams.height = height
    return layoutParams
}

/**
 * Measures from the anchored edges. For example, a bottom-right corner with container 1080x1920,
 * margin (20,40) and size 200x100 gives left 860, top 1780, right 1060, bottom 1880.
 */
fun positionToRect(
    gravity: Corner,
    margin: Point,
    width: Int,
    height: Int,
    containerSize: Point
): Rect {
    val top: Int
    val bottom: Int
    if (gravity.isTop()) {
        top = margin.y
        bottom = height + top
    } else {
        bottom = containerSize.y - margin.y
        top = bottom - height
    }

    val left: Int
    val right: Int
    if (gravity.isLeft()) {
        left = margin.x
        right = width + left
    } else {
        right = containerSize.x - margin.x
        left = right - width
    }

    return Rect(left, top, right, bottom)
}

/**
 * The height is the container height minus margin.y, so the view spans from its margin to the far
 * edge. For example, 1200 − 396 gives 804.
 */
fun LayersPosition.toLayoutParams(layoutParams: FrameLayout.LayoutParams, containerHeight: Int) =
    positionToLayoutParams(gravity, margin, layoutParams, containerHeight - margin.y)

fun PrecisionPosition.toLayoutParams(layoutParams: FrameLayout.LayoutParams, containerHeight: Int) =
    positionToLayoutParams(gravity, margin, layoutParams, containerHeight - margin.y)

fun ToolBarPosition.toLayoutParams(layoutParams: FrameLayout.LayoutParams, height: Int) =
    positionToLayoutParams(gravity, margin, layoutParams, height)

fun LayersPosition.toRect(width: Int, height: Int, containerSize: Point) =
    positionToRect(gravity, margin, width, height, containerSize)


fun PrecisionPosition.toRect(width: Int, height: Int, containerSize: Point) =
    positionToRect(gravity, margin, width, height, containerSize)

fun ToolBarPosition.toRect(width: Int, height: Int, containerSize: Point) =
    positionToRect(gravity, margin, width, height, containerSize)
