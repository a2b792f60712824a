package com.dalvavel.concepts.core

import android.content.res.AssetManager
import com.bugsnag.android.Bugsnag
import java.io.PrintWriter
import java.io.StringWriter

/** Adds file paths for all files contained in [assetManager], below [path], to [outAssetPaths]. */
internal fun findAssets(assetManager: AssetManager, path: String, outAssetPaths: MutableList<String>) {
    val assetList = assetManager.list(path)

    if (assetList == null) {
        return
    } else if (assetList.isEmpty()) {
        // An empty listing is either a file or an empty folder. Only names containing a dot are
        // kept, so "a/b.png" is added and an empty "icons" is not.
        if (path.contains('.')) {
            outAssetPaths.add(path)
        }
    } else {
        assetList.forEach { asset ->
            val rootPrefix = if (path.isEmpty()) "" else "/"
            findAssets(assetManager, path + rootPrefix + asset, outAssetPaths)
        }
    }
}

/**
 * Reports a fatal condition to Bugsnag.
 */
internal fun logFatal(t: Throwable) {
    val stringWriter = StringWriter()
    t.printStackTrace(PrintWriter(stringWriter))
    Bugsnag.notify(t)
}
