/*
 * Guards calls into native objects and tags them for crash reports. callNative rejects an object
 * whose isValid is false, stores a short call-site trace from getBacktrace as Bugsnag metadata,
 * runs the call, and then clears that metadata.
 */
package com.dalvavel.concepts.core

import com.bugsnag.android.Bugsnag

fun <T: NativeObject, R> callNative(obj: T, method: (T) -> R): R {
    // AssertionError is an Error, not an Exception, so catch (e: Exception) blocks do not absorb
    // it.
    if (!obj.isValid) {
        throw AssertionError("Method called on invalid native object")
    }

    val backtrace = getBacktrace()
    // Keys run from nativecalltrace_0 up to nativecalltrace_3 in section Crash; they are set
    // before the call so that a report raised during it carries them.
    backtrace.forEachIndexed { index, it ->
        Bugsnag.addMetadata(NATIVECALL_BUGSNAG_SECTION, "${NATIVECALL_BUGSNAG_NAME}_${index}", it)
    }
    try {
        return method(obj)
    }
    finally {
        // Runs in finally, so the keys are removed even when method throws.
        backtrace.forEachIndexed { index, it ->
            Bugsnag.clearMetadata(NATIVECALL_BUGSNAG_SECTION, "${NATIVECALL_BUGSNAG_NAME}_${index}")
        }
    }
}

/**
 * The same call with the object as receiver, as the Kotlin wrappers write it: callNative { it.fooImpl() }.
 */
@JvmName("callNativeOn")
fun <T: NativeObject, R> T.callNative(method: (T) -> R): R = callNative(this, method)

fun getBacktrace(): Array<String> {
    val stacktrace = Throwable().stackTrace

    var backtrace: Array<String> = arrayOf()

    // Frames from NativeObject files, and the single frame right after them, are skipped
    var ignoreMode = false
    // Frames come innermost first, so getBacktrace's own frame and then callNative's are met
    // before any caller.
    for (frame in stacktrace) {
        val fileName = frame.fileName ?: continue
        val lineNumber = frame.lineNumber
        // Frames with no file name or a negative line are skipped before the NativeObject check,
        // so they neither start nor end a skip.
        if (lineNumber < 0) {
            continue
        }
        if (fileName.contains(NATIVECALL_IGNORE_FILENAME)) {
            ignoreMode = true
            continue
        }
        // For example, frames getBacktrace and callNative from NativeObject.kt, then A.kt:10, then
        // B.kt:20, drop A.kt:10 and make B.kt:20 the first entry.
        if (ignoreMode) {
            ignoreMode = false
            continue
        }
        backtrace = backtrace.plus("${frame.fileName}:${frame.lineNumber}")
        if (backtrace.size == NATIVECALL_MAX_BACKTRACE_SIZE) {
            break
        }
    }
    return backtrace
}

const val NATIVECALL_BUGSNAG_SECTION = "Crash"
const val NATIVECALL_IGNORE_FILENAME = "NativeObject"
const val NATIVECALL_BUGSNAG_NAME = "nativecalltrace"
const val NATIVECALL_MAX_BACKTRACE_SIZE = 4
