/*
 * Supplies a SubscribeElement by asking its provider for an Engine on each get and delegating to
 * SubscribeElementModule.INSTANCE.provideSubscribeElement. That method reads the element from the
 * engine's gallery elements. The result goes through checkNotNull, so a gallery that yields no
 * element fails with an exception at injection time.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ui.SubscribeElement;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class SubscribeElementModule_ProvideSubscribeElementFactory implements Provider {
  private final Provider engineProvider;

  private SubscribeElementModule_ProvideSubscribeElementFactory(Provider engineProvider) {
    this.engineProvider = engineProvider;
  }

  @Override
  public SubscribeElement get() {
    return provideSubscribeElement((Engine) engineProvider.get());
  }

  public static SubscribeElementModule_ProvideSubscribeElementFactory create(
      Provider engineProvider) {
    return new SubscribeElementModule_ProvideSubscribeElementFactory(engineProvider);
  }

  public static SubscribeElement provideSubscribeElement(Engine engine) {
    SubscribeElement subscribeElement = SubscribeElementModule.INSTANCE.provideSubscribeElement(engine);
    Preconditions.checkNotNull(subscribeElement);
    return subscribeElement;
  }
}
