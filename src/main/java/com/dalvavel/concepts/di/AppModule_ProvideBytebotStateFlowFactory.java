/*
 * Turns a MutableStateFlow, read from its provider, into a StateFlow by passing it to
 * AppModule.INSTANCE. get() and the static provideBytebotStateFlow share that one path.
 */
package com.dalvavel.concepts.di;

import kotlinx.coroutines.flow.MutableStateFlow;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.flow.StateFlow;

public final class AppModule_ProvideBytebotStateFlowFactory implements Provider {
  private final Provider mutableStateFlowProvider;

  private AppModule_ProvideBytebotStateFlowFactory(
      Provider mutableStateFlowProvider) {
    this.mutableStateFlowProvider = mutableStateFlowProvider;
  }

  @Override
  public StateFlow get() {
    // This factory does not cache the flow. Whether the StateFlow follows the same state as a
    // MutableStateFlow handed out elsewhere depends on the provider returning the same object each
    // time.
    return provideBytebotStateFlow((MutableStateFlow) mutableStateFlowProvider.get());
  }

  public static AppModule_ProvideBytebotStateFlowFactory create(
      Provider mutableStateFlowProvider) {
    return new AppModule_ProvideBytebotStateFlowFactory(mutableStateFlowProvider);
  }

  public static StateFlow provideBytebotStateFlow(MutableStateFlow mutableStateFlow) {
    StateFlow stateFlow = AppModule.INSTANCE.provideBytebotStateFlow(mutableStateFlow);
    // NullPointerException is thrown if the module returns null.
    Preconditions.checkNotNull(stateFlow);
    return stateFlow;
  }
}
