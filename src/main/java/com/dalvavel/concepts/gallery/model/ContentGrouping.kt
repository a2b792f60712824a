/*
 * Keeps sorting and grouping settings for each folder, identified by project source and gallery
 * id. Sorting is read from and written to its DAO on every call. Groupings are held in an
 * in-memory map in front of the grouping DAO, and hidden-group visibilities exist only in that
 * map. Change methods merge the non-null arguments over the current values and save the result.
 * Move, repoint and forget keep the map and the stored rows in step when a folder's key changes or
 * the folder is gone.
 */
package com.dalvavel.concepts.gallery.model

import com.dalvavel.concepts.storage.DbFolderGrouping
import com.dalvavel.concepts.storage.DbFolderSorting
import com.dalvavel.concepts.storage.FolderGroupingDao
import com.dalvavel.concepts.storage.FolderSortingDao
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.FolderGrouping
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.GroupingMode
import com.dalvavel.concepts.storage.model.Order
import com.dalvavel.concepts.storage.model.Sorting
import com.dalvavel.concepts.storage.view.GroupId
import timber.log.Timber

class ContentGrouping(
    private val sortingDao: FolderSortingDao,
    private val groupingDao: FolderGroupingDao) {

    /**
     * Data class, so two keys with the same source and id are equal and find the same map entry.
     */
    data class FolderKey(val source: ProjectSource, val galleryId: GalleryId)

    /**
     * Once a key has an entry here, that entry is returned instead of the stored row.
     */
    private val groupings : MutableMap<FolderKey, FolderGrouping> = mutableMapOf()

    /**
     * Looks in the map first, then the stored row, and caches the row with empty visibilities. The
     * default is returned without caching, so every miss queries the DAO again.
     */
    private suspend fun getGrouping(key: FolderKey): FolderGrouping {
        val grouping = groupings[key]
        if (grouping != null) {
            return grouping
        }

        groupingDao.getGrouping(key.source, key.galleryId.stringValue)?.let {
            val grouping = FolderGrouping(it.mode, it.order, mapOf())
            groupings[key] = grouping
            return grouping
        }

        return FolderGrouping.default()

    }

    suspend fun getGrouping(source: ProjectSource, id: GalleryId) = getGrouping(FolderKey(source, id))

    /**
     * Never cached. The inner return leaves the function, so the elvis default applies only when
     * the DAO returns null.
     */
    suspend fun getSorting(source: ProjectSource, id: GalleryId): Sorting {
        return sortingDao.get(source, id.stringValue)?.let {
            Timber.d("Found sorting for $id $it")
            return Sorting(it.mode, it.order)
        } ?: Sorting.default()
    }

    suspend fun groupingChanged(source: ProjectSource, id: GalleryId, mode: GroupingMode?, order: Order?): FolderGrouping {
        val key = FolderKey(source, id)
        val existingGrouping = getGrouping(source, id)
        // copy keeps the current visibilities. For example, mode null and order X keeps the
        // existing mode and changes only the order.
        val grouping = existingGrouping.copy(mode ?: existingGrouping.mode, order ?: existingGrouping.order)
        groupings[key] = grouping
        Timber.d("Saved grouping for $id")
        groupingDao.saveGroup(DbFolderGrouping(source, id.stringValue, grouping.mode, grouping.order))
        return grouping
    }

    suspend fun sortingChanged(source: ProjectSource, id: GalleryId, mode: Sorting.Mode?, order: Order?): Sorting {
        val current = getSorting(source, id)
        val sorting = Sorting(mode ?: current.mode, order ?: current.order)
        val dbSorting = DbFolderSorting(source, id.stringValue, sorting.mode, sorting.order)
        sortingDao.save(dbSorting)
        Timber.d("Saved sorting for $id $dbSorting")
        return sorting
    }

    /**
     * Visibility lives only in the in-memory cache and is never written through the DAOs. It
     * starts from the cached grouping, the stored grouping or the default.
     */
    suspend fun toggleGroupVisibility(source: ProjectSource, id: GalleryId, group: GroupId): FolderGrouping {
        val key = FolderKey(source, id)
        val current = getGrouping(key)
        val visibilities = current.visibilities.toMutableMap()
        // A group with no entry counts as visible, so the first toggle stores false for it.
        visibilities[group] = !(visibilities[group] ?: true)
        // Only hidden groups are kept. Toggling a hidden group back to true removes its entry, so
        // the map never holds true values.
        val newVisibilities = visibilities.filter { !it.value }

        val grouping = current.copy(visibilities = newVisibilities)
        groupings[key] = grouping
        return grouping
    }

    suspend fun moveGroupingSorting(source: ProjectSource, entityId: GalleryId, targetSource: ProjectSource, targetId: GalleryId) {
        // move grouping
        getGrouping(FolderKey(source, entityId))
        groupings.remove(FolderKey(source, entityId))?.let {
            groupings[FolderKey(targetSource, targetId)] = it
            groupingDao.saveGroup(DbFolderGrouping(targetSource, targetId.stringValue, it.mode, it.order))
            groupingDao.delete(source, entityId.stringValue)
        }

        // move sorting
        sortingDao.get(source, entityId.stringValue)?.let {
            sortingDao.delete(source, entityId.stringValue)
            // The first two copy arguments replace source and id, matching the DbFolderSorting
            // constructor order.
            sortingDao.save(it.copy(targetSource, targetId.stringValue))
        }
    }

    suspend fun repoint(source: ProjectSource, id: GalleryId, newId: GalleryId) {
        val key = FolderKey(source, id)
        val newKey = FolderKey(source, newId)

        // Stored rows are renamed in place rather than deleted and re-saved.
        sortingDao.update(source, id.stringValue, newId.stringValue)
        groupingDao.update(source, id.stringValue, newId.stringValue)

        val grouping = groupings.remove(key)
        // After this, the new key has a cache entry only when one was cached for the old id;
        // otherwise reads load the stored grouping.
        grouping?.let { groupings[newKey] = it }
    }

    /**
     * Drops the stored and cached sorting and grouping of folders that no longer exist.
     */
    suspend fun forget(source: ProjectSource, ids: List<GalleryId>) {
        ids.forEach { id ->
            groupings.remove(FolderKey(source, id))
            // Both stored rows are deleted for each id, including ids that have no cache entry.
            sortingDao.delete(source, id.stringValue)
            groupingDao.delete(source, id.stringValue)
        }
    }
}
