/*
 * Reads four palette JSON assets and combines them into one PaletteColors. The first is parsed
 * with colorsFromJson, and the other three are parsed with paletteFromJson and the given Gson. All
 * four are read before any check, and if any read returns null, error() throws
 * IllegalStateException, so a partial palette is never built.
 */
package com.dalvavel.concepts

import android.content.res.AssetManager
import com.google.gson.Gson
import com.dalvavel.concepts.extensions.loadJSONFromAsset
import com.dalvavel.concepts.toolwheel.GsonXKt
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors

fun AssetManager.loadPalette(gson: Gson) : PaletteColors {
    val copics = loadJSONFromAsset("copic.json")
    val outerColors = loadJSONFromAsset("outer_colors.json")
    val greysColors = loadJSONFromAsset("greys_colors.json")
    val innerColors = loadJSONFromAsset("inner_colors.json")

    return when {
        copics == null
            || outerColors == null
            || greysColors == null
            || innerColors == null -> error("Failed to load palettes.")
        else -> PaletteColors(
            GsonXKt.colorsFromJson(copics),
            GsonXKt.paletteFromJson(gson, outerColors),
            GsonXKt.paletteFromJson(gson, greysColors),
            GsonXKt.paletteFromJson(gson, innerColors)
        )
    }
}
