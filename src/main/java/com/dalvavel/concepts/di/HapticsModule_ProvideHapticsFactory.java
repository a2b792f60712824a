/*
 * Wraps a Context provider so that each get() obtains a StylusHaptics from HapticsModule.INSTANCE
 * and passes it through NullChecks.checkNotNull. Nothing is cached, so each call builds a new
 * haptics object.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.haptics.StylusHaptics;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class HapticsModule_ProvideHapticsFactory implements Provider {
  private final Provider contextProvider;

  private HapticsModule_ProvideHapticsFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static HapticsModule_ProvideHapticsFactory create(Provider contextProvider) {
    return new HapticsModule_ProvideHapticsFactory(contextProvider);
  }

  public static StylusHaptics provideHaptics(Context context) {
    StylusHaptics objectTmp = HapticsModule.INSTANCE.provideHaptics(context);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public StylusHaptics get() {
    // The provider's value is cast to Context, so a provider that returns another type fails here
    // with a ClassCastException.
    return provideHaptics((Context) contextProvider.get());
  }
}
