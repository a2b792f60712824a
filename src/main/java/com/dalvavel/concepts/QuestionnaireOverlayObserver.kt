package com.dalvavel.concepts

import com.dalvavel.concepts.dialog.QuestionnaireOverlay

/**
 * Responsible for observing Questionnaire overlay events.
 *
 * @param overlay the [QuestionnaireOverlay] to observe events for
 * @param fragment the fragment instance to collect [overlay] events for
 */
private suspend fun observeQuestionnaireOverlay(
  overlay: QuestionnaireOverlay,
  fragment: CanvasFragment
) = overlay.overlayEvents.collect(QuestionnaireEventCollector(fragment, overlay))
