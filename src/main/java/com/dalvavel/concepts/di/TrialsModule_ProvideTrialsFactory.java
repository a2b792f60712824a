/*
 * Builds a Trials object on demand: get() pulls a ReengagementStateModel and a ReverseTrial from
 * the two providers given to create(), casts them, and passes them to
 * TrialsModule.INSTANCE.provideTrials, whose result goes through NullChecks before being returned.
 * Nothing is cached here, so each get() asks both providers and the module again.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.store.Trials;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class TrialsModule_ProvideTrialsFactory implements Provider {

  private final Provider reengagementStateModelProvider;

  private final Provider reverseTrialProvider;

  private TrialsModule_ProvideTrialsFactory(Provider reengagementStateModelProvider,
      Provider reverseTrialProvider) {
    this.reengagementStateModelProvider = reengagementStateModelProvider;
    this.reverseTrialProvider = reverseTrialProvider;
  }

  public static TrialsModule_ProvideTrialsFactory create(
      Provider reengagementStateModelProvider,
      Provider reverseTrialProvider) {
    return new TrialsModule_ProvideTrialsFactory(reengagementStateModelProvider, reverseTrialProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly, with no factory instance;
   * get() also routes through here, so the null check applies on both paths.
   */
  public static Trials provideTrials(ReengagementStateModel reengagementStateModel,
      ReverseTrial reverseTrial) {
    Trials trials = TrialsModule.INSTANCE.provideTrials(reengagementStateModel, reverseTrial);
    Preconditions.checkNotNull(trials);
    return trials;
  }

  @Override
  public Trials get() {
    return provideTrials((ReengagementStateModel) reengagementStateModelProvider.get(), (ReverseTrial) reverseTrialProvider.get());
  }
}
