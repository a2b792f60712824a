/*
 * Supplies AppPurchases from AppModule.INSTANCE with no inputs, so one shared factory object
 * serves every caller.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppPurchases;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAppPurchasesFactory implements Provider {
  @Override
  public AppPurchases get() {
    return provideAppPurchases();
  }

  public static AppModule_ProvideAppPurchasesFactory create() {
    // Returns the holder's instance, which is created when InstanceHolder is first used. No new
    // factory is made per call.
    return InstanceHolder.INSTANCE;
  }

  public static AppPurchases provideAppPurchases() {
    AppPurchases purchases = AppModule.INSTANCE.provideAppPurchases();
    // A null result raises NullPointerException.
    Preconditions.checkNotNull(purchases);
    return purchases;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideAppPurchasesFactory INSTANCE = new AppModule_ProvideAppPurchasesFactory();

    private InstanceHolder() {}
  }
}
