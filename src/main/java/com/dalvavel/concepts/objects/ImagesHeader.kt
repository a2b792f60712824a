/*
 * Header state made of an expansion flag, the current images mode and an integer revision.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.compose.screen.images.ImagesMode

data class ImagesHeader(
    val expanded: Boolean,
    val currentMode: ImagesMode,
    val revision: Int,
) {
    /**
     * This is false only in AcceptTerms or VerifyAge mode, and every other mode counts as
     * accepted.
     */
    val termsAccepted = when (currentMode) {
        is ImagesMode.AcceptTerms,
        is ImagesMode.VerifyAge -> false
        else -> true
    }
}
