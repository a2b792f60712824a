/*
 * Turns a backup service's status and events into UI-facing state and notifications, and starts
 * backups of gallery drawings. Service status is combined with network availability into
 * backupStatus, which an init-time collector watches to track whether a backup is running and to
 * release a queued batch once the service reports Active. Batches are built by walking the
 * repository index by index, keeping up to 50 drawings whose version is not yet logged as backed
 * up, and each drawing's folder path is prefixed with a device folder. Background backups are left
 * to WorkManager, scheduled and cancelled under one unique work name.
 */
package com.dalvavel.concepts.gallery.backup

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dalvavel.concepts.backup.BackupDeviceInfo
import com.dalvavel.concepts.backup.BackupFileVersion
import com.dalvavel.concepts.backup.BackupLog
import com.dalvavel.concepts.backup.BackupService
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.Connectivity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Singleton
class BackupViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val galleryRepository: GalleryRepository,
    private val backupLog: BackupLog,
    private val connectivity: Flow<Connectivity.ConnectionAvailability>,
    private val deviceInfo: BackupDeviceInfo,
    private val userPreferences: UserPreferences,
    private val backupService: BackupService,
    private val backupBackgroundPollDuration: Duration = Duration.ofHours(4)
) : ViewModel() {

    /**
     * Lazy, so the same combined flow is built once on first access, which happens in init;
     * without a network, every service status except Disabled is reported as a no-connection
     * error.
     */
    val backupStatus: Flow<BackupStatus> by lazy {
        backupService.backupStatusFlow().combine(connectivity) { backupState, availability ->
            if (availability.available) backupState.mapBackupServiceState()
            else when (backupState) {
                BackupService.Status.Disabled -> backupState.mapBackupServiceState()
                else -> BackupStatus.Error(R.string.no_network_connection) }
        }
    }

    /**
     * Set from the status flow and also set eagerly by the backup calls, so a second call made
     * before the service reports progress is skipped.
     */
    private var backingUp = false
    /**
     * Set by startBackup or by enabling backup; consumed by the collector below the first time
     * status becomes Active.
     */
    private var queuedBackup = false

    init {
        Timber.i("${javaClass.simpleName} instance created")

        viewModelScope.launchWithStackTrace {
            // distinctUntilChanged stops a repeated equal Active status from firing another batch
            // while the queued flag is being handled.
            backupStatus.distinctUntilChanged().collect {backupStatus ->
                backingUp = backupStatus is BackupStatus.InProgress
                if (queuedBackup && backupStatus is BackupStatus.Active) {
                    queuedBackup = false
                    backupBatch()
                }
            }
        }
    }

    sealed class BackupStatus {
        data object Initialising: BackupStatus()
        data class InProgress(val drawingId: GalleryId): BackupStatus()
        data class Complete(val dateCompleted: Date): BackupStatus()
        data class Active(val lastDateCompleted: Date?) : BackupStatus()
        data object Disabled: BackupStatus()
        data class Error(val errorResId: Int): BackupStatus()
    }

    /**
     * A new mapped flow is built on every read; backupEventConsumed clears the shared event holder
     * so the same event is not shown again.
     */
    val backupEvents: Flow<BackupEvent.Notification>
        get() = backupService.backupEventFlow().flow.map { backupEvent ->
            when(backupEvent) {
                BackupService.Event.AuthenticationError -> {
                    BackupEvent.Notification(R.string.error_drive_backup_auth_error)
                }
                BackupService.Event.NoSpaceRemaining -> {
                    BackupEvent.Notification(R.string.error_drive_backup_no_storage_space)
                }
            }
        }

    sealed class BackupEvent {
        data class Notification(val message: Int): BackupEvent()
    }

    fun backupEventConsumed() { backupService.backupEventFlow().clear() }

    fun startBackup() {

        userPreferences.usingDrive().also {
            Timber.d("runBackup (usingDrive $it)")

            // The service is initialised rather than backing up directly; the batch runs later
            // from the status collector once the service reaches Active.
            if (it && !backingUp) {
                backupService.initialiseBackup()
                queuedBackup = true
            }
        }
    }

    private val backupUniqueName = "BackupWorker"

    /**
     * Does nothing unless the service is connected; KEEP leaves an already scheduled worker and
     * its timing in place instead of replacing it.
     */
    fun scheduleBackupWorker() {
        Timber.d("appBackgrounded")
        if (backupService.backupConnected()) {
            Timber.d("starting worker")
            // Runs every backupBackgroundPollDuration, four hours by default, and only while
            // charging on an unmetered network.
            val workRequest = PeriodicWorkRequest.Builder(BackupWorker::class.java, backupBackgroundPollDuration)
                .setInitialDelay(0, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder()
                    .setRequiresCharging(true)
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .build())
                .build()

            WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
                backupUniqueName,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }
    }

    fun unscheduleBackupWorker() {
        Timber.d("appForegrounded")
        // Uses the same unique name as scheduleBackupWorker, so it cancels that periodic request.
        WorkManager.getInstance(appContext).cancelUniqueWork(backupUniqueName)
    }

    @VisibleForTesting
    val notBackedUp = mutableListOf<DrawingToBackup>()

    /**
     * Returns early when disconnected or already backing up; backingUp is reset only by a later
     * status that is not InProgress.
     */
    suspend fun backupBatch() {
        Timber.d("backupBatch (connected ${backupService.backupConnected()}) (active $backingUp)")

        if (!backupService.backupConnected()) return

        Timber.d("backupBatch $backingUp")

        if (backingUp) return
        backingUp = true

        // The repository is asked by index and returns the index it actually used, so the walk
        // continues from that index plus one.
        buildFullBackupList {
            galleryRepository.findDrawingForBackup(it)
        }

        backupService.backup(insertDeviceIntoHierarchy(notBackedUp))
    }

    /**
     * Backs up just the one closed drawing, skipping it entirely if a backup is already under way
     * rather than queuing it.
     */
    suspend fun drawingClosed(drawingToBackup: DrawingToBackup) {
        Timber.d("drawingClosed: $drawingToBackup")

        if (backupService.backupConnected() && !backingUp) {
            backingUp = true
            backupService.backup(insertDeviceIntoHierarchy(listOf(drawingToBackup)))
        }
    }

    fun backupEnabledChanged(enabled: Boolean) {
        // Only enabling queues a batch; disabling is just passed to the service.
        if (enabled) queuedBackup = true

        backupService.backupEnabledStateChanged(enabled)
    }

    fun drawingRenamed(drawingId: GalleryId, newName: String) {
        backupService.backupDrawingNameChange(drawingId, newName)
    }

    /**
     * Refills notBackedUp in place. For example, if index 0 yields index 3, the next request is
     * index 4; once 50 drawings are kept, the next fetched result is dropped and the loop ends.
     */
    private suspend fun buildFullBackupList(
        nextDrawing: suspend (Int) -> Pair<Int, DrawingToBackup>?
    ) {
        notBackedUp.clear()

        var nextIndexResult = nextDrawing(0)

        while (nextIndexResult != null) {

            val (index, nextDrawingResult) = nextIndexResult

            // A single batch holds at most 50 drawings
            if (notBackedUp.size >= 50) break

            val backupFileVersion = BackupFileVersion(
                nextDrawingResult.galleryId,
                nextDrawingResult.version
            )

            // A drawing is kept only if its current gallery id and version pair is not already in
            // the backup log, so an edited drawing with a new version is backed up again.
            if (!backupLog.isBackedUp(backupFileVersion)) notBackedUp.add(nextDrawingResult)

            nextIndexResult = nextDrawing(index +1)
        }
    }

    /**
     * Every drawing gets the same device folder, built from the device model and name.
     */
    private fun insertDeviceIntoHierarchy(drawingsToBackup: List<DrawingToBackup>): List<DrawingToBackup> {

        // TODO consider this id, it could just be deviceInfo.name()
        val deviceFolder = BackupFolder("DeviceId-${deviceInfo.model()}", deviceInfo.name())
        return drawingsToBackup.map {
            val addedFolder = it.hierarchy.toMutableList()
            // Index 0 makes the device folder the outermost level, so a hierarchy of A, B becomes
            // device, A, B; copy returns new items with the new list.
            addedFolder.add(0, deviceFolder)
            it.copy(hierarchy = addedFolder)
        }
    }

    /**
     * Both Ready and Cancelled become Active with the last successful date, which is what lets a
     * queued batch start; None and Disabled both become Disabled.
     */
    @VisibleForTesting
    internal fun BackupService.Status.mapBackupServiceState(): BackupStatus =
        when(this) {
            is BackupService.Status.None -> BackupStatus.Disabled
            is BackupService.Status.GenericError -> BackupStatus.Error(R.string.error_drive_backup_unknown)
            is BackupService.Status.AuthenticationError -> BackupStatus.Error(R.string.error_drive_backup_auth_error)
            is BackupService.Status.BackingUpDrawing -> BackupStatus.InProgress(drawingId)
            is BackupService.Status.Cancelled -> BackupStatus.Active(lastSuccessfulDate)
            is BackupService.Status.Initialising -> BackupStatus.Initialising
            is BackupService.Status.NetworkError -> BackupStatus.Error(R.string.error_drive_backup_network)
            is BackupService.Status.NoConnection -> BackupStatus.Error(R.string.no_network_connection)
            is BackupService.Status.Ready -> BackupStatus.Active(lastSuccessfulDate)
            is BackupService.Status.NoSpaceRemaining -> BackupStatus.Error(R.string.error_drive_backup_no_storage_space)
            is BackupService.Status.Disabled -> BackupStatus.Disabled
        }
}
