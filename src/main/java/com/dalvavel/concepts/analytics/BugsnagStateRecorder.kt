/*
 * Keeps app-wide usage state in one singleton and sends each value through record as a key and
 * string value, under the "State" category unless another is given. Touch and undo/redo counters
 * send only every tenth count. loadDoc must come before docLoaded; if it does not, loadTime stays
 * 0 and the reported duration is the whole uptime.
 */
package com.dalvavel.concepts.analytics

import android.os.SystemClock

import com.dalvavel.concepts.core.ToolSlotState

import com.bugsnag.android.performance.Span
import com.bugsnag.android.performance.BugsnagPerformance
import com.bugsnag.android.Bugsnag

/**
 * Tracks additional app state data.
 */
object BugsnagStateRecorder : StateRecorder {

    /**
     * Milliseconds since boot, not counting deep sleep, so durations are not affected by
     * wall-clock changes.
     */
    private val time get() = SystemClock.uptimeMillis()
    private var touchCounts = 0
    private var undoRedoCounts = 0
    private var loadTime = 0L
    private var loadDocSpan: Span? = null

    fun activeTool(state: ToolSlotState) {
        record(
            "activetooltype",
            state.tool.type.name
        )
        record(
            "activebrushid",
            state.tool.brushIdentifier.toString()
        )
    }

    fun canvasTouched() {
        touchCounts++
        if(touchCounts > 0 && touchCounts % 10 == 0)
            record("touchcount", touchCounts.toString())
    }

    fun controlsMode(controls: String, mode: String) {
        record("controlsmode", "$controls $mode")
    }

    fun docLoaded() {
        // With no earlier loadDoc there is no span to end, and only the duration is sent.
        loadDocSpan?.end()
        record("loadduration", "${time - loadTime}")
    }

    fun loadDoc() {
        loadDocSpan = BugsnagPerformance.startSpan("Load Drawing")
        loadTime = time
    }

    override suspend fun performanceSpan(name: String, block: suspend () -> Unit) {
        // use closes the span when the block returns or throws.
        BugsnagPerformance.startSpan(name).use { block() }
    }

    fun proUser(isPro: Boolean) {
        record("pro", "$isPro")
    }

    /**
     * Both calls on the delegate receive the category, key and value.
     */
    override fun record(key: String, value: String, category: String) {
        val tracker = Bugsnag.getClient()
        // Client.addMetadata stores the value and then notifies the metadata observers.
        tracker.addMetadata(category, key, value)
    }

    /**
     * Only touchcount is sent again as 0; the open load span is left as it is.
     */
    fun reset() {
        touchCounts = 0
        undoRedoCounts = 0
        loadTime = 0L
        record("touchcount", touchCounts.toString())
    }

    fun screen(name: String) {
        record("screen", name)
    }

    fun toolStateChanged(hasSelection: Boolean) {
        record("hasSelection", "$hasSelection")
    }

    fun undoRedo() {
        undoRedoCounts++
        if(undoRedoCounts > 0 && undoRedoCounts % 10 == 0)
            record("undoredocount", undoRedoCounts.toString())
    }
}
