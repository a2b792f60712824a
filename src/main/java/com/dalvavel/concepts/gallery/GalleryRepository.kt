/*
 * Keeps the gallery's view of several per-source drawing file systems and exposes their state as
 * coroutine flows. Construction registers the repository as content listener on every file system
 * and launches one availability check per source on the main scope, so `availabilities` starts all
 * false and fills in asynchronously. Search results from the file systems and from the engine
 * search element are held in two state flows and merged into one debounced stream. Gallery ids are
 * resolved to file-system ids through the id mapper before any per-source operation, and an id
 * that fails to map ends the operation quietly.
 */
package com.dalvavel.concepts.gallery

import android.graphics.BitmapFactory
import com.dalvavel.concepts.analytics.StateRecorder
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.core.ui.GallerySearchElementResult
import com.dalvavel.concepts.core.ui.ListIds
import com.dalvavel.concepts.gallery.model.ContentGrouping
import com.dalvavel.concepts.gallery.search.SearchResults
import com.dalvavel.concepts.prefs.ValueStore
import com.dalvavel.concepts.storage.DrawingOperationException
import com.dalvavel.concepts.storage.InstanceCache
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileNameMapping
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.withBusy
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.AngleRoute
import unnamed.AppLogs
import java.util.Date
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds

class GalleryRepository(
    private val fileSystems: Map<ProjectSource, DrawingFileSystem>,
    private val idMapping: GalleryIdMapper,
    private val thumbnailCache: InstanceCache<GalleryId, CachedThumbnail>,
    private val contentGrouping: ContentGrouping,
    private val trashFileNameMapping: FileNameMapping,
    private val defaultNames: GalleryDefaultNames,
    private val stateRecorder: StateRecorder,
    private val minDiskRequired: ValueStore<Int>,
    private val minAutoDeleteDate: Date,
    private val staleMappingCleanup: StaleMappingCleanup,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val dateNow: () -> Date = { Date() },
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    // Mutable fields with no synchronisation of their own; the search listeners below read
    // `engineSearch` only from coroutines on the main scope.
    private var activeFolder: ActiveFolder? = null
    private var analytics: Analytics? = null
    private var engineSearch: GallerySearchElement? = null

    private val _indexingActive = MutableStateFlow<ProjectSource?>(null)
    val indexingActiveFlow: StateFlow<ProjectSource?> = _indexingActive.asStateFlow()

    private val engineSearchResults = MutableStateFlow(SearchResults(emptyList(), 0))
    private val fileSystemSearchResults = MutableStateFlow(SearchResults(emptyList(), 0))

    // Each emission is a two-element list with file-system results first and engine results
    // second; the 100 ms debounce folds bursts of updates from both sides into one emission.
    val searchFlow =
        combine(fileSystemSearchResults, engineSearchResults) { fileSystemResults, engineResults ->
            listOf(fileSystemResults, engineResults)
        }.debounce(100.milliseconds)

    private val folderStructureMutex = Mutex()

    private val _availabilities = MutableStateFlow(fileSystems.keys.associateWith { false })
    val availabilities: StateFlow<Map<ProjectSource, Boolean>> = _availabilities.asStateFlow()

    // Wrapping `combine` in `flow {}` delays building the per-source busy flows until a subscriber
    // arrives. `WhileSubscribed` stops collecting them when the last subscriber leaves, and
    // readers see all-false until the first combined map arrives.
    val fileSystemBusyStates: StateFlow<Map<ProjectSource, Boolean>> = flow {
        emitAll(
            combine(fileSystems.map { (source, fileSystem) ->
                fileSystem.isBusy.map { busy -> source to busy }
            }) { states -> states.toMap() }
        )
    }.stateIn(mainScope, SharingStarted.WhileSubscribed(), fileSystems.keys.associateWith { false })

    // Emits nothing while every source is unavailable, then emits the available sources in the
    // map's key order. For example, availability {A=true, B=false} yields [A], and repeats of the
    // same list are dropped.
    val fileSystemReady =
        _availabilities
            .filter { availability -> availability.values.any { it } }
            .map { availability -> fileSystems.keys.filter { availability[it] == true } }
            .distinctUntilChanged()

    // Events for the same folder of the same source are treated as duplicates.
    private val _updateEvents = MutableEventFlow<ChangeEvent> { event, other ->
        event.folderId == other.folderId && event.source == other.source
    }
    val updateEvents = _updateEvents.flowOrNull.debounce(100L.milliseconds)

    // The extra buffer lets emitters hand off up to 256 ids without suspending when collectors
    // lag.
    private val _thumbnailInvalidations = MutableSharedFlow<GalleryId>(extraBufferCapacity = 256)
    val thumbnailInvalidations = _thumbnailInvalidations.asSharedFlow()

    private val drawingClosed = MutableSharedFlow<GalleryId>(extraBufferCapacity = 16)

    // Computed once on first use from the full enum, not from the configured `fileSystems`, so it
    // can name sources that have no file system here.
    private val backupRootFolders by lazy {
        ProjectSource.entries.filter { it.isBackupSupported }
    }

    init {
        for (fileSystem in fileSystems.values) {
            fileSystem.registerContentChangedListener(this)
        }
        for ((source, fileSystem) in fileSystems) {
            with(CoroutineScopeExtensions) {
                mainScope.launchWithStackTrace {
                    // `update` merges one source at a time, so the concurrent per-source launches
                    // cannot overwrite each other's entries.
                    val available = fileSystem.isAvailable()
                    _availabilities.update { availability -> availability + (source to available) }
                }
            }
        }
    }

    private val resultListener = object : GallerySearchElementResult.Listener {
        override fun onChanged() {
            with(CoroutineScopeExtensions) {
                mainScope.launchWithStackTrace {
                    // Reads `engineSearch` when the coroutine runs rather than when the callback
                    // fires, so results are dropped if the element was cleared in between.
                    engineSearch?.let { search ->
                        engineSearchResults.value = SearchResults(search.results, search.results.size)
                    }
                }
            }
        }
    }

    private val idsListener = object : ListIds.Listener {
        override fun onChanged() {
            with(CoroutineScopeExtensions) {
                mainScope.launchWithStackTrace {
                    engineSearch?.let { search ->
                        engineSearchResults.value = SearchResults(search.results, search.results.size)
                    }
                }
            }
        }
    }

    // An update event for the source's own id is queued even when the file system is unavailable
    // and no scan ran.
    suspend fun scanSource(source: ProjectSource) {
        val fileSystem = getFileSystem(source)
        if (fileSystem.isAvailable()) {
            fileSystem.scan()
        }
        _updateEvents.add(ChangeEvent.UpdateEvent(source, GalleryId(source)))
    }

    // Three-way result: null when the gallery id has no file-system mapping, otherwise whether
    // that file system reports the drawing.
    suspend fun isExistingDrawing(id: GalleryId): Boolean? {
        val fileSystemId = mapGalleryId(id) ?: return null
        return getFileSystem(fileSystemId.source).drawingExists(fileSystemId.stringId)
    }

    suspend fun updateSidePanelData(source: ProjectSource): List<TopLevelFolder> {
        return topLevelFolders(source, getFileSystem(source))
    }

    suspend fun restoreTrashFolder(galleryId: GalleryId, toFolder: AngleRoute) {
        // The Trash file system is marked busy for the whole restore, including the id lookup on
        // the IO dispatcher.
        getFileSystem(ProjectSource.Trash).withBusy {
            withContext(ioDispatcher) {
                // An unmapped id ends the block without restoring anything and without any error.
                val fileSystemId = mapGalleryId(galleryId) ?: return@withContext
                getFileSystem(ProjectSource.Trash).restoreFolder(fileSystemId.stringId, toFolder)
            }
        }
    }

    // Returns true only when the mapped id already points into Trash. Any other source is logged
    // as an error naming the requested source and the mapped one, then reported as false.
    private fun alreadyMovedOn(source: ProjectSource, fsId: FileSystemId): Boolean {
        val toTrash = fsId.source == ProjectSource.Trash
        if (!toTrash) {
            AppLogs.Default.e(
                DrawingOperationException("move drawing to trash from $source"),
                "mapped to ${fsId.source}"
            )
        }
        return toTrash
    }

    // Largest power-of-two sample size that keeps the longer side at or above maxSize.
    private fun calculateInSampleSize(options: BitmapFactory.Options, maxSize: Int): Int {
        val longestSide = max(options.outHeight, options.outWidth)
        var inSampleSize = 1
        // Example: a 1000 px longest side with maxSize 200 gives halfSide 500. Then 500/1 and
        // 500/2 are both at least 200, so the size doubles to 4. At 4, 500/4 = 125 stops the loop,
        // and 1000/4 = 250 stays at or above 200.
        if (longestSide > maxSize) {
            val halfSide = longestSide / 2
            // Testing against half the side leaves the decoded side at or above maxSize after the
            // last doubling; sides at or below maxSize keep a sample size of 1.
            while (halfSide / inSampleSize >= maxSize) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
