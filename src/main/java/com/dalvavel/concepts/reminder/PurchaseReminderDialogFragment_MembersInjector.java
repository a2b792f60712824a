/*
 * Fills the store and upgrades fields of a PurchaseReminderDialogFragment from two
 * DependencyProvider instances held since create. injectMembers asks each provider for a value on
 * every call, casts it to Store or Upgrades and assigns it through the static setters. Other code
 * can use those same setters to set a single field directly.
 */
package com.dalvavel.concepts.reminder;

import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.Upgrades;

import dagger.internal.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseReminderDialogFragment_MembersInjector implements MembersInjector {
  private final Provider storeProvider;

  private final Provider upgradesProvider;

  private PurchaseReminderDialogFragment_MembersInjector(Provider storeProvider,
      Provider upgradesProvider) {
    this.storeProvider = storeProvider;
    this.upgradesProvider = upgradesProvider;
  }

  public static MembersInjector create(Provider storeProvider,
      Provider upgradesProvider) {
    return new PurchaseReminderDialogFragment_MembersInjector(storeProvider, upgradesProvider);
  }

  public static void injectStore(PurchaseReminderDialogFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectUpgrades(PurchaseReminderDialogFragment instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  public void injectMembers(Object instance) {
    injectMembers((PurchaseReminderDialogFragment) instance);
  }

  // Store is set before Upgrades. If the upgrades provider throws, the store field is already
  // assigned, and a wrongly typed value fails its cast with ClassCastException.
  public void injectMembers(PurchaseReminderDialogFragment instance) {
    injectStore(instance, (Store) this.storeProvider.get());
    injectUpgrades(instance, (Upgrades) this.upgradesProvider.get());
  }
}
