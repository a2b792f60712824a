package com.dalvavel.concepts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.backup.DriveFolder
import com.dalvavel.concepts.backup.DriveFolderLister
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * View model backing the in-app Drive folder picker: a small navigation stack
 * over a [DriveFolderLister] so the user can drill into a shared drive or
 * folder and pick a specific destination.
 *
 * The root crumb is the shared-drive CHOOSER, not a navigable folder: picking
 * a drive lists its top level; drilling into any folder lists its children.
 */
class DriveFolderBrowserViewModel(
    internal val lister: DriveFolderLister?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    // The root drive id the synthetic "My Drive" item should run listFolders
    // against. Falls back to "root" when no lister or id is available.
    val myDriveRootId: String = lister?.myDriveRootId ?: "root"

    // Empty list means the view is on the shared-drive chooser landing page.
    private val crumbs = mutableListOf<DriveFolder>()

    // The listing in flight; a new load cancels it so only the latest navigation emits.
    private var loadJob: Job? = null

    /**
     * Nothing loads until open() or navigation starts the first fetch.
     */
    private val _state = MutableStateFlow<BrowserState>(
        BrowserState.Loading(emptyList()),
    )
    val state: StateFlow<BrowserState> = _state.asStateFlow()

    private fun loadRoot() {
        // Copy the crumbs so later navigation cannot change the list this load emits.
        val breadcrumbs = crumbs.toList()
        _state.value = BrowserState.Loading(breadcrumbs)
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.value = try {
                BrowserState.RootChooser(
                    sharedDrives = withContext(ioDispatcher) { lister?.listSharedDrives().orEmpty() },
                )
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                Timber.e(exception, "listSharedDrives failed")
                BrowserState.Error(crumbs = breadcrumbs)
            }
        }
    }

    private fun loadChildren() {
        val breadcrumbs = crumbs.toList()
        // Never empty from the shown callers, since enter() pushes first and navigateTo() keeps at
        // least one crumb; last() would throw on an empty list.
        val parentId = breadcrumbs.last().id
        _state.value = BrowserState.Loading(breadcrumbs)
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.value = try {
                // A null lister gives an empty list, so the view shows Empty rather than Error.
                val folders = withContext(ioDispatcher) { lister?.listFolders(parentId).orEmpty() }
                if (folders.isEmpty()) {
                    BrowserState.Empty(breadcrumbs)
                } else {
                    BrowserState.Folders(breadcrumbs, folders)
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                Timber.e(exception, "listFolders $parentId failed")
                BrowserState.Error(crumbs = breadcrumbs)
            }
        }
    }

    /** Drills into a folder and lists its children. */
    fun enter(folder: DriveFolder) {
        // Duplicates are not checked, so entering the same folder twice pushes it twice.
        crumbs += folder
        loadChildren()
    }

    /** The id of the folder currently viewed, or null on the root chooser page. */
    val selectedFolderId: String?
        get() = crumbs.lastOrNull()?.id

    /**
     * Jumps to a crumb index. A negative index returns to the shared-drive
     * chooser; an index before the last crumb drops the deeper crumbs and
     * reloads that folder; the current (last) crumb or beyond is a no-op.
     */
    fun navigateTo(depth: Int) {
        if (depth < 0) {
            crumbs.clear()
            loadRoot()
            return
        }
        // With crumbs empty, size - 1 is -1, so every depth of 0 or more returns here. Being on
        // the last crumb also needs no reload.
        if (depth >= crumbs.size - 1) return
        // With 3 crumbs and depth 0, this removes indices 1 and 2 and leaves only the first crumb.
        crumbs.subList(depth + 1, crumbs.size).clear()
        loadChildren()
    }

    /** Opens at the shared-drive chooser root, discarding any navigated crumbs. */
    fun open() {
        crumbs.clear()
        loadRoot()
    }
}
