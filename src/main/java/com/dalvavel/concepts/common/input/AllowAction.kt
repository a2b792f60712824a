/*
 * Throttles a repeated action using one recorded time and item index, which together decide
 * whether a new attempt still falls inside the denial window.
 */
package com.dalvavel.concepts.common.input

import android.os.SystemClock
import timber.log.Timber

// Blocks repeating an action for denyWithMs milliseconds.

// after completing the action call  'stampTime',
// before starting the action call 'allowAction' to check if the action should be allowed.(it returns true if the elapsed time > denyWithMs)
// If the action should be allowed immediately, call 'clear'
// Alternatively, call 'allowAction' (or 'stampTime') with an int itemIndex value, the action gets allowed
// immediately for another itemIndex.
class AllowAction(
    private val denyWithMs: Long
) {
    private var stampTime: Long = 0
    private val singleId = 100001
    /**
     * Starts at -1, so a fresh instance allows every index, singleId included.
     */
    private var itemIndex = -1

    fun allowAction(
        itemIndex: Int = singleId,
        time: Long = SystemClock.uptimeMillis()
    ) : Boolean {
        Timber.d("allowAction: ${this.itemIndex} vs $itemIndex, ${time - stampTime}ms")
        // With denyWithMs 500 and a stamp at 1000 for item 3, a call at 1400 for item 3 is denied
        // (400 is not over 500), while one at 1600 is allowed; item 4 is allowed at any time.
        return itemIndex != this.itemIndex || time - stampTime > denyWithMs
    }

    fun stampTime(
        itemIndex: Int = singleId,
        time: Long = SystemClock.uptimeMillis()
    ) {
        this.stampTime = time
        this.itemIndex = itemIndex
    }

    fun clear() {
        // This also resets the index to singleId, so later default calls pass once uptime exceeds
        // denyWithMs.
        stampTime(time = 0)
    }
}
