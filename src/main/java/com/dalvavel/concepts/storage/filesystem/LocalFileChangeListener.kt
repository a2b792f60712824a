/*
 * Watches one local folder with a platform FileObserver and turns create, delete, move, attribute
 * and close-after-write events into onFolderChanged calls. Watching starts as soon as the object
 * is built. It ends only when stop is called, which also drops the callback.
 */
package com.dalvavel.concepts.storage.filesystem

import android.os.Build
import android.os.FileObserver
import java.io.File
import timber.log.Timber

class LocalFileChangeListener(
        private val folderId: String,
        private val parentFolderId: String?,
        folderChangeListener: FolderChangeListener
) {
    private var folderChangeListener: FolderChangeListener? = folderChangeListener

    @OptIn(ExperimentalStdlibApi::class)
    private fun onEvent(event: Int, path: String?) {
        val eventTypeAsHex = event.toHexString(HexFormat.UpperCase)

        Timber.v("onEvent: $folderId - $path ($eventTypeAsHex)")

        // Masking with ALL_EVENTS ignores events that carry none of the standard event bits.
        if ((event and FileObserver.ALL_EVENTS) > 0) {
            // This is an exact match, so DELETE_SELF combined with other bits is reported as a
            // change to folderId.
            if (event == FileObserver.DELETE_SELF) {
                // The watched folder itself is gone, so its parent has changed.
                if (parentFolderId != null) {
                    // A root folder has no parent, so its own deletion is not reported.
                    folderChangeListener?.onFolderChanged(parentFolderId)
                }
            } else {
                folderChangeListener?.onFolderChanged(folderId)
            }
        }
    }

    private val eventTypes = 0
        .or(FileObserver.ATTRIB)
        .or(FileObserver.CLOSE_WRITE)
        .or(FileObserver.MOVED_TO)
        .or(FileObserver.CREATE)
        .or(FileObserver.DELETE)
        .or(FileObserver.MOVE_SELF)
        .or(FileObserver.DELETE_SELF)

    /**
     * API level Q and later take a File, while older releases need the deprecated path-string
     * constructor.
     */
    private val systemListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        object : FileObserver(File(folderId), eventTypes) {
            override fun onEvent(event: Int, path: String?) {
                this@LocalFileChangeListener.onEvent(event, path)
            }
        }
    } else {
        @Suppress("DEPRECATION")
        object : FileObserver(folderId, eventTypes) {
            override fun onEvent(event: Int, path: String?) {
                this@LocalFileChangeListener.onEvent(event, path)
            }
        }
    }.also {
        it.startWatching()
    }

    fun stop() {
        // The callback is cleared first, so an event delivered while watching stops reaches no
        // listener.
        folderChangeListener = null
        systemListener.stopWatching()
    }
}
