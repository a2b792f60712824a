/*
 * Sets the upgrades field of a ReverseTrialDialogFragment from a single DependencyProvider given
 * to create. injectMembers asks the provider for a value on every call, casts it to Upgrades and
 * assigns it. The static injectUpgrades setter can also be called directly.
 */
package com.dalvavel.concepts.reversetrial;

import com.dalvavel.concepts.store.Upgrades;

import dagger.internal.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReverseTrialDialogFragment_MembersInjector implements MembersInjector {
  private final Provider upgradesProvider;

  private ReverseTrialDialogFragment_MembersInjector(Provider upgradesProvider) {
    this.upgradesProvider = upgradesProvider;
  }

  public static MembersInjector create(Provider upgradesProvider) {
    return new ReverseTrialDialogFragment_MembersInjector(upgradesProvider);
  }

  public static void injectUpgrades(ReverseTrialDialogFragment instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  // Casts first, so passing anything other than a ReverseTrialDialogFragment throws
  // ClassCastException.
  public void injectMembers(Object instance) {
    injectMembers((ReverseTrialDialogFragment) instance);
  }

  public void injectMembers(ReverseTrialDialogFragment instance) {
    injectUpgrades(instance, (Upgrades) this.upgradesProvider.get());
  }
}
