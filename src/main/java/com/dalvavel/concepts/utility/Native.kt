package com.dalvavel.concepts.utility

import android.content.Context
import timber.log.Timber
import java.io.File

/**
 * Loads the app's native library [name] (e.g. "Core" for libCore.so) before its first use. The
 * system loader is tried first; if it cannot find the library, it is loaded by path from the app's
 * native library folder. [version] is the library build the app was made with and only goes to
 * the log.
 */
fun loadNativeLibrary(context: Context, name: String, version: String) {
    Timber.i("Loading native library $name $version")
    try {
        System.loadLibrary(name)
    } catch (e: UnsatisfiedLinkError) {
        val file = File(context.applicationInfo.nativeLibraryDir, System.mapLibraryName(name))
        if (!file.exists()) {
            throw e
        }
        System.load(file.absolutePath)
    }
}
