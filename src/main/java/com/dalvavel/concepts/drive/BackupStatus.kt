/*
 * Lists the states sent on the status stream, first connection states and then backup-run states.
 * The data-class states compare by value, so distinctUntilChanged skips an identical repeat such
 * as the same Progress.
 */
package com.dalvavel.concepts.drive

import java.util.Date

sealed class BackupStatus {
  object Disconnected : BackupStatus()
  object Connecting : BackupStatus()
  object ConnectCancelled : BackupStatus()
  data class ConnectionFailed(val exception: Throwable) : BackupStatus()
  data class Connected(val userId: String?) : BackupStatus()

  object Started : BackupStatus()
  data class Progress(val currentFileIndex: Int, val fileCount: Int) : BackupStatus()
  data class Complete(val backupDate: Date) : BackupStatus()
  data class Failed(val error: BackupError) : BackupStatus()
}
