/*
 * Supplies a StoreViewModel to the Dagger graph. get() takes an AccountRepository from the held
 * provider and passes it to StoreActivityModule.INSTANCE.provideStoreViewModel, and a null result
 * is rejected. The static create and provideStoreViewModel let callers build the factory, or call
 * the module method directly without a factory instance.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.viewmodel.StoreViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideStoreViewModelFactory implements Factory<StoreViewModel> {
  /**
   * Its value is asked for again on every get() call, so this factory keeps no result of its own.
   */
  private final Provider<AccountRepository> couponRepositoryProvider;

  public StoreActivityModule_ProvideStoreViewModelFactory(
      Provider<AccountRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public StoreViewModel get() {
    return provideStoreViewModel(couponRepositoryProvider.get());
  }

  public static StoreActivityModule_ProvideStoreViewModelFactory create(
      Provider<AccountRepository> couponRepositoryProvider) {
    return new StoreActivityModule_ProvideStoreViewModelFactory(couponRepositoryProvider);
  }

  public static StoreViewModel provideStoreViewModel(AccountRepository couponRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method and get() never hand back null.
    return Preconditions.checkNotNullFromProvides(StoreActivityModule.INSTANCE.provideStoreViewModel(couponRepository));
  }
}
