/*
 * Supplies the ImmersiveBehavior that MainActivityUIModule.INSTANCE.provideImmersiveness returns
 * for a given Context and XRFeature. create() stores the two providers, and every get() resolves
 * them and passes them to the static provideImmersiveness, which checks the result for null before
 * returning it.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.common.utility.ImmersiveBehavior;
import com.dalvavel.concepts.features.xr.XRFeature;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class MainActivityUIModule_ProvideImmersivenessFactory implements Provider {
  private final Provider contextProvider;

  private final Provider xrFeatureProvider;

  private MainActivityUIModule_ProvideImmersivenessFactory(Provider contextProvider,
      Provider xrFeatureProvider) {
    this.contextProvider = contextProvider;
    this.xrFeatureProvider = xrFeatureProvider;
  }

  @Override
  public ImmersiveBehavior get() {
    // The providers are raw, so these casts are unchecked at compile time; a provider that yields
    // another type fails here with a ClassCastException.
    return MainActivityUIModule_ProvideImmersivenessFactory.provideImmersiveness((Context) contextProvider.get(), (XRFeature) xrFeatureProvider.get());
  }

  public static MainActivityUIModule_ProvideImmersivenessFactory create(Provider contextProvider,
      Provider xrFeatureProvider) {
    return new MainActivityUIModule_ProvideImmersivenessFactory(contextProvider, xrFeatureProvider);
  }

  public static ImmersiveBehavior provideImmersiveness(Context context, XRFeature xrFeature) {
    ImmersiveBehavior behavior = MainActivityUIModule.INSTANCE.provideImmersiveness(context, xrFeature);
    Preconditions.checkNotNull(behavior);
    return behavior;
  }
}
