/*
 * Runs an action exactly once, after every listed event has been clicked.
 */
package com.dalvavel.concepts.utility

class Latch(events: List<LatchEvent>, private val action: () -> Unit) {
    data class LatchEvent(val name: String)

    private val waitForEvents = ArrayList(events)
    private var complete = false

    fun click(event: LatchEvent) {
        // After completion the list is empty, so later clicks return at once.
        if (waitForEvents.isEmpty()) return

        // remove drops a single occurrence, so an event listed twice needs two clicks.
        waitForEvents.remove(event)
        if (waitForEvents.isEmpty() && !complete) {
            complete = true
            action.invoke()
        }
    }
}
