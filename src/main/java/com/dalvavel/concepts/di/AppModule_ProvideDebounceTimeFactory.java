/*
 * Supplies the debounce time from AppModule.INSTANCE as a long, with the shared holder instance
 * serving every caller.
 */
package com.dalvavel.concepts.di;

import javax.inject.Provider;

public final class AppModule_ProvideDebounceTimeFactory implements Provider {
  @Override
  public Long get() {
    // The primitive long is boxed to Long to satisfy Provider. No null check is needed because a
    // primitive cannot be null.
    return provideDebounceTime();
  }

  public static AppModule_ProvideDebounceTimeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideDebounceTime() {
    return AppModule.INSTANCE.provideDebounceTime();
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideDebounceTimeFactory INSTANCE = new AppModule_ProvideDebounceTimeFactory();

    private InstanceHolder() {}
  }
}
