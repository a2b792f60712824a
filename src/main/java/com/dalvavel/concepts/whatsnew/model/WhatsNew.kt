/*
 * One what's-new entry: its version code, feature requirement and mini-store flag.
 */
package com.dalvavel.concepts.whatsnew.model

data class WhatsNew(
    val versionCode: Int,
    val featureRequirement: FeatureRequirement,
    val showMiniStore: Boolean,
)
