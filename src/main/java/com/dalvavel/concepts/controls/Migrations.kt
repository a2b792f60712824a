/*
 * Upgrades saved ControlsPositions to ControlsPositions.Version one step at a time. Each loop pass
 * handles one version and sets the next, so an old layout runs through every later step in order;
 * starting from 0 the path is 0, 2, 3, 4, 5. Step 2 swaps in the supplied defaults and drops all
 * earlier values.
 */
package com.dalvavel.concepts.controls

import android.graphics.Point
import com.dalvavel.concepts.toolwheel.ToolMode
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorPalette
import timber.log.Timber

object Migrations {

    fun migratePositions(
            source: ControlsPositions,
            headerBarBottom: Int,
            defaultControlsPositions: ControlsPositions
    ): ControlsPositions {
        var version = source.version
        // The version field is set up front while the local counter drives the loop; after step 2
        // the field holds whatever the defaults hold.
        var current = source.copy(version = ControlsPositions.Version)
        // A stored version above Version skips the loop and comes back relabelled; a negative one
        // reaches else and throws.
        while (version < ControlsPositions.Version) {
            when (version) {
                // Both 0 and 1 receive the default toolbar position and ToolWheel mode, then
                // continue as version 2.
                0, 1 -> {
                    Timber.d("Adding default toolbar position to ControlsPositions")
                    current = current.copy(
                            toolBarPosition = defaultToolBarPosition(),
                            toolMode = ToolMode.ToolWheel
                    )
                    version = 2
                }
                2 -> {
                    // Reset positions to add the precision controls
                    Timber.d("Resetting ControlsPositions to add precision controls")
                    current = defaultControlsPositions
                    version = 3
                }
                ControlsPositions.Version - 2 -> {
                    Timber.d("adjusting toolwheel position if required")
                    // Example: corner None, margin (30, 40) and headerBarBottom 120 give margin
                    // (30, 120); a margin y of 150 stays as it is.
                    current = if (current.toolWheelPosition.corner != ToolWheelPositioning.Corner.None ||
                            current.toolWheelPosition.margin.y >= headerBarBottom) {
                        // Wheel is docked to a corner or already below the header bar; leave it.
                        current
                    } else {
                        // A free-floating wheel above the header bar bottom is moved down to it.
                        current.copy(
                                toolWheelPosition = current.toolWheelPosition.copy(
                                        margin = Point(current.toolWheelPosition.margin.x,
                                                headerBarBottom)
                                )
                        )
                    }
                    version = ControlsPositions.Version - 1
                }
                ControlsPositions.Version - 1 -> {
                    Timber.d("adding color palette")
                    // Add ColorPalette setting to upgraded projects
                    current = current.copy(colorPalette = ColorPalette.Copic)
                    version = ControlsPositions.Version
                }
                else -> {
                    // We hit a version code we don't know about.
                    throw IllegalStateException("Got unknown version code")
                }
            }
        }
        return current
    }
}
