/*
 * Supplies OverlaysViewModel by resolving Analytics, XRFeature and AccountRepository and passing
 * them to the stored OverlayModule instance, which adds the IO dispatcher and builds the model.
 * create() captures the module and the three providers. get() resolves them and delegates to the
 * static provideOverlaysViewModel, which rejects null.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.features.xr.XRFeature;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class OverlayModule_ProvideOverlaysViewModelFactory implements Provider {
  private final OverlayModule module;

  private final Provider analyticsProvider;

  private final Provider xrFeatureProvider;

  private final Provider accountRepositoryProvider;

  private OverlayModule_ProvideOverlaysViewModelFactory(OverlayModule module,
      Provider analyticsProvider, Provider xrFeatureProvider,
      Provider accountRepositoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.xrFeatureProvider = xrFeatureProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public OverlaysViewModel get() {
    // The providers are resolved in the order analytics, XR feature, account repository, and the
    // module then reorders them for the constructor. Each call builds a new view model, because
    // the module calls new every time.
    return OverlayModule_ProvideOverlaysViewModelFactory.provideOverlaysViewModel(module, (Analytics) analyticsProvider.get(), (XRFeature) xrFeatureProvider.get(), (AccountRepository) accountRepositoryProvider.get());
  }

  public static OverlayModule_ProvideOverlaysViewModelFactory create(OverlayModule module,
      Provider analyticsProvider, Provider xrFeatureProvider,
      Provider accountRepositoryProvider) {
    return new OverlayModule_ProvideOverlaysViewModelFactory(module, analyticsProvider, xrFeatureProvider, accountRepositoryProvider);
  }

  public static OverlaysViewModel provideOverlaysViewModel(OverlayModule instance,
      Analytics analytics, XRFeature xrFeature, AccountRepository accountRepository) {
    OverlaysViewModel model = instance.provideOverlaysViewModel(analytics, xrFeature, accountRepository);
    // Throws if the module returns null.
    Preconditions.checkNotNull(model);
    return model;
  }
}
