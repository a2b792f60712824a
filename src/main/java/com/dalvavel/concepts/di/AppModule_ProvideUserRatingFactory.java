/*
 * Builds a UserRating from a Context, fetching the Context from its Provider on every get() and
 * handing it to AppModule.INSTANCE. A null result throws NullPointerException.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.prefs.UserRating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRatingFactory implements Factory<UserRating> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserRatingFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRating get() {
    return provideUserRating(contextProvider.get());
  }

  public static AppModule_ProvideUserRatingFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideUserRatingFactory(contextProvider);
  }

  /**
   * Static entry for callers that already hold a Context, skipping the Provider lookup done in
   * get().
   */
  public static UserRating provideUserRating(Context context) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideUserRating(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
