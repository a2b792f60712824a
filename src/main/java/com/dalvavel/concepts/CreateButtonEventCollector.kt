/*
 * Turns create-button events into gallery view model actions. A context menu event opens the
 * context menu. A create event starts a new drawing named with the localized default drawing
 * string. The event is then always handed back to the add button as consumed, whichever branch
 * ran.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.view.CreateButton

import kotlinx.coroutines.flow.FlowCollector

internal class CreateButtonEventCollector(private val galleryFragment: GalleryFragment) : FlowCollector<CreateButton.Event> {
  override suspend fun emit(event: CreateButton.Event) {
    when (event) {
      CreateButton.Event.ContextMenu -> {
        galleryFragment.galleryViewModel.openContextMenu()
      }
      CreateButton.Event.CreateDrawing -> {
        galleryFragment.galleryViewModel.createDrawing(
          true,
          galleryFragment.resources.getString(R.string.default_name_drawing)
        )
      }
    }
    galleryFragment.binding.addButton.consumeEvent(event)
  }
}
