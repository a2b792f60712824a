/*
 * Holds three fixed sets of key codes for the whole app through the INSTANCE singleton. systemKeys
 * is the listed codes plus dPadKeys, and modalPassThroughKeys is systemKeys with dPadKeys removed
 * again.
 */
package com.dalvavel.concepts.keyboardshortcuts;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.collections.SetsKt;

public final class KeyboardX {
   private static final Set<Integer> dPadKeys;
   private static final Set<Integer> systemKeys;
   private static final Set<Integer> modalPassThroughKeys;
   public static final KeyboardX INSTANCE;
   public static final int $stable;

   private KeyboardX() {
   }

   public final Set<Integer> getSystemKeys() {
      return systemKeys;
   }

   public final Set<Integer> getModalPassThroughKeys() {
      return modalPassThroughKeys;
   }

   static {
      INSTANCE = new KeyboardX();
      // dPadKeys has to be assigned before the next two lines read it, so this order in the static
      // block matters.
      dPadKeys = SetsKt.setOf(new Integer[]{19, 20, 21, 22, 23});
      systemKeys = SetsKt.plus(SetsKt.setOf(new Integer[]{4, 3, 84, 27, 91, 231, 25, 24, 164, 220, 221, 126, 128, 129, 90, 89, 85, 273, 272, 187}), KeyboardX.dPadKeys);
      // Because none of the listed codes is in dPadKeys, the result equals the explicit list in
      // the line above.
      modalPassThroughKeys = SetsKt.minus(KeyboardX.systemKeys, KeyboardX.dPadKeys);
      $stable = 8;
   }
}
