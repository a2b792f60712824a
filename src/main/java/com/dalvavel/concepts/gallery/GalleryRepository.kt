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
import kotlin.Pair
import timber.log.Timber
import java.util.Date
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds
import com.dalvavel.concepts.storage.db.DbGalleryIdMapping
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.GalleryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import unnamed.TextHelpers
import com.dalvavel.concepts.backup.BackupFolder
import com.dalvavel.concepts.backup.DrawingToBackup
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.storage.Stats
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import java.io.InputStream
import kotlin.jvm.internal.Ref
import com.dalvavel.concepts.storage.db.SyncStatus
import com.dalvavel.concepts.storage.model.DrawingBackupState
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.document.toGalleryId
import com.dalvavel.concepts.gallery.deleteOldTrashFiles as deleteOldTrashFilesBlock
import com.dalvavel.concepts.gallery.search.SearchResultItem
import java.io.File
import com.dalvavel.concepts.extensions.copyFile
import java.io.FileOutputStream
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import com.dalvavel.concepts.storage.model.FolderGrouping
import com.dalvavel.concepts.storage.model.GroupingMode
import com.dalvavel.concepts.storage.model.Order
import com.dalvavel.concepts.storage.model.Sorting
import kotlinx.coroutines.MainScope
import android.graphics.Bitmap
import com.dalvavel.concepts.extensions.BitmapX
import androidx.annotation.VisibleForTesting
import com.dalvavel.concepts.storage.view.GroupId
import android.content.Context
import java.text.SimpleDateFormat

class GalleryRepository(
    internal val fileSystems: Map<ProjectSource, DrawingFileSystem>,
    internal val idMapping: GalleryIdMapper,
    internal val thumbnailCache: InstanceCache<GalleryId, CachedThumbnail>,
    private val contentGrouping: ContentGrouping,
    internal val trashFileNameMapping: FileNameMapping,
    private val defaultNames: GalleryDefaultNames,
    private val stateRecorder: StateRecorder,
    private val minDiskRequired: ValueStore<Int>,
    internal val minAutoDeleteDate: Date,
    private val staleMappingCleanup: StaleMappingCleanup,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val dateNow: () -> Date = { Date() },
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {

    // Mutable fields with no synchronisation of their own; the search listeners below read
    // `engineSearch` only from coroutines on the main scope.
    private var activeFolder: ActiveFolder? = null
    private var analytics: Analytics? = null
    private var engineSearch: GallerySearchElement? = null

    private val _indexingActive = MutableStateFlow<Boolean?>(null)
    val indexingActiveFlow: StateFlow<Boolean?> = _indexingActive.asStateFlow()

    private val engineSearchResults = MutableStateFlow(SearchResults(emptyList(), 0))
    private val fileSystemSearchResults = MutableStateFlow(SearchResults(emptyList(), 0))

    // Each emission is a two-element list with file-system results first and engine results
    // second; the 100 ms debounce folds bursts of updates from both sides into one emission.
    val searchFlow =
        combine(fileSystemSearchResults, engineSearchResults) { fileSystemResults, engineResults ->
            listOf(fileSystemResults, engineResults)
        }.debounce(100.milliseconds)

    internal val folderStructureMutex = Mutex()

    internal val _availabilities = MutableStateFlow(fileSystems.keys.associateWith { false })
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
    internal val _updateEvents = MutableEventFlow<ChangeEvent> { event, other ->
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
    internal val backupRootFolders by lazy {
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
                    collectAvailability(fileSystem, source)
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
                    updateEngineResults()
                }
            }
        }
    }

    private val idsListener = object : ListIds.Listener {
        override fun onChanged() {
            with(CoroutineScopeExtensions) {
                mainScope.launchWithStackTrace {
                    updateEngineResults()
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

    suspend fun restoreTrashFolder(galleryId: GalleryId, toFolder: Pair<*, *>?) {
        // The Trash file system is marked busy for the whole restore, including the id lookup on
        // the IO dispatcher.
        getFileSystem(ProjectSource.Trash).withBusy {
            withContext(ioDispatcher) {
                // An unmapped id ends the block without restoring anything and without any error.
                val fileSystemId = mapGalleryId(galleryId) ?: return@withContext
                restoreTrashFolderUnlocked(galleryId, toFolder)
            }
        }
    }

    // Returns true only when the mapped id already points into Trash. Any other source is logged
    // as an error naming the requested source and the mapped one, then reported as false.
    private fun alreadyMovedOn(source: ProjectSource, fsId: FileSystemId): Boolean {
        val toTrash = fsId.source == ProjectSource.Trash
        if (!toTrash) {
            Timber.e(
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


    /*
     * Connects gallery ids to the drawing file systems for each project source. Most operations pick
     * the DrawingFileSystem for a ProjectSource, translate a GalleryId into its string id through the
     * mapper, and then act on folders or drawings. A folder is deleted only when no drawings remain in
     * it. When a moved folder is removed, its cached thumbnail and its id mapping are cleared
     * together. Listing walks folders down to a depth limit and sorts each level by display name, and
     * an idle flow merges the busy states of all file systems.
     */
    /**
     * Logs the failed lookup as a DrawingOperationException and returns the file system's root id,
     * so the caller continues against the root folder instead of failing.
     */
    internal fun defaultToRoot(
        fileSystem: DrawingFileSystem,
        text: String
    ): String {
        Timber.e(
            DrawingOperationException(
                TextHelpers.concatPlain(text, " folder lookup (defaulted to root)")
            )
        )
        val rootId = fileSystem.rootFileSystemId()
        return rootId
    }

    internal suspend fun deleteFolderWithoutDrawings(
        fileSystem: DrawingFileSystem,
        folderId: String
    ): Boolean {
        // The result is true only when the folder held no drawings and deletion was requested. A
        // folder that still has drawings is kept and only logged.
        val containsDrawings = fileSystem.containsDrawings(folderId)
        if (!containsDrawings) {
            fileSystem.deleteFolder(folderId)
        } else {
            Timber.e(
                DrawingOperationException("delete folder"),
                TextHelpers.concatThree("drawings still inside ", folderId, ", directory kept")
            )
        }
        return !containsDrawings
    }

    private suspend fun deleteMovedFolder(id: GalleryId, source: ProjectSource) {
        val fileSystem = getFileSystem(source)
        // The !! requires the id to be mapped already. An unmapped id throws NullPointerException
        // here, before anything is deleted.
        val folderId =
            mapGalleryId(id)!!.stringId

        val deleted = fileSystem.deleteFolderIfEmpty(folderId)
        // The thumbnail and the mapping are cleared only after a successful delete, so a folder
        // that was kept stays reachable by its gallery id.
        if (deleted) {
            thumbnailCache.invalidate(id)
            idMapping.change(id, null)
        } else {
            Timber.e(
                DrawingOperationException("delete moved folder")
            )
        }
    }

    internal suspend fun drawingFileHasContent(
        mapping: DbGalleryIdMapping
    ): Boolean {
        val fileSystem = fileSystems.get(mapping.fileSystemSource)
        var hasContent = false
        // An unknown source gives false rather than an error.
        if (fileSystem != null) {
            hasContent = fileSystem.drawingExists(
                mapping.fileSystemId
            )
        }
        return hasContent
    }

    // Emits true while none of the file systems reports being busy.
    private fun fileSystemsIdle(): Flow<Boolean> {
        // combine over an empty list would emit nothing, so an empty map returns a single true
        // directly.
        if (fileSystems.isEmpty()) {
            return flowOf(true)
        }
        // distinctUntilChanged suppresses repeats. For example, if one file system turns busy
        // while another is already busy, the result stays false and is not emitted again.
        return combine(fileSystems.values.map { it.isBusy }) { busy ->
            busy.none { it }
        }.distinctUntilChanged()
    }

    private suspend fun findFirstDrawingInFolder(
        source: ProjectSource,
        folderGalleryId: GalleryId
    ): GalleryId? {
        val mapping = mapGalleryId(folderGalleryId)
        val stringId = mapping?.stringId
        if (stringId != null) {
            val fs = getFileSystem(source)
            // Folders are skipped and only the first Drawing in getContents order is used. The
            // result is null when the folder is unmapped or holds no drawings.
            val firstDrawing = fs.getContents(stringId).firstOrNull { it is DrawingElement.Drawing }
            if (firstDrawing != null) {
                return mapFileSystemId(
                    FileSystemId.Drawing(source, firstDrawing.uid)
                )
            }
        }
        return null
    }

    // Subfolders are filled in recursively until depth reaches maxDepth; deeper ones are listed empty.
    private suspend fun folderContents(
        source: ProjectSource,
        fileSystem: DrawingFileSystem,
        folderId: String,
        maxDepth: Int,
        depth: Int
    ): List<GalleryItem> {
        // For example, with maxDepth 1 and depth 0, top-level folders are filled at depth 1, and
        // their own subfolders come back empty. Each level is sorted separately by uiName.
        return fileSystem.getContents(folderId)
            .map { item ->
                when (item) {
                    is DrawingElement.Drawing -> item.toGalleryDrawing(source)
                    is DrawingElement.Folder -> item.toGalleryFolder(
                        source,
                        if (depth < maxDepth)
                            folderContents(source, fileSystem, item.uid, maxDepth, depth + 1)
                        else
                            emptyList()
                    )
                }
            }
            .sortedBy { it.name }
    }


    /*
     * Builds gallery folders and backup entries from the drawing file system registered for each
     * project source. Every folder or drawing id read from a file system is wrapped in a FileSystemId
     * together with its source and passed through mapFileSystemId, so the models carry GalleryIds
     * rather than raw element uids. getDrawingToBackup reaches its file system through getFileSystem,
     * while the folder builders take the file system as an argument.
     */
    private suspend fun galleryFolder(
        source: ProjectSource,
        fs: DrawingFileSystem,
        id: String,
        contents: List<GalleryItem>
    ): GalleryFolder? {
        // A missing id returns null, but a found element that is not a Folder makes the cast throw
        // ClassCastException, so callers must pass folder ids only.
        val folder = (fs.find(id) ?: return null) as DrawingElement.Folder
        val folderId = mapFileSystemId(FileSystemId.Folder(source = source, stringId = folder.uid))
        return GalleryFolder(
            id = folderId,
            name = folder.name,
            description = folder.description,
            createdDate = folder.createdDate,
            modifiedDate = folder.modifiedDate,
            children = contents
        )
    }

    private suspend fun GalleryRepository.galleryRootFolder(
        id: GalleryId,
        source: ProjectSource,
        fs: DrawingFileSystem,
        elementId: String
    ): GalleryFolder {
        // The root folder has no metadata of its own, so its name comes from defaultNames for the
        // source and its description and dates are empty strings.
        return GalleryFolder(
            id = id,
            name = defaultNames.sourceName(source),
            description = "",
            createdDate = "",
            modifiedDate = "",
            children = folderContents(source, fs, elementId, 2, 0)
        )
    }

    private suspend fun getDrawingFolderHierarchy(source: ProjectSource, fs: DrawingFileSystem, drawing: DrawingElement): List<BackupFolder> {
        // If getParentIds returns null, the hierarchy is an empty list. Parents whose name lookup
        // returns null are dropped, and the remaining folders are sorted by name.
        return fs.getParentIds(drawing.uid)?.mapNotNull { parentId ->
            val fsId = mapFileSystemId(FileSystemId.Folder(source = source, stringId = parentId))
            fs.getFolderName(parentId)?.let { folderName ->
                BackupFolder(fsId.stringValue, folderName)
            }
        }?.sortedBy { it.name } ?: emptyList()
    }

    private suspend fun getDrawingToBackup(source: ProjectSource, index: Int): DrawingToBackup? {
        val fs = getFileSystem(source)
        // Returns null if there is no drawing at the index or the fetch by uid fails, so no backup
        // entry is made.
        val drawing = fs.getDrawingAt(index)?.run { fs.fetchDrawing(uid) } ?: return null
        val drawingId: GalleryId = mapFileSystemId(FileSystemId.Drawing(source = source, stringId = drawing.uid))
        return DrawingToBackup(
            galleryId = drawingId,
            projectSource = source,
            name = drawing.name,
            version = drawing.modifiedDate,
            hierarchy = getDrawingFolderHierarchy(source, fs, drawing)
        )
    }

    fun getFileSystem(source: ProjectSource): DrawingFileSystem {
        // Throws IllegalStateException for a source missing from the map, so callers must pass
        // only sources the repository was built with.
        return fileSystems[source] ?: error("Failed to find project source $source")
    }



    suspend fun mapFileSystemId(id: FileSystemId): GalleryId {
        return idMapping.getGalleryId(id)
    }

    suspend fun mapGalleryId(id: GalleryId): FileSystemId? {
        return idMapping.getFileSystemId(id)
    }

    private suspend fun getFolderGalleryIdsFromFileSystem(id: GalleryId, count: Int = 3): List<GalleryId> {
        // An ID with no file-system mapping yields an empty list rather than an error.
        val source = mapGalleryId(id)?.source ?: return emptyList()
        val fileSystem = getFileSystem(source)

        val elements = fileSystem.getContents(mapGalleryId(id)?.stringId ?: fileSystem.rootFileSystemId())
        // Contents are sorted by name before mapping, and null results are dropped before
        // take(count). With count 3 and items a (a folder whose lookup gives null), b, c and d,
        // the result is b, c, d.
        val firstThreeItems = elements.sortedBy { it.name }.mapNotNull {
            return@mapNotNull when (it) {
                is DrawingElement.Drawing -> {
                    mapFileSystemId(FileSystemId.Drawing(source, it.uid))
                }
                is DrawingElement.Folder -> {
                    val id = mapFileSystemId(FileSystemId.Folder(source, it.uid))
                    // A folder contributes the result of this lookup, not its own ID.
                    val firstDrawingInFolder = findFirstDrawingInFolder(source, id)
                    firstDrawingInFolder
                }
            }
        }.take(count)
        return firstThreeItems
    }

    private suspend fun getThumbnailFromFileSystem(id: GalleryId): FileIndexer.ThumbnailResult? {
        // Returns null when the gallery ID has no mapping, so no file system is consulted.
        val fileSystemId = mapGalleryId(id) ?: return null
        return getFileSystem(fileSystemId.source).thumbnail(fileSystemId.stringId)
    }

    private suspend fun loadDrawingInputStream(source: ProjectSource, id: GalleryId): InputStream? {
        val stringId = mapGalleryId(id)?.stringId
                ?: return null
        val fileSystem = getFileSystem(source)
        return fileSystem.loadInputStream(stringId)
    }

    private fun lowDiskSpace(fileSystem: DrawingFileSystem): Boolean {
        // The comparison is strict: remaining space equal to the stored minimum does not count as
        // low.
        return fileSystem.diskSpaceRemainingMB() < minDiskRequired.load()
    }

    private suspend fun logToAnalytics(fileSystems: Collection<DrawingFileSystem>) {
        // With no analytics set, stats are never gathered.
        val analytics = this.analytics ?: return
        // Starts from an empty Stats and adds each file system's stats with the plus operator.
        val totalStats = fileSystems.fold(Stats()) { acc, fileSystem ->
            acc + fileSystem.stats()
        }
        // Each count is sent as a string.
        analytics.logEvent(AnalyticsEvent.GALLERY_STATS, mapOf(
                "topLevelFolders" to totalStats.topLevelFolders,
                "folders" to totalStats.folders,
                "files" to totalStats.files,
                "totalFileSize" to totalStats.totalFileSize
        ).mapValues { it.value.toString() })
    }


    /*
     * Handles gallery-side folder renames and moves drawings to the trash. A gallery id is mapped to a
     * file-system id, the drawing's content is streamed into the trash, the gallery id is remapped to
     * the new trash drawing, and only then is the original deleted.
     */
    private fun mapRenameFolder(
        result: FileIndexer.RenameFolderResult,
        source: ProjectSource,
    ): RenameFolderResult {
        // The three indexer outcomes map one-to-one, and a success keeps the caller's source with
        // the new folder id.
        return when (result) {
            FileIndexer.RenameFolderResult.Error -> RenameFolderResult.Error
            FileIndexer.RenameFolderResult.FolderExists -> RenameFolderResult.FolderExists
            is FileIndexer.RenameFolderResult.Success -> {
                RenameFolderResult.Success(
                    FileSystemId.Folder(source, result.newId)
                )
            }
        }
    }

    private suspend fun moveDrawingToTrash(
        source: ProjectSource,
        fileName: String,
        galleryId: GalleryId,
    ): Boolean {
        val fileSystem = getFileSystem(source)
        val trash = getFileSystem(ProjectSource.Trash)

        // An unmapped gallery id fails without touching either file system.
        val fromId = mapGalleryId(galleryId) ?: return false
        Timber.i("moveDrawingToTrash: from $source")
        // When the mapping points to another source, alreadyMovedOn gives the result and nothing
        // is moved.
        if (fromId.source != source) {
            return alreadyMovedOn(source, fromId)
        }
        val id = fromId.stringId
        // Nothing left in the source to move.
        if (!fileSystem.idExists(id)) return true
        val name = fileSystem.find(id)?.name ?: defaultNames.drawingName
        val parentId = fileSystem.findParentId(id)

        // The unsynced local stream is tried first, then the stored one; with neither, nothing
        // changes.
        val inputStream = unsyncedLocalInputStream(fileSystem, id) ?: fileSystem.loadInputStream(id) ?: return false
        // use closes the stream after import, and a null import result stops before any remapping
        // or deletion.
        val result = inputStream.use { stream ->
            val folder = FileSystemId.Folder(source, parentId)
            trash.importDrawingFromStream(stream, fileName, name, folder)
        } ?: return false
        Timber.d("new drawing in trash: $result")
        // The source is deleted only after the trash copy exists and the id points to it.
        idMapping.change(galleryId, FileSystemId.Drawing(ProjectSource.Trash, result.uid))
        fileSystem.deleteDrawing(id)
        return true
    }


    /*
     * Deletes a gallery folder by rebuilding its tree in the trash file system. The class also listens
     * for file-system content and gallery search events. It reads the folder's name, parent and
     * contents from the source and unregisters the folder there. It then recreates the folder in the
     * trash, recurses into subfolders and moves each drawing. Last, it points the id mapping at the
     * new trash folder.
     */
    // Moves a folder's contents, and then the folder itself, into the trash.
    private suspend fun moveFolderContentsToTrash(
        source: ProjectSource,
        id: FileSystemId,
        parentId: String? = null
    ): DeleteFolderResult {
        val sourceFileSystem = getFileSystem(source)
        val trashFileSystem = getFileSystem(ProjectSource.Trash)

        val name = sourceFileSystem.getFolderName(id.stringId)
        val newParentId = sourceFileSystem.findParentId(id.stringId)
        val contents = sourceFileSystem.getContents(id.stringId)

        // Unregistering happens before the name check, so the folder leaves the source even when
        // the result is Failed.
        sourceFileSystem.unregisterFolder(id.stringId)

        name ?: return DeleteFolderResult.Failed

        // An empty folder is not recreated in the trash, and its id mapping stays unchanged.
        if (contents.isEmpty()) {
            return DeleteFolderResult.Success(null)
        }

        // Top-level calls land in the trash root; recursive calls pass the trash folder created
        // one level up.
        val targetFolderId = parentId ?: trashFileSystem.rootFileSystemId()

        // Create the folder in the trash under parentId, or the trash root, and get its id
        val createdFolderId =
            trashFileSystem.createFolder(
                parentId = targetFolderId,
                folderName = name,
                notes = "",
                importSource = FileSystemId.Folder(
                    source,
                    newParentId
                )
            )

        contents.filterIsInstance<DrawingElement.Folder>().forEach { folder ->
            moveFolderContentsToTrash(
                source,
                FileSystemId.Folder(source, folder.uid),
                createdFolderId
            )
        }

        val drawings = contents.filterIsInstance<DrawingElement.Drawing>()

            drawings.forEach { drawing ->
                when (
                    moveDrawingToTrash(
                        source = source,
                        fileName = createdFolderId,
                        galleryId = mapFileSystemId(
                            FileSystemId.Drawing(
                                source,
                                drawing.uid
                            )
                        )
                    )
                ) {
                    // The first failed drawing ends the whole move: drawings already moved stay in
                    // the trash, and the mapping is not updated.
                    false -> return DeleteFolderResult.Failed
                    true -> {}
                }
            }

        // This runs only after every drawing has moved.
        idMapping.change(
            mapFileSystemId(id),
            FileSystemId.Folder(ProjectSource.Trash, createdFolderId)
        )

        return DeleteFolderResult.Success(createdFolderId)
    }



    // - SECTION - File System Methods -------------------------------------------------------------

    // Copies a folder, its subfolders and its drawings under the target folder, then deletes the original.
    // Returns the id of the new folder, or null if the folder has no name or a drawing could not be moved.
    private suspend fun moveFolderInternal(
        source: ProjectSource, id: GalleryId,
        targetSource: ProjectSource, targetId: GalleryId
    ) : GalleryId? {
        val fileSystem = getFileSystem(source)
        val nodeId = mapGalleryId(id)!!.stringId
        // The source folder is scanned first, and only then are its parent, name, notes and
        // contents read.
        scanSourceUnlocked(source, id, 20)
        val parentId = fileSystem.findParentId(nodeId)
        val targetFileSystem = getFileSystem(targetSource)
        val name = fileSystem.getFolderName(nodeId)
        val notes = fileSystem.getFolderNotes(nodeId) ?: ""
        val contents = fileSystem.getContents(nodeId)
        // This check runs before createFolder, so a folder with no name leaves both file systems
        // unchanged.
        if (name == null) return null
        val targetNodeId = mapGalleryId(targetId)!!.stringId
        val newFolderId = targetFileSystem.createFolder(targetNodeId, name, notes)
        val newFolderGalleryId = mapFileSystemId(FileSystemId.Folder(targetSource, newFolderId))
        Timber.d("created new folder $newFolderId")

        // folder contents
        for (i in contents.filterIsInstance<DrawingElement.Folder>()) {
            val contentLocalId = mapFileSystemId(FileSystemId.Folder(source, i.uid))
            // Each subfolder is rebuilt under the new folder. Its grouping sort order moves only
            // when that subfolder returns a new id. A null result does not stop the loop.
            val groupPathResult = moveFolderInternal(source, contentLocalId, targetSource, newFolderGalleryId)
            if (groupPathResult != null) {
                contentGrouping.moveGroupingSorting(source, contentLocalId, targetSource, groupPathResult)
            }
        }

        // move
        for (i in contents.filterIsInstance<DrawingElement.Drawing>()) {
            val drawingId = mapFileSystemId(FileSystemId.Drawing(source, i.uid))
            val result = moveDrawing(source, id, drawingId, targetSource, newFolderGalleryId, false)
            // On the first failed drawing move the method returns null. The original folder is
            // then neither deleted nor unregistered.
            if (result != GalleryMoveResult.Success) {
                return null
            }
        }
        deleteMovedFolder(id, source)
        fileSystem.unregisterFolder(nodeId)

        // events
        val parentGalleryId = mapFileSystemId(FileSystemId.Folder(source, parentId))
        _updateEvents.add(ChangeEvent.UpdateEvent(source, parentGalleryId))
        _updateEvents.add(ChangeEvent.UpdateEvent(targetSource, targetId))

        return newFolderGalleryId
    }

    /*
     * Keeps gallery ids in step with drawing storage by moving a project's contents to trash only
     * after a complete rescan, clearing the mapping of a missing file and rescanning its source, and
     * converting parent folders back into gallery ids.
     */
    // Rescans the project first so that nothing is moved after an incomplete walk.
    private suspend fun moveProjectDrawingsToTrash(
        source: ProjectSource,
        projectId: GalleryId,
        label: String
    ): DeleteFolderResult {
        val walkComplete = scanSourceUnlocked(source, projectId, 20, false)
        // An incomplete walk is logged and reported as Failed, so no partial move happens.
        if (!walkComplete) {
            Timber.e(DrawingOperationException("rescan before folder delete"), "incomplete walk of $label, nothing moved")
            return DeleteFolderResult.Failed
        }
        return moveFolderContentsToTrash(source, FileSystemId.Folder(source, label))
    }

    private suspend fun notifyFileMissing(id: GalleryId) {
        // The id's mapping is cleared before the rescan. If getSource returns null, no rescan
        // runs.
        val source = getSource(id)
        idMapping.change(id, null)
        source?.let { scanSource(it) }
    }

    private suspend fun parentIds(source: ProjectSource, id: GalleryId): List<GalleryId> =
        getFileSystem(source)
            .getParentIds(mapGalleryId(id)?.stringId ?: return emptyList()).orEmpty()
            .map { parentId -> mapFileSystemId(FileSystemId.Folder(source, parentId)) }


    suspend fun restoreMappedTrashDrawing(
        trashDrawingId: GalleryId,
        name: String,
        destination: GalleryId?
    ) {
        // A missing mapping throws IllegalStateException through error, so nothing is imported or
        // deleted.
        val sourceFsId = trashFileNameMapping.getFileSystemId(name, false)
        if (sourceFsId == null) {
            error("Failed to find source for trash drawing $trashDrawingId")
        }

        val sourceFileSystem = getFileSystem(sourceFsId.source)
        val trashFileSystem = getFileSystem(ProjectSource.Trash)

        val newName = trashFileSystem.drawingName(name) ?: defaultNames.drawingName

        // Restore into the requested folder, else the original location, else the source root.
        val fsId: FileSystemId = if (destination != null) {
            // A destination that cannot be mapped falls back to the source root, not to the
            // drawing's original location.
            mapGalleryId(destination)
                ?: FileSystemId.Folder(
                    sourceFsId.source,
                    defaultToRoot(sourceFileSystem, "restoreTrashDrawing")
                )
        } else if (sourceFileSystem.idExists(sourceFsId.stringId)) {
            sourceFsId
        } else {
            FileSystemId.Folder(sourceFsId.source, sourceFileSystem.rootFileSystemId())
        }

        val inputStream = trashFileSystem.loadInputStream(name) ?: error("Drawing not found")
        // use closes the trash stream even when the import throws.
        val newId = inputStream.use {
            sourceFileSystem.importDrawingFromStream(
                inputStream = it,
                inFolderId = fsId.stringId,
                drawingName = newName
            )
        }

        // A failed import returns early, so the trash copy is kept and no events are emitted.
        if (newId == null) {
            Timber.e(DrawingOperationException("move drawing to trash"))
            return
        } else {
            idMapping.change(trashDrawingId, FileSystemId.Drawing(fsId.source, newId.uid))
        }

        // Deleting only after a successful import and remap means a failed import never loses the
        // drawing.
        trashFileSystem.deleteDrawing(name)

        // The first event refreshes the destination folder in the source; the second refreshes the
        // trash root.
        _updateEvents.add(
            ChangeEvent.UpdateEvent(sourceFsId.source, mapFileSystemId(fsId))
        )

        _updateEvents.add(
            ChangeEvent.UpdateEvent(ProjectSource.Trash, GalleryId(ProjectSource.Trash))
        )
    }



    /**
     * Moves a trashed folder back out of the trash, either into the given target gallery or
     * to the location it was trashed from.
     */
    private suspend fun restoreMappedTrashFolder(galleryId: GalleryId, fileSystemId: FileSystemId, target: Pair<*, *>?) {
        // A null result means no origin is recorded, so the method stops before anything is
        // unregistered, moved or announced.
        val originalId = trashFileNameMapping.getFileSystemId(fileSystemId.stringId, false)
        if (originalId == null) {
            Timber.e("Failed to find source for trash folder $galleryId")
            return
        }
        Timber.d(" -> $originalId")
        val originalSystem = getFileSystem(originalId.source)
        val trashSystem = getFileSystem(ProjectSource.Trash)
        // A folder with no stored name is restored under the default folder name.
        val folderName = trashSystem.getFolderName(fileSystemId.stringId) ?: defaultNames.folderName
        // An explicit target wins; otherwise fall back to the original location, or its root if that is gone
        val newParent = if (target != null) {
            mapGalleryId(target.second as GalleryId) ?: FileSystemId.Folder(originalId.source, defaultToRoot(originalSystem, "restoreTrashFolder"))
        } else if (originalSystem.idExists(originalId.stringId)) {
            originalId
        } else {
            FileSystemId.Folder(originalId.source, originalSystem.rootFileSystemId())
        }
        trashSystem.unregisterFolder(fileSystemId.stringId)
        // Whether the folder is moved depends on this rescan of the trash source succeeding.
        val success = scanSourceUnlocked(ProjectSource.Trash, galleryId, 20, false)
        if (success) {
            restoreTrashFolder(fileSystemId, folderName, trashSystem, originalId.source, newParent.stringId)
            // The destination parent is mapped back to a GalleryId so listeners refresh the
            // gallery that received the folder.
            _updateEvents.add(ChangeEvent.UpdateEvent(originalId.source, mapFileSystemId(newParent)))
        } else {
            Timber.e(DrawingOperationException("rescan before trash restore"), "incomplete walk of ${fileSystemId.stringId}, nothing restored")
        }
        // This is queued on both paths, so the trash view refreshes even when nothing was
        // restored.
        _updateEvents.add(ChangeEvent.UpdateEvent(ProjectSource.Trash, GalleryId(ProjectSource.Trash)))
    }

    // Recreates the trash folder under the destination folder, restores its subfolders and drawings
    // into it, then deletes the trash folder once no drawings are left in it.
    private suspend fun restoreTrashFolder(
        trashFolderId: FileSystemId,
        name: String,
        fileSystem: DrawingFileSystem,
        source: ProjectSource,
        destinationFolderId: String
    ) {
        val trashContents = fileSystem.getContents(trashFolderId.stringId)
        Timber.d("restoreTrashFolder $trashFolderId $name destinationFolderId:$destinationFolderId, trashContents\n$trashContents")

        // The copy is created in the destination source's file system, not the one the contents
        // are read from, and its id becomes the parent for nested restores.
        val newFolderId = getFileSystem(source).createFolder(destinationFolderId, name, "", null, true)

        // Subfolders recurse with Trash as their source, so each nested level is read from the
        // trash and rebuilt under the new folder before this folder's drawings are moved.
        trashContents.filterIsInstance<DrawingElement.Folder>().forEach { folder ->
            restoreTrashFolder(
                FileSystemId.Folder(ProjectSource.Trash, folder.uid),
                folder.name,
                fileSystem,
                source,
                newFolderId
            )
        }

        // Mapped once and reused as the target for every drawing in this folder.
        val newFolderGalleryId = mapFileSystemId(FileSystemId.Folder(source, newFolderId))
        trashContents.filterIsInstance<DrawingElement.Drawing>().forEach { drawing ->
            restoreTrashDrawing(mapFileSystemId(FileSystemId.Drawing(ProjectSource.Trash, drawing.uid)), newFolderGalleryId)
        }

        // The mapping is removed only when the delete call reports success, so a folder that still
        // holds drawings keeps its gallery id.
        if (deleteFolderWithoutDrawings(fileSystem, trashFolderId.stringId)) {
            idMapping.remove(trashFolderId)
        }
    }

    internal suspend fun restoreTrashFolderUnlocked(id: GalleryId, pair: Pair<*, *>?) {
        Timber.d("restoreTrashFolder $id")

        // An unmapped id ends the restore without throwing; the exception object is only passed
        // along with the message.
        val fsId = mapGalleryId(id)
        if (fsId == null) {
            Timber.e(
                DrawingOperationException("restore trash folder"),
                "no mapping for $id, nothing restored"
            )
            return
        }

        restoreMappedTrashFolder(id, fsId, pair)
    }

    private suspend fun scanSourceUnlocked(
        source: ProjectSource,
        id: GalleryId,
        depth: Int,
        force: Boolean = false
    ): Boolean {

        val fs: DrawingFileSystem = getFileSystem(source)

        // An unavailable file system is not scanned at all and yields false.
        val available = fs.isAvailable()
        if (!available) {
            return false
        }

        var scanResult: DrawingFileSystem.ScanResults? = null
        // A root id scans the whole source and returns that result directly, so no analytics event
        // is sent for it.
        if (id.isRoot) {
            // scan source
            return fs.scan(depth).let { fs.initialScanCompleted }
        } else {
            // A non-root id with no mapping leaves scanResult null, so the method returns false.
            val stringId = mapGalleryId(id)?.stringId
            if (stringId != null) {
                // scan folder
                scanResult = fs.scanFolder(stringId, depth)
            }
        }

        val result = scanResult

        // With no analytics set, a folder scan that returned results still counts as successful.
        if (result != null) {
            analytics?.let {
                it.logEvent(
                    AnalyticsEvent.GALLERY_SOURCE_SCAN,
                    mapOf(
                        "source" to source.name,
                        "depth" to result.depth.toString(),
                        "folders" to result.folders.toString(),
                        "drawings" to result.drawings.toString(),
                        "duration" to result.durationMs.toString()
                    )
                )
            }
        }

        return scanResult != null
    }


    /*
     * Turns file-system drawing and folder elements from a project source into gallery model items,
     * and builds the sorted list of top-level folders. Every conversion passes a file-system id
     * through mapFileSystemId, so gallery items carry mapped ids rather than raw uids. Drawings also
     * ask their source's file system for sync state. The top-level listing maps folder ids once, hands
     * per-folder sorting to the file system, then reorders the result by name.
     */
    /**
     * The backup state is always Unknown here; only the sync status is read, from the source file
     * system's indexer state mapped by toSyncStatus.
     */
    private suspend fun DrawingElement.Drawing.toGalleryDrawing(source: ProjectSource): GalleryDrawing {
        val id = mapFileSystemId(FileSystemId.Drawing(source, uid))
        val fileSystem = getFileSystem(source)
        val syncStatus = fileSystem.getSyncState(uid).toSyncStatus()
        return GalleryDrawing(
            id,
            name,
            createdDate,
            modifiedDate,
            DrawingBackupState.Unknown,
            syncStatus
        )
    }

    /**
     * NotApplicable maps to SYNCED, so items outside sync show as synced rather than pending; as
     * an expression, this when must cover every state.
     */
    private fun FileIndexer.SyncState.toSyncStatus(): SyncStatus = when (this) {
        is FileIndexer.SyncState.Downloading -> SyncStatus.DOWNLOADING
        is FileIndexer.SyncState.Pending -> SyncStatus.SYNC_PENDING
        is FileIndexer.SyncState.Synced -> SyncStatus.SYNCED
        is FileIndexer.SyncState.NotApplicable -> SyncStatus.SYNCED
        is FileIndexer.SyncState.Conflict -> SyncStatus.SYNC_CONFLICT
    }

    /**
     * Children arrive already converted; this function does not walk the folder's contents.
     */
    private suspend fun DrawingElement.Folder.toGalleryFolder(
            source: ProjectSource,
            children: List<GalleryItem>
    ): GalleryFolder {
        val id = mapFileSystemId(FileSystemId.Folder(source, this.uid))
        return GalleryFolder(
            id,
            name,
            description,
            createdDate,
            modifiedDate,
            children
        )
    }

    private suspend fun topLevelFolders(source: ProjectSource, fileSystem: DrawingFileSystem): List<TopLevelFolder> {
        // Folder uid to mapped id, built once so the sorting lookup and the result share the same
        // ids.
        val folders = fileSystem.foldersIn().associateBy({ it.uid }, { folder ->
            mapFileSystemId(FileSystemId.Folder(source, folder.uid))
        })
        // Each folder's sorting is looked up by its mapped id, then keyed by uid for the file
        // system.
        val sortedFolders = fileSystem.topLevelFoldersWithFirstDrawing(folders.mapValues {
            getSorting(source, it.value)
        })
        // A folder absent from the map gets its id mapped afresh, and a null first drawing stays
        // null; names equal ignoring case, like "Sketches" and "sketches", fall back to id order.
        return sortedFolders.map { (folder, firstDrawable) ->
            TopLevelFolder(
                folders[folder.uid] ?: mapFileSystemId(FileSystemId.Folder(source, folder.uid)),
                folder.name,
                firstDrawable?.let { mapFileSystemId(FileSystemId.Drawing(source, it)) }
            )
        }
        // Sort alphabetically (case-insensitive), then by folder id
        .sortedWith(compareBy({ it.name.lowercase() }, { it.folderId.stringValue }))
    }


    /**
     * Returns a stream only when the sync state is Pending or Conflict and the stored local file
     * exists and is non-empty; otherwise it returns null.
     */
    private suspend fun unsyncedLocalInputStream(system: DrawingFileSystem, stringId: String): InputStream? {
        val state = system.getSyncState(stringId)
        val pending = state is FileIndexer.SyncState.Pending || state is FileIndexer.SyncState.Conflict
        if (!pending) return null
        val path = system.getStoredLocalFilePath(stringId) ?: return null
        val file = File(path)
        if (!file.exists() || file.length() <= 0L) return null
        return file.inputStream()
    }

    suspend fun updateEngineResults() {
        val raw = engineSearch?.results() ?: return
        // Rebuild the results until no concurrent update replaced the value in between.
        while (true) {
            val current = engineSearchResults.value
            // Ids are refreshed before the size is read, so the index range matches the current
            // list.
            raw.ids().update()
            val n = raw.ids().size()
            val candidates = (0 until n).map { i ->
                val engineId = raw.ids()[i]
                engineId to engineId.toGalleryId()
            }.filter { (_, wireId) -> getSource(wireId)?.let(::sourceAvailable) == true }

            val matches = candidates.mapNotNull { (engineId, wireId) ->
                val name = fetchDrawingName(wireId) ?: return@mapNotNull null
                val result = raw.load(engineId) as GallerySearchElementResult
                result.addListener(resultListener)
                result.matches().map { m ->
                    SearchResultItem.DrawingItem(wireId, name, m.text, m.url)
                }
            }.flatten()

            // For example, a snapshot at revision 4 is replaced by revision 5.
            val updated = SearchResults(matches, current.revision + 1)
            // If another writer changed the value since the snapshot, compareAndSet fails and the
            // whole list is rebuilt.
            if (engineSearchResults.compareAndSet(current, updated)) break
        }
    }

    suspend fun buildFolderContents(source: ProjectSource, id: GalleryId): GalleryFolder {
        Timber.i("buildFolderContents $source")
        val fileSystem = getFileSystem(source)
        val startId = mapGalleryId(id)?.stringId ?: defaultToRoot(fileSystem, "buildFolderContents")

        return  if (id.isRoot) {
             galleryRootFolder(id, source, fileSystem, startId)
        } else {
            // If galleryFolder yields null, the root folder is built instead.
            galleryFolder(source, fileSystem, startId, folderContents(source, fileSystem, startId, 2, 0))
                ?: galleryRootFolder(id, source, fileSystem, startId)
        }
    }


    // Drop ui searches
    fun clearSearch() {
        // Nothing is sent when no search element is set; otherwise the element is given an empty
        // query.
        engineSearch?.search("")
        engineSearchResults.update { SearchResults(emptyList(), it.revision + 1) }
        fileSystemSearchResults.update { SearchResults(emptyList(), it.revision + 1) }
    }

    fun clearThumbnail(id: GalleryId) {
        // Drops every cached thumbnail whose key equals id before announcing the invalidation.
        thumbnailCache.clearWhere { it == id }
        _thumbnailInvalidations.tryEmit(id)
    }

    /** Tells the drawing's file system and any listeners that the drawing was closed. */
    suspend fun closeDrawing(id: GalleryId) {
        val fileSystemId = mapGalleryId(id)
        // When the gallery id has no file-system mapping, the file system is not told, but
        // drawingClosed is still emitted.
        if (fileSystemId != null) {
            val fileSystem = getFileSystem(fileSystemId.source)
            fileSystem.onDrawingClosed(fileSystemId.stringId)
        }
        drawingClosed.emit(id)
    }

    /** Copies the file to the desired destination, overwrite it if it already existing. */
    suspend fun copyFile(projectSource: ProjectSource, elementId: GalleryId, exportFilePath: String) =
        withContext(ioDispatcher) {
            // A null input stream means nothing is copied and the block yields null. Both streams
            // are closed by use even if copying throws, and opening the FileOutputStream truncates
            // an existing file.
            loadDrawingInputStream(projectSource, elementId)?.use { input ->
                FileOutputStream(File(exportFilePath)).use { output ->
                    input.copyTo(output)
                    Timber.d("copied file")
                }
            }
        }

    suspend fun buildSelectedFolderData(
        source: ProjectSource,
        galleryId: GalleryId
    ): FolderData {
        val system = getFileSystem(source)
        // If the gallery id has no file-system mapping, the folder falls back to the root id.
        val fileSystemId = mapGalleryId(galleryId)?.stringId ?: defaultToRoot(system, "buildSelectedFolderData")
        val folderName =
            if (fileSystemId == system.rootFileSystemId()) {
                // the root folder takes the source's default name
                defaultNames(source)
            } else {
                system.getFolderName(fileSystemId)
            }
        val moveFolders = system.getParentIds(fileSystemId)?.map {
            mapFileSystemId(FileSystemId.Folder(source, it))
        }
        // An empty string is used when the folder has no parent name.
        val moveFolderText = system.getParentName(fileSystemId) ?: ""
        // A missing folder name or parent list discards everything and describes the source's root
        // instead, with no move folders.
        return if (folderName == null || moveFolders == null) {
            // fall back to the source's root folder
            FolderData(
                source,
                GalleryId(source),
                defaultNames(source),
                emptyList(),
                ""
            )
        } else {
            FolderData(
                source,
                mapFileSystemId(FileSystemId.Folder(source, fileSystemId)),
                folderName,
                moveFolders,
                moveFolderText
            )
        }
    }

    suspend fun countUnsyncedGDriveDrawings(): Int {
        return getFileSystem(ProjectSource.GDrive).countUnsyncedDrawings()
    }

    /**
     * Returns true only when the file system does not report low disk space.
     */
    fun checkMinDiskSpaceIsAvailable(source: ProjectSource): Boolean {
        return !lowDiskSpace(getFileSystem(source))
    }

    suspend fun createDrawing(
        source: ProjectSource,
        parentId: GalleryId,
        givenName: String?
    ): CreateDrawingResult {
        val fileSystem = getFileSystem(source)
        // The disk check comes first, so no parent lookup or creation happens on a full disk.
        if (lowDiskSpace(fileSystem)) {
            return CreateDrawingResult.ErrorLowDiskSpace
        }
        val thisId = mapGalleryId(parentId)?.stringId ?: defaultToRoot(fileSystem, "createDrawing")
        val name = (givenName ?: defaultNames.drawingName)
        // A null from the file system becomes ErrorUnknown.
        val newDrawing = fileSystem.createDrawing(thisId, name)
            ?: return CreateDrawingResult.ErrorUnknown
        val drawingId = mapFileSystemId(
            FileSystemId.Drawing(source, newDrawing.uid)
        )
        // The result reports the name the file system returned for the new drawing, not givenName.
        return CreateDrawingResult.CreatedDrawing(
            parentId,
            drawingId,
            newDrawing.name
        )
    }


    /*
     * Translates gallery-facing GalleryId values to per-source DrawingFileSystem ids through
     * idMapping, runs the file work on ioDispatcher, then maps results back. Changes are announced by
     * adding ChangeEvent values to _updateEvents or through onFolderContentChanged. createRoots should
     * run first so each source's root folder has a gallery id.
     */
  suspend fun createFolder(
    source: ProjectSource,
    parentId: GalleryId,
    folderName: String,
    notes: String,
  ): GalleryId = withContext(ioDispatcher) {
    val fileSystem = getFileSystem(source)
    // An unmapped parent id falls back to the file system's root, so the folder is still created
    // there instead of failing.
    val parentDirId = mapGalleryId(parentId)?.stringId
      ?: defaultToRoot(fileSystem, "createFolder")
    val childDirId = fileSystem.createFolder(parentDirId, folderName, notes)
    fileSystem.registerFolder(childDirId, parentDirId)
    // The parent is reported as changed, since its listing gained an entry.
    onFolderContentChanged(fileSystem, parentDirId, true)
    Timber.d("createFolder $folderName ($childDirId)")
    val id = FileSystemId.Folder(source, childDirId)
    mapFileSystemId(id)
  }

  suspend fun createRoots() {
    // One root Folder id per configured source.
    idMapping.initialiseRoots(fileSystems.entries.map { (source, fileSystem) ->
      FileSystemId.Folder(source, fileSystem.rootFileSystemId())
    })
  }

  fun defaultNames(source: ProjectSource): String = defaultNames.sourceName(source)

  suspend fun deleteDrawing(source: ProjectSource, folderId: GalleryId, drawingId: GalleryId): Boolean =
    withContext(ioDispatcher) {
      val trashId = FileSystemId.Folder(ProjectSource.Trash, getFileSystem(ProjectSource.Trash).rootFileSystemId())
      val deleted = moveDrawingToTrash(source, trashId.stringId, drawingId)
      // Updates for both the source folder and the trash root are emitted only after a successful
      // move; a failed move emits nothing and returns false.
      if (deleted) {
        _updateEvents.add(ChangeEvent.UpdateEvent(source, folderId))
        val galleryTrashId = mapFileSystemId(trashId)
        _updateEvents.add(ChangeEvent.UpdateEvent(ProjectSource.Trash, galleryTrashId))
      }
      deleted
    }

  suspend fun deleteDrawingPermanently(drawingId: GalleryId) {
    val trash = getFileSystem(ProjectSource.Trash)
    // The trash file system stays marked busy for the whole disk deletion.
    trash.withBusy {
      withContext(ioDispatcher) {
        deleteDrawingPermanentlyInternal(drawingId)
      }
    }
  }

  suspend fun deleteFailedNewDrawing(drawingId: GalleryId) = withContext(ioDispatcher) {
    // Only drawings that never made it to disk are cleaned up here
    if (isExistingDrawing(drawingId) != false) return@withContext
    // Reaching here needs isExistingDrawing to return exactly false; true or null leave early, as
    // does an unmapped id.
    val id = mapGalleryId(drawingId) ?: return@withContext
    // The thumbnail, file and id mapping are cleared, then a rescan re-syncs the source's
    // listings.
    thumbnailCache.invalidate(drawingId)
    getFileSystem(id.source).deleteDrawing(id.stringId)
    idMapping.change(drawingId, null)
    scanSource(id.source)
  }



    suspend fun deleteFolder(source: ProjectSource, id: GalleryId): DeleteFolderResult {
        // error() throws IllegalStateException, so trash folders never reach the delete path.
        if (source == ProjectSource.Trash) {
            error("Don't call this for Trash")
        }

        folderStructureMutex.withLock {
            val fileSystem = getFileSystem(source)

            val folderId = mapGalleryId(id)?.stringId

            // An unmapped id and a null move result both yield Failed, so folderId is non-null
            // once Success is seen.
            val deleteResult = (if (folderId != null) moveProjectDrawingsToTrash(source, id, folderId) else null)
                ?: DeleteFolderResult.Failed

            if (deleteResult !is DeleteFolderResult.Success)
                return deleteResult

            // The parent is read before the folder is removed, while the folder can still be
            // looked up.
            val parentId = fileSystem.findParentId(folderId!!)

            fileSystem.clearProjectNotes(folderId)

            val result = deleteFolderWithoutDrawings(fileSystem, folderId)

            // The trash root is refreshed because the drawings were just moved into it.
            _updateEvents.add(ChangeEvent.UpdateEvent(ProjectSource.Trash, GalleryId(ProjectSource.Trash)))
            val trashedFolderId = mapFileSystemId(FileSystemId.Folder(source, parentId))
            _updateEvents.add(ChangeEvent.UpdateEvent(source, trashedFolderId))

            // If the drawings reached trash but the empty folder could not be removed, Failed is
            // returned after both events were already sent.
            return if (result) deleteResult else DeleteFolderResult.Failed
        }
    }

    // The block's result becomes the return value.
    suspend fun deleteFolderPermanently(folderId: GalleryId, projectSource: ProjectSource) =
        getFileSystem(ProjectSource.Trash).withBusy {
            withContext(ioDispatcher) {
                deleteFolderPermanentlyInternal(folderId, projectSource)
            }
        }

    suspend fun deleteOldTrashFiles() {
        getFileSystem(ProjectSource.Trash).withBusy {
            withContext(ioDispatcher) {
                deleteOldTrashFilesBlock()
            }
        }
    }

    suspend fun discardLocalChangesAndDownload(id: GalleryId) {
        // An id that no longer maps returns quietly, and the whole source is rescanned afterwards.
        val id = mapGalleryId(id) ?: return
        val fileSystem = getFileSystem(id.source)
        fileSystem.discardLocalChanges(id.stringId)
        scanSource(id.source)
    }

    suspend fun disconnectGDriveGalleryCache() {
        val fileSystem = getFileSystem(ProjectSource.GDrive)
        fileSystem.resetGalleryConnection()
        // Mappings are dropped after the reset, so old GDrive ids no longer resolve.
        idMapping.clearSource(ProjectSource.GDrive)
    }



    /**
     * The flow is cold, so nothing runs until it is collected, and every collection repeats the
     * steps. On success it emits Idle, Downloading(0f), Downloading(1f), Success(path); an
     * unmapped id gives Idle then Error.
     */
    fun downloadDrawing(galleryId: GalleryId) = flow {
        emit(GalleryDownloadState.Idle)

        val fileSystemId = mapGalleryId(galleryId)
        if (fileSystemId == null) {
            emit(GalleryDownloadState.Error("Drawing not found"))
            return@flow
        }

        emit(GalleryDownloadState.Downloading(0f))

        // An exception from the file system lookup or the path fetch is logged and turned into an
        // Error state, so collectors get a state, not a thrown exception, from this block.
        try {
            val fileSystem = getFileSystem(fileSystemId.source)
            val localPath = fileSystem.getLocalFilePath(fileSystemId.stringId)
            if (localPath == null) {
                emit(GalleryDownloadState.Error("Failed to get local path"))
                return@flow
            }

            // Progress only ever takes the values 0f and 1f; no fraction in between is emitted.
            emit(GalleryDownloadState.Downloading(1f))
            emit(GalleryDownloadState.Success(localPath))
        } catch (e: Exception) {
            Timber.e(e, "Download failed")
            emit(GalleryDownloadState.Error(e.message ?: "Download failed"))
        }
    }.flowOn(ioDispatcher)

    suspend fun drawingInputStream(source: ProjectSource, id: GalleryId): InputStream? {
        val fileSystemId = mapGalleryId(id)
        // Returns null when the id has no mapping. The stream comes from the file system for the
        // passed source, not for the mapped id's source.
        val drawingId = fileSystemId?.stringId ?: return null
        val fs = getFileSystem(source)
        return fs.loadInputStream(drawingId)
    }

    suspend fun drawingRenamed(source: ProjectSource, id: GalleryId, drawingId: GalleryId, newName: String) {
        val enabledFileSystemId = mapGalleryId(drawingId)
        if (enabledFileSystemId != null) {
            val fs = getFileSystem(enabledFileSystemId.source)
            val oldName = enabledFileSystemId.stringId
            val newFileSystemId = fs.generateNewFileSystemId(oldName, newName)
            // With no new file-system id, the drawing is renamed in place and the mapping is left
            // alone. Otherwise drawingId is pointed at the new file-system id, so the same
            // GalleryId still resolves.
            if (newFileSystemId == null) {
                getFileSystem(enabledFileSystemId.source).renameDrawing(enabledFileSystemId.stringId, newName)
            } else {
                idMapping.change(drawingId, FileSystemId.Drawing(enabledFileSystemId.source, newFileSystemId))
            }
        }
        _updateEvents.add(ChangeEvent.UpdateEvent(source, id))
    }

    suspend fun duplicateDrawing(
        source: ProjectSource,
        id: GalleryId,
        drawingId: GalleryId
    ): DuplicateDrawingResult {
        val fileSystemId = mapGalleryId(drawingId)!!
        // The low-space check returns before any duplication, so storage and the thumbnail cache
        // are left untouched.
        if (lowDiskSpace(getFileSystem(source))) return DuplicateDrawingResult.ErrorLowDiskSpace

        val toFileSystem = getFileSystem(source)
        val drawingElement = toFileSystem.duplicateDrawing(fileSystemId.stringId)
                ?: return DuplicateDrawingResult.ErrorUnknown
        val newId = idMapping.getGalleryId(FileSystemId.Drawing(source, drawingElement.uid))
        thumbnailCache.copy(drawingId, newId)

        _updateEvents.add(ChangeEvent.UpdateEvent(source, id))
        return DuplicateDrawingResult.DuplicatedDrawing
    }

    suspend fun fetchDrawingName(galleryId: GalleryId): String? {
        return mapGalleryId(galleryId)?.let {
            // Null when the id is unmapped or the file system finds no drawing for it.
            getFileSystem(it.source).fetchDrawing(it.stringId)?.name
        }
    }


    suspend fun fetchDrawingProperties(id: GalleryId): DrawingProperties? {
        // A drawing that is not yet scanned is logged but still gives null, so callers cannot tell
        // it apart from a missing one.
        when (val lookup = lookupDrawingProperties(id)) {
            is DrawingLookup.Found      -> return lookup.properties
            is DrawingLookup.Missing    -> return null
            is DrawingLookup.NotScanned -> {
                Timber.w("fetchDrawingProperties: [$id] not scanned yet, treating as unresolved")
                return null
            }
        }
    }

    suspend fun filesIn(source: ProjectSource, id: GalleryId): List<GalleryId> {
        val filesystem = getFileSystem(source)
        // An id with no mapping gives an empty list instead of failing.
        val fsid = mapGalleryId(id)?.stringId ?: return emptyList()
        return filesystem.getContents(fsid).map { element ->
            when (element) {
                is DrawingElement.Drawing -> mapFileSystemId(FileSystemId.Drawing(source, element.uid))
                is DrawingElement.Folder -> mapFileSystemId(FileSystemId.Folder(source, element.uid))
            }
        }
    }

    /**
     * Finds the first drawing to back up at or after [globalDrawingsCursor], where the cursor counts
     * drawings across all backup root folders in order.
     * Returns the cursor of the found drawing together with the drawing, or null if none is found.
     */
    suspend fun findDrawingForBackup(globalDrawingsCursor: Int): Pair<Int, DrawingToBackup>? {
        val rootFolders = backupRootFolders
        // Total drawings across all roots; the search stops once the cursor reaches it. For
        // example, roots holding 3 and 5 drawings give 8, and global cursor 4 falls in the second
        // root at offset 1.
        val count = rootFolders.sumOf { source -> getFileSystem(source).drawingsCount() }

        var drawing: DrawingToBackup? = null
        var nextDrawingsCursor = globalDrawingsCursor
        while (nextDrawingsCursor < count && drawing == null) {
            // Working copy that the folder walk below reduces, while nextDrawingsCursor keeps the
            // global position.
            var cursor = nextDrawingsCursor
            // Finds the folder holding the drawing at the cursor; cursor becomes the offset within that folder
            val source = rootFolders.firstOrNull { source ->
                val drawingsCount = getFileSystem(source).drawingsCount()
                if (cursor < drawingsCount) {
                    true
                } else {
                    cursor -= drawingsCount
                    false
                }
            }
            // A null result moves the search on to the next global index.
            drawing = source?.let { getDrawingToBackup(it, cursor) }
            if (drawing != null) {
                break
            }
            nextDrawingsCursor += 1
        }
        return drawing?.let { Pair(nextDrawingsCursor, it) }
    }

    suspend fun folderName(source: ProjectSource, id: GalleryId): String? {
        // Gives null when the id has no mapping or the element is not found.
        return mapGalleryId(id)?.stringId?.let { getFileSystem(source).find(it) }?.let { it as DrawingElement.Folder }?.name
    }

    suspend fun forceUpload(id: GalleryId) {
        val fsid = mapGalleryId(id) ?: return
        getFileSystem(fsid.source).forceUpload(fsid.stringId)
        // The event targets the parent folder, or the source's root id when there is no parent.
        val folderId = parentFolderId(id)?.second ?: GalleryId(fsid.source)
        _updateEvents.add(ChangeEvent.UpdateEvent(fsid.source, folderId))
    }


    /**
     * Returns silently when the id is unmapped, has no stored local path, or the file is missing.
     * Local changes are discarded only after the copy returns non-null, so a failed copy keeps the
     * local edits.
     */
    suspend fun forkAndSync(id: GalleryId) {
        val stringId = mapGalleryId(id) ?: return
        val fileSystem = getFileSystem(stringId.source)
        val localFilePath = fileSystem.getStoredLocalFilePath(stringId.stringId) ?: return

        val localFile = File(localFilePath)
        if (!localFile.exists()) return
        val name = fileSystem.find(stringId.stringId)?.name ?: defaultNames.drawingName
        val conflictedName = defaultNames.conflictedDrawingName(name)

        // close the file and copy to conflict
        val copy =
            localFile.inputStream().use {
                fileSystem.copyDrawingFromStream(
                    it,
                    fileSystem.getParent(stringId.stringId)?.uid.orEmpty(),
                    conflictedName,
                )
            }
        // discard the local modified file and download server copy
        if (copy != null) {
            discardLocalChangesAndDownload(id)
        }
    }

    /**
     * Unavailable file systems are skipped, and availability is checked again for analytics, so a
     * source whose state changes during the scans is logged by its later state.
     */
    suspend fun fullScan() {
        withContext(ioDispatcher) {
            stateRecorder.record("gallerydb-size", idMapping.getSize().toString())
        }
        refreshAvailabilities()
        fileSystems.values.forEach {
            if (it.isAvailable()) {
                it.scan()
            }
        }

        logToAnalytics(fileSystems.values.filter { it.isAvailable() })
    }

    /** Returns a cached thumbnail for this document */
    fun getCachedThumbnail(id: GalleryId): CachedThumbnail? = thumbnailCache[id]

    fun getDocumentListenerFlow(): Flow<List<GalleryId>> {
        // re-evaluate whenever a drawing is closed, and once at start
        val reevaluateTriggers = drawingClosed.map { }.onStart { emit(Unit) }
        val drawingsWithContent =
            combine(idMapping.getAllDrawingsFlow() as Flow<List<DbGalleryIdMapping>>, reevaluateTriggers) { drawings, _ ->
                drawings.map { GalleryId(it.uuid) }
            }
        // Lists from non-idle moments become null and are dropped, so each pass compares the last
        // two idle lists of thumbnail-less drawings and emits only the newly added ids. With a
        // previous list of [A, B] and a current list of [B, C], the pass emits [C]; a pass that
        // adds nothing is filtered out.
        return combine(
            drawingsWithContent.map { drawings -> drawings.filter { getCachedThumbnail(it) == null } },
            fileSystemsIdle(),
        ) { drawings, idle -> if (idle) drawings else null }
            .filterNotNull()
            .scan(DocumentPass()) { pass, drawings -> DocumentPass(pass.changed, drawings.toSet()) }
            .distinctUntilChanged()
            .map { pass -> (pass.changed - pass.known).toList() }
            .filter { it.isNotEmpty() }
            .flowOn(ioDispatcher)
    }


  suspend fun getDrawing(id: GalleryId): DrawingElement.Drawing? {
    // A gallery id that cannot be mapped gives null, not an error.
    val fileSystemId: FileSystemId = mapGalleryId(id) ?: return null
    return when (fileSystemId.source) {
      // Drawings whose id maps to Trash are never fetched here, so the caller gets null for them.
      ProjectSource.Trash -> null
      else -> getFileSystem(fileSystemId.source).fetchDrawing(fileSystemId.stringId)
    }
  }

  /**
   * The file system comes from the source argument, not from the source inside the mapped id.
   */
  suspend fun getDrawingForBackup(source: ProjectSource, id: GalleryId): DrawingToBackup? {
    val fileSystem = getFileSystem(source)
    val fileSystemId = mapGalleryId(id)
    val fileSystemDrawing = fileSystemId?.let {
      fileSystem.fetchDrawing(it.stringId)
    } ?: return null
    // The folder hierarchy is resolved before the record is built, so the backup keeps the
    // drawing's place in its folders.
    val drawingHierarchy = getDrawingFolderHierarchy(source, fileSystem, fileSystemDrawing)
    return DrawingToBackup(
      galleryId = id,
      projectSource = source,
      name = fileSystemDrawing.name,
      version = fileSystemDrawing.modifiedDate,
      hierarchy = drawingHierarchy
    )
  }

  /**
   * Only file systems that report themselves available are counted; available systems holding 3
   * and 5 drawings plus one unavailable system give 8.
   */
  suspend fun getDrawingsCount(): Int {
    var count = 0
    fileSystems.values.forEach {
      if (it.isAvailable()) {
        count += it.drawingsCount()
      }
    }
    return count
  }

  /**
   * The lookup runs on ioDispatcher, and an id that cannot be mapped leaves withContext early with
   * null.
   */
  suspend fun getFilePath(id: GalleryId): String? = withContext(ioDispatcher) {
    val fileSystemIdentifier = mapGalleryId(id) ?: return@withContext null
    val fileSystem = getFileSystem(fileSystemIdentifier.source)
    fileSystem.getLocalFilePath(fileSystemIdentifier.stringId)
  }

  suspend fun getGrouping(source: ProjectSource, id: GalleryId): FolderGrouping {
    return contentGrouping.getGrouping(source, id)
  }

  suspend fun getSorting(source: ProjectSource, id: GalleryId): Sorting {
    return contentGrouping.getSorting(source, id)
  }

  suspend fun getSource(id: GalleryId): ProjectSource? = mapGalleryId(id)?.source

  suspend fun groupingChanged(
    source: ProjectSource,
    id: GalleryId,
    mode: GroupingMode?,
    order: Order?
  ): FolderGrouping = contentGrouping.groupingChanged(source, id, mode, order)

  /**
   * This always asks the GDrive file system, whatever source the gallery is currently showing.
   */
  suspend fun hasGDriveGalleryRoot(): Boolean =
    getFileSystem(ProjectSource.GDrive).hasGalleryRoot()



    /*
     * Imports drawings, checks rename clashes and move targets, and loads thumbnails for gallery items
     * that live in per-source drawing file systems. Each public method first maps a GalleryId to a
     * file-system id and then picks that source's file system. Results that go back to the UI are
     * mapped back to gallery ids. Folder previews are built by calling loadThumbnail for each child,
     * so they share the same thumbnail cache as single items.
     */
    suspend fun importDrawing(
        source: ProjectSource,
        filePath: String,
        name: String?,
        targetAngleRouteId: GalleryId
    ): CreateDrawingResult {
        val fileSystem = getFileSystem(source)

        // The low-disk check runs before any file is imported, so a full disk ends the call with
        // no partial write.
        if(lowDiskSpace(fileSystem))
            return CreateDrawingResult.ErrorLowDiskSpace

        // A gallery id that maps to nothing falls back to the file system's root folder instead of
        // failing the import.
        val targetFolderId = mapGalleryId(targetAngleRouteId)?.stringId
            ?: defaultToRoot(fileSystem, "importDrawing")

        val drawingName = name ?: defaultNames.drawingName
        val drawing = fileSystem.importDrawingFromPath(
            filePath,
            targetFolderId,
            drawingName
        ) ?: return CreateDrawingResult.ErrorUnknown
        Timber.d("importDrawing ${drawing.name} (${drawing.name})")

        return CreateDrawingResult.CreatedDrawing(
            targetAngleRouteId,
            mapFileSystemId(FileSystemId.Drawing(source = source, stringId = drawing.uid)),
            drawing.name
        )
    }

    suspend fun isExistingDrawing(name: String, drawingId: GalleryId): Boolean? {
        val drawingFileSystemId = mapGalleryId(drawingId)
        if (drawingFileSystemId == null) {
            Timber.e("Failed to find drawing id during canvas rename [$drawingId]")
            return null
        }
        Timber.d("isExistingDrawing: $name, $drawingFileSystemId")
        val system = getFileSystem(drawingFileSystemId.source)
        // canRenameTo returning false means the name is already taken, so its result is negated; a
        // null return from this method instead means the drawing id could not be mapped.
        return !system.canRenameTo(drawingFileSystemId.stringId, name)
    }

    suspend fun isValidMoveLocation(sourceSource: ProjectSource,
                                    source: GalleryId,
                                    targetSource: ProjectSource,
                                    destGalleryId: GalleryId): Boolean {
        // A move between different sources is always allowed; the same-source checks below are
        // skipped for it.
        if(sourceSource != targetSource)
            return true
        if(source == destGalleryId)
            return false
        // This rejects a destination whose parent folder is the item being moved, so a folder
        // cannot go into its own direct child.
        if(source == parentFolderId(destGalleryId)?.second)
            return false
        return destGalleryId !in parentIds(sourceSource, source)
    }

    suspend fun loadFolderThumbnail(id: GalleryId, maxResolutionRequired: Int?, previewCount: Int):
            FolderThumbnail {
        val galleryIds = getFolderGalleryIdsFromFileSystem(id, previewCount)
        // mapNotNull keeps bitmaps only for children that yield a thumbnail, so the preview can
        // hold fewer images than previewCount.
        return FolderThumbnail(galleryIds.mapNotNull {
            loadThumbnail(it, maxResolutionRequired)?.bitmap
        })
    }

    suspend fun loadThumbnail(id: GalleryId, maxResolutionRequired: Int?): Thumbnail? {
        try {
            val cached = thumbnailCache.get(id)
            // A cached thumbnail is reused when none exists or it is already large enough
            val useCachedValue = when (cached) {
                is CachedThumbnail.None -> true
                is CachedThumbnail.Found -> cached.thumbnail.bitmap.let {
                    // The longer side is compared with the request. For example, a cached 512x300
                    // bitmap with a request of 800 is reloaded, and with no request it is checked
                    // against 1024 and also reloaded.
                    val size = Math.max(it.width, it.height)
                    maxResolutionRequired?.let {n->
                        size>=n
                    } ?: (size>=1024)
                }
                // A null value means there is no cache entry yet, so the file system is read.
                null -> false
            }

            if (useCachedValue)
                // A cached None returns null without touching the file system.
                return (cached as? CachedThumbnail.Found)?.thumbnail

            val thumb = when (val value = getThumbnailFromFileSystem(id)) {
                is FileIndexer.ThumbnailResult.Found -> {
                    val thumbnail = value.thumbnail
                    val options = BitmapFactory.Options()
                    if (maxResolutionRequired != null) {
                        // Read the bounds only, to pick a sample size for the requested resolution
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeByteArray(thumbnail.data, 0, thumbnail.data.size, options)
                        // The sample size comes from the bounds-only pass, and the second decode
                        // uses it.
                        options.inSampleSize = calculateInSampleSize(options, maxResolutionRequired)
                        options.inJustDecodeBounds = false
                    }
                    val bitmap = BitmapFactory.decodeByteArray(thumbnail.data, 0, thumbnail.data.size, options)
                    // If the bytes cannot be decoded, the !! throws, and the catch below logs the
                    // error and rethrows it.
                    val decoded = Thumbnail(bitmap!!, thumbnail.backgroundColor)
                    thumbnailCache.set(id, CachedThumbnail.Found(decoded))
                    decoded
                }
                is FileIndexer.ThumbnailResult.None -> {
                    // None is cached so later calls skip the lookup, while Undetermined is not
                    // cached and is tried again next time.
                    thumbnailCache.set(id, CachedThumbnail.None)
                    null
                }
                is FileIndexer.ThumbnailResult.Undetermined -> {
                    null
                }
                null -> {
                    null
                }
            }

            return thumb
        }
        catch (e: Exception) {
            Timber.w(e)
            throw e
        }
    }

    suspend fun lookupDrawingProperties(id: GalleryId): DrawingLookup {
        // An id that maps to no file-system id returns Missing without any notification.
        val fileSystemId = mapGalleryId(id) ?: return DrawingLookup.Missing
        val fileSystem = getFileSystem(fileSystemId.source)
        val stringId = fileSystemId.stringId

        when {
            // The id is mapped but the file system no longer has it, so listeners are told before
            // Missing is returned.
            !fileSystem.idExists(stringId) -> {
                notifyFileMissing(id)
                return DrawingLookup.Missing
            }

            else -> {}
        }

        val parentFolder = fileSystem.getParent(stringId)
        val drawing = fileSystem.find(stringId)
        val drawingName = drawing?.name

        return when {
            // The entry exists but its parent folder or name cannot be resolved yet.
            parentFolder == null || drawingName == null -> DrawingLookup.NotScanned
            else -> {
                val syncStatus = fileSystem.getSyncState(stringId).toSyncStatus()
                // The parent's uid is turned back into a gallery id so callers can address the
                // folder in gallery terms.
                val parentFolderId = mapFileSystemId(FileSystemId.Folder(fileSystemId.source, parentFolder.uid))
                DrawingLookup.Found(
                    DrawingProperties(
                        fileSystemId.source, parentFolderId,
                        parentFolder.name, id, drawingName, syncStatus,
                    )
                )
            }
        }
    }

    // -------------------------------------------------------------------------
    // Move drawing
    // -------------------------------------------------------------------------

    // Moves one drawing into targetFolderId. Within one source the file system moves it; between
    // sources it is copied into the target and then deleted from the source. The gallery id is
    // kept and pointed at the new file, and both folders get an update event.
    private suspend fun moveDrawingInternal(
        source: ProjectSource,
        targetSource: ProjectSource,
        parentId: GalleryId,
        targetFolderId: GalleryId,
        drawingId: GalleryId,
        sort: Boolean,
    ): GalleryMoveResult {
        val fileSystem = getFileSystem(source)
        val targetFileSystem = getFileSystem(targetSource)
        val fromId = mapGalleryId(drawingId) ?: return GalleryMoveResult.Error
        val toFolder = mapGalleryId(targetFolderId) ?: return GalleryMoveResult.Error
        if (parentId == targetFolderId && source == targetSource) return GalleryMoveResult.NothingToMove
        if (source == targetSource) {
            when (val result = fileSystem.moveDrawing(fromId.stringId, toFolder.stringId)) {
                is FileIndexer.MoveResult.Success ->
                    idMapping.change(drawingId, FileSystemId.Drawing(source, result.newId))
                else -> return GalleryMoveResult.Error
            }
        } else {
            val name = fileSystem.drawingName(fromId.stringId) ?: defaultNames.drawingName
            val imported = fileSystem.loadInputStream(fromId.stringId)?.use { stream ->
                targetFileSystem.importDrawingFromStream(stream, toFolder.stringId, name)
            } ?: return GalleryMoveResult.Error
            idMapping.change(drawingId, FileSystemId.Drawing(targetSource, imported.uid))
            fileSystem.deleteDrawing(fromId.stringId)
        }
        thumbnailCache.invalidate(drawingId)
        _updateEvents.add(ChangeEvent.UpdateEvent(source, parentId))
        _updateEvents.add(ChangeEvent.UpdateEvent(targetSource, targetFolderId))
        return GalleryMoveResult.Success
    }

    suspend fun moveDrawing(
        sourceDrawing: ProjectSource, drawingId: GalleryId,
        targetDrawingFolderId: GalleryId, sourceFolder: ProjectSource,
        targetDrawingId: GalleryId, sort: Boolean,
    ): GalleryMoveResult =
        withContext(ioDispatcher) {
            // Arguments are passed in a different order from this method's parameters: both
            // sources first, then drawing id, target drawing id and target folder id.
            moveDrawingInternal(
                sourceDrawing, sourceFolder,
                drawingId, targetDrawingId,
                targetDrawingFolderId, sort,
            )
        }

    // -------------------------------------------------------------------------
    // Move folder between sources
    // -------------------------------------------------------------------------

    suspend fun moveFolderExternal(
        sourceFolder: ProjectSource, folderId: GalleryId,
        targetFolder: ProjectSource, targetFolderId: GalleryId,
    ): FolderMoveResult {
        Timber.i("moving folder $sourceFolder to $targetFolder")

        // Only the target source is checked, and this happens before the lock is taken.
        if (!sourceAvailable(targetFolder)) {
            return FolderMoveResult.NoPermission
        }

        folderStructureMutex.withLock {
            // A null id from the move becomes Error; returning from inside withLock still releases
            // the mutex.
            val newFolderId = moveFolderInternal(
                sourceFolder, folderId,
                targetFolder, targetFolderId,
            ) ?: return FolderMoveResult.Error

            // The rescan runs while the mutex is still held, so no other holder can change folder
            // structure before the target is refreshed.
            scanSourceUnlocked(targetFolder, targetFolderId, 2)
            return FolderMoveResult.Success(newFolderId)
        }
    }

    /**
     * Any thumbnail result other than Found yields null.
     */
    suspend fun loadThumbnailBytes(id: GalleryId): ByteArray? =
        getThumbnailFromFileSystem(id).let { it as? FileIndexer.ThumbnailResult.Found }?.thumbnail?.data

    /**
     * Signals the UI that a file has conflicted on sync
     */
    suspend fun notifySyncConflict(source: ProjectSource, fileId: String) {
        val fId = mapFileSystemId(FileSystemId.Drawing(source, fileId))
        val parentFolder = parentFolderId(fId)
        // With no parent folder, the event falls back to the gallery id for the source's root.
        val parentId = parentFolder?.second ?: GalleryId(source)
        _updateEvents.add(ChangeEvent.UpdateEvent(source, parentId))
    }

    override fun onFolderContentChanged(
        fileSystem: DrawingFileSystem, folderIdChanged: String,
        needsScan: Boolean, changedFileIds: Set<String>,
    ) {
        // Callbacks from a file system that is not a value in the map are ignored.
        val source = fileSystems.entries.firstOrNull { it.value == fileSystem }?.key ?: return
        Timber.d("onFolderContentChanged: $source [$folderIdChanged], needsScan: $needsScan, changedFileIds: $changedFileIds")
        with(CoroutineScopeExtensions) {
            // Returns at once; the change is processed later in a coroutine, so callers cannot
            // rely on it having been handled.
            mainScope.launchWithStackTrace {
                withContext(ioDispatcher) {
                    scanChangedDrawings(
                        changedFileIds,
                        source,
                        folderIdChanged, needsScan,
                    )
                }
            }
        }
    }

    override fun onStateChanged() {
        _indexingActive.update { engineSearch?.state()?.isIndexing }
    }


	/**
	 * Rebinding before the parent lookup matters: the old gallery id now resolves to newId. With
	 * no parentId, the parent is found through that new file id. No event is sent when the parent
	 * cannot be resolved.
	 */
	suspend fun onUploadIdChanged(source: ProjectSource, oldId: String, newId: String, parentId: String?) {
		val oldGalleryId = mapFileSystemId(FileSystemId.Drawing(source, oldId))
		idMapping.change(oldGalleryId, FileSystemId.Drawing(source, newId))

		val parent = if (parentId != null) {
			mapFileSystemId(FileSystemId.Folder(source, parentId))
		} else {
			parentFolderId(oldGalleryId)?.second
		}

		parent?.let {
			_updateEvents.add(ChangeEvent.UpdateEvent(source, it))
		}
	}

	/**
	 * Returns null when the gallery id has no mapping. Otherwise it asks the owning file system
	 * for the drawing's parent and maps that folder back to a gallery id.
	 */
	suspend fun parentFolderId(id: GalleryId): Pair<ProjectSource, GalleryId>? {
		val drawingId = mapGalleryId(id) ?: return null
		val source = drawingId.source
		val fileSystem = getFileSystem(source)

		val parentFolderId = fileSystem.findParentId(mapGalleryId(id)!!.stringId)
		val folderId = FileSystemId.Folder(source, parentFolderId)

		return Pair(source, mapFileSystemId(folderId))
	}

	suspend fun prepareDragExport(
		fileUri: String,
		source: ProjectSource,
		galleryId: GalleryId
	): Bitmap {
		val drawingThumbnail = loadThumbnail(galleryId, null)
		Timber.d("drawing thumbnail $drawingThumbnail")
		copyFile(source, galleryId, fileUri)
		// With no thumbnail, a 1x1 empty bitmap is returned, so callers always receive a bitmap.
		return drawingThumbnail?.bitmap ?: BitmapX.empty(1, 1)
	}

	/**
	 * Returns the count reported by prune.
	 */
	suspend fun pruneStaleMappings(): Int = folderStructureMutex.withLock {
		staleMappingCleanup.prune()
	}

	fun refreshAvailabilities() {
		fileSystems.values.forEach { it.refreshAvailability() }
	}

	suspend fun renameDrawing(source: ProjectSource, parentId: GalleryId, drawingId: GalleryId, newName: String) {
		// The update event is sent after both Success and Error, so the parent folder refreshes
		// either way. Only Success remaps the drawing, keeping its gallery id while the file id
		// changes.
		withContext(ioDispatcher) {
			// This throws if the drawing has no mapping.
			val fileId = mapGalleryId(drawingId)!!
			val fileSystem = getFileSystem(source)
			when (val result = fileSystem.renameDrawing(fileId.stringId, newName)) {
				FileIndexer.RenameDrawingResult.Error -> {}
				is FileIndexer.RenameDrawingResult.Success -> {
					idMapping.change(drawingId, FileSystemId.Drawing(source, result.newId))
				}
			}
			_updateEvents.add(ChangeEvent.UpdateEvent(source, parentId))
		}
	}


    suspend fun renameFolder(
        source: ProjectSource,
        id: GalleryId,
        name: String
    ): RenameFolderResult {
        val fileSystem = getFileSystem(source)
        return folderStructureMutex.withLock {
            // If the id maps to nothing, or to a value with no string id, the result is Error and
            // the file system is not touched.
            val unmappedId = mapGalleryId(id)
            val oldId = unmappedId?.stringId
            var parentId: String? = null
            if (unmappedId != null && oldId != null) {
                val element = fileSystem.getParent(folderId = oldId)
                parentId = element?.uid
            }
            // Fall back to the root when the folder has no parent folder
            val parentIdOrDefault = parentId ?: fileSystem.rootFileSystemId()
            val result = if (unmappedId != null && oldId != null) {
                // The old path is unregistered before the rename. On success, the new path is
                // registered last, after the parent's content has been refreshed.
                fileSystem.unregisterFolder(folderId = oldId)
                mapRenameFolder(fileSystem.renameFolder(folderId = oldId, newFolderName = name), source)
            } else {
                RenameFolderResult.Error
            }

            if (result !is RenameFolderResult.Success) return@withLock result
            // Only a Success rebinds the caller's gallery id to the returned new id.
            idMapping.change(id, result.newId)
            onFolderContentChanged(fileSystem, parentIdOrDefault, true)
            fileSystem.registerFolder(folderId = result.newId.stringId)
            result
        }
    }

    suspend fun restoreTrashDrawing(drawingId: GalleryId, toFolderId: GalleryId?): Unit =
        getFileSystem(ProjectSource.Trash).withBusy {
            withContext(ioDispatcher) {
                restoreTrashDrawingSuspend(drawingId, toFolderId)
            }
        }

    suspend fun scanSource(source: ProjectSource, id: GalleryId, depth: Int) {
        folderStructureMutex.withLock {
            // Callers must not already hold folderStructureMutex here, because a kotlinx Mutex is
            // not reentrant and the second lock would suspend forever.
            scanSourceUnlocked(source, id, depth)
        }
    }



    suspend fun search(query: String) {
        Timber.i("gallery search query length ${query.length}")
        engineSearch?.search(query)
        // Each search adds one to the previous revision, for example 3 becomes 4, so a repeated
        // query with the same hits still gives a new value.
        fileSystemSearchResults.update { results ->
            SearchResults(
                fileSystems.keys
                    .flatMap { source ->
                        getFileSystem(source).search(query)
                            .map {
                                // Folders keep their own description, while drawings get an empty
                                // description and null in the last field.
                                when (it) {
                                    is DrawingElement.Folder -> SearchResultItem.FolderItem(
                                        mapFileSystemId(FileSystemId.Folder(source, it.uid)),
                                        it.name,
                                        it.description
                                    )
                                    is DrawingElement.Drawing -> SearchResultItem.DrawingItem(
                                        mapFileSystemId(FileSystemId.Drawing(source, it.uid)),
                                        it.name,
                                        "", null
                                    )
                                }
                            }
                    },
                results.revision + 1
            )
        }
    }

    fun setAnalytics(analytics: Analytics?) {
        this.analytics = analytics
    }

    fun setEngineSearch(search: GallerySearchElement?) {
        // A non-null search gets this object and idsListener as listeners. Both are first
        // removed from the engine search held until now.
        engineSearch?.removeListener(this)
        engineSearch?.results()
            ?.ids()
            ?.removeListener(idsListener)
        search?.let {
            it.addListener(this)
            it.results()
                .ids()
                .addListener(idsListener)
        }
        // Assigned only after the listener work, so the removal can still reach the previous
        // instance.
        engineSearch = search
        onStateChanged()
    }

    suspend fun setActiveFolder(source: ProjectSource, id: GalleryId) {
        val newActiveFolder = ActiveFolder(source, id)
        // When the id does not map, the call returns and the previous active folder stays
        // registered.
        val fileSystemId = mapGalleryId(newActiveFolder.folderId) ?: return
        // Calling again with the same source and id leaves every registration untouched.
        if (activeFolder == newActiveFolder) {
            return
        }
        activeFolder?.let { (oldSource, oldId) ->
            if (oldSource != newActiveFolder.projectSource) {
                // When the source changes, the old file system drops all non-root listeners. The
                // old folder is unregistered in both cases.
                getFileSystem(oldSource).clearNonRootListeners()
            }
            mapGalleryId(oldId)?.stringId?.let { idString ->
                getFileSystem(oldSource).unregisterFolder(idString)
            }
        }
        // The new folder is registered before it becomes active, so activeFolder only names a
        // folder that a file system has registered.
        getFileSystem(newActiveFolder.projectSource).registerActiveFolder(fileSystemId.stringId)
        activeFolder = newActiveFolder
    }

    suspend fun sortingChanged(
        source: ProjectSource,
        folderId: GalleryId,
        mode: Sorting.Mode?,
        order: Order?
    ): Sorting = contentGrouping.sortingChanged(source, folderId, mode, order)

    suspend fun toggleGroupVisibility(
        source: ProjectSource,
        folderId: GalleryId,
        groupId: GroupId
    ): FolderGrouping = contentGrouping.toggleGroupVisibility(source, folderId, groupId)

    fun sourceAvailable(source: ProjectSource): Boolean =
        _availabilities.value.getOrElse(source) { false }

    suspend fun setGDriveGalleryRoot(identifier: String) {
        getFileSystem(ProjectSource.GDrive).setGalleryRoot(identifier)
    }


  /**
   * Returns null when the id maps to no file-system id; otherwise the folder's string id is looked
   * up as a trash name to find its source.
   */
  suspend fun trashSource(id: GalleryId): ProjectSource? {
    val fileSystemId = mapGalleryId(id)
    Timber.d("trashSource $id -> $fileSystemId")
    val name = fileSystemId?.stringId ?: return null
    return trashFileNameMapping.getSource(name)
  }

  fun updateEventConsumed(event: ChangeEvent) = _updateEvents.consumed(event)

  /**
   * Does nothing when the id cannot be mapped, so an unknown folder is skipped quietly.
   */
  suspend fun updateFolderNotes(source: ProjectSource, id: GalleryId, notes: String?) {
    val folderId = mapGalleryId(id)?.stringId ?: return
    val fileSystem = getFileSystem(source)
    fileSystem.saveProjectNotes(folderId, notes.orEmpty())
  }

  /**
   * The loop lists each non-trash source's top-level folders and drops Trash. Trash is then always
   * added as a single nameless folder whose firstChild is the trash's first child, or null when it
   * is empty.
   */
  suspend fun updateSidePanelData(): Map<ProjectSource, List<TopLevelFolder>> {
    val result =
      fileSystems
        .mapNotNull {
          if (it.key == ProjectSource.Trash) return@mapNotNull null
          val folders = topLevelFolders(it.key, it.value)
          Pair(it.key, folders)
        }
        .toMap().toMutableMap()
    val trashSource = ProjectSource.Trash
    val trashId = GalleryId(trashSource)
    val trashFileSystem = getFileSystem(trashSource)
    result[trashSource] =
      listOf(
        TopLevelFolder(
          folderId = trashId,
          name = "",
          firstDrawingId = trashFileSystem.firstChildId()?.let {
            FileSystemId.Folder(ProjectSource.Trash, it)
          }?.let { mapFileSystemId(it) }
        ),
      )
    return result.toMap()
  }

  data class ActiveFolder(val projectSource: ProjectSource, val folderId: GalleryId)

  sealed interface CachedThumbnail {
    /** No thumbnail is cached */
    data object None : CachedThumbnail

    /** Used when the thumbnail has been found in cache */
    data class Found(val thumbnail: Thumbnail) : CachedThumbnail
  }

  /**
   * Unless a caller passes one, each event gets a fresh id from newUniqueId.
   */
  sealed class ChangeEvent(
    open val source: ProjectSource,
    open val folderId: GalleryId,
    open val id: String = java.util.UUID.randomUUID().toString(),
  ) {
    data class UpdateEvent(
      override val source: ProjectSource,
      override val folderId: GalleryId,
      val needsScan: Boolean = true,
    ) : ChangeEvent(source, folderId)
  }

  /**
   * A successful result carries the new drawing's folder, id and name; otherwise it is one of two
   * error cases.
   */
  sealed class CreateDrawingResult {
    data class CreatedDrawing(
      val folderId: GalleryId,
      val drawingId: GalleryId,
      val drawingName: String,
    ) : CreateDrawingResult()

    data object ErrorLowDiskSpace : CreateDrawingResult()

    data object ErrorUnknown : CreateDrawingResult()
  }


    /*
     * Defines a repository class that receives file system content events and gallery search events.
     * It also nests the sealed result types and small value classes used to report outcomes and
     * drawing data. Each sealed hierarchy is a closed set, so a `when` over one can be exhaustive and
     * must handle every case.
     */
    /**
     * NothingToMove is separate from Error and NoPermission, so an empty move can be told apart
     * from a failure.
     */
    sealed class GalleryMoveResult {
        data object Success : GalleryMoveResult()
        data object NoPermission : GalleryMoveResult()
        data object NothingToMove : GalleryMoveResult()
        data object Error : GalleryMoveResult()
    }

    sealed class FolderMoveResult {
        /**
         * Only the success case carries data, the new folder id; both failures are data-free
         * singletons.
         */
        data class Success(val newFolderId: GalleryId) : FolderMoveResult()
        data object NoPermission : FolderMoveResult()
        data object Error : FolderMoveResult()
    }

    sealed class DeleteFolderResult {
        /**
         * newId is nullable, so a successful delete may still report no id, and callers must
         * handle null.
         */
        data class Success(val newId: String?) : DeleteFolderResult()
        data object Failed : DeleteFolderResult()
    }

    /**
     * Struct describing some of the properties of a drawing.
     */
    data class DrawingProperties(
        val projectSource: ProjectSource,
        val folderId: GalleryId,
        val folderName: String,
        val drawingId: GalleryId,
        val drawingName: String,
        val syncStatus: SyncStatus = SyncStatus.SYNCED
    )

    /**
     * Properties are reachable only through Found; the other two cases carry no data.
     */
    sealed class DrawingLookup {
        // The drawing is listed with these properties
        data class Found(val properties: DrawingProperties) : DrawingLookup()

        // The drawing is scanned, but is missing/deleted
        data object Missing : DrawingLookup()

        // We have not scanned the filesystem yet
        data object NotScanned : DrawingLookup()
    }

    /**
     * Low disk space has its own case, apart from ErrorUnknown, so it can be reported on its own.
     */
    sealed class DuplicateDrawingResult {
        data object DuplicatedDrawing : DuplicateDrawingResult()
        data object ErrorLowDiskSpace : DuplicateDrawingResult()
        data object ErrorUnknown : DuplicateDrawingResult()
    }

    /*
     * Ids of documents seen in one pass, split into known and changed ones.
     */
    data class DocumentPass(
        val known: Set<GalleryId> = emptySet(),
        val changed: Set<GalleryId> = emptySet()
    )

    /*
     * Bitmaps that make up a folder's thumbnail.
     */
    data class FolderThumbnail(val bitmaps: List<Bitmap>)


    /*
     * Data shapes for the gallery's main panel and its results. A panel is a folder plus a flat item
     * list and optional groups. Each group is labelled by text or a date period, and a collapsed group
     * exposes no items. Folder renames report one of three outcomes, and thumbnails pair a bitmap with
     * an optional colour.
     */
    /**
     * groupingLists defaults to null, so callers that only need the flat list can leave it out.
     */
    data class MainPanelContent(
        val folder: FolderInfo,
        val flatList: List<GalleryItem>,
        val groupingLists: List<Group>? = null
    ) {
        data class Group(
            val label: Label,
            val expanded: Boolean,
            val content: List<GalleryItem>,
            val groupId: GroupId
        ) {
            sealed class Label {

                abstract fun display(context: Context): String

                /**
                 * Implementations cast the argument to their own subtype, so comparing a Text
                 * label with a Date label throws ClassCastException. Only compare labels of one
                 * kind.
                 */
                abstract operator fun compareTo(label: Label): Int

                data class Text(val label: String) : Label() {
                    override fun display(context: Context): String = label

                    /**
                     * Plain String ordering is case-sensitive, so "B" sorts before "a".
                     */
                    override operator fun compareTo(label: Label): Int =
                        this.label.compareTo((label as Text).label)
                }

                data class Date(val period: DatePeriod) : Label() {

                    override fun display(context: Context): String {
                        // The relative periods map to string resources. Only MonthYear formats
                        // rangeStart as an abbreviated month and year.
                        return when (period.type) {
                            PeriodType.Today -> context.getString(R.string.period_today)
                            PeriodType.Yesterday -> context.getString(R.string.period_yesterday)
                            PeriodType.Last7Days -> context.getString(R.string.period_previous7days)
                            PeriodType.Last30Days -> context.getString(R.string.period_previous30days)
                            PeriodType.MonthYear -> monthYearDateFormatter.format(SimpleDateFormat("yyyy-MM").parse(period.rangeStart))
                        }
                    }

                    override operator fun compareTo(label: Label): Int =
                        period.compareTo((label as Date).period)

                    companion object {
                        // One SimpleDateFormat is shared by every Date label, and it uses the
                        // default locale. SimpleDateFormat is not thread-safe.
                        val monthYearDateFormatter = SimpleDateFormat("MMM y")
                    }
                }

            }

            // A collapsed group shows no content.
            val toggledContent = if (expanded) content else emptyList()
        }
    }

    sealed class RenameFolderResult {
        /**
         * A rename yields a new folder id, which callers should use from then on.
         */
        data class Success(val newId: FileSystemId.Folder) : RenameFolderResult()
        data object FolderExists : RenameFolderResult()
        data object Error : RenameFolderResult() {
            override fun toString() = "Error"
        }
    }

    data class Thumbnail(
        val bitmap: Bitmap,
        val backgroundColor: Int?
    )
}
