/*
 * Immutable snapshot of a gallery toast: id, message, optional action and indicator, and
 * precedence.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ToastIndicator
import com.dalvavel.concepts.core.ToastPrecedence

data class GalleryToastElementState(
    val id: Long,
    val message: String,
    val action: String? = null,
    val indicator: ToastIndicator? = null,
    val precedence: ToastPrecedence
)
