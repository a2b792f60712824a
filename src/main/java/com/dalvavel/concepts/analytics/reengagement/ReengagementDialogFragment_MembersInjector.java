/*
 * Fills a ReengagementDialogFragment's reengagementViewModel, store and iapResults fields from
 * three providers. injectMembers asks each provider for a value in that order and assigns it
 * through the static setters. Each setter can also be called on its own to set a single field.
 * create is a static shortcut for the constructor.
 */
package com.dalvavel.concepts.analytics.reengagement;

import com.dalvavel.concepts.store.IAPSkus;
import com.dalvavel.concepts.store.Store;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class ReengagementDialogFragment_MembersInjector implements MembersInjector<ReengagementDialogFragment> {
  private final Provider<ReengagementViewModel> reengagementViewModelProvider;

  private final Provider<Store> storeProvider;

  /**
   * Supplies the StateFlow of IAPSkus that is assigned to the fragment's iapResults field.
   */
  private final Provider<StateFlow<IAPSkus>> iapResultsProvider;

  public ReengagementDialogFragment_MembersInjector(
      Provider<ReengagementViewModel> reengagementViewModelProvider,
      Provider<Store> storeProvider, Provider<StateFlow<IAPSkus>> iapResultsProvider) {
    this.reengagementViewModelProvider = reengagementViewModelProvider;
    this.storeProvider = storeProvider;
    this.iapResultsProvider = iapResultsProvider;
  }

  public static MembersInjector<ReengagementDialogFragment> create(
      Provider<ReengagementViewModel> reengagementViewModelProvider,
      Provider<Store> storeProvider, Provider<StateFlow<IAPSkus>> iapResultsProvider) {
    return new ReengagementDialogFragment_MembersInjector(reengagementViewModelProvider, storeProvider, iapResultsProvider);
  }

  @Override
  public void injectMembers(ReengagementDialogFragment instance) {
    // get() is called again for every injection, so whether fragments share instances depends on
    // what each provider returns.
    injectReengagementViewModel(instance, reengagementViewModelProvider.get());
    injectStore(instance, storeProvider.get());
    injectIapResults(instance, iapResultsProvider.get());
  }

  public static void injectReengagementViewModel(ReengagementDialogFragment instance,
      ReengagementViewModel reengagementViewModel) {
    // This writes the field directly, so the field must be visible from this package and cannot be
    // private.
    instance.reengagementViewModel = reengagementViewModel;
  }

  public static void injectStore(ReengagementDialogFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectIapResults(ReengagementDialogFragment instance,
      StateFlow<IAPSkus> iapResults) {
    instance.iapResults = iapResults;
  }
}
