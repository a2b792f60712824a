/*
 * Extension-call form of GoogleDriveExceptionXKt.toGoogleDriveException, for Kotlin callers.
 */
package com.dalvavel.concepts.googledrive

/**
 * Maps a Drive failure to the app's Drive exception for it (auth, quota ...), or returns it as is.
 */
fun Throwable.toGoogleDriveException(): Throwable = GoogleDriveExceptionXKt.toGoogleDriveException(this)
