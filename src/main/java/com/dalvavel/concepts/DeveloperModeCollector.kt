/*
 * Turns the header bar's developer mode on whenever the developer element currently reports a
 * non-null state. The emitted value is not read; it only triggers this re-check.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.core.ui.GalleryDeveloperElementState
import kotlinx.coroutines.flow.FlowCollector

class DeveloperModeCollector(
    private val activity: MainActivity
) : FlowCollector<GalleryDeveloperElementState?> {
    override suspend fun emit(developerSetting: GalleryDeveloperElementState?) {
        activity.headerBar.enableDMode(activity.developerElement.state() != null)
    }
}
