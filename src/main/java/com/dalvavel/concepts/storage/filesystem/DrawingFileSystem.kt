/*
 * Keeps an in-memory tree of folders and drawings that mirrors what a FileIndexer reports, and
 * routes reads and writes between the two. Queries read the tree under its lock, while writes go
 * to the indexer, mostly on the IO dispatcher, and then patch the tree to match. scan and
 * scanFolder rebuild the tree by walking the indexer level by level, and each folder that is
 * listed is also written into the live tree and reported to the single content listener. Indexer
 * change callbacks arrive through onFolderChanged, and the busy flag merges the indexer's own flag
 * with a counter that callers raise and lower through beginOperation and endOperation.
 */
package com.dalvavel.concepts.storage.filesystem

import android.os.SystemClock
import com.dalvavel.concepts.analytics.StateRecorder
import com.dalvavel.concepts.iso8601Format
import com.dalvavel.concepts.plusDays
import com.dalvavel.concepts.storage.PermanentAvailability
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.Stats
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement.Drawing
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement.Folder
import com.dalvavel.concepts.storage.model.Sorting
import java.io.InputStream
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The IO dispatcher and the clock can be passed in; the clock defaults to uptime milliseconds and
 * is used only to time scanFolder.
 */
class DrawingFileSystem(
    internal val label: String,
    internal val fileIndexer: FileIndexer,
    internal val fileNameMapping: FileNameMapping?,
    private val availability: Availability,
    private val stateRecorder: StateRecorder,
    private val diskSpaceChecker: DiskSpaceChecker,
    private val tag: ProjectSource,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
    private val timer: () -> Long = { SystemClock.uptimeMillis() },
) : FolderChangeListener {

    // Becomes true only after a scan finishes without any listing failure, and it is never reset
    // to false here.
    @Volatile
    internal var initialScanCompleted = false
    // Only one listener is held, so registering a second one replaces the first.
    private var contentChangedListener: FileSystemContentListener? = null

    // The root's id is the indexer's root id and its name is the label, with empty strings for
    // notes and both dates, in the same argument order that toFolder uses.
    internal val rootFolder = Folder(
        fileIndexer.root,
        label,
        "",
        "",
        ""
    )

    // In-memory mirror of the scanned tree; every access goes through its lock
    internal val content = TreeNodeThreadSafe<DrawingElement>(rootFolder)

    fun availabilityFlow() = availability.availabilityFlow()

    // Looks only at the root's direct child folders, and for each one picks the first drawing
    // directly inside it, so drawings in deeper subfolders are never chosen. For example, a folder
    // holding only a subfolder with drawings gives a null firstDrawingId.
    suspend fun topLevelFoldersWithFirstDrawing(
        sortingPreferences: Map<String, Sorting>,
    ): List<FolderWithFirstDrawing> = content.withLock { root ->
        root.childNodes().mapNotNull { folderNode ->
            val folder = folderNode.value as? Folder ?: return@mapNotNull null
            // Each folder is sorted by its own entry in sortingPreferences, keyed by folder uid;
            // when a folder has no entry, the comparator is built with null.
            val firstDrawing = folderNode.childNodes()
                .map { it.value }
                .filterIsInstance<Drawing>()
                .sortedWith(DrawingElementComparator(sortingPreferences[folder.uid]))
                .firstOrNull()
            FolderWithFirstDrawing(folder, firstDrawing?.uid)
        }
    }

    suspend fun forceUpload(folderId: String): Unit = fileIndexer.forceUpload(folderId)

    suspend fun isAvailable() = availability.isAvailable()

    suspend fun drawingsCount() = content.withLock { node -> drawingsCount(node) }

    // The indexer must be initialised before the root listener is registered. If the source is
    // unavailable at this moment, no root listener is registered by this call.
    suspend fun initialise() {
        withContext(ioDispatcher) {
            fileIndexer.initialise()
        }
        if (availability.isAvailable()) {
            fileIndexer.registerListener(
                rootFolder.uid,
                null,
                this
            )
        }
    }

    suspend fun hasGalleryRoot() = withContext(ioDispatcher) {
        fileIndexer.hasGalleryRoot()
    }

    suspend fun resetGalleryConnection() {
        withContext(ioDispatcher) {
            fileIndexer.resetGalleryConnection()
        }
    }

    suspend fun setGalleryRoot(folderId: String) {
        withContext(ioDispatcher) {
            fileIndexer.setGalleryRoot(folderId)
        }
    }

    fun shutdown() {
        fileIndexer.unregisterListener(rootFolder.uid)
    }

    // When no parent id is given, the parent is looked up in the in-memory tree, and the root
    // folder has a null parent.
    suspend fun registerFolder(folderId: String, parentFolderId: String? = null) {
        if (parentFolderId != null) {
            fileIndexer.registerListener(folderId, parentFolderId, this)
        } else {
            val parent = getParent(folderId)
            fileIndexer.registerListener(folderId, parent?.uid, this)
        }
    }

    fun unregisterFolder(folderId: String) {
        if (folderId == rootFolder.uid) return // the root listener stays until shutdown()
        fileIndexer.unregisterListener(folderId)
    }

    fun registerContentChangedListener(contentChangedListener: FileSystemContentListener) {
        this.contentChangedListener = contentChangedListener
    }

    fun permanentAvailability() = availability is PermanentAvailability

    fun refreshAvailability() {
        availability.refresh()
    }

    // Gallery operations running on this file system (see withBusy); the file system counts as
    // busy while any of them runs or while its indexer is busy.
    private val activeOperations = AtomicInteger(0)
    private val operationsRunning = MutableStateFlow(false)

    // Callers must pair each begin with exactly one end. With two overlapping operations the
    // counter goes 1, 2, 1, 0, and the flow stays true until the last end brings it to 0.
    internal fun beginOperation() {
        operationsRunning.value = activeOperations.incrementAndGet() > 0
    }

    internal fun endOperation() {
        operationsRunning.value = activeOperations.decrementAndGet() > 0
    }

    // combine emits again whenever either the indexer's flag or the operation flag changes.
    val isBusy: Flow<Boolean> = combine(fileIndexer.isBusy, operationsRunning) { isSyncing, isMoving ->
        isBusy(isSyncing, isMoving)
    }

    override fun onFolderChanged(folderId: String, changedFolderIds: Set<String>) {
        // Changes reported by the indexer are passed on with fullRefresh true, whereas folders
        // updated during a walk are reported with false.
        contentChangedListener?.onFolderContentChanged(this, folderId, true, changedFolderIds)
    }

    fun isLocalFileSystem(): Boolean = fileIndexer is LocalFileIndexer

    suspend fun onDrawingClosed(drawingId: String) {
        fileIndexer.onDrawingClosed(drawingId)
    }

    suspend fun discardLocalChanges(folderId: String) {
        fileIndexer.discardLocalChanges(folderId)
    }

    fun rootFileSystemId() = rootFolder.uid

    // Keeps only the direct child folders of the given folder, as read from the in-memory tree.
    suspend fun foldersIn(folderId: String = rootFileSystemId()): List<Folder> = getContents(folderId).mapNotNull { element ->
        if (element is Folder) element else null
    }

    suspend fun getContents(folderId: String = rootFileSystemId()): List<DrawingElement> = content.withLock {
        getContentsFromTree(it, folderId, this@DrawingFileSystem)
    }

    suspend fun drawingName(drawingId: String): String? = content.withLock {
        drawingNameFromTree(it, drawingId)
    }

    fun diskSpaceRemainingMB(): Int =
        diskSpaceChecker.megaBytesRemaining()

    suspend fun search(query: String): List<DrawingElement> =
        content.withLock {
            searchQuery(it, query)
        }

    // Builds a fresh tree from the root and swaps it in only if every folder could be listed. walk
    // has already written each listed folder into the live tree, so after an incomplete scan those
    // folders are still updated. With the default maxDepth of 5, folders at depths 0 to 5 have
    // their contents listed, which is six levels; a maxDepth of 0 lists only the root's children.
    suspend fun scan(maxDepth: Int = 5) {
        stateRecorder.performanceSpan("scan-${tag.name}") {
            val tree = TreeNode<DrawingElement>(rootFolder)
            val result = walk(rootFolder.uid, tree, depth = 0, maxDepth)
            if (result.incomplete) {
                Timber.w("incomplete scan of [$label] - keeping the content already known")
            } else {
                content.withLock {
                    // Clearing and refilling happen under a single lock, so no reader sees the
                    // tree half-filled.
                    it.clear()
                    it.addAll(tree.childNodes())
                }
                initialScanCompleted = true
            }
        }
    }

    suspend fun fetchDrawing(drawingId: String): Drawing? {
        // Reads the drawing from the indexer rather than the in-memory tree, and returns null when
        // the indexer knows nothing of the id.
        val file = fileIndexer.idProperties(drawingId) ?: return null
        return file.toDrawing()
    }

    // Returns null in two cases: when the folder is gone, in which case it is also dropped from
    // the tree, and when some folder below it could not be listed. Only the walk itself is timed,
    // because start is taken after the folder's properties and notes have loaded.
    suspend fun scanFolder(folderId: String, maxDepth: Int): ScanResults? {
        val info = withContext(ioDispatcher) {
            fileIndexer.idProperties(folderId)?.toFolder(loadProjectsNotes(folderId) ?: "")
        }
        if (info == null) { // folder doesn't exist anymore
            Timber.w("folder $folderId no longer exists in [$label] - removing it from the content")
            content.withLock {
                it.removeFolderFromContent(folderId)
            }
            return null
        }
        val folderTree = TreeNode<DrawingElement>(info)
        val start = timer()
        // walk is called with depth 0, so result.depth in the returned ScanResults equals 0.
        val result = walk(folderId, folderTree, depth = 0, maxDepth)
        if (result.incomplete) { // something below couldn't be listed
            Timber.w("incomplete scan of $folderId in [$label] - keeping the content already known")
            return null
        }
        // The root's entry is the fixed rootFolder built in the constructor, so only non-root
        // folders get their tree entry replaced with the freshly read info.
        if (folderId != rootFolder.uid) {
            content.withLock {
                it.replaceFolderInContent(folderId, info)
            }
        }
        val durationMs = timer() - start
        return ScanResults(
            depth = result.depth,
            folders = folderTree.countAll { it is Folder },
            drawings = drawingsCount(folderTree),
            durationMs = durationMs,
        )
    }

    suspend fun generateNewFileSystemId(drawingId: String, to: String) =
        withContext(ioDispatcher) {
            fileIndexer.generateNewIdFromName(drawingId, to)
        }

    suspend fun duplicateDrawing(drawingId: String): Drawing? {
        return withContext(ioDispatcher) {
            // The name is read from the in-memory tree, so a drawing that has not been scanned yet
            // returns null without touching storage.
            val treeNode = content.withLock { duplicateDrawingSearch(it, drawingId) } ?: return@withContext null
            val name = treeNode.value.name
            val file = fileIndexer.copy(drawingId, name) ?: return@withContext null
            // The copy is not added to the in-memory tree here; it shows up after a later scan or
            // a folder change.
            file.toDrawing()
        }
    }

    suspend fun moveDrawing(drawingId: String, destProjectId: String) =
        withContext(ioDispatcher) {
            // If the drawing is not in the tree, or has no name there, the result is
            // MoveResult.Error and the indexer is never called. The tree is not updated after the
            // move.
            content.withLock {
                it.searchDrawing(drawingId)
            }
                ?.value
                ?.name
                ?.let { name ->
                    fileIndexer.moveDrawing(drawingId, name, destProjectId)
                } ?: FileIndexer.MoveResult.Error
        }

    suspend fun drawingExists(drawingId: String) =
        fileIndexer.drawingExists(drawingId)

    suspend fun idExists(id: String) =
        fileIndexer.idExists(id)

    suspend fun getFolderName(folderId: String) = find(folderId)?.name

    suspend fun thumbnail(drawingId: String): FileIndexer.ThumbnailResult? =
        withContext(ioDispatcher) {
            // Asking for a folder throws an IllegalStateException from error(), while an id
            // missing from the tree gives Undetermined without a call to the indexer.
            when (val element = content.withLock { FindDrawingByUid(drawingId)(it) }) {
                is Folder -> {
                    error("get individual thumbnails of children for folders - folderId $element")
                }

                is Drawing -> {
                    fileIndexer.loadDrawingThumbnail(drawingId)
                }

                null -> {
                    // not in the tree
                    FileIndexer.ThumbnailResult.Undetermined
                }
            }
        }

    suspend fun getParentIds(folderId: String): List<String>? {
        // Returns null when the folder is not in the in-memory tree.
        content.withLock { ChildNodeLookup(folderId)(it) } ?: return null
        val parents = mutableListOf<String>()
        // Climb from the direct parent up to the root
        var currentFolder = findParentId(folderId)
        // Parents are collected nearest first, with the root last. For root > A > B,
        // getParentIds(B) first adds A, then findParentId(A) returns the root, which ends the
        // loop, and the root is added to give [A, root]. For the root itself the loop never runs
        // and the list is empty.
        while (currentFolder != rootFolder.uid) {
            parents.add(currentFolder)
            currentFolder = findParentId(currentFolder)
        }
        if (folderId != rootFolder.uid) {
            parents.add(rootFolder.uid)
        }
        return parents.toList()
    }

    suspend fun getLocalFilePath(drawingId: String) =
        fileIndexer.getLocalFilePath(drawingId)

    suspend fun getStoredLocalFilePath(drawingId: String) =
        fileIndexer.getStoredLocalFilePath(drawingId)

    suspend fun loadInputStream(drawingId: String): InputStream? =
        withContext(ioDispatcher) { fileIndexer.loadInputStream(drawingId) }

    suspend fun deleteDrawing(drawingId: String) {
        // The steps run in order, so if the indexer delete throws, the name mapping and the tree
        // are left untouched.
        withContext(ioDispatcher) { fileIndexer.deleteDrawing(drawingId) }
        fileNameMapping?.delete(drawingId)
        content.withLock {
            deleteDrawingFromTree(it, drawingId)
        }
    }

    suspend fun firstChildId(folderId: String = rootFileSystemId(), sorting: Sorting? = null): String? {
        // Only drawings directly inside the folder count; subfolders and their contents are
        // ignored.
        val drawings = getContents(folderId).filterIsInstance<Drawing>()
        val comparator = DrawingElementComparator(sorting)
        return drawings.sortedWith(comparator).firstOrNull()?.uid
    }

    suspend fun getFolderNotes(folderId: String): String? {
        return find(folderId)?.let { (it as Folder).description }
    }

    suspend fun saveProjectNotes(folderId: String, notes: String) {
        // When the source does not support notes, the call does nothing and reports no error.
        if (tag.supportsNotes) {
            withContext(ioDispatcher) {
                fileIndexer.saveProjectNotes(folderId, notes)
            }
        }
    }

    suspend fun clearProjectNotes(folderId: String) {
        if (tag.supportsNotes) {
            withContext(ioDispatcher) { fileIndexer.deleteFolderNotes(folderId) }
        }
    }

    suspend fun copyDrawingFromStream(inputStream: InputStream, inFolderId: String, name: String) =
        fileIndexer.copyDrawingFromStream(inputStream, inFolderId, name)

    suspend fun createDrawing(inFolderId: String, drawingName: String): Drawing? =
        withContext(ioDispatcher) {
            fileIndexer.createDrawing(inFolderId, drawingName)?.toDrawing()
        }

    suspend fun createFolder(
        parentId: String,
        folderName: String,
        notes: String,
        importSource: FileSystemId? = null,
        reuseIfExists: Boolean = false,
    ): String {
        // With a name mapping, the folder is created on storage under a generated id. The
        // folderName the user gave is recorded only when importSource is set.
        val mappedName = fileNameMapping?.createId() ?: folderName
        return withContext(ioDispatcher) {
            // A null folder id from the indexer makes !! throw a NullPointerException, so the name
            // mapping and notes are never written.
            val folderId = fileIndexer.createFolder(parentId, mappedName, reuseIfExists)!!
            if (importSource != null) fileNameMapping?.setName(folderId, folderName, importSource)
            // The folder is not added to the in-memory tree here.
            saveProjectNotes(folderId, notes)
            folderId
        }
    }

    suspend fun deleteFolder(folderId: String) {
        // The helper removes the mapping and the tree node only when its delete succeeds; the
        // steps below do both again whatever the helper reported.
        deleteFolderInternal(folderId, onlyIfEmpty = false)
        withContext(ioDispatcher) { fileIndexer.deleteFolder(folderId, false) }
        fileNameMapping?.deleteAll(folderId)
        content.withLock {
            deleteFolderFromTree(it, folderId)
        }
    }

    // Counts drawings at any depth below the folder in the in-memory tree.
    suspend fun containsDrawings(folderId: String): Boolean =
        content.withLock { root -> root.search { it.uid == folderId }?.countAll { it is Drawing } ?: 0 } > 0

    suspend fun deleteFolderIfEmpty(folderId: String): Boolean {
        // Notes are cleared first, so they are gone even if the folder turns out not to be empty
        // and stays.
        clearProjectNotes(folderId)
        return deleteFolderInternal(folderId, onlyIfEmpty = true)
    }

    private suspend fun deleteFolderInternal(folderId: String, onlyIfEmpty: Boolean): Boolean {
        val success = withContext(ioDispatcher) {
            fileIndexer.deleteFolder(folderId, onlyIfEmpty)
        }

        // success comes straight from the indexer's answer, with onlyIfEmpty passed through.
        val deleted = success.also { if (it) fileNameMapping?.deleteAll(folderId) }

        // The in-memory node is removed only if the disk delete succeeded. The name mapping
        // is cleared only on success.
        if (deleted) content.withLock {
            deleteFolderInternalFromTree(it, folderId)
        }

        return deleted
    }

    suspend fun getParent(folderId: String): Folder? = findParent(folderId)

    suspend fun getParentName(folderId: String): String? =
        findParent(folderId)?.name

    suspend fun upload(folderId: String) =
        fileIndexer.upload(folderId)

    suspend fun findDrawingsOlderThan(days: Int, date: Date): List<DrawingElement> {
        // The cutoff is date moved back by days and formatted as an ISO 8601 string. For example,
        // days = 30 puts it thirty days before date. The comparison against each drawing is done
        // inside the tree helper.
        val splitDate = date.plusDays(-days).iso8601Format()
        return content.withLock {
            findDrawingsOlderThanInTree(it, splitDate)
        }.map { it.value }
    }

    suspend fun getSyncState(drawingId: String) =
        fileIndexer.getSyncState(drawingId)

    suspend fun registerActiveFolder(folderId: String) {
        // Only the root listener survives the clear. The folder is then registered with its parent
        // looked up in the tree, and each of its direct subfolders is registered with folderId as
        // the parent.
        clearNonRootListeners()
        registerFolder(folderId)
        // Subfolders come from the in-memory tree, so ones not yet scanned get no listener.
        foldersIn(folderId).forEach { folder ->
            registerFolder(folder.uid, folderId)
        }
    }

    suspend fun countUnsyncedDrawings() = withContext(ioDispatcher) {
        fileIndexer.countUnsyncedDrawings()
    }

    fun clearNonRootListeners() {
        fileIndexer.clearNonRootListeners()
    }

    interface Availability {
        suspend fun isAvailable(): Boolean

        fun availabilityFlow(): Flow<Boolean>

        /**
         * The default refresh does nothing, so only implementations that override it react to
         * refreshAvailability.
         */
        fun refresh() {
        }
    }

    suspend fun find(nodeId: String): DrawingElement? =
        content.withLock {
            findDrawingInTree(it, nodeId)
        }

    suspend fun stats(): Stats =
        content.withLock { stats(it) }

    private fun DrawingFileSystem.stats(node: TreeNode<DrawingElement>): Stats {
        // foldersWithinRoot counts the folders directly under the root node and is 0 if that node
        // is not found. allFolders counts folders at any depth except the root itself.
        val rootNode = node.search(rootFolder)
        val foldersWithinRoot = rootNode?.children()?.count { it is DrawingElement.Folder } ?: 0
        val allFolders = node.countAll { it is DrawingElement.Folder && it != rootFolder }
        val allDrawings = drawingsCount(node)
        // The total size adds up the size field of every drawing in the tree.
        val size = node.sumAll(
            { it is DrawingElement.Drawing },
            { (it as DrawingElement.Drawing).size }
        )
        return Stats(
            foldersWithinRoot,
            allFolders,
            allDrawings,
            size
        )
    }

    suspend fun getDrawingAt(index: Int) = content.withLock {
        DrawingAtIndex(index)(it)
    }

    suspend fun importDrawingFromPath(
        temporaryFilePath: String,
        folderId: String,
        drawingName: String,
        importSource: FileSystemId? = null,
    ): Drawing? {
        // Same naming scheme as createFolder: with a mapping, the file is stored under a generated
        // id, and drawingName is recorded only when importSource is set and the copy produced a
        // drawing.
        val copiedName = fileNameMapping?.createId() ?: drawingName
        return withContext(ioDispatcher) {
            val file = fileIndexer.copyDrawingFromPath(temporaryFilePath, folderId, copiedName)
            val drawing = file?.toDrawing()

            if (importSource != null && drawing != null)
                fileNameMapping?.setName(drawing.uid, drawingName, importSource)

            drawing
        }
    }

    suspend fun importDrawingFromStream(
        inputStream: InputStream,
        inFolderId: String,
        drawingName: String,
        importSource: FileSystemId.Folder? = null,
    ): Drawing? {
        // Same flow as importDrawingFromPath, but importSource is limited to the Folder kind of
        // FileSystemId.
        val copiedName = fileNameMapping?.createId() ?: drawingName
        return withContext(ioDispatcher) {
            val file = fileIndexer.copyDrawingFromStream(inputStream, inFolderId, copiedName)
            val drawing = file?.toDrawing()

            if (importSource != null && drawing != null)
                fileNameMapping?.setName(drawing.uid, drawingName, importSource)

            drawing
        }
    }

    // The root has no parent and yields null. A parent element that is not a Folder makes the as
    // Folder? cast throw.
    private suspend fun findParent(folderId: String): Folder? =
        if (folderId == rootFileSystemId()) {
            null
        } else {
            content.withLock {
                findParentElementInTree(it, folderId)
            } as Folder?
        }

    // The root is its own parent, which is what stops the climb in getParentIds.
    suspend fun findParentId(folderId: String): String =
        if (folderId == rootFileSystemId()) {
            rootFileSystemId()
        } else {
            content.withLock {
                findParentIdInTree(it, folderId, this@DrawingFileSystem)
            }
        }

    suspend fun canRenameTo(drawingId: String, to: String): Boolean =
        withContext(ioDispatcher) {
            fileIndexer.canRenameTo(drawingId, to)
        }

    // The tree is patched only on Success, using the new id from the result and the name the
    // caller asked for.
    suspend fun renameFolder(
        folderId: String,
        newFolderName: String,
    ): FileIndexer.RenameFolderResult = withContext(ioDispatcher) {
        fileIndexer.renameFolder(folderId, newFolderName)
    }.also { result ->
        if (result is FileIndexer.RenameFolderResult.Success) {
            updateInMemoryTreeAfterRename(
                fileSystemId = folderId,
                newId = result.newId,
                newName = newFolderName
            )
        }
    }

    // Unlike renameFolder, the tree takes the name returned in the result rather than the
    // requested one.
    suspend fun renameDrawing(
        drawingId: String,
        to: String,
    ): FileIndexer.RenameDrawingResult = withContext(ioDispatcher) {
        fileIndexer.renameDrawing(drawingId, to)
    }.also { result ->
        if (result is FileIndexer.RenameDrawingResult.Success) {
            updateInMemoryTreeAfterRename(
                fileSystemId = drawingId,
                newId = result.newId,
                newName = result.newName
            )
        }
    }

    private suspend fun updateInMemoryTreeAfterRename(
        fileSystemId: String,
        newId: String,
        newName: String
    ) {
        content.withLock {
            // The named rootNode argument resolves to the tree-level overload, not back to this
            // method.
            updateInMemoryTreeAfterRename(
                rootNode = it,
                newId = newId,
                newName = newName,
                oldId = fileSystemId
            )
        }
    }

    // Lists folderId, builds elements for its children, writes them into both the local tree and
    // the live tree, then recurses depth-first, one subfolder after another. The result's depth is
    // the depth this call was given, and incomplete is true if this listing or any listing below
    // it failed.
    private suspend fun walk(
        folderId: String,
        tree: TreeNode<DrawingElement>, // folderId's contents are to be added to it
        depth: Int,
        maxDepth: Int
    ): WalkResult {
        // A failed listing marks this level incomplete and leaves both the local tree and the live
        // tree unchanged for this folder.
        val files = listChildrenOrNull(folderId) ?: return WalkResult(depth, incomplete = true)
        // Read / build any folder elements
        val elements = files.map { file ->
            if (file.isFolder) {
                // Each child folder costs one notes load. That load is skipped when the source has
                // no notes support.
                file.toFolder(notes = loadProjectsNotes(file.id) ?: "")
            } else {
                file.toDrawing()
            }
        }
        // Mutate the local tree, collecting the folders to walk next
        val nexts = mutableListOf<Pair<String, TreeNode<DrawingElement>>>()
        elements.forEach { element ->
            val node = tree.add(element)
            when (element) {
                is Folder -> {
                    // Folders at maxDepth are added as nodes but their contents are never listed.
                    if (depth < maxDepth) {
                        nexts.add(Pair(element.uid, node))
                    }
                }

                is Drawing -> {
                    // no more recursion, a drawing has nothing below it
                }
            }
        }
        // The in-memory tree mutation itself
        content.withLock {
            // The live tree is updated before recursing, so listeners see each level as soon as it
            // is listed.
            replaceFolderContents(it, folderId, elements)
        }
        // The listener is called once for each folder that was listed, with fullRefresh false.
        contentChangedListener?.onFolderContentChanged(this, folderId, fullRefresh = false)

        // Go one level deeper
        val nextDepth = depth + 1
        // Recursion runs sequentially in the calling coroutine, and every branch is walked even
        // after one of them fails.
        val all = nexts.map { (id, node) -> walk(id, node, nextDepth, maxDepth) }
        return WalkResult(depth, all.any { it.incomplete })
    }

    // Copies the subtree, replacing the given uid prefix
    internal fun TreeNode<DrawingElement>.withUidPrefixReplaced(
        prefix: String, replacement: String
    ): TreeNode<DrawingElement> {
        // Builds a new subtree and leaves the source nodes alone. With prefix "a/" and replacement
        // "b/", uid "a/x" becomes "b/x" and "c/y" stays as it is. Children are visited whether or
        // not their parent matched.
        val newValue = if (!value.uid.startsWith(prefix)) {
            value
        } else {
            val newId = replacement + value.uid.removePrefix(prefix)
            when (val el = value) {
                is Folder -> el.copy(uid = newId)
                is Drawing -> el.copy(uid = newId)
            }
        }
        return TreeNode(newValue).also { n ->
            n.addAll(
                childNodes().map { child ->
                    child.withUidPrefixReplaced(prefix, replacement)
                }
            )
        }
    }

    // When notes are supported, the indexer result may be null, which callers turn into an empty
    // string.
    internal suspend fun loadProjectsNotes(folderId: String) =
        if (tag.supportsNotes) {
            withContext(ioDispatcher) {
                fileIndexer.loadProjectNotes(folderId)
            }
        } else {
            ""
        }

    private suspend fun listChildrenOrNull(folderId: String): List<FileIndexer.File>? =
        withContext(ioDispatcher) {
            try {
                fileIndexer.listChildren(folderId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "couldn't list the children of $folderId in [$label]")
                // Any other failure becomes null, which walk reports as an incomplete scan.
                null
            }
        }

    internal suspend fun FileIndexer.File.toDrawing(): Drawing {
        val actualId = id
        // The uid stays the storage id, and the mapping's name, when there is one, replaces only
        // the name shown to the user.
        val visibleName = fileNameMapping?.getName(actualId) ?: name
        return Drawing(
            actualId,
            visibleName,
            createdDate,
            modifiedDate,
            this.size
        )
    }

    internal suspend fun FileIndexer.File.toFolder(
        notes: String,
    ): Folder {
        val actualId = id
        val visibleName = fileNameMapping?.getName(actualId) ?: name
        return Folder(
            actualId,
            visibleName,
            notes,
            createdDate,
            modifiedDate
        )
    }

    // Counts drawings at every depth below the node.
    internal fun drawingsCount(node: TreeNode<DrawingElement>): Int = node.countAll { it is Drawing }

    interface FileSystemContentListener {
        /**
         * changes defaults to empty, as in the call from walk; the indexer path fills it with the
         * changed folder ids.
         */
        fun onFolderContentChanged(system: DrawingFileSystem, folderId: String, fullRefresh: Boolean, changes: Set<String> = emptySet())
    }

    data class FolderWithFirstDrawing(
        val folder: Folder,
        val firstDrawingId: String?
    )

    // folders and drawings are counted over the subtree that scanFolder walked, and durationMs
    // covers the walk alone.
    data class ScanResults(
        val depth: Int,
        val folders: Int,
        val drawings: Int,
        val durationMs: Long,
    )

    data class WalkResult(val depth: Int, val incomplete: Boolean)
}
