/*
 * Records each power-save mode change, as the text "true" or "false" under the same key, in both
 * the support log and the Bugsnag state recorder.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

class PowerSaveModeCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.userSupport.log("power_save_mode", value.toString())
        activity.bugsnagStateRecorder.record("power_save_mode", value.toString())
    }
}
