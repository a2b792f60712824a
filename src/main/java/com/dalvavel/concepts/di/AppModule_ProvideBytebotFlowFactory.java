package com.dalvavel.concepts.di;

import unnamed.MutableStateSource;
import unnamed.ProviderChecks;
import unnamed.Provider2;

/**
 * This class has no dependencies, so one shared factory instance is used. Whether callers share
 * one MutableStateSource depends on AppModule, because each get() calls it again.
 */
public final class AppModule_ProvideBytebotFlowFactory implements Provider2 {
  @Override
  public MutableStateSource get() {
    return provideBytebotFlow();
  }

  public static AppModule_ProvideBytebotFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableStateSource provideBytebotFlow() {
    MutableStateSource flow = AppModule.INSTANCE.provideBytebotFlow();
    ProviderChecks.checkNotNull(flow);
    return flow;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideBytebotFlowFactory INSTANCE = new AppModule_ProvideBytebotFlowFactory();

    private InstanceHolder() {}
  }
}
