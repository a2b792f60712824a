/*
 * Loads the brush packs the app offers; AssetsBrushPackLoader reads the bundled ones from assets.
 */
package com.dalvavel.concepts.brushes

import com.dalvavel.concepts.common.model.BrushPack

interface BrushPackLoader {
    fun loadBrushPacks(): List<BrushPack>
}
