package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ui.SubscribeElement;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Provider for SubscribeElement. Each get() asks engineProvider for an Engine and reads the
 * element from it through SubscribeElementModule.
 */
public final class SubscribeElementModule_ProvideSubscribeElementFactory implements Provider2 {
  private final Provider2 engineProvider;

  private SubscribeElementModule_ProvideSubscribeElementFactory(Provider2 engineProvider) {
    this.engineProvider = engineProvider;
  }

  @Override
  public SubscribeElement get() {
    return provideSubscribeElement((Engine) engineProvider.get());
  }

  public static SubscribeElementModule_ProvideSubscribeElementFactory create(
      Provider2 engineProvider) {
    return new SubscribeElementModule_ProvideSubscribeElementFactory(engineProvider);
  }

  public static SubscribeElement provideSubscribeElement(Engine engine) {
    SubscribeElement subscribeElement = SubscribeElementModule.INSTANCE.provideSubscribeElement(engine);
    // The element is checked with Preconditions.checkNotNull before it is returned.
    Preconditions.checkNotNull(subscribeElement);
    return subscribeElement;
  }
}
