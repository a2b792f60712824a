/*
 * Provider that builds QuestionnaireViewModel. create() binds the QuestionnaireModel provider, and
 * every get() asks it for a model and constructs a new view model through newInstance, so nothing
 * is cached and each call returns a distinct instance. newInstance can also be called directly
 * with a model.
 */
package com.dalvavel.concepts.accounts;

import com.dalvavel.concepts.accounts.viewmodel.QuestionnaireModel;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionnaireViewModel_Factory implements Provider<QuestionnaireViewModel> {
  private final Provider<QuestionnaireModel> questionnaireModelProvider;

  private QuestionnaireViewModel_Factory(
      Provider<QuestionnaireModel> questionnaireModelProvider) {
    this.questionnaireModelProvider = questionnaireModelProvider;
  }

  public static QuestionnaireViewModel_Factory create(
      Provider<QuestionnaireModel> questionnaireModelProvider) {
    return new QuestionnaireViewModel_Factory(questionnaireModelProvider);
  }

  public static QuestionnaireViewModel newInstance(QuestionnaireModel questionnaireModel) {
    return new QuestionnaireViewModel(questionnaireModel);
  }

  @Override
  public QuestionnaireViewModel get() {
    return newInstance(questionnaireModelProvider.get());
  }
}
