/*
 * Tracks one pack view element and sends a refreshed PackViewItem to an EditPackUpdated callback
 * when the pack, its object ids or a thumbnail object changes. A combine set up in init stores the
 * ids, keeps PackObjectListener instances for the first maxThumbnails ids, and pushes the pack
 * state. Each listener reports through onObjectUpdated, which updates the shared bitmap and state
 * maps and bumps a counter flow. A 100 ms debounce on that counter turns bursts of reports into
 * one refresh. dispose cancels both collectors and disposes every listener.
 */
package com.dalvavel.concepts.objects.domain

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElementState
import com.dalvavel.concepts.core.ui.ListGroup
import com.dalvavel.concepts.core.ui.idsFlow
import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.ObjectCategory
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.stateFlow
import com.dalvavel.concepts.objects.model.details.PackViewItem

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import timber.log.Timber

class EditPackListener(
    private val element: CanvasLibraryPackViewElement,
    private val packUpdated: EditPackUpdated,
    private var maxThumbnails: Int,
    private val thumbnailSize: Int,
    private val objectBitmaps: MutableMap<ObjectId, AsyncBitmap>,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
) : PackObjectListener.ObjectUpdated {

    private var objectIds: List<ObjectId> = emptyList()
    private val objectListeners = mutableMapOf<ObjectId, PackObjectListener>()
    private val objectAvailabilities = mutableMapOf<ObjectId, Boolean>()
    /**
     * Fetched once and used both for the id flow and for loading each thumbnail object.
     */
    private val objectsElement: ListGroup<ObjectCategory, ObjectId, CanvasLibraryObjectElement> = element.objects()
    private val objectStates = mutableMapOf<ObjectId, CanvasLibraryObjectElementState.Loaded>()
    /**
     * Only a change signal: each increment schedules one debounced refresh.
     */
    private val objectUpdates = MutableStateFlow(0)
    private var packViewStateJob: Job? = null
    private var objectUpdatesJob: Job? = null
    /**
     * The last entry built. Its state decides whether a null state counts as deletion, and its
     * revision grows by one per refresh.
     */
    private var packEntry = PackViewItem(shared = element.share() != null)

    init {
        packViewStateJob = element
            .stateFlow()
            .combine(objectsElement.ids(ObjectCategory.All).idsFlow()) { packState, ids ->
                objectIds = ids
                updateObjectListeners()
                updatePackState(packState)
            }.launchIn(coroutineScope)

        // Batches rapid per-object updates into a single pack state refresh
        objectUpdatesJob = objectUpdates
            .debounce(100.milliseconds)
            .onEach { updatePackState() }
            .launchIn(coroutineScope)
    }

    fun applyPropertiesToAllObjects() {
        element.applyFlagsToAllObjects()
    }

    fun delete() {
        element.perform(PackAction.Delete)
    }

    fun togglePackFlag(flag: Flag) {
        element.toggleFlag(flag)
    }

    fun resetPressure() {
        element.resetPressureOfAllObjects()
    }

    /**
     * Leaves objectBitmaps and objectStates as they are.
     */
    fun dispose() {
        objectAvailabilities.clear()
        objectIds = emptyList()
        packViewStateJob?.cancel()
        packViewStateJob = null
        objectUpdatesJob?.cancel()
        objectUpdatesJob = null
        objectListeners.forEach { it.value.dispose() }
        objectListeners.clear()
    }

    fun getElement(): CanvasLibraryPackViewElement {
        return element
    }

    fun maxThumbnailsChanged(maxThumbnails: Int) {
        // The limit only grows. With 4, a call with 6 adds listeners for the 5th and 6th ids and
        // refreshes; a call with 3 does nothing.
        if (this.maxThumbnails < maxThumbnails) {
            this.maxThumbnails = maxThumbnails
            updateObjectListeners()
            updatePackState()
        }
    }

    // Keeps listeners only for the objects shown as thumbnails
    private fun updateObjectListeners() {
        val thumbnailObjectIds = objectIds.take(maxThumbnails)
        thumbnailObjectIds.forEach {
            if (objectListeners.containsKey(it).not()) {
                val listener = PackObjectListener(
                    it,
                    thumbnailSize,
                    objectsElement.load(it),
                    this,
                    coroutineScope,
                )
                objectListeners[it] = listener
            }
        }

        // Ids that left the first maxThumbnails or the pack have their listener disposed; their
        // objectStates and objectBitmaps entries are kept.
        val deletedIds = objectListeners.keys - thumbnailObjectIds
        deletedIds.forEach {
            objectListeners[it]?.dispose()
            objectListeners.remove(it)
        }
    }

    private fun updatePackState(packState: CanvasLibraryPackViewElementState? = null) {
        // Called without an argument from the debounce and from maxThumbnailsChanged, so the
        // current state is read.
        val state = packState ?: element.state()
        // Only a change from non-null to null is reported as deletion; null after null still sends
        // the entry with a null state.
        val isPackStateDeleted = state == null && packEntry.state != null
        packEntry = packEntry.copy(
            state = state,
            objectIds = objectIds,
            revision = packEntry.revision + 1,
        ).apply {
            // Assigns the live maps, not snapshots, so later onObjectUpdated changes show through
            // this entry.
            this.objectStates = this@EditPackListener.objectStates
            this.objectThumbnails = this@EditPackListener.objectBitmaps
        }
        packUpdated.onEditPackUpdated(if (isPackStateDeleted) null else packEntry)
    }

    override fun onObjectUpdated(id: ObjectId, state: CanvasLibraryObjectElementState.Loaded?, bitmap: AsyncBitmap?) {
        Timber.d("onObjectUpdated")
        if (bitmap == null) {
            objectBitmaps.remove(id)
        } else {
            objectBitmaps[id] = bitmap
        }

        if (state != null) {
            objectStates[id] = state
        } else {
            objectStates.remove(id)
        }
        objectAvailabilities[id] = state?.canImport == true
        // StateFlow ignores equal values, so incrementing guarantees that each call reaches the
        // debounce.
        objectUpdates.update { it + 1 }
    }

    interface EditPackUpdated {
        fun onEditPackUpdated(packEntry: PackViewItem?)
    }
}
