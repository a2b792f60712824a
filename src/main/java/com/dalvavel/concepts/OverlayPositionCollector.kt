/*
 * Applies each overlay position emitted for the questionnaire to that overlay's layout parameters.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controller.OverlayPositioning
import com.dalvavel.concepts.dialog.QuestionnaireOverlay
import kotlinx.coroutines.flow.FlowCollector

internal class OverlayPositionCollector(private val overlay: QuestionnaireOverlay) : FlowCollector<OverlayPositioning.OverlayPosition> {
  override suspend fun emit(position: OverlayPositioning.OverlayPosition) {
    // The position object writes its own layout parameters onto the overlay.
    position.updateLayoutParams(overlay)
  }
}
