/*
 * Supplies a HeaderBar built by MainActivityUIModule.INSTANCE.provideHeaderBar from a Context and
 * an XRFeature, each read from its own provider when get() runs. create() wraps the two providers,
 * and get() delegates to the static provideHeaderBar with the resolved values.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.view.HeaderBar;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class MainActivityUIModule_ProvideHeaderBarFactory implements Provider {
  private final Provider contextProvider;

  private final Provider xrFeatureProvider;

  private MainActivityUIModule_ProvideHeaderBarFactory(Provider contextProvider, Provider xrFeatureProvider) {
    this.contextProvider = contextProvider;
    this.xrFeatureProvider = xrFeatureProvider;
  }

  @Override
  public HeaderBar get() {
    // The Context is resolved before the XRFeature, in argument order, and every get() repeats
    // both lookups.
    return MainActivityUIModule_ProvideHeaderBarFactory.provideHeaderBar((Context) contextProvider.get(), (XRFeature) xrFeatureProvider.get());
  }

  public static MainActivityUIModule_ProvideHeaderBarFactory create(Provider contextProvider,
      Provider xrFeatureProvider) {
    return new MainActivityUIModule_ProvideHeaderBarFactory(contextProvider, xrFeatureProvider);
  }

  public static HeaderBar provideHeaderBar(Context context, XRFeature xrFeature) {
    HeaderBar bar = MainActivityUIModule.INSTANCE.provideHeaderBar(context, xrFeature);
    // A null bar from the module throws here instead of being injected.
    Preconditions.checkNotNull(bar);
    return bar;
  }
}
