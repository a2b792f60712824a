/*
 * Turns engine search results into gallery search items and builds folder views for a project
 * source, while listening for file system and search element events. updateEngineResults reads the
 * current engine ids and keeps only drawings whose source is available and which have a name. It
 * then publishes one item per match to a state flow, with a higher revision. buildFolderContents
 * picks a start id, falling back to the root, and builds either the root folder or a subfolder.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.core.ui.GallerySearchElementResult
import com.dalvavel.concepts.document.toGalleryId
import com.dalvavel.concepts.gallery.search.SearchResultItem
import com.dalvavel.concepts.gallery.search.SearchResults
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileIndexer
import com.dalvavel.concepts.storage.model.GalleryFolder
import com.dalvavel.concepts.storage.model.GalleryId
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppLogs

class GalleryRepository : DrawingFileSystem.FileSystemContentListener,
        GallerySearchElement.Listener {
    /**
     * While this is null, updateEngineResults returns at once and publishes nothing.
     */
    private var engineSearch: GallerySearchElement? = null
    private val engineSearchResults: MutableStateFlow<SearchResults>
    private val resultListener: GallerySearchElementResult.Listener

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

    suspend fun buildFolderContents(source: ProjectSource, id: GalleryId): GalleryFolder? {
        AppLogs.i("buildFolderContents $source")
        val fileSystem = getFileSystem(source)
        val startId = mapGalleryId(id)?.getStringId() ?: defaultToRoot(fileSystem, "buildFolderContents")

        return  if (id.isRoot()) {
             galleryRootFolder(id, source, fileSystem, startId)
        } else {
            // If galleryFolder yields null, the root folder is built instead.
            galleryFolder(source, fileSystem, startId, folderContents(source, fileSystem, startId, 2, 0))
                ?: galleryRootFolder(id, source, fileSystem, startId)
        }
    }
}
