/*
 * Supplies a GoogleAccountWrapper that GoogleModule.INSTANCE builds from a Context fetched from
 * activityProvider on each get(). A null from the module throws NullPointerException.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.google.GoogleAccountWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleModule_ProvideGoogleFactory implements Factory<GoogleAccountWrapper> {
  /**
   * Whatever Context this Provider yields goes to the module unchanged, because the type does not
   * require an Activity.
   */
  private final Provider<Context> activityProvider;

  public GoogleModule_ProvideGoogleFactory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GoogleAccountWrapper get() {
    return provideGoogle(activityProvider.get());
  }

  public static GoogleModule_ProvideGoogleFactory create(Provider<Context> activityProvider) {
    return new GoogleModule_ProvideGoogleFactory(activityProvider);
  }

  public static GoogleAccountWrapper provideGoogle(Context activity) {
    return Preconditions.checkNotNull(GoogleModule.INSTANCE.provideGoogle(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
