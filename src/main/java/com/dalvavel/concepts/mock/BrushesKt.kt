/*
 * Builds a default tool slot for a brush id, choosing which adjustable values the tool carries by
 * matching the id against the built-in brush constants. Color, opacity, size and smoothing come
 * from shared default builders backed by the preset tables in Bookmarks. A color falls back to a
 * fixed value when the palette color or its hex value is absent. Tools without a setting get null
 * for it, and any unmatched id becomes a custom brush.
 */
package com.dalvavel.concepts.mock

import com.dalvavel.concepts.colors.PaletteColor
import com.dalvavel.concepts.core.ToolColor
import com.dalvavel.concepts.core.ToolSlotState
import com.dalvavel.concepts.core.ToolType
import com.dalvavel.concepts.core.ToolValue

import java.util.UUID

import com.dalvavel.concepts.brushes.BrushPackMetaData
import com.dalvavel.concepts.brushes.BrushPackMetaDataKt.builtInToolType

/**
 * The id must be in UUID string form, because every branch parses it with UUID.fromString, which
 * throws IllegalArgumentException otherwise.
 */
fun createTool(brushId: String, paletteColor: PaletteColor? = null): ToolSlotState {
    return when (brushId) {
        BrushPackMetaData.BrushIdBasicBallpointPen -> {
            ToolSlotState(
                type = builtInToolType(brushId),
                enabled = true,
                brushId = UUID.fromString(brushId),
                color = ToolColor(hexString = paletteColor?.hexValue ?: colorForTool()),
                opacity = defaultOpacityToolValue(),
                size = defaultSizeToolValue(),
                smoothing = defaultSmoothingToolValue()
            )
        }
        // The selection tool carries no color, opacity, size or smoothing, so every value is null.
        BrushPackMetaData.BrushIdBasicSelection -> {
            ToolSlotState(
                type = builtInToolType(brushId),
                enabled = true,
                brushId = UUID.fromString(brushId),
                color = null,
                opacity = null,
                size = null,
                smoothing = null
            )
        }
        // Pan is set up the same way as selection, with no adjustable values.
        BrushPackMetaData.BrushIdBasicPan -> {
            ToolSlotState(
                type = builtInToolType(brushId),
                enabled = true,
                brushId = UUID.fromString(brushId),
                color = null,
                opacity = null,
                size = null,
                smoothing = null
            )
        }
        // The airbrush gets the full set of color, opacity, size and smoothing, all at their
        // defaults.
        BrushPackMetaData.BrushIdBasicAirbrush -> {
            ToolSlotState(
                type = builtInToolType(brushId),
                enabled = true,
                brushId = UUID.fromString(brushId),
                color = ToolColor(hexString = paletteColor?.hexValue ?: colorForTool()),
                opacity = defaultOpacityToolValue(),
                size = defaultSizeToolValue(),
                smoothing = defaultSmoothingToolValue()
            )
        }
        // Both ids share one branch and get identical settings; only the type from builtInToolType
        // and the parsed brushId tell them apart.
        BrushPackMetaData.BrushIdBasicDynamicPen,
        BrushPackMetaData.BrushIdBasicPencilSoft -> {
            ToolSlotState(
                type = builtInToolType(brushId),
                enabled = true,
                brushId = UUID.fromString(brushId),
                color = ToolColor(
                    hexString = paletteColor?.hexValue ?: colorForTool()
                ),
                opacity = defaultOpacityToolValue(),
                size = defaultSizeToolValue(),
                smoothing = defaultSmoothingToolValue()
            )
        }
        BrushPackMetaData.BrushIdBasicFill -> {
            ToolSlotState(
                type = builtInToolType(brushId),
                enabled = true,
                brushId = UUID.fromString(brushId),
                color = ToolColor(hexString = paletteColor?.hexValue ?: colorForTool()),
                opacity = defaultOpacityToolValue(),
                // Fill tool does not have a size option.
                size = null,
                smoothing = defaultSmoothingToolValue()
            )
        }
        BrushPackMetaData.BrushIdBasicEraserSoft -> {
            ToolSlotState(
                type = builtInToolType(brushId),
                enabled = true,
                brushId = UUID.fromString(brushId),
                // Eraser tool does not have a color option.
                color = null,
                opacity = defaultOpacityToolValue(),
                size = defaultSizeToolValue(),
                smoothing = defaultSmoothingToolValue()
            )
        }
        else -> {
            // Any id not matched above becomes a custom brush with every setting present, and its
            // type does not go through builtInToolType.
            ToolSlotState(
                type = ToolType.CustomBrush,
                enabled = true,
                brushId = UUID.fromString(brushId),
                color = ToolColor(
                    hexString = paletteColor?.hexValue ?: colorForTool()
                ),
                opacity = defaultOpacityToolValue(),
                size = defaultSizeToolValue(),
                smoothing = defaultSmoothingToolValue()
            )
        }
    }
}

/**
 * Size spans 1 to 40, with stops at 1, 2, 5 and 10, and starts at the low end of 1. Each preset
 * array needs at least four entries, or the read at index 3 throws.
 */
fun defaultSizeToolValue(): ToolValue =
    ToolValue(
        rangeStart = Bookmarks.defaultSizeRange.start,
        rangeEnd = Bookmarks.defaultSizeRange.endInclusive,
        minBookmark = Bookmarks.defaultSizePresets[0],
        midBookmark1 = Bookmarks.defaultSizePresets[1],
        midBookmark2 = Bookmarks.defaultSizePresets[2],
        maxBookmark = Bookmarks.defaultSizePresets[3],
        currentValue = Bookmarks.defaultSizeRange.start
    )

/**
 * Smoothing spans 0 to 100 and starts at 0, with stops at 0, 25, 75 and 100.
 */
fun defaultSmoothingToolValue() = ToolValue(
    rangeStart = 0f,
    rangeEnd = 100f,
    minBookmark = Bookmarks.defaultSmoothingPresets[0],
    midBookmark1 = Bookmarks.defaultSmoothingPresets[1],
    midBookmark2 = Bookmarks.defaultSmoothingPresets[2],
    maxBookmark = Bookmarks.defaultSmoothingPresets[3],
    currentValue = 0f
)

/**
 * Opacity spans 0 to 100 and starts at its top value of 100, with stops at 0, 50, 70 and 100.
 */
fun defaultOpacityToolValue(): ToolValue = ToolValue(
    rangeStart = 0f,
    rangeEnd = 100f,
    minBookmark = Bookmarks.defaultOpacityPresets[0],
    midBookmark1 = Bookmarks.defaultOpacityPresets[1],
    midBookmark2 = Bookmarks.defaultOpacityPresets[2],
    maxBookmark = Bookmarks.defaultOpacityPresets[3],
    currentValue = 100f
)

/**
 * Fallback color for every branch that sets a color when no palette hex value is given.
 */
private fun colorForTool() = 0xFF494445.toInt()
