/*
 * Supplies a HelpApi from the singleton AppModule.INSTANCE with no inputs, throwing
 * NullPointerException if the module returns null. Every get() asks the module again.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.rest.HelpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHelpApiFactory implements Factory<HelpApi> {
  @Override
  public HelpApi get() {
    return provideHelpApi();
  }

  public static AppModule_ProvideHelpApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpApi provideHelpApi() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideHelpApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Class initialization builds the one shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideHelpApiFactory INSTANCE = new AppModule_ProvideHelpApiFactory();
  }
}
