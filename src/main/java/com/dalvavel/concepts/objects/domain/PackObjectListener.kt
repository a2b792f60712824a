/*
 * Follows one object of a pack. A coroutine collects the element's state and an image listener
 * reloads the thumbnail bitmap, and each change reports the latest state and bitmap together to
 * ObjectUpdated. Both values are cached in fields, so either event resends the other's last value.
 * The remaining methods forward edits to the element, and dispose removes the image listener and
 * cancels the collection.
 */
package com.dalvavel.concepts.objects.domain

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.common.model.tryLoadBitmap
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.Image
import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.stateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PackObjectListener(
    val objectId: ObjectId,
    thumbnailSize: Int,
    private val element: CanvasLibraryObjectElement,
    private val objectUpdated: ObjectUpdated,
    coroutineScope: CoroutineScope,
) : Image.Listener {
    private val image: Image = element.image()
    private var objectStateJob: Job? = null
    private var objectState: CanvasLibraryObjectElementState.Loaded? = null
    private var objectBitmap: AsyncBitmap? = null

    init {
        // The first state emission may run before objectBitmap is set below, reporting a null
        // bitmap that the receiver treats as absent.
        objectStateJob = coroutineScope.launch {
            element.stateFlow().collect {
                objectState = it?.loaded
                objectUpdated.onObjectUpdated(objectId, objectState, objectBitmap)
            }
        }

        image.addListener(this)
        // Requests a square render, so a thumbnailSize of 128 suggests 128 by 128.
        image.setSuggestedSize(
            Image.Size(
                width = thumbnailSize.toUInt(),
                height = thumbnailSize.toUInt(),
            )
        )
        // This first bitmap is only stored; it reaches ObjectUpdated with the next state emission
        // or image change.
        objectBitmap = image.tryLoadBitmap()
    }

    fun addTag(tag: String) {
        element.addSearchTag(tag)
    }

    fun dispose() {
        image.removeListener(this)
        objectStateJob?.cancel()
        objectStateJob = null
        // objectState is kept.
        objectBitmap = null
    }

    /**
     * Invoked by the image on change; the bitmap is reloaded and reported with the last known
     * state.
     */
    override fun onChanged() {
        objectBitmap = image.tryLoadBitmap()
        objectUpdated.onObjectUpdated(objectId, objectState, objectBitmap)
    }


    fun removeTag(tag: String) {
        element.removeSearchTag(tag)
    }

    fun setName(name: String) {
        element.setName(name)
    }

    fun toggleFlag(flag: Flag) {
        element.toggleFlag(flag)
    }

    interface ObjectUpdated {
        fun onObjectUpdated(
            objectId: ObjectId,
            canvasLibraryObjectElementState: CanvasLibraryObjectElementState.Loaded?,
            bitmap: AsyncBitmap?
        )
    }
}
