package com.dalvavel.concepts.objects.domain

import android.graphics.Bitmap
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
import com.dalvavel.concepts.core.ui.ListIds
import com.dalvavel.concepts.core.ui.library.ObjectCategory
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.model.details.PackViewItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles listening for object pack element changes for a single view in the share object list.
 *
 * Only a limited number of object thumbnails are loaded; when that limit changes, this class
 * keeps track of the object listeners.
 *
 * @param element Object pack element to be listened to
 * @param packUpdated Listener that receives the given pack entry for views to update
 * @param maxThumbnails Max number of object thumbnails to be loaded
 * @param thumbnailSize Size of thumbnails to load
 * @param objectBitmaps Mutable map containing bitmap for each object ID
 * @param coroutineScope Coroutine scope to launch updates on
 */
internal class SharePackListener(
    val element: CanvasLibraryPackViewElement,
    private val packUpdated: SharePackUpdated,
    private var maxThumbnails: Int,
    private val thumbnailSize: Int,
    private val objectBitmaps: MutableMap<ObjectId, Bitmap>,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
) : CanvasLibraryPackViewElement.Listener,
    PackObjectListener.ObjectUpdated {

  /**
   * Called when data for shared pack entries needs to be updated.
   */
  fun interface SharePackUpdated {
    /**
     * Called to indicate that the object element updated.
     *
     * @param packEntry Pack entry that the share list element should be updated to display, or null
     * if the pack's thumbnail should not be displayed
     */
    fun onSharePackUpdated(packEntry: PackViewItem?)
  }

  /**
   * Snapshot of the pack's object IDs, refreshed by packObjectsListener and emptied on dispose.
   */
  private var objectIds = listOf<ObjectId>()
  private val objectAvailabilities = mutableMapOf<ObjectId, Boolean>()
  private val objectStates = mutableMapOf<ObjectId, CanvasLibraryObjectElementState.Loaded>()
  /**
   * Counter rather than a flag: each update adds 1 so the value always changes, since StateFlow
   * drops values equal to the current one.
   */
  private val objectUpdates = MutableStateFlow<Int>(0)
  private var packEntry: PackViewItem = PackViewItem()

  private val objectListeners = mutableMapOf<ObjectId, PackObjectListener>()

  private val objectsElement = element.objects()

  /**
   * Listens for objects within the current state pack.
   */
  private val packObjectsListener =
      object : ListIds.Listener {
        override fun onChanged() {
          val objectIdsList = objectsElement.ids(ObjectCategory.All)
          objectIds = List(objectIdsList.size()) { index -> objectIdsList[index] }
          updateObjectListeners()
          updatePackState()
        }
      }

  /**
   * Registration and the first pass run here, so a new listener sends an entry before any change
   * arrives.
   */
  init {
    element.addListener(this)

    val objectIdsListModel = objectsElement.ids(ObjectCategory.All)
    objectIdsListModel.addListener(packObjectsListener)
    objectIds = List(objectIdsListModel.size()) { index -> objectIdsListModel[index] }
    updateObjectListeners()
    updatePackState()

    // A burst of object updates produces one updatePackState call 100 ms after the last update.
    // The initial value 0 also triggers one call about 100 ms after creation.
    coroutineScope.launch {
      // Combine bitmap updates into a single signal to update the pack
      objectUpdates.debounce(100).collect { updatePackState() }
    }
  }

  /**
   * Loads object thumbnails of the displayed object list.
   */
  private fun updateObjectListeners() {
    // Only the first maxThumbnails IDs get object listeners, e.g. 12 objects with a limit of 8
    // load 8.
    val objectIdsList = objectIds.take(maxThumbnails)

    objectIdsList.forEach { objectId ->
      if (!objectListeners.containsKey(objectId)) {
        val objectElement = objectsElement.load(objectId)
        val listener =
                PackObjectListener (
                    objectId = objectId,
                    thumbnailSize = thumbnailSize,
                    element = objectElement,
                    listener = this
                )
        objectListeners[objectId] = listener
        // Run once on creation, before the element reports any change.
        listener.onStateChanged()
      }
    }

    // Drops listeners for IDs that left the pack or fell outside the first maxThumbnails.
    val removeIds = objectListeners.keys - objectIdsList.toSet()
    removeIds.forEach { objectId ->
      objectListeners[objectId]?.dispose()
      objectListeners.remove(objectId)
    }
  }

  /**
   * Releases object listeners from the element.
   */
  fun dispose() {
    // Cancelled first so no debounced update runs after disposal. This cancels the whole scope,
    // including one passed in by the caller. objectBitmaps is not cleared here.
    coroutineScope.cancel()
    objectAvailabilities.clear()
    objectIds = listOf()
    objectsElement.ids(ObjectCategory.All).removeListener(packObjectsListener)
    element.removeListener(this)
    objectListeners.forEach {
      it.value.dispose()
    }
    objectListeners.clear()
  }

  override fun onStateChanged() {
    Timber.d("onStateChanged")
    updatePackState()
  }

  override fun onObjectUpdated(objectId: ObjectId, objectState: CanvasLibraryObjectElementState.Loaded?, bitmap: Bitmap?) {
    Timber.d("onObjectUpdated")

    // Update thumbnail
    if (bitmap == null) {
      objectBitmaps.remove(objectId)
    } else {
      objectBitmaps[objectId] = bitmap
    }

    // Update the object state
    if (objectState != null) {
      objectStates[objectId] = objectState
    } else {
      objectStates.remove(objectId)
    }

    // Update availability tracking
    objectAvailabilities[objectId] = objectState?.canImport == true

    // Update visuals in a single batch
    objectUpdates.update { it + 1 }
  }

  /**
   * Triggers updating the pack state to the current view.
   */
  private fun updatePackState() {
    val elementState = element.state()
    // Only the change from a state to no state sends null. Later calls with no state send the
    // entry itself.
    val clear = elementState == null && packEntry.state != null
    // Revision grows on every call, so successive entries always differ in that field.
    packEntry = packEntry.copy(
        state = elementState,
        objectIds = objectIds,
        revision = packEntry.revision + 1
    )

    packEntry.objectStates = objectStates
    packEntry.objectThumbnails = objectBitmaps

    packUpdated.onSharePackUpdated(if (clear) null else packEntry)
  }

  /**
   * Handle max thumbnail count changed
   */
  fun maxThumbnailsChanged(maxThumbnails: Int) {
    // A smaller limit is ignored, so listeners already created are kept.
    if (this.maxThumbnails < maxThumbnails) {
      this.maxThumbnails = maxThumbnails
      updateObjectListeners()
      updatePackState()
    }
  }
}
