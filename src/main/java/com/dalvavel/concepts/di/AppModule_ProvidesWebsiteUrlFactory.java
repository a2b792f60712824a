/*
 * Supplies the String from AppModule.INSTANCE.providesWebsiteUrl. It takes no inputs, so create()
 * always returns one shared factory instance, and get() forwards to the static method.
 */
package com.dalvavel.concepts.di;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesWebsiteUrlFactory implements Provider {
  @Override
  public String get() {
    return providesWebsiteUrl();
  }

  public static AppModule_ProvidesWebsiteUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The String is passed to NullChecks.checkNotNull before it is returned.
   */
  public static String providesWebsiteUrl() {
    String websiteUrl = AppModule.INSTANCE.providesWebsiteUrl();
    Preconditions.checkNotNull(websiteUrl);
    return websiteUrl;
  }

  /**
   * Initialised only on first access, so the shared factory is created by the first create() call.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvidesWebsiteUrlFactory INSTANCE = new AppModule_ProvidesWebsiteUrlFactory();

    private InstanceHolder() {}
  }
}
