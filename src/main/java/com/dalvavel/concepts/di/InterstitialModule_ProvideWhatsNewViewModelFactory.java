/*
 * Builds a WhatsNewViewModel from the module given at create() and five providers: upgrades,
 * what's-new content, connectivity, store subscription source and store content configuration.
 * Each get() queries all five and casts their values. It passes them with the module to the static
 * provideWhatsNewViewModel, which returns the module's result after NullChecks.checkNotNull. No
 * result is kept between calls.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvideWhatsNewViewModelFactory implements Provider {
  private final InterstitialModule module;

  /**
   * Five providers of one declared type are held here, and only the casts in get() bind each to
   * its real type. The field-to-argument pairing in get() must therefore stay in step with the
   * parameter order of provideWhatsNewViewModel.
   */
  private final Provider upgradesProvider;

  private final Provider whatsNewProvider;

  private final Provider connectivityProvider;

  private final Provider storeSourceProvider;

  private final Provider storeContentConfigurationProvider;

  private InterstitialModule_ProvideWhatsNewViewModelFactory(InterstitialModule module,
      Provider upgradesProvider, Provider whatsNewProvider,
      Provider connectivityProvider, Provider storeSourceProvider,
      Provider storeContentConfigurationProvider) {
    this.module = module;
    this.upgradesProvider = upgradesProvider;
    this.whatsNewProvider = whatsNewProvider;
    this.connectivityProvider = connectivityProvider;
    this.storeSourceProvider = storeSourceProvider;
    this.storeContentConfigurationProvider = storeContentConfigurationProvider;
  }

  public static InterstitialModule_ProvideWhatsNewViewModelFactory create(
      InterstitialModule module, Provider upgradesProvider,
      Provider whatsNewProvider, Provider connectivityProvider,
      Provider storeSourceProvider,
      Provider storeContentConfigurationProvider) {
    // The argument order must be upgrades, whatsNew, connectivity, storeSource,
    // storeContentConfiguration; because all share one type, a swap compiles and only fails when
    // get() casts.
    return new InterstitialModule_ProvideWhatsNewViewModelFactory(module, upgradesProvider, whatsNewProvider, connectivityProvider, storeSourceProvider, storeContentConfigurationProvider);
  }

  public static WhatsNewViewModel provideWhatsNewViewModel(InterstitialModule instance,
      Upgrades upgrades, WhatsNew whatsNew, Connectivity connectivity,
      StoreSubscriptionSource storeSource, StoreContentConfiguration storeConfiguration) {
    // The connectivity object is passed straight to the module along with the others; this class
    // neither reads nor checks it.
    WhatsNewViewModel objectTmp =instance.provideWhatsNewViewModel(upgrades, whatsNew, connectivity, storeSource, storeConfiguration);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public WhatsNewViewModel get() {
    // Arguments are evaluated left to right, so upgradesProvider is queried first; an exception
    // from any provider stops the later ones from being called.
    return provideWhatsNewViewModel(module, (Upgrades) upgradesProvider.get(), (WhatsNew) whatsNewProvider.get(), (Connectivity) connectivityProvider.get(), (StoreSubscriptionSource) storeSourceProvider.get(), (StoreContentConfiguration) storeContentConfigurationProvider.get());
  }
}
