/*
 * Keeps a shared FieldFocusState in sync and clears focus on two triggers. trackFieldFocus writes
 * the field's root bounds and focus flag, and the press-outside modifier and keyboard-hide effect
 * read them to decide when to call clearFocus.
 */
package com.dalvavel.concepts.pdf.compose

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager

/** Clears focus when a press lands outside the focused field's bounds. */
@Composable
fun Modifier.clearFocusOnPressOutside(field: FieldFocusState): Modifier {
  val focusManager = LocalFocusManager.current
  // This node's own coordinates, refreshed on each layout and null until first placement.
  var coordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }

  return onGloballyPositioned { coordinates = it }
    .pointerInput(field) {
      awaitEachGesture {
        // The Initial pass with requireUnconsumed false sees every press before children react.
        // Nothing is consumed, so the press still reaches its target.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val position = down.position
        // Field bounds are tracked in root coordinates.
        val local = coordinates?.localToRoot(position) ?: position
        // Before the first layout the position is compared unconverted. Presses do nothing unless
        // the field currently has focus.
        if (field.hasFocus && field.bounds?.contains(local) != true) {
          focusManager.clearFocus()
        }
      }
    }
}

/**
 * Remembers the current keyboard visibility and clears a focused field when the system keyboard
 * collapses.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ClearFocusWhenKeyboardHides(field: FieldFocusState) {
  val focusManager = LocalFocusManager.current
  val imeVisible = WindowInsets.isImeVisible
  // Seeded with the visibility at first composition, so a keyboard that is already hidden then
  // does not count as a hide.
  var wasVisible by remember { mutableStateOf(imeVisible) }

  LaunchedEffect(imeVisible) {
    // The effect reruns only when imeVisible changes. Only a visible-to-hidden change clears
    // focus.
    if (wasVisible && !imeVisible && field.hasFocus) {
      focusManager.clearFocus()
    }
    wasVisible = imeVisible
  }
}

/** Track the target field's focus state and bounds in the root. */
fun Modifier.trackFieldFocus(field: FieldFocusState): Modifier =
  onGloballyPositioned { field.bounds = it.boundsInRoot() }
    .onFocusChanged { field.hasFocus = it.isFocused }
