/*
 * findAssets walks the asset tree depth-first, collecting paths into the caller's list. An entry
 * with an empty listing is taken as a file and kept only if its path contains a dot. logFatal
 * sends a throwable to Bugsnag.
 */
@file:JvmName("ApplicationServiceKt")

package com.dalvavel.concepts.core

import android.content.res.AssetManager

import com.bugsnag.android.Bugsnag

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

@Throws(IOException::class)
internal fun findAssets(assetManager: AssetManager, path: String, outAssetPaths: MutableList<String>) {
    val list = assetManager.list(path) ?: return
    if (list.isEmpty()) {
        if ('.' in path) outAssetPaths += path
    }
    else for (e in list) findAssets(assetManager, if (path.isEmpty()) e else "$path/$e", outAssetPaths)
}

internal fun logFatal(t: Throwable) { Bugsnag.notify(t.apply { printStackTrace(PrintWriter(StringWriter())) }) }
