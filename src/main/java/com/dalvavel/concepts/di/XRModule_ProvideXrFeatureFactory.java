/*
 * Supplies an XRFeature: get() resolves a Context and UserPreferences from the providers given to
 * create() and passes them, with the XRModule held in module, to provideXrFeature, which calls the
 * module and checks the result with NullChecks. The module is an instance passed in rather than a
 * singleton, so the result depends on which XRModule object the factory was created with. Both
 * providers are queried again on every get().
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class XRModule_ProvideXrFeatureFactory implements Provider {

  private final XRModule module;

  private final Provider contextProvider;

  private final Provider userPreferencesProvider;

  private XRModule_ProvideXrFeatureFactory(XRModule module, Provider contextProvider,
      Provider userPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static XRModule_ProvideXrFeatureFactory create(XRModule module,
      Provider contextProvider, Provider userPreferencesProvider) {
    return new XRModule_ProvideXrFeatureFactory(module, contextProvider, userPreferencesProvider);
  }

  public static XRFeature provideXrFeature(XRModule xRModule, Context context,
      UserPreferences userPreferences) {
    XRFeature feature = xRModule.provideXrFeature(context, userPreferences);
    Preconditions.checkNotNull(feature);
    return feature;
  }

  @Override
  public XRFeature get() {
    return provideXrFeature(module, (Context) contextProvider.get(), (UserPreferences) userPreferencesProvider.get());
  }
}
