/*
 * Keeps one pack's list entry in step with its canvas element. It combines the pack's state with
 * its object ids and keeps a PackObjectListener only for the first maxThumbnails ids. It gathers
 * each object's state, bitmap and import flag into maps. Each object callback bumps a counter flow
 * that is debounced, so a burst of object updates yields one rebuild. Each rebuild copies the
 * entry with a higher revision and hands it to PackUpdated, and dispose cancels both jobs and
 * every object listener.
 */
package com.dalvavel.concepts.objects.domain

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.Report
import com.dalvavel.concepts.core.ReportReason
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
import com.dalvavel.concepts.core.ui.CanvasLibraryPackListElementState
import com.dalvavel.concepts.core.ui.idsFlow
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.core.ui.stateFlow
import com.dalvavel.concepts.objects.model.list.PackListItem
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
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * objectBitmaps belongs to the caller and is updated in place as objects report bitmaps; the
 * default scope uses a SupervisorJob so one failing child job does not cancel the others.
 */
internal class PackListener @JvmOverloads constructor(
    id: PackId,
    val element: CanvasLibraryPackListElement,
    private val packUpdated: PackUpdated,
    private var maxThumbnails: Int,
    private val thumbnailSize: Int,
    private val objectBitmaps: MutableMap<ObjectId, AsyncBitmap>,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
    private val debounceTimeout: Duration = 100.milliseconds,
) : PackObjectListener.ObjectUpdated {
    private var objectIds: List<ObjectId> = emptyList()
    /**
     * True only when the object's loaded state reports canImport; a null state is stored as false.
     */
    private val objectAvailabilities = mutableMapOf<ObjectId, Boolean>()
    private val objectStates = mutableMapOf<ObjectId, CanvasLibraryObjectElementState.Loaded>()
    /**
     * Only changes of this counter matter: incrementing guarantees each callback yields a new
     * value, which a StateFlow would otherwise drop as equal.
     */
    private val objectUpdates = MutableStateFlow(0)
    var packEntry = PackListItem(id)
        private set
    private val objectListeners = mutableMapOf<ObjectId, PackObjectListener>()
    private val objectsElement = element.objects()
    private var packViewStateJob: Job? = null
    private var objectUpdatesJob: Job? = null

    init {
        // Each emission of either the pack state or the id list re-syncs listeners before
        // rebuilding, so listeners match the ids the new entry reports.
        packViewStateJob = element.stateFlow()
            .combine(objectsElement.ids().idsFlow()) {
                state, ids ->
                objectIds = ids
                updateObjectListeners()
                updatePackState(state)
            }.launchIn(coroutineScope)
        // With the 100 ms default, ten object updates arriving within 100 ms of each other lead to
        // a single updatePackState call, which then reads element.state() itself.
        objectUpdatesJob = objectUpdates
            .debounce(debounceTimeout)
            .onEach { updatePackState() }
            .launchIn(coroutineScope)
    }

    fun delete() {
        element.perform(PackAction.Delete)
    }

    /**
     * objectStates and the shared objectBitmaps map are left as they are.
     */
    fun dispose() {
        objectAvailabilities.clear()
        objectIds = emptyList()
        packViewStateJob?.cancel()
        packViewStateJob = null
        objectUpdatesJob?.cancel()
        objectUpdatesJob = null
        objectListeners.values.forEach { it.dispose() }
        objectListeners.clear()
    }

    fun insertObject(
        objectId: ObjectId,
        position: Vector,
    ) {
        // Loads the object's element from this pack's object list and imports it at the given
        // canvas position.
        objectsElement.load(objectId).import_(position)
    }

    fun maxThumbnailsChanged(
        maxThumbnails: Int,
    ) {
        // Only growth is applied: going from 8 to 4 is ignored and existing listeners stay, while
        // going from 4 to 8 adds listeners for ids five to eight and republishes at once.
        if (this.maxThumbnails < maxThumbnails) {
            this.maxThumbnails = maxThumbnails
            updateObjectListeners()
            updatePackState()
        }
    }

    override fun onObjectUpdated(
        objectId: ObjectId,
        canvasLibraryObjectElementState: CanvasLibraryObjectElementState.Loaded?,
        bitmap: AsyncBitmap?
    ) {
        if (bitmap == null) {
            objectBitmaps.remove(objectId)
        } else {
            objectBitmaps[objectId] = bitmap
        }
        if (canvasLibraryObjectElementState != null) {
            objectStates[objectId] = canvasLibraryObjectElementState
        } else {
            objectStates.remove(objectId)
        }
        // A null state counts as not importable.
        objectAvailabilities[objectId] = canvasLibraryObjectElementState?.canImport == true
        objectUpdates.update { it + 1 }
    }

    fun remove() {
        element.perform(PackAction.Remove)
    }

    fun report(reason: ReportReason) {
        element.report(Report(reason))
    }

    fun unshare() {
        element.perform(PackAction.Unshare)
    }

    private fun updateObjectListeners() {
        // Ids beyond maxThumbnails get no listener, so their states and bitmaps are not loaded
        // here.
        val visibleObjectIds = objectIds.take(maxThumbnails)

        // Create listeners for any newly visible objects
        visibleObjectIds.forEach { objectId ->
            if (objectListeners.containsKey(objectId)) return@forEach
            // The listener calls back into this object and runs its state collection in the same
            // scope.
            val listener =
                PackObjectListener(objectId, thumbnailSize, objectsElement.load(objectId), this, coroutineScope)
            objectListeners[objectId] = listener
        }

        // Dispose of any listeners for objects that should not be visible
        (objectListeners.keys - visibleObjectIds).forEach { objectId ->
            objectListeners[objectId]?.dispose()
            objectListeners.remove(objectId)
        }
    }

    private fun updatePackState(state: CanvasLibraryPackListElementState? = null) {
        // Fall back to the element's current state when none is given
        val currentState = state ?: element.state()
        // The revision rises by one on every rebuild, so consumers can tell successive entries
        // apart even when the content is unchanged.
        packEntry = packEntry.copy(
            state = currentState?.loaded,
            objectIds = objectIds,
            revision = packEntry.revision + 1,
        )
        // mapNotNull drops ids that have not reported yet, so this list can be shorter than the
        // thumbnail list and its positions need not match the ids.
        packEntry.objectAvailabilities = objectIds.take(maxThumbnails).mapNotNull { objectAvailabilities[it] }
        packEntry.objectStates = objectStates
        // A missing bitmap becomes Loading, so thumbnails always line up with the first
        // maxThumbnails ids.
        packEntry.objectThumbnails = objectIds.take(maxThumbnails).map { objectBitmaps[it] ?: AsyncBitmap.Loading }
        packUpdated.onPackUpdated(packEntry)
    }

    /**
     * Called from a coroutine in the scope for flow-driven rebuilds, or on the caller's thread
     * when maxThumbnailsChanged triggers one.
     */
    interface PackUpdated {
        fun onPackUpdated(packEntry: PackListItem)
    }
}
