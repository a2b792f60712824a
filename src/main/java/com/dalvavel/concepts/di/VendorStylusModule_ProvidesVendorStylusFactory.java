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

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class VendorStylusModule_ProvidesVendorStylusFactory implements DependencyProvider {

  private final DependencyProvider contextProvider;

  private final DependencyProvider appStylusManagerProvider;

  private VendorStylusModule_ProvidesVendorStylusFactory(DependencyProvider contextProvider,
      DependencyProvider appStylusManagerProvider) {
    this.contextProvider = contextProvider;
    this.appStylusManagerProvider = appStylusManagerProvider;
  }

  public static VendorStylusModule_ProvidesVendorStylusFactory create(
      DependencyProvider contextProvider, DependencyProvider appStylusManagerProvider) {
    return new VendorStylusModule_ProvidesVendorStylusFactory(contextProvider, appStylusManagerProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly and skip the providers.
   */
  public static VendorStylii providesVendorStylus(Context context,
      AppStylusManager appStylusManager) {
    VendorStylii stylii = VendorStylusModule.INSTANCE.providesVendorStylus(context, appStylusManager);
    NullChecks.checkNotNull(stylii);
    return stylii;
  }

  @Override
  public VendorStylii get() {
    return providesVendorStylus((Context) contextProvider.get(), (AppStylusManager) appStylusManagerProvider.get());
  }
}
