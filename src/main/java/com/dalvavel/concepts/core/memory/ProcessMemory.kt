package com.dalvavel.concepts.core.memory

import java.io.File
import timber.log.Timber

/**
 * Reads this process's memory footprint from `/proc/self/status`.
 *
 * [anonSwapBytes] is the anon+swap working set (`RssAnon + VmSwap`). [Usage] exposes `RssAnon` and `VmSwap`
 * separately as well as their sum.
 *
 * Non-throwing: a read failure is logged, and a missing or unparsable `RssAnon` yields `null`.
 */
class ProcessMemory(
    private val readStatus: () -> String = ::readProcSelfStatus,
) {
    fun anonSwapBytes(): Long? {
        return usage()?.anonSwapBytes
    }

    /** Distinct `RssAnon` and `VmSwap`, from one status read — or null when `RssAnon` can't be read. */
    fun usage(): Usage? {
        // A failed read becomes empty text, which has no RssAnon line, so usage() returns null.
        // Only Exception is caught; Errors propagate.
        val status = try {
            readStatus()
        } catch (throwable: Exception) {
            Timber.w(throwable, "unable to read process status")
            ""
        }
        // RssAnon is required. A missing or unparsable VmSwap counts as 0 rather than discarding
        // the reading.
        val rssAnon = bytesFor(status, RSS_ANON) ?: return null
        return Usage(rssAnonBytes = rssAnon, vmSwapBytes = bytesFor(status, VM_SWAP) ?: 0L)
    }

    /** `RssAnon` and `VmSwap`, in bytes. */
    data class Usage(val rssAnonBytes: Long, val vmSwapBytes: Long) {
        /** The whole anon+swap working set. */
        val anonSwapBytes: Long get() = rssAnonBytes + vmSwapBytes
    }

    // Status values are given in kB; returns them in bytes.
    private fun bytesFor(status: String, key: String): Long? =
        status.lineSequence()
            .firstOrNull { it.startsWith("$key:") }
            ?.substringAfter(':')
            ?.trim()
            ?.substringBefore(' ')
            ?.toLongOrNull()
            ?.times(BYTES_PER_KILOBYTE)

    companion object {
        private const val RSS_ANON = "RssAnon"
        private const val VM_SWAP = "VmSwap"
        private const val BYTES_PER_KILOBYTE = 1024L

        private fun readProcSelfStatus() =
            File("/proc/self/status").readText()
    }
}
