/*
 * Supplies a StoreActivity with its view model and connectivity helper through Dagger's
 * MembersInjector contract. The constructor or create keeps two providers. injectMembers asks each
 * provider for a value and passes it to a static setter, which writes straight into the activity's
 * field, so those fields must be reachable from this package.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.utility.Connectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<StoreActivityViewModel> storeActivityViewModelProvider;

  private final Provider<Connectivity> connectivityProvider;

  public StoreActivity_MembersInjector(
      Provider<StoreActivityViewModel> storeActivityViewModelProvider,
      Provider<Connectivity> connectivityProvider) {
    this.storeActivityViewModelProvider = storeActivityViewModelProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<StoreActivity> create(
      Provider<StoreActivityViewModel> storeActivityViewModelProvider,
      Provider<Connectivity> connectivityProvider) {
    return new StoreActivity_MembersInjector(storeActivityViewModelProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    // Values are fetched and assigned in this order, so if the connectivity provider throws, the
    // view model is already set while connectivity stays unset.
    injectStoreActivityViewModel(instance, storeActivityViewModelProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without building an injector.
   */
  public static void injectStoreActivityViewModel(StoreActivity instance,
      StoreActivityViewModel storeActivityViewModel) {
    instance.storeActivityViewModel = storeActivityViewModel;
  }

  public static void injectConnectivity(StoreActivity instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }
}
