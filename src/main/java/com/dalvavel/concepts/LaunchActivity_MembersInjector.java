/*
 * Sets a LaunchActivity's startup field from a Dagger provider: create wraps the provider, and
 * injectMembers fetches one LaunchStartup and passes it to injectStartup for the assignment.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.support.LaunchStartup;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<LaunchStartup> startupProvider;

  private LaunchActivity_MembersInjector(Provider<LaunchStartup> startupProvider) {
    this.startupProvider = startupProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<LaunchStartup> startupProvider) {
    return new LaunchActivity_MembersInjector(startupProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // The provider is asked once per injection, so whether instances are shared depends on its
    // binding.
    injectStartup(instance, startupProvider.get());
  }

  public static void injectStartup(LaunchActivity instance, LaunchStartup startup) {
    // A direct field write, so startup must stay non-private within this package.
    instance.startup = startup;
  }
}
