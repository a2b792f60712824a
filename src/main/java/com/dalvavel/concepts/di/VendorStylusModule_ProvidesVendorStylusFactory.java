/*
 * Supplies VendorStylii by resolving a Context and an AppStylusManager from the providers passed
 * to create(). It hands both to VendorStylusModule.INSTANCE.providesVendorStylus, then checks the
 * result with NullChecks. Both providers are queried on every get() and no result is kept, so
 * repeated calls go through the module each time.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.stylus.AppStylusManager;
import com.dalvavel.concepts.stylus.VendorStylii;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class VendorStylusModule_ProvidesVendorStylusFactory implements Provider {

  private final Provider contextProvider;

  private final Provider appStylusManagerProvider;

  private VendorStylusModule_ProvidesVendorStylusFactory(Provider contextProvider,
      Provider appStylusManagerProvider) {
    this.contextProvider = contextProvider;
    this.appStylusManagerProvider = appStylusManagerProvider;
  }

  public static VendorStylusModule_ProvidesVendorStylusFactory create(
      Provider contextProvider, Provider appStylusManagerProvider) {
    return new VendorStylusModule_ProvidesVendorStylusFactory(contextProvider, appStylusManagerProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly and skip the providers.
   */
  public static VendorStylii providesVendorStylus(Context context,
      AppStylusManager appStylusManager) {
    VendorStylii stylii = VendorStylusModule.INSTANCE.providesVendorStylus(context, appStylusManager);
    Preconditions.checkNotNull(stylii);
    return stylii;
  }

  @Override
  public VendorStylii get() {
    return providesVendorStylus((Context) contextProvider.get(), (AppStylusManager) appStylusManagerProvider.get());
  }
}
