/*
 * Each screen emitted by the app view model's flow updates two MainActivity objects in turn: the
 * screen's name goes into the process state summary, then the drag-and-drop controller is switched
 * to match.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Records the current screen in the process state summary and turns drag and drop on for the
 * gallery and canvas, off for onboarding or no screen. */
internal class ScreenCollector(private val activity: MainActivity) :
	FlowCollector<AppViewModel.Screen?> {
	
	override suspend fun emit(value: AppViewModel.Screen?) {
		// A null screen is recorded as "none", and when the drag-drop controller is null the
		// setEnabled call is skipped.
		activity.processStateSummary.screen(value?.name ?: "none")
		when (value) {
			null, AppViewModel.Screen.Onboarding -> activity.dragDropController?.setEnabled(false)
			AppViewModel.Screen.Gallery,
			AppViewModel.Screen.Canvas -> activity.dragDropController?.setEnabled(true)
		}
	}
}
