/*
 * Gives read-only access to the backup status stream, which BackupInteractor implements.
 */
package com.dalvavel.concepts.drive

import io.reactivex.Observable

interface BackupObserver {

  fun observeBackupStatus(): Observable<BackupStatus>

}
