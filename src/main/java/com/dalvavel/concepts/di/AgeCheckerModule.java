/*
 * Supplies the app's age checker from one shared module instance whose provider wraps the given
 * activity and support object in a Play age-signals checker.
 */
package com.dalvavel.concepts.di;

import android.app.Activity;

import com.google.android.play.agesignals.AgeSignalsManagerFactory;

import com.dalvavel.concepts.objects.AgeChecker;
import com.dalvavel.concepts.objects.PlaySignalsAgeChecker;
import com.dalvavel.concepts.support.UserSupport;

public final class AgeCheckerModule {
  public static final int $stable = 0;

  public static final AgeCheckerModule INSTANCE = new AgeCheckerModule();

  private AgeCheckerModule() {
  }

  public final AgeChecker providesAgeChecker(Activity activity, UserSupport support) {
    // The manager factory's create method is passed as a reference rather than as a built manager.
    return new PlaySignalsAgeChecker(activity, support, false, AgeSignalsManagerFactory::create);
  }
}
