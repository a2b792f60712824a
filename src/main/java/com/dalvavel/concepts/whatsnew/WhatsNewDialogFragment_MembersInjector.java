/*
 * Fills the upgrades field of WhatsNewDialogFragment for Dagger. create() captures an Upgrades
 * provider, and each injectMembers() call takes a value from it and stores it through
 * injectUpgrades().
 */
package com.dalvavel.concepts.whatsnew;

import com.dalvavel.concepts.store.Upgrades;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WhatsNewDialogFragment_MembersInjector implements MembersInjector {
   private final Provider upgradesProvider;

   private WhatsNewDialogFragment_MembersInjector(Provider upgradesProvider) {
      this.upgradesProvider = upgradesProvider;
   }

   @Override
   public void injectMembers(Object instance) {
      // The untyped overload casts its argument, so any object that is not a
      // WhatsNewDialogFragment throws ClassCastException.
      injectMembers((WhatsNewDialogFragment) instance);
   }

   public static MembersInjector create(
         Provider upgradesProvider) {
      return new WhatsNewDialogFragment_MembersInjector(upgradesProvider);
   }

   public void injectMembers(WhatsNewDialogFragment instance) {
      injectUpgrades(instance, (Upgrades) upgradesProvider.get());
   }

   /**
    * Static, so a caller can set the field to an explicit Upgrades value without a provider.
    */
   public static void injectUpgrades(WhatsNewDialogFragment instance, Upgrades upgrades) {
      instance.upgrades = upgrades;
   }
}
