/*
 * Declares the app-level backup entry points, which need no Activity or storage arguments. It also
 * exposes the connection check, the status stream and a nullable last successful backup date.
 */
package com.dalvavel.concepts.drive

import io.reactivex.Observable
import java.util.Date

interface BackupHandler {
  fun backupDriveConnected(): Boolean
  fun signOutBackupDrive()
  fun initialiseBackupDrive()
  fun backupDrawingName(drawingId: String, drawingName: String, onCompleteListener: (Pair<Boolean, Exception?>) -> Unit)
  fun backupDrive(onCompleteListener: (Pair<Boolean, Exception?>) -> Unit)
  fun observeBackupStatus(): Observable<BackupStatus>

  val lastSuccessfulBackupDate: Date?
}
