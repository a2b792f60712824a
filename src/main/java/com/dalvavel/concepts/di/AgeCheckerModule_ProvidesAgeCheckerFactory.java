/*
 * Supplies an AgeChecker built from an Activity and a UserSupport, each fetched from a held
 * provider on every get call. Unlike the factories tied to an ActivityModule instance, this one
 * keeps no module field and delegates to the shared AgeCheckerModule.INSTANCE.
 */
package com.dalvavel.concepts.di;

import android.app.Activity;

import com.dalvavel.concepts.objects.AgeChecker;
import com.dalvavel.concepts.support.UserSupport;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final  class AgeCheckerModule_ProvidesAgeCheckerFactory implements Provider  {
  private final Provider activityProvider;
  private final Provider userSupportProvider;

  private AgeCheckerModule_ProvidesAgeCheckerFactory(Provider activityProvider,
      Provider userSupportProvider) {
    this.activityProvider = activityProvider;
    this.userSupportProvider = userSupportProvider;
  }

  public static AgeCheckerModule_ProvidesAgeCheckerFactory create(
      Provider activityProvider,
      Provider userSupportProvider) {
    return new AgeCheckerModule_ProvidesAgeCheckerFactory(activityProvider, userSupportProvider);
  }

  /**
   * Callers holding both objects can use this directly; the checker is run through
   * NullChecks.checkNotNull before it is returned.
   */
  public static AgeChecker providesAgeChecker(Activity activity, UserSupport userSupport) {
    AgeChecker checker = AgeCheckerModule.INSTANCE.providesAgeChecker(activity, userSupport);
    Preconditions.checkNotNull(checker);
    return checker;
  }

  /**
   * The Activity is resolved before the UserSupport.
   */
  @Override
  public AgeChecker get() {
    return providesAgeChecker((Activity) activityProvider.get(), (UserSupport) userSupportProvider.get());
  }
}
