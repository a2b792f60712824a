/*
 * Handles the save-text picker's result by encoding MainActivity's pending text as UTF-8 and
 * writing it to the chosen URI.
 */
package com.dalvavel.concepts

import android.net.Uri
import timber.log.Timber

/** Writes the pending text to the document chosen in the save-text picker, then clears the
 * pending text whatever happened. */
internal fun onSaveTextResult(activity: MainActivity, uri: Uri) {
	try {
		activity.contentResolver.openOutputStream(uri)?.use { stream ->
			val bytes = activity.pendingTextToSave?.toByteArray(Charsets.UTF_8)
				?: return@use
			stream.write(bytes)
		}
	} catch (exception: Exception) {
		Timber.e(exception)
	} finally {
		// Runs after errors too, so the next save starts clean.
		activity.pendingTextToSave = null
	}
}
