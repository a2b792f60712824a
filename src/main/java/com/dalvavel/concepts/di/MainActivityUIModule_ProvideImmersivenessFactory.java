package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.common.utility.ImmersiveBehavior;
import com.dalvavel.concepts.features.xr.XRFeature;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Supplies the ImmersiveBehavior that MainActivityUIModule picks for the given context and XR
 * feature. Both dependencies are fetched again on each get().
 */
public final class MainActivityUIModule_ProvideImmersivenessFactory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 xrFeatureProvider;

  private MainActivityUIModule_ProvideImmersivenessFactory(Provider2 contextProvider,
      Provider2 xrFeatureProvider) {
    this.contextProvider = contextProvider;
    this.xrFeatureProvider = xrFeatureProvider;
  }

  @Override
  public ImmersiveBehavior get() {
    // The provider results are cast without a check, so a provider bound to the wrong type throws
    // ClassCastException here.
    return MainActivityUIModule_ProvideImmersivenessFactory.provideImmersiveness((Context) contextProvider.get(), (XRFeature) xrFeatureProvider.get());
  }

  public static MainActivityUIModule_ProvideImmersivenessFactory create(Provider2 contextProvider,
      Provider2 xrFeatureProvider) {
    return new MainActivityUIModule_ProvideImmersivenessFactory(contextProvider, xrFeatureProvider);
  }

  /**
   * A null behavior from the module is rejected by checkNotNull.
   */
  public static ImmersiveBehavior provideImmersiveness(Context context, XRFeature xrFeature) {
    ImmersiveBehavior behavior = MainActivityUIModule.INSTANCE.provideImmersiveness(context, xrFeature);
    Preconditions.checkNotNull(behavior);
    return behavior;
  }
}
