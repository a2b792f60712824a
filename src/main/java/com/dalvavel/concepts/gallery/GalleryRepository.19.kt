/*
 * Coordinates gallery drawings across several DrawingFileSystem instances, one per ProjectSource,
 * by resolving a GalleryId through idMapping to a source and string id and delegating the work to
 * that source's file system. It runs full scans, forks a conflicting local file into a renamed
 * copy before re-downloading, and builds a flow of drawings that still lack cached thumbnails,
 * paced by drawingClosed and fileSystemsIdle().
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.analytics.StateRecorder
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.InstanceCache
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.model.GalleryId
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.withContext

class GalleryRepository(
    internal val fileSystems: Map<ProjectSource, DrawingFileSystem>,
    internal val idMapping: GalleryIdMapper,
    internal val thumbnailCache: InstanceCache<GalleryId, CachedThumbnail>,
    internal val defaultNames: GalleryDefaultNames,
    private val stateRecorder: StateRecorder,
    private val ioDispatcher: CoroutineDispatcher,
) : DrawingFileSystem.FileSystemContentListener, GallerySearchElement.Listener {
    val availabilities = MutableStateFlow<Map<ProjectSource, Boolean>>(emptyMap())
    /**
     * Has no replay, so closings emitted while nothing collects getDocumentListenerFlow are not
     * seen later.
     */
    private val drawingClosed = MutableSharedFlow<GalleryId>()

    val backupRootFolders: List<ProjectSource> by lazy { fileSystems.keys.toList() }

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
            combine(idMapping.allDrawingsFlow, reevaluateTriggers) { drawings, _ -> drawings }
        // Lists from non-idle moments become null and are dropped, so each pass compares the last
        // two idle lists of thumbnail-less drawings and emits only the newly added ids. With a
        // previous list of [A, B] and a current list of [B, C], the pass emits [C]; a pass that
        // adds nothing is filtered out.
        return combine(
            drawingsWithContent.map { drawings -> drawings.filter { getCachedThumbnail(it) == null } },
            fileSystemsIdle(),
        ) { drawings, idle -> if (idle) drawings else null }
            .filterNotNull()
            .scan(DocumentPass()) { pass, drawings -> DocumentPass(pass.current, drawings) }
            .distinctUntilChanged()
            .map { pass -> pass.current.orEmpty() - pass.previous.orEmpty().toSet() }
            .filter { it.isNotEmpty() }
            .flowOn(ioDispatcher)
    }
}
