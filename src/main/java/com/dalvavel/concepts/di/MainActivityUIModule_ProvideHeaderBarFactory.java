package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.view.HeaderBar;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Builds the HeaderBar through MainActivityUIModule from a Context and the XR feature. Both
 * providers are queried on every get(), so any reuse depends on how those providers are scoped.
 */
public final class MainActivityUIModule_ProvideHeaderBarFactory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 xrFeatureProvider;

  private MainActivityUIModule_ProvideHeaderBarFactory(Provider2 contextProvider, Provider2 xrFeatureProvider) {
    this.contextProvider = contextProvider;
    this.xrFeatureProvider = xrFeatureProvider;
  }

  @Override
  public HeaderBar get() {
    return MainActivityUIModule_ProvideHeaderBarFactory.provideHeaderBar((Context) contextProvider.get(), (XRFeature) xrFeatureProvider.get());
  }

  public static MainActivityUIModule_ProvideHeaderBarFactory create(Provider2 contextProvider,
      Provider2 xrFeatureProvider) {
    return new MainActivityUIModule_ProvideHeaderBarFactory(contextProvider, xrFeatureProvider);
  }

  /**
   * Fails fast through checkNotNull if the module returns null.
   */
  public static HeaderBar provideHeaderBar(Context context, XRFeature xrFeature) {
    HeaderBar bar = MainActivityUIModule.INSTANCE.provideHeaderBar(context, xrFeature);
    Preconditions.checkNotNull(bar);
    return bar;
  }
}
