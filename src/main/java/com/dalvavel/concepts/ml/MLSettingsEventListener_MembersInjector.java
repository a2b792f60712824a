/*
 * Fills the userSupport field of an existing MLSettingsEventListener. injectMembers fetches a
 * UserSupport from the provider on every call, while the static injectUserSupport writes a given
 * value directly and is also what the factory uses.
 */
package com.dalvavel.concepts.ml;

import com.dalvavel.concepts.support.UserSupport;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class MLSettingsEventListener_MembersInjector implements MembersInjector<MLSettingsEventListener> {
  private final Provider userSupportProvider;

  private MLSettingsEventListener_MembersInjector(Provider userSupportProvider) {
    this.userSupportProvider = userSupportProvider;
  }

  @Override
  public void injectMembers(MLSettingsEventListener instance) {
    injectUserSupport(instance, (UserSupport) userSupportProvider.get());
  }

  public static MembersInjector<MLSettingsEventListener> create(
      Provider userSupportProvider) {
    return new MLSettingsEventListener_MembersInjector(userSupportProvider);
  }

  public static void injectUserSupport(MLSettingsEventListener instance, UserSupport userSupport) {
    // Writes the public field directly, so a later call replaces an earlier value.
    instance.userSupport = userSupport;
  }
}
