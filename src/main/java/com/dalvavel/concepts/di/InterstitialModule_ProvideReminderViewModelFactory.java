/*
 * Builds a PurchaseReminderViewModel from the module passed to create() plus providers for
 * upgrades, store subscription source and store content configuration. Each get() queries all
 * three and casts their values. It calls the module through the static provideReminderViewModel
 * and returns the result after NullChecks.checkNotNull; this class reuses no instance across
 * calls.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvideReminderViewModelFactory implements Provider {
  private final InterstitialModule module;

  private final Provider upgradesProvider;

  private final Provider storeSourceProvider;

  private final Provider storeContentConfigurationProvider;

  /**
   * The three providers share one declared type, so callers must keep the upgrades, storeSource,
   * storeContentConfiguration order; swapping two compiles and only fails at get() when a cast
   * does not match.
   */
  private InterstitialModule_ProvideReminderViewModelFactory(InterstitialModule module,
      Provider upgradesProvider, Provider storeSourceProvider,
      Provider storeContentConfigurationProvider) {
    this.module = module;
    this.upgradesProvider = upgradesProvider;
    this.storeSourceProvider = storeSourceProvider;
    this.storeContentConfigurationProvider = storeContentConfigurationProvider;
  }

  public static InterstitialModule_ProvideReminderViewModelFactory create(
      InterstitialModule module, Provider upgradesProvider,
      Provider storeSourceProvider,
      Provider storeContentConfigurationProvider) {
    return new InterstitialModule_ProvideReminderViewModelFactory(module, upgradesProvider, storeSourceProvider, storeContentConfigurationProvider);
  }

  public static PurchaseReminderViewModel provideReminderViewModel(InterstitialModule instance,
      Upgrades upgrades, StoreSubscriptionSource storeSource,
      StoreContentConfiguration storeConfiguration) {
    // The configuration arrives under the name storeConfiguration but is passed on unchanged as
    // the module's third argument.
    PurchaseReminderViewModel objectTmp =instance.provideReminderViewModel(upgrades, storeSource, storeConfiguration);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public PurchaseReminderViewModel get() {
    // Each call fetches all three values anew, left to right, so the view model gets whatever the
    // providers return at that moment.
    return provideReminderViewModel(module, (Upgrades) upgradesProvider.get(), (StoreSubscriptionSource) storeSourceProvider.get(), (StoreContentConfiguration) storeContentConfigurationProvider.get());
  }
}
