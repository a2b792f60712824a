/*
 * These types hold the saved arrangement of the tool UI: tool mode, palette, visibility, floating
 * menu positions keyed by string, an optional objects panel and optional overlays. Gson's
 * SerializedName maps each enum constant to a mixed-case name when writing. On reading it also
 * accepts the upper-case alternate.
 */
package com.dalvavel.concepts.common

import com.google.gson.annotations.SerializedName
import com.dalvavel.concepts.common.model.Size

/** Saved layout state of the tools and menus. */
data class LayoutData(
    val version: Int,
    val toolMode: ToolMode,
    val colorPalette: ColorPalette,
    val visibilityMode: ToolsVisibilityMode,
    val menus: Map<String, FloatingMenuPosition>,
    val objects: Objects?,
    val overlays: Map<String, FloatingOverlay>? = null
) {
    companion object {
        const val Version = 3
    }

    /**
     * Gson writes "ToolWheel" and reads either "ToolWheel" or "TOOLWHEEL". The constant can be
     * renamed in Kotlin, but changing the value makes stored data written with the old value
     * unreadable.
     */
    enum class ToolMode {
        @SerializedName(value = "ToolWheel", alternate = ["TOOLWHEEL"])
        ToolWheel,

        @SerializedName(value = "ToolBar", alternate = ["TOOLBAR"])
        ToolBar
    }

    /**
     * The constant COPIC is written as "Copic", so the stored name differs from the Kotlin name.
     */
    enum class ColorPalette {
        @SerializedName(value = "Copic", alternate = ["COPIC"])
        COPIC,

        @SerializedName(value = "Hsl", alternate = ["HSL"])
        HSL,

        @SerializedName(value = "Rgb", alternate = ["RGB"])
        RGB
    }

    /**
     * When built in Kotlin, contentVisible defaults to true, and snappedToCorner and zoomLevel
     * default to null.
     */
    data class FloatingMenuPosition(
        val margin: Margin,
        val corner: Corner,
        val visible: Boolean,
        val contentVisible: Boolean = true,
        val snappedToCorner: Corner? = null,
        val zoomLevel: Float? = null
    )

    /**
     * This has the same shape as Objects. Size is nullable, so a missing size is kept as null.
     */
    data class FloatingOverlay(
        val margin: Margin,
        val corner: Corner,
        val size: Size?
    )

    data class Objects(
        val margin: Margin,
        val corner: Corner,
        val size: Size?
    )

    enum class ToolsVisibilityMode {
        @SerializedName(value = "Hidden", alternate = ["HIDDEN"])
        Hidden,

        @SerializedName(value = "Minimal", alternate = ["MINIMAL"])
        Minimal,

        @SerializedName(value = "Normal", alternate = ["NORMAL"])
        Normal
    }

    enum class Corner {
        @SerializedName(value = "TopLeft", alternate = ["TOPLEFT"])
        TopLeft,

        @SerializedName(value = "TopRight", alternate = ["TOPRIGHT"])
        TopRight,

        @SerializedName(value = "BottomLeft", alternate = ["BOTTOMLEFT"])
        BottomLeft,

        @SerializedName(value = "BottomRight", alternate = ["BOTTOMRIGHT"])
        BottomRight,
    }
}
