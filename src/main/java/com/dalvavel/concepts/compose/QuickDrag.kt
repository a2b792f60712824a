/*
 * Builds pointer modifiers that pair a tap or click action with a drag gesture that reports only
 * its start position. quickDragWithKeyboardModifiers reuses tapWithKeyboardModifiers and then
 * layers the same drag setup as quickDrag on top of the tap modifier.
 */
package com.dalvavel.concepts.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerKeyboardModifiers
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun Modifier.quickDrag(
    state: Indication,
    dragEnd: () -> Unit,
    onQuickDragStarted: (Offset) -> Unit,
): Modifier {
    // The clickable's action is dragEnd, so a plain click runs it.
    val clickModifier = clickable(null, state, onClick = dragEnd)
    // Drag movement itself is ignored: only the start position is reported.
    val dragState = rememberDraggableState { }
    val currentOnQuickDragStarted by rememberUpdatedState(onQuickDragStarted)
    return clickModifier.draggable(
        dragState,
        Orientation.Horizontal,
        onDragStarted = { startPosition -> currentOnQuickDragStarted(startPosition) },
    )
}

@Composable
fun Modifier.tapWithKeyboardModifiers(
    state: Indication?,
    interactionSource: MutableInteractionSource,
    onTapped: (PointerKeyboardModifiers) -> Unit,
): Modifier {
    // Wrapping onTapped in updated state lets the remembered handler call the newest callback
    // without being rebuilt for every new lambda.
    val currentOnTapped by rememberUpdatedState(onTapped)
    val indicated = indication(interactionSource, state)
    return indicated.pointerInput(interactionSource) {
        awaitEachGesture {
            // Each gesture waits for the first down and emits a press on the interaction
            // source, then waits for release or cancellation on the Main pass.
            val down = awaitFirstDown()
            val press = PressInteraction.Press(down.position)
            interactionSource.tryEmit(press)
            val up = waitForUpOrCancellation(PointerEventPass.Main)
            // A null result means the gesture was cancelled, so the press is closed with a
            // cancel interaction and onTapped is not called.
            if (up == null) {
                interactionSource.tryEmit(PressInteraction.Cancel(press))
            } else {
                // A completed tap consumes the up event, emits a release paired with the
                // original press, and then reads the latest callback.
                up.consume()
                interactionSource.tryEmit(PressInteraction.Release(press))
                // Keyboard modifiers are taken from the current event of the scope's node, so
                // they reflect the keys held on the up event.
                val keyboardModifiers = currentEvent.keyboardModifiers
                currentOnTapped(keyboardModifiers)
            }
        }
    }
}

@Composable
fun Modifier.quickDragWithKeyboardModifiers(
    state: Indication?,
    interactionSource: MutableInteractionSource,
    onTapped: (PointerKeyboardModifiers) -> Unit,
    onQuickDragStarted: (Offset) -> Unit,
): Modifier {
    val tapModifier = tapWithKeyboardModifiers(state, interactionSource, onTapped)
    val dragState = rememberDraggableState { }
    val currentOnQuickDragStarted by rememberUpdatedState(onQuickDragStarted)
    // The drag modifier wraps the tap modifier, so both handlers are attached to the same element.
    return tapModifier.draggable(
        dragState,
        Orientation.Horizontal,
        onDragStarted = { startPosition -> currentOnQuickDragStarted(startPosition) },
    )
}
