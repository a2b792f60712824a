/*
 * Keeps a selected library pack's view entry in step with its canvas element and publishes each
 * new entry through PackUpdated. A combined collection of the pack state, the All and Favorites id
 * lists and a local update counter refreshes the id lists and the per-object listeners, then
 * republishes. Object listeners exist only for visible ids; they report through onObjectUpdated,
 * which stores states and bitmaps and bumps the counter, and a debounced collector also
 * republishes. A separate single-object listener serves tag, name and flag edits, and drag
 * reorders are shown locally before being committed when the drag ends.
 */
package com.dalvavel.concepts.objects.domain

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElementState
import com.dalvavel.concepts.core.ui.ListGroup
import com.dalvavel.concepts.core.ui.ListIds
import com.dalvavel.concepts.core.ui.idsFlow
import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.ObjectCategory
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.stateFlow
import com.dalvavel.concepts.objects.model.details.PackViewItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class SelectedPackListener
constructor(
    val element: CanvasLibraryPackViewElement,
    private val thumbnailSize: Int,
    private val objectBitmaps: MutableMap<ObjectId, AsyncBitmap>,
    private val packUpdated: PackUpdated,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
    objectUpdatePeriod: Duration = 200.milliseconds,
) : PackObjectListener.ObjectUpdated {
    // Holds the original from index and the latest to index of the drag in progress, or null when
    // no drag is active.
    private var reorderObjectIndex: Pair<Int, Int>? = null
    private var singleObjectListener: PackObjectListener? = null
    private var visibleObjectIds: List<ObjectId> = listOf()
    private var allObjectIds: List<ObjectId> = listOf()
    private var favoriteObjectIds: List<ObjectId> = listOf()
    private val objectStates: MutableMap<ObjectId, CanvasLibraryObjectElementState.Loaded> =
        mutableMapOf()
    // Only a change in this value matters: it re-triggers the combined collection and the
    // debounced refresh.
    private val objectUpdates = MutableStateFlow(0)

    private val objectsElement: ListGroup<ObjectCategory, ObjectId, CanvasLibraryObjectElement>
    private val allIds: ListIds<ObjectId>
    private val favoriteIds: ListIds<ObjectId>

    private var packViewStateJob: Job? = null
    private var objectUpdatesJob: Job? = null

    // Once this becomes null it stays null, because a new entry is only copied from a non-null
    // one.
    private var packEntry: PackViewItem? = PackViewItem()

    private val visibleObjectListeners: MutableMap<ObjectId, PackObjectListener> =
        mutableMapOf<ObjectId, PackObjectListener>()
    val objectListeners: Map<ObjectId, PackObjectListener>
        get() = visibleObjectListeners

    // Each published entry carries a revision one higher than the last, for example 3 becomes 4,
    // so observers can tell entries apart.
    private fun updatePackState(state: CanvasLibraryPackViewElementState?) {
        // A pack entry that already has a state is dropped when no state arrives
        packEntry =
            if (packEntry?.state == null || state != null) {
                packEntry?.copy(
                    state = state,
                    favoriteObjectIds = favoriteObjectIds,
                    objectIds = allObjectIds,
                    revision = packEntry!!.revision + 1
                )
            } else {
                null
            }

        // The maps are attached after the copy, so every published entry carries the current
        // object states and thumbnails.
        packEntry?.objectStates = objectStates
        packEntry?.objectThumbnails = objectBitmaps

        packUpdated.onSelectedPackUpdated(packEntry)
    }

    interface PackUpdated {
        fun onSelectedPackUpdated(packEntry: PackViewItem?)
    }

    // allIds and favoriteIds must be set before resumeListeners, because the combined flow reads
    // them.
    init {
        objectsElement = element.objects()
        allIds = objectsElement.ids(ObjectCategory.All)
        favoriteIds = objectsElement.ids(ObjectCategory.Favorites)
        resumeListeners()

        @OptIn(FlowPreview::class)
        objectUpdatesJob =
            coroutineScope.launch {
                // Updates that arrive less than objectUpdatePeriod apart collapse into one
                // refresh, which reads the element's current state.
                objectUpdates.debounce(objectUpdatePeriod).collect {
                    updatePackState(element.state())
                }
            }
    }

    // Creates listeners for newly visible ids and disposes listeners for ids that are no longer
    // visible; going from [a, b] to [b, c] creates c and disposes a.
    private fun updateObjectListeners() {
        visibleObjectIds.forEach { id ->
            if (!visibleObjectListeners.containsKey(id)) {
                visibleObjectListeners[id] =
                    PackObjectListener(
                        id,
                        thumbnailSize,
                        objectsElement.load(id),
                        this,
                        coroutineScope
                    )
            }
        }

        (visibleObjectListeners.keys - visibleObjectIds).forEach { id ->
            visibleObjectListeners[id]?.dispose()
            // The key difference is computed as a new set before the loop runs, so removing
            // entries here does not disturb the iteration.
            visibleObjectListeners.remove(id)
        }
    }

    fun addObject() {
        element.addObject()
    }

    fun addObjectTag(tag: String) {
        singleObjectListener?.addTag(tag)
    }

    fun clearListenToObject() {
        singleObjectListener?.dispose()
        singleObjectListener = null
    }

    fun deleteObject(id: ObjectId) {
        objectsElement.load(id).delete()
    }

    // Clears local data and stops both collections without publishing an entry.
    fun dispose() {
        objectStates.clear()
        allObjectIds = listOf()
        favoriteObjectIds = listOf()
        visibleObjectIds = listOf()
        pauseListeners()
        objectUpdatesJob?.cancel()
        objectUpdatesJob = null
    }

    fun fixObjectIssue(id: ObjectId, issue: Int) {
        objectsElement.load(id).applyFix(issue)
    }

    fun insertObject(id: ObjectId, at: Vector) {
        objectsElement.load(id).import_(at)
    }

    // Observer updates go to the caller's observer, not this class, so they never reach
    // objectStates or the published entry.
    fun listenToObject(id: ObjectId, observer: PackObjectListener.ObjectUpdated) {
        singleObjectListener?.dispose()
        singleObjectListener = null
        singleObjectListener =
            PackObjectListener(id, thumbnailSize, objectsElement.load(id), observer, coroutineScope)
    }

    // A null state or bitmap removes any stored value for that id rather than storing null.
    override fun onObjectUpdated(
        id: ObjectId,
        state: CanvasLibraryObjectElementState.Loaded?,
        bitmap: AsyncBitmap?
    ) {
        when (bitmap) {
            null -> objectBitmaps.remove(id)
            else -> objectBitmaps[id] = bitmap
        }
        when (state) {
            null -> objectStates.remove(id)
            else -> objectStates[id] = state
        }

        objectUpdates.update { it + 1 }
    }

    // visibleObjectIds is kept, so resumeListeners rebuilds these listeners the next time the
    // combined flow emits.
    fun pauseListeners() {
        packViewStateJob?.cancel()
        packViewStateJob = null

        visibleObjectListeners.values.forEach { it.dispose() }
        visibleObjectListeners.clear()

        singleObjectListener?.dispose()
        singleObjectListener = null
    }

    fun perform(action: PackAction) {
        element.perform(action)
    }

    fun removeObjectTag(tag: String) {
        singleObjectListener?.removeTag(tag)
    }

    // A continued drag keeps the first from index and replaces only the target index. With [a, b,
    // c, d], reorderObject(0, 2) gives [b, c, a, d]. Out-of-range indices make removeAt or add
    // throw.
    fun reorderObject(fromIndex: Int, toIndex: Int) {
        reorderObjectIndex = reorderObjectIndex?.copy(second = toIndex) ?: Pair(fromIndex, toIndex)

        val mutableAllObjectIds = allObjectIds.toMutableList()
        mutableAllObjectIds.add(toIndex, mutableAllObjectIds.removeAt(fromIndex))

        allObjectIds = mutableAllObjectIds
        updatePackState(element.state())
    }

    // The move is sent to the element only when the indices differ and both fall inside
    // allObjectIds; for example, (2, 5) on four ids is skipped. The pending drag is always
    // cleared.
    fun reorderObjectEnded() {
        val objectIndex = reorderObjectIndex
        if (objectIndex != null &&
                objectIndex.first != objectIndex.second &&
                objectIndex.first <= allObjectIds.lastIndex &&
                objectIndex.first >= 0 &&
                objectIndex.second <= allObjectIds.lastIndex &&
                objectIndex.second >= 0
        ) {
            element.reorderObject(objectIndex.first, objectIndex.second)
        }
        reorderObjectIndex = null
    }

    fun replaceObject(id: ObjectId) {
        objectsElement.load(id).replace()
    }

    // combine emits only after each source has emitted once; objectUpdates starts at 0, so it
    // never holds the first emission back.
    fun resumeListeners() {
        val e = combine(
            element.stateFlow(),
            allIds.idsFlow(),
            favoriteIds.idsFlow(),
            objectUpdates,
        ) { v, ids0, ids1, _ ->

            allObjectIds = ids0
            favoriteObjectIds = ids1
            updateObjectListeners()
            updatePackState(v)
        }

        // All work happens in the combine transform, and this empty collect only keeps it running.
        packViewStateJob = coroutineScope.launch { e.collect {} }
    }

    fun search(term: String) {
        element.search(term)
    }

    fun setDescription(description: String) {
        element.setDescription(description)
    }

    fun setName(name: String) {
        element.setName(name)
    }

    fun setObjectName(name: String) {
        singleObjectListener?.setName(name)
    }

    fun toggleFavoriteObject(id: ObjectId) {
        objectsElement.load(id).toggleFavorite()
    }

    fun toggleObjectFlag(flag: Flag) {
        singleObjectListener?.toggleFlag(flag)
    }

    // The new visible list takes effect at once, so listeners are created and disposed without
    // waiting for the combined flow.
    fun updateVisibleObjects(ids: List<ObjectId>) {
        visibleObjectIds = ids
        updateObjectListeners()
    }
}
