package com.dalvavel.concepts.di;

import unnamed.MutableStateSource;
import unnamed.ProviderChecks;
import unnamed.Provider2;
import unnamed.ReadOnlyStateFlow;

/**
 * Turns whatever MutableStateSource mutableStateFlowProvider yields into a ReadOnlyStateFlow
 * through AppModule.INSTANCE.
 */
public final class AppModule_ProvideBytebotStateFlowFactory implements Provider2 {
  private final Provider2 mutableStateFlowProvider;

  private AppModule_ProvideBytebotStateFlowFactory(
      Provider2 mutableStateFlowProvider) {
    this.mutableStateFlowProvider = mutableStateFlowProvider;
  }

  @Override
  public ReadOnlyStateFlow get() {
    // The provider must return a MutableStateSource, or this cast throws ClassCastException.
    return provideBytebotStateFlow((MutableStateSource) mutableStateFlowProvider.get());
  }

  public static AppModule_ProvideBytebotStateFlowFactory create(
      Provider2 mutableStateFlowProvider) {
    return new AppModule_ProvideBytebotStateFlowFactory(mutableStateFlowProvider);
  }

  public static ReadOnlyStateFlow provideBytebotStateFlow(MutableStateSource mutableStateFlow) {
    ReadOnlyStateFlow stateFlow = AppModule.INSTANCE.provideBytebotStateFlow(mutableStateFlow);
    ProviderChecks.checkNotNull(stateFlow);
    return stateFlow;
  }
}
