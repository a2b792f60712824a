package com.dalvavel.concepts.brushes

import com.google.gson.annotations.SerializedName

/**
 * A more complicated representation of a brush used to store brush data in json files.
 */
data class AssetBrushObject(
    @SerializedName("_id") val id: String,
    @SerializedName("_rev") val rev: String?,
    val name: String,
    val order: Int?,
    val displayColor: String?,
    val defaultColor: String?,
    val visible: Boolean?,
    val hapticsType: String?
)
