/*
 * Pairs an optional current slider value with its four bookmarks.
 */
package com.dalvavel.concepts.core

data class ToolSliderProperty (
    val currentValue: ToolSliderValue? = null,
    val bookmarks: ToolSliderBookmarks
)
