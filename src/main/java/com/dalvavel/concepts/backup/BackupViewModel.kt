/*
 * Drives cloud backup of drawings from the screen's toggle and lifecycle calls. Four input flows
 * (auth status, the drive preference, backup service status, connectivity) are combined into one
 * `State`. Each action (sign-in, one-off backup, rename) runs in its own tracked job, and only one
 * of each kind runs at a time. Backup actions wait for the first terminal state before doing
 * anything. Before each backup they migrate the root folders once and put a per-device folder at
 * the top of every drawing's folder path.
 */
package com.dalvavel.concepts.backup

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.MutableEventFlow
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class BackupViewModel(
    private val backupService: BackupService,
    private val backupWorker: BackupWorkerService,
    authStatus: Flow<ProviderAuthStatus>,
    usingDrive: Flow<Boolean>,
    serviceStatus: Flow<BackupService.Status>,
    connected: Flow<Boolean>,
    private val fetchDrawing: suspend (Int) -> Pair<Int, DrawingToBackup>?,
    private val filesIn: suspend (ProjectSource, GalleryId) -> List<GalleryId>,
    private val isBackedUp: suspend (BackupFileVersion) -> Boolean,
    private val userPreferences: UserPreferences,
    private val rootFolders: List<ProjectSource>,
    private val deviceInfo: BackupDeviceInfo,
    context: CoroutineContext = Dispatchers.Main,
) : ViewModel() {

    /**
     * `isTerminalState` marks the states that `runBackupOnAuthenticated` and
     * `scheduleBackupWorker` wait for: Inactive, Enabled, Offline and Error.
     */
    sealed class State(val isTerminalState: Boolean) {
        data object Inactive : State(true)
        data object NeedsAuthentication : State(false)
        data object Authenticating : State(false)
        data object Renaming : State(false)
        data object None : State(false)
        data class BackingUp(val drawingId: GalleryId?, val currentIndex: Int? = null, val total: Int? = null) : State(false)
        data class Enabled(val lastDateCompleted: Date? = null) : State(true)
        data object Offline : State(true)
        data class Error(@StringRes val msgResId: Int) : State(true)
    }

    sealed class Event {
        data class Error(@StringRes val msgResId: Int) : Event()
    }

    /**
     * The drive preference comes first, so when it is off the state is Inactive whatever the auth
     * status is. Connectivity is checked only for authenticated users and for auth states other
     * than Cancelled or Failed. The flow is collected eagerly in a scope built from `context`
     * rather than `viewModelScope`, and it starts as None, which is not terminal.
     */
    val state: StateFlow<State> = combine(
        authStatus,
        usingDrive,
        serviceStatus,
        connected,
    ) { auth, usingDrive, serviceStatus, connected ->
        val state: State =
            if (usingDrive.not()) {
                State.Inactive
            } else when (auth) {
                is ProviderAuthStatus.Authenticated -> if (connected.not()) {
                    State.Offline
                } else when (serviceStatus) {
                    is BackupService.Status.BackingUpDrawing ->
                        State.BackingUp(serviceStatus.drawingId, serviceStatus.progress.current, serviceStatus.progress.total)
                    is BackupService.Status.Rename -> State.Renaming
                    is BackupService.Status.Migrating -> State.BackingUp(null)
                    is BackupService.Status.Initialising -> State.Authenticating
                    is BackupService.Status.Ready -> State.Enabled(serviceStatus.lastSuccessfulDate)
                    is BackupService.Status.Error -> State.Error(
                        if (serviceStatus.reason == BackupService.FailureReason.NoSpaceRemaining)
                            R.string.error_drive_backup_no_storage_space
                        else
                            R.string.error_drive_backup_auth_error
                    )
                    else -> {
                        // Any service status not matched above is treated as Enabled with no
                        // completion date.
                        State.Enabled()
                    }
                }
                is ProviderAuthStatus.Cancelled -> State.Inactive
                is ProviderAuthStatus.Failed -> State.Error(
                    when (auth.reason) {
                        ProviderAuthStatus.FailureReason.NoAccounts -> R.string.error_drive_backup_auth_error_no_google_accounts
                        ProviderAuthStatus.FailureReason.Unknown -> R.string.error_drive_backup_auth_error
                        ProviderAuthStatus.FailureReason.NoSpaceRemaining -> R.string.error_drive_backup_no_storage_space
                    }
                )
                else ->
                    if (connected.not())
                        State.Offline
                    else when (auth) {
                        is ProviderAuthStatus.Authenticating -> State.Authenticating
                        else -> State.NeedsAuthentication
                    }
            }
        Timber.d("state $state <- $auth $usingDrive $serviceStatus $connected")

        state
    }.stateIn(CoroutineScope(context), SharingStarted.Eagerly, State.None)

    companion object {
        const val KeyMigratedRootFolderIds = "keyMigratedRootFolderIds"
    }

    /**
     * Starts as null, so the first `switchChecked` call always goes through, whether it passes
     * true or false.
     */
    private var checked: Boolean? = null

    private var enableBackupsJob: Job? = null
    private var initialiseJob: Job? = null
    private var oneOffJob: Job? = null
    private var renameJob: Job? = null

    // Reports running out of storage space as an event
    init {
        // Out-of-storage service errors reach the UI only through this collector, which is why
        // `runBackupOnAuthenticated` does not emit that message itself.
        serviceStatus
            .filterIsInstance<BackupService.Status.Error>()
            .filter { it.reason == BackupService.FailureReason.NoSpaceRemaining }
            .onEach { _events.add(Event.Error(R.string.error_drive_backup_no_storage_space)) }
            .launchIn(viewModelScope)
    }

    private val _events = MutableEventFlow<Event>()
    val events: Flow<Event> = _events.flow

    /**
     * Maps each root source to a device-specific folder id, for example a root whose id string is
     * R becomes "R-" plus the device model. It is built on first use.
     */
    private val replaceRootFolders: Map<ProjectSource, GalleryId> by lazy {
        rootFolders.associateWith {
            GalleryId("${GalleryId(it).stringValue}-${deviceInfo.model()}")
        }
    }

    private val deviceFolder = BackupFolder("DeviceId-${deviceInfo.model()}", deviceInfo.name())

    /**
     * Reads the preference on every access, so a saved result counts from the next backup on.
     */
    private val migratedRootFolderIds
        get() = userPreferences.loadBool(KeyMigratedRootFolderIds, false)

    /**
     * Walks drawings by index, asking for the entry after the index it last got back, and stops
     * when `fetchDrawing` returns null. Only drawings whose current version is not yet backed up
     * are collected, and only those count toward the cap of 50. For example, if indices 0 to 9 are
     * backed up and 10 to 99 are not, the result holds indices 10 to 59.
     */
    suspend fun fetchDrawings(): List<DrawingToBackup> {
        val items = mutableListOf<DrawingToBackup>()
        var wv = fetchDrawing(0)
        val batchSize = 50
        while (wv != null && items.size < batchSize) {
            val drawingToBackup = wv.second
            if (isBackedUp(BackupFileVersion(drawingToBackup.galleryId, drawingToBackup.version)).not()) {
                items.add(drawingToBackup)
            }
            wv = fetchDrawing(wv.first + 1)
        }
        Timber.d("fetchDrawings ${items.size}")
        return items.toList()
    }

    fun isBackedUp(): suspend (BackupFileVersion) -> Boolean {
        return isBackedUp
    }

    /**
     * Puts the device folder first, then rewrites the id of the first path entry that matches a
     * root source's id to its device-specific id. The `!!` cannot fail because the index was found
     * by looking up those same keys. Paths with no root entry keep only the added device folder.
     */
    private fun insertDeviceIntoHierarchy(backup: DrawingToBackup): DrawingToBackup {
        val hierarchy = backup.hierarchy.toMutableList()
        hierarchy.add(0, deviceFolder)
        val replaceRootFolderIds = replaceRootFolders.mapKeys { GalleryId(it.key).stringValue }
        val index = hierarchy.indexOfFirst { it.id in replaceRootFolderIds.keys }
        if (index >= 0) {
            val rootFolder = hierarchy[index]
            hierarchy[index] = rootFolder.copy(id = replaceRootFolderIds[rootFolder.id]!!.stringValue)
        }
        return backup.copy(hierarchy = hierarchy)
    }

    /**
     * Runs only until a repoint succeeds. The Boolean from `repointFolders` is saved, so a false
     * result means the repoint is tried again before the next backup.
     */
    private suspend fun performMigrations() {
        if (migratedRootFolderIds.not()) {
            backupService.repointFolders(
                replaceRootFolders.map { (source, replaceFolderId) ->
                    val existingFolderId = GalleryId(source)
                    BackupService.RepointFolder(
                        oldId = existingFolderId,
                        newId = replaceFolderId,
                        childIds = filesIn(source, existingFolderId),
                        parentId = deviceFolder.id,
                    )
                },
            ).let { setMigratedRootFolderIds(it) }
        }
    }

    private suspend fun runBackup(backupItems: List<DrawingToBackup>) {
        Timber.d("runBackup ${backupItems.size}")
        // Migration must finish before the hierarchies are rewritten, because the rewritten paths
        // name the new device-specific folder ids.
        performMigrations()
        val items = backupItems.map {
            insertDeviceIntoHierarchy(it)
        }

        backupService.runBackup(items)
    }

    /**
     * Waits for a terminal state, then runs a backup if backups are enabled
     */
    private suspend fun runBackupOnAuthenticated(getBackupItemsOnAuthenticated: suspend () -> List<DrawingToBackup>) {
        // Waits for the first terminal state. The backup items are fetched only once Enabled is
        // reached, and an Offline result does nothing.
        val completionState = state.first { state -> state.isTerminalState }
        when {
            completionState is State.Enabled -> runBackup(getBackupItemsOnAuthenticated())
            // Inactive here means the drive preference is off or sign-in was cancelled. The
            // toggle's remembered value and the preference are both reset so that a later check
            // turns backups on again.
            completionState is State.Inactive -> {
                checked = false
                userPreferences.usingDrive(false)
            }
            completionState is State.Error -> {
                if (completionState.msgResId != R.string.error_drive_backup_no_storage_space) {
                    _events.add(Event.Error(completionState.msgResId))
                }
            }
        }
    }

    private fun setMigratedRootFolderIds(boolean: Boolean) {
        userPreferences.saveBool(KeyMigratedRootFolderIds, boolean)
    }

    /**
     * A newer one-off backup cancels a pending one, so only the latest drawing waiting for
     * authentication gets backed up.
     */
    fun backupDrawing(backup: DrawingToBackup) {
        Timber.d("backupDrawing ${backup.galleryId.stringValue}")
        if (userPreferences.usingDrive()) {
            oneOffJob?.cancel()
            oneOffJob = viewModelScope.launch {
                runBackupOnAuthenticated { listOf(backup) }
            }
        }
    }

    /**
     * Drawing and folder renames share `renameJob`, so any rename cancels one still in progress,
     * even of the other kind. The last argument tells the service whether the id is a folder.
     */
    fun backupDrawingNameChanged(id: GalleryId, name: String) {
        if (userPreferences.usingDrive()) {
            renameJob?.cancel()
            renameJob = viewModelScope.launch {
                backupService.backupNameChange(id, name, false)
            }
        }
    }

    fun backupFolderNameChanged(id: GalleryId, name: String) {
        if (userPreferences.usingDrive()) {
            renameJob?.cancel()
            renameJob = viewModelScope.launch {
                backupService.backupNameChange(id, name, true)
            }
        }
    }

    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }

    /**
     * Does a silent sign-in on start and then backs up one batch from `fetchDrawings` once the
     * state allows it. A repeated call replaces the earlier job.
     */
    fun initialise() {
        Timber.d("initialise")
        if (userPreferences.usingDrive()) {
            initialiseJob?.cancel()
            initialiseJob = viewModelScope.launch {
                backupService.silentSignIn()
                runBackupOnAuthenticated { fetchDrawings() }
            }
        }
    }

    /**
     * This job is not tracked, so `switchChecked(false)` does not cancel it. The worker is queued
     * only if the first terminal state is Enabled.
     */
    fun scheduleBackupWorker() {
        Timber.d("scheduleBackupWorker")
        viewModelScope.launch {
            val completionState = state.first { state -> state.isTerminalState }
            Timber.d("completionState $completionState")
            if (completionState is State.Enabled) {
                backupWorker.queue()
            }
        }
    }

    fun switchChecked(isChecked: Boolean) {
        Timber.d("$isChecked (was $checked)")

        // A repeated call with the same value does nothing, so re-delivered toggle events do not
        // restart sign-in.
        if (checked != isChecked) {
            checked = isChecked
            userPreferences.usingDrive(isChecked)

            // Any earlier enable attempt is cancelled whichever way the toggle goes.
            enableBackupsJob?.cancel()
            if (isChecked) {
                enableBackupsJob = viewModelScope.launch {
                    backupService.signIn()
                    runBackupOnAuthenticated { fetchDrawings() }
                }
            } else {
                // Signs out only when the drive gallery is not also using the account. The
                // sign-out runs in an untracked job so that the cancellations below do not stop
                // it.
                if (userPreferences.usingDriveGallery().not()) {
                    viewModelScope.launch {
                        backupService.signOut()
                    }
                }
                initialiseJob?.cancel()
                initialiseJob = null
                oneOffJob?.cancel()
                oneOffJob = null
                renameJob?.cancel()
                renameJob = null
            }
        }
    }

    /**
     * Stops the worker straight away, without waiting for any state.
     */
    fun unscheduleBackupWorker() {
        Timber.d("unscheduleBackupWorker")
        backupWorker.stop()
    }
}
