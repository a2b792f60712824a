/*
 * Supplies the MutableStateFlow that AppModule.INSTANCE returns for the Bytebot binding. The
 * factory takes no inputs and is shared through its holder.
 */
package com.dalvavel.concepts.di;

import kotlinx.coroutines.flow.MutableStateFlow;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideBytebotFlowFactory implements Provider {
  @Override
  public MutableStateFlow get() {
    // The flow is raw-typed here, so its element type is not checked at this point.
    return provideBytebotFlow();
  }

  public static AppModule_ProvideBytebotFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableStateFlow provideBytebotFlow() {
    MutableStateFlow flow = AppModule.INSTANCE.provideBytebotFlow();
    // A null flow raises NullPointerException.
    Preconditions.checkNotNull(flow);
    return flow;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideBytebotFlowFactory INSTANCE = new AppModule_ProvideBytebotFlowFactory();

    private InstanceHolder() {}
  }
}
