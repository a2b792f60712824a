/*
 * Lists why a backup failed: either no internet connection, or a generic error holding an optional
 * throwable.
 */
package com.dalvavel.concepts.drive

sealed class BackupError {
  object NoInternet : BackupError()
  data class GenericError(val exception: Throwable?) : BackupError()
}
