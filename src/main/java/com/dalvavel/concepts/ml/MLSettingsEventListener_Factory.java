/*
 * Builds MLSettingsEventListener instances from two providers: the Activity goes into the
 * constructor, and the UserSupport is then written into the field through the members injector.
 * Both providers are queried on every get, so each call yields a new, injected listener.
 */
package com.dalvavel.concepts.ml;

import android.app.Activity;

import com.dalvavel.concepts.support.UserSupport;

import dagger.internal.Provider;

public final class MLSettingsEventListener_Factory implements Provider {
  private final Provider activityProvider;

  private final Provider userSupportProvider;

  private MLSettingsEventListener_Factory(Provider activityProvider,
      Provider userSupportProvider) {
    this.activityProvider = activityProvider;
    this.userSupportProvider = userSupportProvider;
  }

  @Override
  public MLSettingsEventListener get() {
    MLSettingsEventListener instance = newInstance((Activity) activityProvider.get());
    // Injection happens before the instance is returned, so callers get it with the field already
    // set to whatever the provider gave.
    MLSettingsEventListener_MembersInjector.injectUserSupport(instance, (UserSupport) userSupportProvider.get());
    return instance;
  }

  public static MLSettingsEventListener_Factory create(Provider activityProvider,
      Provider userSupportProvider) {
    return new MLSettingsEventListener_Factory(activityProvider, userSupportProvider);
  }

  public static MLSettingsEventListener newInstance(Activity activity) {
    return new MLSettingsEventListener(activity);
  }
}
