package com.dalvavel.concepts.controls

import androidx.lifecycle.LifecycleOwner
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Wires a HeaderBar to this OverlaysContainerView for drag-and-drop overlays:
 * hides/shows the bar per hideHeaderBar, highlights the bar and the drop preview
 * for armedDrop, animates overlays dropped on the header bar back to their default
 * place, and forwards drag movement, end and cancel to the model.
 */
fun OverlaysContainerView.bindHeaderBarDrop(
    overlaysViewModel: OverlaysViewModel,
    headerBar: HeaderBar,
    owner: LifecycleOwner
) {
    // Each flow gets its own onStarted block because collect suspends until its flow ends, so a
    // second collect in the same block would wait behind the first.
    owner.onStarted {
        overlaysViewModel.state
            .map { it.hideHeaderBar }
            .collect { hide ->
                headerBar.visible(!hide)
                headerBarShown = !hide
            }
    }
    owner.onStarted {
        // Remembers which overlay this collector last previewed, so the preview can be turned off
        // when the armed overlay changes.
        var previewed: Overlay? = null
        overlaysViewModel.state
            .map { it.armedDrop }
            .distinctUntilChanged()
            .collect { armed ->
                headerBar.highlightOverlay(armed)
                val old = previewed
                // A different overlay, or null, replaces the old one, so its preview is cleared
                // first.
                if (old != null && old !== armed) showDropPreview(old, false)
                // When nothing is armed, only the old preview is cleared.
                if (armed != null) showDropPreview(armed, true)
                previewed = armed
            }
    }
    owner.onStarted {
        overlaysViewModel.headerBarDrops.collect { overlay ->
            animateOverlayToDefault(overlay)
        }
    }
    owner.onStarted {
        dragStateUpdate.collect { update ->
            when (update) {
                is OverlaysContainerView.DragState.Dragging -> {
                    overlaysViewModel.overlayDragPosition(update.overlay, update.point)
                }
                is OverlaysContainerView.DragState.Ended -> {
                    overlaysViewModel.overlayDragEnded(update.overlay)
                }
                is OverlaysContainerView.DragState.Cancelled -> {
                    overlaysViewModel.overlayDragCancelled(update.overlay)
                }
                null -> Unit
            }
        }
    }
}
