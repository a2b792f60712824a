/*
 * Supplies QuestionnaireModel instances for dependency injection: create() hands out one shared
 * factory, and each get() builds a new model through newInstance().
 */
package com.dalvavel.concepts.accounts.viewmodel;

import javax.inject.Provider;

public final class QuestionnaireModel_Factory implements Provider {
  @Override
  public QuestionnaireModel get() {
    return newInstance();
  }

  public static QuestionnaireModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionnaireModel newInstance() {
    return new QuestionnaireModel();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final QuestionnaireModel_Factory INSTANCE = new QuestionnaireModel_Factory();

    private InstanceHolder() {
    }
  }
}
