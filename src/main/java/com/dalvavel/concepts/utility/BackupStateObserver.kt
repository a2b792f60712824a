/*
 * Holds the last reported backup state and combines it with connectivity. Subscribers see
 * NoConnection while offline unless backup is disabled.
 */
package com.dalvavel.concepts.utility

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

/** Provides an observable with last backup state */
object BackupStateObserver {
    /**
     * New subscribers get the last state replayed, but the subject starts empty. Nothing is
     * emitted downstream until some notify call has run.
     */
    private val backupStateSubject: BehaviorSubject<BackupState> = BehaviorSubject.create()

    fun notifyBackedUp() =
            backupStateSubject.onNext(BackupState.BackupEnabled)

    fun notifyInProgress(drawingId: String) =
            backupStateSubject.onNext(BackupState.InProgress(drawingId))

    fun notifyUsingBackup(usingBackup: Boolean) {
        val state = if (usingBackup) BackupState.BackupEnabled else BackupState.BackupDisabled
        backupStateSubject.onNext(state)
    }


    /**
     * combineLatest waits for both sources to emit once. distinctUntilChanged drops equal repeats,
     * such as a NoConnection with the same lost time.
     */
    fun observeBackupState(): Observable<BackupState> =
            Observables.combineLatest(
                    backupStateSubject,
                    ConnectivityObserver.observeConnectivity())
                    { backupState, connectivity ->
                        if (!connectivity.available && (backupState != BackupState.BackupDisabled)) {
                            // Being offline replaces every state except BackupDisabled, InProgress
                            // included.
                            BackupState.NoConnection(connectivity.connectionLostTime)
                        } else {
                            backupState
                        }
                    }
                    .distinctUntilChanged()

}
