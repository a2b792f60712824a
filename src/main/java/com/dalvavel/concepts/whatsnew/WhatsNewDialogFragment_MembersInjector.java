package com.dalvavel.concepts.whatsnew;

import com.dalvavel.concepts.store.Upgrades;

import unnamed.g34;
import unnamed.mc5;

public final class WhatsNewDialogFragment_MembersInjector implements g34 {
   private final mc5 upgradesProvider;

   private WhatsNewDialogFragment_MembersInjector(mc5 upgradesProvider) {
      this.upgradesProvider = upgradesProvider;
   }

   @Override
   public void injectMembers(Object instance) {
      // Throws ClassCastException if the instance is not a WhatsNewDialogFragment.
      injectMembers((WhatsNewDialogFragment) instance);
   }

   public static g34 create(
         mc5 upgradesProvider) {
      return new WhatsNewDialogFragment_MembersInjector(upgradesProvider);
   }

   public void injectMembers(WhatsNewDialogFragment instance) {
      // Asks the provider on every injection. The result is not cached in this class.
      injectUpgrades(instance, (Upgrades) upgradesProvider.get());
   }

   public static void injectUpgrades(WhatsNewDialogFragment instance, Upgrades upgrades) {
      // Writes the field directly, so upgrades must stay visible to this package.
      instance.upgrades = upgrades;
   }
}
