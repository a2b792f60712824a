/*
 * Sits between the gallery and one drawing file system per project source. A search goes to the
 * engine search and to every file system in the map, and the file-system hits are merged into one
 * revisioned SearchResults flow. Only one folder is active at a time, and changing it moves the
 * folder registration from one file system to another. Sorting and group visibility go to a single
 * ContentGrouping, and availability is read from a state flow keyed by source.
 */
package com.dalvavel.concepts.gallery

import androidx.annotation.VisibleForTesting
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.gallery.model.ContentGrouping
import com.dalvavel.concepts.gallery.search.SearchResultItem
import com.dalvavel.concepts.gallery.search.SearchResults
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.filesystem.model.DrawingElement
import com.dalvavel.concepts.storage.model.FolderGrouping
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.Order
import com.dalvavel.concepts.storage.model.Sorting
import com.dalvavel.concepts.storage.view.GroupId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AppLogs

@Suppress("TooManyFunctions")
class GalleryRepository : DrawingFileSystem.FileSystemContentListener,
    GallerySearchElement.Listener {

    /** Currently active folder. */
    private var activeFolder: ActiveFolder? = null

    private var analytics: Analytics? = null

    @VisibleForTesting
    internal val fileSystems = mutableMapOf<ProjectSource, DrawingFileSystem>()

    @VisibleForTesting
    internal val _availabilities = MutableStateFlow(mapOf<ProjectSource, Boolean>())

    private val contentGrouping = ContentGrouping()

    private val fileSystemSearchResults = MutableStateFlow(SearchResults(emptyList()))
    private var engineSearch: GallerySearchElement? = null

    suspend fun search(query: String) {
        AppLogs.i("gallery search query length ${query.length}")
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
        // A non-null search gets this object and idsListener as listeners. A null search removes
        // both from the engine search held until now.
        search?.let {
            it.addListener(this)
            it.results()
                .ids()
                .addListener(idsListener)
        } ?: run {
            engineSearch?.removeListener(this)
            engineSearch?.results()
                ?.ids()
                ?.removeListener(idsListener)
        }
        // Assigned only after the listener work, so the null branch can still reach the previous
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
        mode: Sorting.Mode,
        sorting: Order
    ): Sorting = contentGrouping.sortingChanged(source, folderId, mode, sorting)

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
}
