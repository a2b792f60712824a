package com.dalvavel.concepts.brushes

import com.google.gson.annotations.SerializedName

/**
 * Representing a brush pack. A brush pack is a folder of Assets. This class describes the json file brush_package_id.json.
 */
data class AssetBrushPackInfo(
    @SerializedName("_id") val id: String,
    @SerializedName("_rev") val rev: String?,
    val name: String,
    val description: String?,
    val order: Long,
    val access: Int
)
