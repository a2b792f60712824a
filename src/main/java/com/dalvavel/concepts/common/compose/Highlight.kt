/*
 * Marks a substring to emphasize, with an optional handler taking a String.
 */
package com.dalvavel.concepts.common.compose

public data class Highlight(
    val text: String,
    val onClick: ((String) -> Unit)? = null,
)
