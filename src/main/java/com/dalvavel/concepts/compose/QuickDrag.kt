/*
 * Builds pointer modifiers that pair a tap or click action with a drag gesture that reports only
 * its start position. Each function reads Composer slots in a fixed order with rememberedValue and
 * fills an empty slot with updateRememberedValue, so the sequence of these calls must not change
 * between compositions. quickDragWithKeyboardModifiers reuses tapWithKeyboardModifiers and then
 * layers the same drag setup as quickDrag on top of the tap modifier.
 */
package com.dalvavel.concepts.compose

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.foundation.interaction.PressInteraction.Cancel as CancelInteraction
import unnamed.Clickables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as Composers
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.DraggableState as DragState
import unnamed.Draggables
import androidx.compose.foundation.Indication
import unnamed.Indications
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSource
import androidx.compose.ui.input.pointer.PointerKeyboardModifiers as KeyboardModifiers
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import unnamed.PointerInputs
import androidx.compose.foundation.interaction.PressInteraction.Press as PressInteraction
import androidx.compose.foundation.interaction.PressInteraction.Release as ReleaseInteraction
import unnamed.UpdatedStates
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation

@Suppress("UNCHECKED_CAST")
fun quickDrag(
    modifier: Modifier,
    state: Indication,
    dragEnd: () -> Unit,
    onQuickDragStarted: (Offset) -> Unit,
    composer: Composer,
    changed: Int,
): Modifier {
    // The clickable's action is dragEnd, so a plain click runs it.
    val clickModifier = Clickables.clickable(modifier, null, state, null, dragEnd, 508)
    var onDelta = composer.rememberedValue()
    val empty = Composers.Empty
    if (onDelta === empty) {
        // A no-op delta callback is remembered once, so drag movement itself is ignored and
        // DragState wraps the same lambda on every composition.
        onDelta = { _: Float -> }
        composer.updateRememberedValue(onDelta)
    }
    val dragState = DragState(onDelta as (Float) -> Unit)
    // The start handler is re-created when onQuickDragStarted may have changed.
    val invalid = ((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(onQuickDragStarted) ||
        (changed and 0xc00) == 2048
    var onDragStarted = composer.rememberedValue()
    // Worked case: with changed = 0x800, (changed and 0xc00) equals 2048, so the start handler is
    // rebuilt without asking the composer. Otherwise, a masked value above 2048 leaves the
    // decision to composer.changed.
    if (invalid || onDragStarted === empty) {
        val started: suspend CoroutineScope.(Offset) -> Unit = { startPosition -> onQuickDragStarted(startPosition) }
        onDragStarted = started
        composer.updateRememberedValue(onDragStarted)
    }
    return Draggables.draggable(
        clickModifier,
        dragState,
        false,
        null,
        onDragStarted as suspend CoroutineScope.(Offset) -> Unit,
        null,
        false,
        220
    )
}

@Suppress("UNCHECKED_CAST")
fun tapWithKeyboardModifiers(
    modifier: Modifier,
    state: Indication?,
    interactionSource: InteractionSource,
    onTapped: (KeyboardModifiers) -> Unit,
    composer: Composer,
    changed: Int,
): Modifier {
    // Wrapping onTapped in updated state lets the remembered handler call the newest callback
    // without being rebuilt for every new lambda.
    val currentOnTapped = UpdatedStates.rememberUpdatedState(onTapped, composer)
    val indicated = Indications.indication(modifier, interactionSource, state)
    // The handler is re-created when the interaction source or the tap state may have changed.
    val sourceChanged = ((changed and 0x380) xor 0x180) > 256 && composer.changed(interactionSource) ||
        (changed and 0x180) == 256
    val invalid = sourceChanged or composer.changed(currentOnTapped)
    var handler = composer.rememberedValue()
    if (invalid || handler === Composers.Empty) {
        handler = PointerInputEventHandler {
            awaitPointerEventScope {
                // Each gesture waits for the first down and emits a press on the interaction
                // source, then waits for release or cancellation on the Main pass.
                val down = awaitFirstDown()
                val press = PressInteraction(down.position)
                interactionSource.tryEmit(press)
                val up = waitForUpOrCancellation(PointerEventPass.Main)
                // A null result means the gesture was cancelled, so the press is closed with a
                // cancel interaction and onTapped is not called.
                if (up == null) {
                    interactionSource.tryEmit(CancelInteraction(press))
                } else {
                    // A completed tap consumes the up event, emits a release paired with the
                    // original press, and then reads the latest callback.
                    up.consume()
                    interactionSource.tryEmit(ReleaseInteraction(press))
                    val onTappedNow = currentOnTapped.value as (KeyboardModifiers) -> Unit
                    // Keyboard modifiers are taken from the current event of the scope's node, so
                    // they reflect the keys held on the up event.
                    val keyboardModifiers = currentEvent.keyboardModifiers
                    onTappedNow(keyboardModifiers)
                }
            }
        }
        composer.updateRememberedValue(handler)
    }
    return PointerInputs.pointerInput(indicated, interactionSource, handler as PointerInputEventHandler)
}

@Suppress("UNCHECKED_CAST")
fun quickDragWithKeyboardModifiers(
    modifier: Modifier,
    state: Indication?,
    interactionSource: InteractionSource,
    onTapped: (KeyboardModifiers) -> Unit,
    onQuickDragStarted: (Offset) -> Unit,
    composer: Composer,
    changed: Int,
): Modifier {
    // Only the flag bits under 0x1ffe are passed on to the tap modifier.
    val tapModifier = tapWithKeyboardModifiers(
        modifier,
        state,
        interactionSource,
        onTapped,
        composer,
        changed and 0x1ffe
    )
    var onDelta = composer.rememberedValue()
    val empty = Composers.Empty
    if (onDelta === empty) {
        onDelta = { _: Float -> }
        composer.updateRememberedValue(onDelta)
    }
    val dragState = DragState(onDelta as (Float) -> Unit)
    // The start handler is re-created when onQuickDragStarted may have changed.
    val invalid = ((changed and 0xe000) xor 0x6000) > 16384 && composer.changed(onQuickDragStarted) ||
        (changed and 0x6000) == 16384
    var onDragStarted = composer.rememberedValue()
    // The rule is the same as in quickDrag but on higher bits: changed = 0x4000 masks to 16384 and
    // forces a rebuild of the start handler.
    if (invalid || onDragStarted === empty) {
        val started: suspend CoroutineScope.(Offset) -> Unit = { startPosition -> onQuickDragStarted(startPosition) }
        onDragStarted = started
        composer.updateRememberedValue(onDragStarted)
    }
    // The drag modifier wraps the tap modifier, so both handlers are attached to the same element.
    return Draggables.draggable(
        tapModifier,
        dragState,
        false,
        null,
        onDragStarted as suspend CoroutineScope.(Offset) -> Unit,
        null,
        false,
        220
    )
}
