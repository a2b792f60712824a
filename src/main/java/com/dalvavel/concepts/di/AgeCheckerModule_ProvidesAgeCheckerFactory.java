/*
 * Supplies an AgeChecker built from an Activity and a UserSupport, each fetched from a held
 * provider on every get call. Unlike the factories tied to an ActivityModule instance, this one
 * keeps no module field and delegates to the shared AgeCheckerModule.INSTANCE.
 */
package com.dalvavel.concepts.di;

import android.app.Activity;

import com.dalvavel.concepts.objects.AgeChecker;
import com.dalvavel.concepts.support.UserSupport;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final  class AgeCheckerModule_ProvidesAgeCheckerFactory implements DependencyProvider  {
  private final DependencyProvider activityProvider;
  private final DependencyProvider userSupportProvider;

  private AgeCheckerModule_ProvidesAgeCheckerFactory(DependencyProvider activityProvider,
      DependencyProvider userSupportProvider) {
    this.activityProvider = activityProvider;
    this.userSupportProvider = userSupportProvider;
  }

  public static AgeCheckerModule_ProvidesAgeCheckerFactory create(
      DependencyProvider activityProvider,
      DependencyProvider userSupportProvider) {
    return new AgeCheckerModule_ProvidesAgeCheckerFactory(activityProvider, userSupportProvider);
  }

  /**
   * Callers holding both objects can use this directly; the checker is run through
   * NullChecks.checkNotNull before it is returned.
   */
  public static AgeChecker providesAgeChecker(Activity activity, UserSupport userSupport) {
    AgeChecker checker = AgeCheckerModule.INSTANCE.providesAgeChecker(activity, userSupport);
    NullChecks.checkNotNull(checker);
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
