/*
 * Opens the fragment screen that matches each dev-mode popup event: first-time setup, the
 * questionnaire, or newsletter signup in the given light mode. Each event is then marked consumed
 * on the injected event flow.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.devmode.DevModePopup
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.FlowCollector

class DevModeEventCollector(
  private val fragment: CanvasFragment,
  private val events: MutableEventFlow<DevModePopup.Event>
) : FlowCollector<DevModePopup.Event> {

  override suspend fun emit(value: DevModePopup.Event) {
    when(value) {
      is DevModePopup.Event.ShowFirstTimeSetup -> fragment.showFirstTimeSetup(fragment.createFirstTimeSetup())
      is DevModePopup.Event.ShowQuestionnaire -> fragment.showQuestionnaireOverlay()
      is DevModePopup.Event.ShowNewsletter -> fragment.showNewsletterSignup(value.lightMode)
    }
    // Reached for every branch, so no popup event remains pending after it is handled.
    events.consumed(value)
  }

}
