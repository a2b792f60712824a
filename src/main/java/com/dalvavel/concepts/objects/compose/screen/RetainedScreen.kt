/*
 * Kotlin form of RetainedScreenKt.java (a compiled @Composable, which the Kotlin navigation host
 * ObjectsContentKt.kt cannot call). Build this file and leave RetainedScreenKt.java out.
 */
@file:JvmName("RetainedScreenKt")

package com.dalvavel.concepts.objects.compose.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag

const val RETAINED_SCREEN_INPUT_BLOCKER_TAG = "RetainedScreenInputBlocker"

/**
 * Keeps showing content for the last non-null t after t becomes null, and in that case lays a
 * tagged input blocker over it.
 */
@Composable
fun <T> RetainedScreen(
    t: T?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(T?) -> Unit,
) {
    // Called on every pass, null t included, so the remembered state keeps its slot.
    val retained = rememberLastNonNull(t)
    // The last value is still shown after the value became null, so input to it is blocked.
    val blockInput = t == null && retained != null
    Box(modifier) {
        // The content always gets the retained value, never the null t.
        content(retained)
        if (blockInput) {
            // Emitted after the content, so it sits on top of it and swallows pointer input.
            Box(
                Modifier
                    .matchParentSize()
                    .testTag(RETAINED_SCREEN_INPUT_BLOCKER_TAG)
                    .pointerInput(Unit) {
                        awaitPointerEventScope {
                            while (true) {
                                awaitPointerEvent().changes.forEach { it.consume() }
                            }
                        }
                    }
            )
        }
    }
}
