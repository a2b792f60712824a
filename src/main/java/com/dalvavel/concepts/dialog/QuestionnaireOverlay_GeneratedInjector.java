package com.dalvavel.concepts.dialog;

/**
 * Entry point through which the component fills the injected fields of a QuestionnaireOverlay.
 */
public interface QuestionnaireOverlay_GeneratedInjector {
  void injectQuestionnaireOverlay(QuestionnaireOverlay questionnaireOverlay);
}
