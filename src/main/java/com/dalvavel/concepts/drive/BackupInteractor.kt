/*
 * Holds the current backup status and shares it with any number of observers.
 */
package com.dalvavel.concepts.drive

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class BackupInteractor : BackupObserver {

  private val backupStatusSubject = BehaviorSubject.create<BackupStatus>()

  override fun observeBackupStatus(): Observable<BackupStatus> {
    // The BehaviorSubject replays the latest status to new subscribers. hide keeps callers from
    // pushing values, and distinctUntilChanged drops a status equal to the previous one.
    return backupStatusSubject.hide().distinctUntilChanged()
  }

  fun updateBackupStatus(status: BackupStatus) {
    backupStatusSubject.onNext(status)
  }
}
