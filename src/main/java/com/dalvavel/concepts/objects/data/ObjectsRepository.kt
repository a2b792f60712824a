/*
 * Extension helpers for pack view state and image search errors: one replaces a state's search
 * term, the other maps an error type to a string resource.
 */
package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.Report
import com.dalvavel.concepts.core.ReportReason
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.ui.CanvasLibraryElement
import com.dalvavel.concepts.core.ui.CanvasLibraryElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElement
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElementState
import com.dalvavel.concepts.core.ui.ShareElementState
import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackCategory
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.domain.PackListener
import com.dalvavel.concepts.objects.domain.PackObjectListener
import com.dalvavel.concepts.objects.domain.SelectedPackListener
import com.dalvavel.concepts.objects.model.details.PackViewItem
import com.dalvavel.concepts.objects.model.list.PackListItem
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

fun CanvasLibraryPackViewElementState.copy(searchTerm: String? = null): CanvasLibraryPackViewElementState {
    // A Loading state carries no term, so the argument is ignored and a fresh Loading is returned.
    return when (this) {
        is CanvasLibraryPackViewElementState.Loading -> CanvasLibraryPackViewElementState.Loading()
        is CanvasLibraryPackViewElementState.Loaded -> {
            // Passing null keeps the existing term rather than clearing it.
            copy(
                searchTerm = searchTerm ?: this.searchTerm
            )
        }
    }
}

/**
 * The when covers all three error types with no else branch, so adding a type requires a new
 * resource mapping here.
 */
fun ImagesDataSource.SearchResults.Error.messageResId(): Int = when (error) {
    ImagesDataSource.SearchResults.Error.ErrorType.TooManyRequests -> R.string.errors_images_search_toomanyrequests
    ImagesDataSource.SearchResults.Error.ErrorType.Auth -> R.string.errors_images_search_auth
    ImagesDataSource.SearchResults.Error.ErrorType.Unknown -> R.string.errors_images_search_unknown
}

/**
 * Holds the objects library as the engine's CanvasLibrary elements describe it: the four pack
 * lists (each a list of PackListItem rebuilt from its ids), the opened pack with its objects, the
 * share state of the opened pack and the object being edited. Calls from the view model go
 * straight to the matching element. Pack and object listeners share one thumbnail cache of
 * thumbnailSize pixels. Nothing is observed until start(); stop() drops every listener.
 */
class ObjectsRepository @JvmOverloads constructor(
    private val libraryElement: CanvasLibraryElement,
    private val imagesDataSource: ImagesDataSource,
    private val thumbnailSize: Int,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
) : CanvasLibraryElement.Listener {

    /**
     * Engine-side happenings the view model reacts to; each is consumed after it was handled.
     */
    sealed class Event {
        data object OpenObjectsPopup : Event()
        data class PackActivated(val packId: PackId) : Event()
        data class PackSelected(val packId: PackId) : Event()
        data class ShowOpenedPack(val animate: Boolean) : Event()
    }

    private val _events = MutableEventFlow<Event>()
    val events: Flow<Event> = _events.flow

    private val packsGroup = libraryElement.packs()
    internal val myPackIds = packsGroup.ids(PackCategory.MyObjects)
    internal val favoriteIds = packsGroup.ids(PackCategory.Favorites)
    internal val marketIds = packsGroup.ids(PackCategory.Market)
    internal val sharedWithMeIds = packsGroup.ids(PackCategory.SharedWithMe)

    /**
     * Null until the first ids of a section arrive, so a section can tell "not loaded" from
     * "empty".
     */
    internal val myPacks = MutableStateFlow<List<PackListItem>?>(null)
    internal val favoritePacks = MutableStateFlow<List<PackListItem>?>(null)
    internal val marketPacks = MutableStateFlow<List<PackListItem>?>(null)
    internal val sharedWithMePacks = MutableStateFlow<List<PackListItem>?>(null)

    val myPacksFlow: StateFlow<List<PackListItem>?> = myPacks.asStateFlow()
    val favoritePacksFlow: StateFlow<List<PackListItem>?> = favoritePacks.asStateFlow()
    val marketPacksFlow: StateFlow<List<PackListItem>?> = marketPacks.asStateFlow()
    val sharedWithMePacksFlow: StateFlow<List<PackListItem>?> = sharedWithMePacks.asStateFlow()

    private val _libraryState = MutableStateFlow<CanvasLibraryElementState?>(null)
    val libraryState: StateFlow<CanvasLibraryElementState?> = _libraryState.asStateFlow()

    private val _selectedPack = MutableStateFlow<PackViewItem?>(null)
    val selectedPack: StateFlow<PackViewItem?> = _selectedPack.asStateFlow()

    internal val sharedPack = MutableStateFlow<ShareElementState?>(null)
    internal val sharePackResolved = MutableStateFlow(false)
    val sharedPackFlow: StateFlow<ShareElementState?> = sharedPack.asStateFlow()
    val sharePackResolvedFlow: StateFlow<Boolean> = sharePackResolved.asStateFlow()

    private val _editingObject = MutableStateFlow<EditingObject?>(null)
    val editingObject: StateFlow<EditingObject?> = _editingObject.asStateFlow()

    private val objectBitmaps: MutableMap<ObjectId, AsyncBitmap> = ConcurrentHashMap()
    private val packListeners = mutableMapOf<PackId, PackListener>()
    private var selectedPackListener: SelectedPackListener? = null
    private var openedElement: CanvasLibraryPackViewElement? = null
    private var openedPackId: PackId? = null
    private var maxThumbnails = DEFAULT_MAX_THUMBNAILS
    private var loadJobs: List<Job> = emptyList()
    private var shareJob: Job? = null
    private var started = false

    /** Whether the next ShowOpenedPack slides in; openPack sets it for the pack it opens. */
    private var animateNextOpen = true

    fun start() {
        if (started) return
        started = true
        libraryElement.addListener(this)
        onStateChanged()
        loadJobs = listOf(
            coroutineScope.launch { loadMyPacks() },
            coroutineScope.launch { loadFavoritePacks() },
            coroutineScope.launch { loadMarketPacks() },
            coroutineScope.launch { loadSharedWithMePacks() },
        )
        updateOpenedPack(showOpened = false)
    }

    fun stop() {
        if (!started) return
        started = false
        libraryElement.removeListener(this)
        loadJobs.forEach { it.cancel() }
        loadJobs = emptyList()
        synchronized(packListeners) {
            packListeners.values.forEach { it.dispose() }
            packListeners.clear()
        }
        closeSelectedPackListener()
        myPacks.value = null
        favoritePacks.value = null
        marketPacks.value = null
        sharedWithMePacks.value = null
    }

    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }

    /**
     * Keeps one listener per pack id across all sections and returns the current entries, in the
     * order of ids. Entries are replaced as their listeners report.
     */
    internal fun mapToPackListItems(ids: List<PackId>): List<PackListItem> = synchronized(packListeners) {
        ids.map { id ->
            packListeners.getOrPut(id) {
                PackListener(id, packsGroup.load(id), packUpdated, maxThumbnails, thumbnailSize, objectBitmaps, coroutineScope)
            }.packEntry
        }
    }

    /** A listed pack changed: its entry is replaced in every section that lists it. */
    private val packUpdated = object : PackListener.PackUpdated {
        override fun onPackUpdated(packEntry: PackListItem) {
            listOf(myPacks, favoritePacks, marketPacks, sharedWithMePacks).forEach { flow ->
                flow.update { packs ->
                    packs?.map { if (it.packId == packEntry.packId) packEntry else it }
                }
            }
        }
    }

    private val selectedPackUpdated = object : SelectedPackListener.PackUpdated {
        override fun onSelectedPackUpdated(packEntry: PackViewItem?) {
            _selectedPack.value = packEntry
        }
    }

    override fun onActivated(id: PackId) {
        openedPackId = null
        _events.add(Event.OpenObjectsPopup)
        _events.add(Event.PackActivated(id))
        _events.add(Event.PackSelected(id))
    }

    override fun onOpenedPackChanged() {
        updateOpenedPack(showOpened = true)
    }

    override fun onStateChanged() {
        _libraryState.value = libraryElement.state()
    }

    private fun updateOpenedPack(showOpened: Boolean) {
        val element = libraryElement.openedPack()
        if (element == openedElement) return
        closeSelectedPackListener()
        openedElement = element
        if (element == null) return
        selectedPackListener = SelectedPackListener(element, thumbnailSize, objectBitmaps, selectedPackUpdated, coroutineScope)
        element.share()?.let { share ->
            shareJob = coroutineScope.launch { loadSharePackState(share) }
        }
        if (showOpened) {
            _events.add(Event.ShowOpenedPack(animateNextOpen))
        }
        animateNextOpen = true
    }

    private fun closeSelectedPackListener() {
        shareJob?.cancel()
        shareJob = null
        sharedPack.value = null
        sharePackResolved.value = false
        selectedPackListener?.dispose()
        selectedPackListener = null
        openedElement = null
        _selectedPack.value = null
        _editingObject.value = null
    }

    private fun packElement(packId: PackId): CanvasLibraryPackListElement =
        synchronized(packListeners) { packListeners[packId]?.element } ?: packsGroup.load(packId)

    /** Whether the pack is the one opened now. */
    fun isOpened(packId: PackId): Boolean =
        openedElement != null && openedPackId == packId

    fun openPack(packId: PackId, animate: Boolean = true) {
        openedPackId = packId
        animateNextOpen = animate
        packElement(packId).open()
    }

    fun closeOpenedPack() {
        openedElement?.close()
    }

    fun listSearch(query: String) {
        libraryElement.search(query)
    }

    fun packSearch(query: String) {
        selectedPackListener?.search(query)
    }

    fun packNameChanged(name: String) {
        selectedPackListener?.setName(name)
    }

    fun packDescriptionChanged(description: String) {
        selectedPackListener?.setDescription(description)
    }

    fun objectNameChanged(name: String) {
        selectedPackListener?.setObjectName(name)
    }

    fun maxThumbnailsChanged(maxThumbnails: Int) {
        this.maxThumbnails = maxThumbnails
        synchronized(packListeners) {
            packListeners.values.forEach { it.maxThumbnailsChanged(maxThumbnails) }
        }
    }

    fun visibleObjectsChanged(objectIds: List<ObjectId>) {
        selectedPackListener?.updateVisibleObjects(objectIds)
    }

    fun objectThumbnail(objectId: ObjectId): AsyncBitmap? = objectBitmaps[objectId]

    /** Creates a pack with the given name; the engine activates it once it exists. */
    fun createPack(name: String) {
        libraryElement.addPack(name)
    }

    /**
     * Places an object on the canvas: from a listed pack when packId is given, else from the
     * opened pack. A null position leaves the placement to the engine.
     */
    fun insertObject(packId: PackId?, objectId: ObjectId, position: Vector?) {
        if (packId != null) {
            packElement(packId).objects().load(objectId)?.import_(position)
        } else {
            openedElement?.objects()?.load(objectId)?.import_(position)
        }
    }

    fun togglePackFavorite(packId: PackId?) {
        if (packId != null) packElement(packId).toggleFavorite() else openedElement?.toggleFavorite()
    }

    fun performPackAction(packId: PackId?, action: PackAction) {
        if (packId != null) packElement(packId).perform(action) else selectedPackListener?.perform(action)
    }

    fun reportPack(packId: PackId?, reason: ReportReason) {
        if (packId != null) packElement(packId).report(Report(reason)) else openedElement?.report(Report(reason))
    }

    fun toggleObjectFavorite(objectId: ObjectId) {
        selectedPackListener?.toggleFavoriteObject(objectId)
    }

    fun addObject() {
        selectedPackListener?.addObject()
    }

    fun deleteObject(objectId: ObjectId) {
        selectedPackListener?.deleteObject(objectId)
    }

    fun replaceObject(objectId: ObjectId) {
        selectedPackListener?.replaceObject(objectId)
    }

    fun fixObjectIssue(objectId: ObjectId, actionIndex: Int) {
        selectedPackListener?.fixObjectIssue(objectId, actionIndex)
    }

    fun reorderObject(fromIndex: Int, toIndex: Int) {
        selectedPackListener?.reorderObject(fromIndex, toIndex)
    }

    fun reorderObjectEnded() {
        selectedPackListener?.reorderObjectEnded()
    }

    fun togglePackFlag(flag: Flag) {
        openedElement?.toggleFlag(flag)
    }

    fun applyFlagsToAllObjects() {
        openedElement?.applyFlagsToAllObjects()
    }

    fun resetPressure() {
        openedElement?.resetPressureOfAllObjects()
    }

    /** Creates the share link of the opened pack, or stops sharing it when it is shared. */
    fun toggleShare() {
        openedElement?.share()?.toggleShare()
    }

    /** Follows one object of the opened pack into editingObject until stopEditingObject. */
    fun startEditingObject(objectId: ObjectId, inFavoritesSection: Boolean) {
        _editingObject.value = null
        selectedPackListener?.listenToObject(objectId, object : PackObjectListener.ObjectUpdated {
            override fun onObjectUpdated(
                objectId: ObjectId,
                canvasLibraryObjectElementState: CanvasLibraryObjectElementState.Loaded?,
                bitmap: AsyncBitmap?
            ) {
                _editingObject.value = canvasLibraryObjectElementState?.let {
                    EditingObject(objectId, it, bitmap, inFavoritesSection)
                }
            }
        })
    }

    fun stopEditingObject() {
        selectedPackListener?.clearListenToObject()
        _editingObject.value = null
    }

    fun addObjectTag(tag: String) {
        selectedPackListener?.addObjectTag(tag)
    }

    fun removeObjectTag(tag: String) {
        selectedPackListener?.removeObjectTag(tag)
    }

    fun toggleObjectFlag(flag: Flag) {
        selectedPackListener?.toggleObjectFlag(flag)
    }

    suspend fun searchImages(query: String, page: Int): ImagesDataSource.SearchResults =
        imagesDataSource.search(query, page)

    suspend fun featuredImages(page: Int): ImagesDataSource.SearchResults =
        imagesDataSource.featuredImages(page)

    companion object {
        /** Thumbnails loaded per listed pack until the view reports its column count. */
        private const val DEFAULT_MAX_THUMBNAILS = 8
    }
}
