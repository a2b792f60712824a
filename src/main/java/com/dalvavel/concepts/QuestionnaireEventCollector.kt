/*
 * Reacts to questionnaire overlay events on the canvas fragment, closing the questionnaire overlay
 * in both cases.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.accounts.QuestionnaireViewModel
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.dialog.QuestionnaireOverlay
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.view.Autohide
import kotlinx.coroutines.flow.FlowCollector

class QuestionnaireEventCollector(private val fragment: CanvasFragment, private val overlay: QuestionnaireOverlay) :
  FlowCollector<QuestionnaireViewModel.Event> {
  override suspend fun emit(event: QuestionnaireViewModel.Event) = when (event) {
    is QuestionnaireViewModel.Event.Submitted -> {
      fragment.analytics.logEvent(AnalyticsEvent.QUESTIONNAIRE_STANDALONE_SUBMIT)
      fragment.accountsRepository.submitQuestionnaire(event.responses)
      fragment.overlaysViewModel.close(Overlay.Questionnaire)
      // Long autohide keeps the thank-you message up longer than the short setting.
      fragment.notificationsViewModel.showNotificationMsg(
        fragment.requireContext().getString(R.string.questionnaire_thanks),
        Autohide.Long
      )
      overlay.overlayEventConsumed(event)
    }
    is QuestionnaireViewModel.Event.Dismissed -> {
      fragment.overlaysViewModel.close(Overlay.Questionnaire)
      overlay.overlayEventConsumed(event)
    }
  }.let { }
}
