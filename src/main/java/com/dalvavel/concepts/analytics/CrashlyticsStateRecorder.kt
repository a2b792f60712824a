/*
 * Records app state as Crashlytics custom keys, so a crash report shows the last screen, tool,
 * interaction mode, dialog, layer count and usage counters. One shared object holds the load start
 * time and the touch and undo/redo counters. loadDoc must run before docLoaded for loadduration to
 * be meaningful. reset clears all three and writes touchcount back as 0.
 */
package com.dalvavel.concepts.analytics

import android.os.SystemClock

import com.crashlytics.android.Crashlytics
import com.dalvavel.concepts.controls.ControlsMode
import com.dalvavel.concepts.core.Dialog
import com.dalvavel.concepts.core.FingerAction
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.ToolSlotState
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning

object CrashlyticsStateRecorder : StateRecorder {

    /**
     * Uptime in milliseconds stored by loadDoc; docLoaded subtracts it, so calling docLoaded after
     * reset without loadDoc records the whole uptime.
     */
    private var loadTime: Long = 0
    private var touchCounts = 0
    private var undoRedoCounts = 0

    fun reset() {
        touchCounts = 0
        undoRedoCounts = 0
        loadTime = 0
        record("touchcount", "0")
    }

    fun fingerAction(fingerAction: FingerAction) {
        record("fingerAction", fingerAction.name)
    }

    fun screen(screenName: String) {
        record("screen", screenName)
    }

    fun activeTool(toolSlotState: ToolSlotState) {
        record("activetooltype", toolSlotState.tool.name)
        record("activebrushid", toolSlotState.brushIdentifier.toString())
    }

    fun docLoaded() {
        record("loadduration", (time() - loadTime).toString())
    }

    fun loadDoc() {
        loadTime = time()
    }

    fun interactionModeChanged(interactionMode: InteractionMode) {
        record("interactionmode", interactionMode.name)
    }

    fun toolStateChanged(hasSelection: Boolean) {
        record("hasSelection", hasSelection.toString())
    }

    fun proUser(pro: Boolean) {
        record("pro", pro.toString())
    }

    fun dialogTriggered(dialog: Dialog) {
        record("lastdialog", dialog.name)
    }

    fun canvasTouched() {
        touchCounts++
        if (touchCounts > 0 && touchCounts % 10 == 0) {
            record("touchcount", touchCounts.toString())
        }
    }

    fun layersCount(layersCount: Int) {
        record("numoflayers", layersCount.toString())
    }

    fun undoRedo() {
        undoRedoCounts++
        if (undoRedoCounts > 0 && undoRedoCounts % 10 == 0) {
            record("undoredocount", undoRedoCounts.toString())
        }
    }

    fun controlsMode(mode: ControlsMode, corner: ToolWheelPositioning.Corner) {
        record("controlsmode", "${mode.name} ${corner.name}")
    }

    @Suppress("DEPRECATION")
    override fun record(key: String, value: String) {
        Crashlytics.setString(key, value)
    }

    /**
     * Uptime excludes deep sleep, so loadduration does not count time the device slept.
     */
    private fun time() = SystemClock.uptimeMillis()

}
