/*
 * Declares what a backup storage service must support: signing in, handling the sign-in result,
 * signing out, revoking access, backing up one drawing name or the whole local store, and
 * streaming BackupStatus. A single-name result arrives as a success flag paired with an optional
 * exception.
 */
package com.dalvavel.concepts.drive

import android.app.Activity
import android.content.Intent
import com.dalvavel.concepts.backup.BackupTree
import com.dalvavel.concepts.backup.DriveBackupListener
import com.dalvavel.concepts.gallery.ThumbnailLoader
import io.reactivex.Observable

interface BackupDrive {
  fun backupDrawingName(drawingId: String, drawingName: String, activity: Activity, onCompleteListener: (Pair<Boolean, Exception?>) -> Unit)

  fun backupAll(localStoragePath: String, backupTree: BackupTree, activity: Activity, thumbnailCache: ThumbnailLoader, backupListener: DriveBackupListener)

  fun signIn()

  fun signInResult(data: Intent)

  fun signOut()

  fun revokeAccess()

  fun observeBackupStatus(): Observable<BackupStatus>

}
