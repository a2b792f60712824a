/*
 * Pairs an Int foreground colour with a background colour that may be null.
 */
package com.dalvavel.concepts.objects.compose.model

data class ButtonColors(
    val foregroundColor: Int,
    val backgroundColor: Int?
)
