/*
 * Builds a Modifier that hooks an object into two drag paths at once. A DragModifier fed by
 * dragEvents hands the object to startDragTransferState once the drag offset passes a size-based
 * threshold. A pointer-input loop calls onLongDragStarted when a long press is followed by
 * movement. The remembered isOverSlop flag lives across gestures, so each long-press drag reports
 * only once.
 */
package com.dalvavel.concepts.objects.compose.component

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import com.dalvavel.concepts.compose.Sizes
import kotlin.math.absoluteValue
import kotlin.math.max
import unnamed.DragEvents
import unnamed.DragModifier

@Composable
fun <T> DragEvents.longPressContextMenuDraggable(
    `object`: T,
    startDragTransferState: (T) -> Unit,
    onLongDragStarted: () -> Unit,
    onDragStopped: () -> Unit,
    additionalModifier: Modifier = Modifier,
): Modifier = let { dragEvents ->
    var isOverSlop by remember { mutableStateOf(false) }
    // The threshold is Sizes.favoriteButtonSize converted to pixels for the current density, so it
    // scales with the screen.
    val touchSlopThresold = with(LocalDensity.current) {
        Sizes.favoriteButtonSize.toPx()
    }

    // Keyed on threshold, callback and object, so DragModifier gets a new lambda only when one of
    // them changes. Each axis is compared on its own: with an 80px threshold, offset (90, 10)
    // starts the transfer while (50, 50) does not.
    val handleOnDragStart: (Offset) -> Unit = remember(touchSlopThresold, startDragTransferState, `object`) { { dragOffset ->
        if (touchSlopThresold.let { dragOffset.x > it || dragOffset.y > it })
            startDragTransferState(`object`)
    } }

    val onDragEnd: () -> Unit = remember(onDragStopped) { { onDragStopped() } }
    additionalModifier
        .then(
            DragModifier(
                dragEvents,
                onDragStart = handleOnDragStart,
                onDragEnd = onDragEnd
            )
        )
        .pointerInput(
            Unit,
            block = remember(onLongDragStarted) {
                PointerInputEventHandler {
                    val touchSlop = 2f
                    awaitEachGesture {
                        // Fires onLongDragStarted once a long-press drag moves beyond the touch slop.
                        while (true) {
                            val startChangeEvent = when {
                                isOverSlop -> break
                                else -> awaitFirstDown()
                            }

                            // Null means the press ended or was cancelled before the long-press
                            // timeout, which ends this gesture without calling onLongDragStarted.
                            when (val longPressChange = awaitLongPressOrCancellation(startChangeEvent.id)) {
                                null -> break
                                else -> drag(longPressChange.id) { draggedChange ->
                                    if (!isOverSlop) {
                                        // Largest axis distance from the long-press point: pressed
                                        // at (100, 100) and moved to (101, 103) gives (-1, -3), so
                                        // 3, which exceeds 2 and fires the callback.
                                        val currentPos = (longPressChange.position - draggedChange.position)
                                            .let { max(it.x.absoluteValue, it.y.absoluteValue) }

                                        if (currentPos > touchSlop) {
                                            isOverSlop = true
                                            onLongDragStarted()
                                        }
                                    }
                                }
                            }
                            // Reset once drag returns, so the next long press can fire again.
                            isOverSlop = false
                        }
                    }
                }
            }
        )
}
