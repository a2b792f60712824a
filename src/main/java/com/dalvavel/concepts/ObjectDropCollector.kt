/*
 * Forwards drop events from the canvas overlay container to the objects or PDF import view model,
 * then tells the container the drop was consumed. The drop is handled before consumeDrop, and
 * every event type is consumed, cancelled drops included.
 */
package com.dalvavel.concepts

import android.graphics.Point
import com.dalvavel.concepts.controls.CanvasOverlaysContainerView
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.pdf.PdfImportViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class ObjectDropCollector(val fragment: CanvasFragment, val canvasOverlaysContainerView: CanvasOverlaysContainerView) : FlowCollector<CanvasOverlaysContainerView.Event> {
  override suspend fun emit(value: CanvasOverlaysContainerView.Event) {
    when (value) {
      is CanvasOverlaysContainerView.Event.ObjectDropEvent -> {
        fragment.objectsViewModel.uiEvent(
          if (value.drop.packId == null) {
            UIEvent.ObjectDraggedFromPack(value.drop.objectId, Point(value.drop.x, value.drop.y))
          } else {
            UIEvent.ObjectDraggedFromList(Objects.requireNonNull(value.drop.packId), value.drop.objectId, Point(value.drop.x, value.drop.y))
          }
        )
      }

      is CanvasOverlaysContainerView.Event.DropCancelled -> {
        fragment.objectsViewModel.uiEvent(UIEvent.DropCancelled)
      }

      is CanvasOverlaysContainerView.Event.ImageDropEvent -> {
        fragment.objectsViewModel.uiEvent(UIEvent.ImageDropped(value.drop))
      }

      is CanvasOverlaysContainerView.Event.PdfPagesDropEvent -> {
        fragment.pdfImportViewModel.uiEvent(PdfImportViewModel.UIEvent.PagesDropped(value.pages, value.point))
      }
    }
    canvasOverlaysContainerView.consumeDrop(value.id)
  }
}
