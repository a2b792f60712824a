/*
 * Records a keyboard shortcut as the user presses keys. Key events come in through add, and
 * modifier codes are kept in a set while they are held down. Any other code becomes the single
 * main key. The four modifier checks test the held set against fixed pairs of codes. Those results
 * feed the Modifiers value and the label built by KeyboardShortcutsFormatter. clear resets the
 * entry before a new recording starts.
 */
package com.dalvavel.concepts.keyboardshortcuts;

import com.dalvavel.concepts.core.Modifiers;
import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.SetsKt;

public final class ShortcutEntry {
   private final KeyboardShortcutsFormatter keyboardShortcuts;
   /**
    * Last non-modifier code seen; it stays null until one arrives and is reset only by clear.
    */
   private Integer key;
   private static final Set<Integer> ShiftKeys;
   private static final Set<Integer> CtrlKeys;
   private static final Set<Integer> AltKeys;
   private static final Set<Integer> OSKeys;
   /**
    * A flat list of all eight modifier codes; isModifier checks membership by scanning it.
    */
   private static final List<Integer> AllModifiers;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public ShortcutEntry(KeyboardShortcutsFormatter keyboardShortcuts) {
      super();
      this.keyboardShortcuts = keyboardShortcuts;
      this.modifiers = new LinkedHashSet<>();
   }

   /**
    * Insertion-ordered set of modifier codes currently held; pressing the same modifier again adds
    * nothing.
    */
   private final Set<Integer> modifiers;

   private final boolean isModifier(int key) {
      return AllModifiers.contains(key);
   }

   /**
    * True when any held code belongs to CtrlKeys, so holding either code of the pair is enough; an
    * empty set returns false at once. isAlt, isShift and isOs follow the same pattern with their
    * own sets.
    */
   private final boolean isCtrl() {
      Set<Integer> modifiers = this.modifiers;
      if (modifiers instanceof Collection && modifiers.isEmpty()) {
         return false;
      } else {
         Iterator<Integer> iterator = modifiers.iterator();

         while(true) {
            while(iterator.hasNext()) {
               Object element = iterator.next();
               int it = ((Number)element).intValue();
               if (CtrlKeys.contains(it)) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   private final boolean isAlt() {
      Set<Integer> modifiers = this.modifiers;
      if (modifiers instanceof Collection && modifiers.isEmpty()) {
         return false;
      } else {
         Iterator<Integer> iterator = modifiers.iterator();

         while(true) {
            while(iterator.hasNext()) {
               Object element = iterator.next();
               int it = ((Number)element).intValue();
               if (AltKeys.contains(it)) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   private final boolean isShift() {
      Set<Integer> modifiers = this.modifiers;
      if (modifiers instanceof Collection && modifiers.isEmpty()) {
         return false;
      } else {
         Iterator<Integer> iterator = modifiers.iterator();

         while(true) {
            while(iterator.hasNext()) {
               Object element = iterator.next();
               int it = ((Number)element).intValue();
               if (ShiftKeys.contains(it)) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   private final boolean isOs() {
      Set<Integer> modifiers = this.modifiers;
      if (modifiers instanceof Collection && modifiers.isEmpty()) {
         return false;
      } else {
         Iterator<Integer> iterator = modifiers.iterator();

         while(true) {
            while(iterator.hasNext()) {
               Object element = iterator.next();
               int it = ((Number)element).intValue();
               if (OSKeys.contains(it)) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   /**
    * Only modifiers react to isDown; any other code replaces key on both press and release. For
    * example, add(113, true) gives modifiers {113} and returns false; add(47, true) sets key to 47
    * and returns true; a later add(113, false) empties modifiers and still returns true.
    */
   public final boolean add(int keyCode, boolean isDown) {
      if (this.isModifier(keyCode)) {
         if (isDown) {
            this.modifiers.add(keyCode);
         } else {
            this.modifiers.remove(keyCode);
         }
      } else {
         this.key = keyCode;
      }

      return this.key != null;
   }

   /**
    * Both fields have to be reset together, or the next recording would keep a stale key or held
    * modifiers.
    */
   public final void clear() {
      this.key = null;
      this.modifiers.clear();
   }

   /**
    * Evaluates each group again from the current held set, so the result reflects only the
    * modifiers that are still down.
    */
   public final Modifiers modifiers() {
      return new Modifiers(this.isShift(), this.isCtrl(), this.isAlt(), this.isOs());
   }

   public final String displayValue() {
      KeyboardShortcutsFormatter keyboardShortcuts = this.keyboardShortcuts;
      // The formatter always lists modifiers in a fixed order, so the label ignores the order in
      // which keys were pressed.
      return keyboardShortcuts.displayString(this.key, keyboardShortcuts.modifiersDisplay(this.isCtrl(), this.isAlt(), this.isShift(), this.isOs()));
   }

   public final Integer getKey() {
      return this.key;
   }

   static {
      ShiftKeys = SetsKt.setOf(new Integer[]{59, 60});
      CtrlKeys = SetsKt.setOf(new Integer[]{113, 114});
      AltKeys = SetsKt.setOf(new Integer[]{57, 58});
      OSKeys = SetsKt.setOf(new Integer[]{117, 118});
      // Runs after the four sets are assigned; built any earlier, it would read null sets.
      AllModifiers = CollectionsKt.flatten(SetsKt.<Set<Integer>>setOf(ShiftKeys, CtrlKeys, AltKeys, OSKeys));
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * These accessors expose the same shared static collections, with no copies made here.
       */
      public final Set<Integer> getShiftKeys$keyboard() {
         return ShortcutEntry.ShiftKeys;
      }

      public final Set<Integer> getCtrlKeys$keyboard() {
         return ShortcutEntry.CtrlKeys;
      }

      public final Set<Integer> getAltKeys$keyboard() {
         return ShortcutEntry.AltKeys;
      }

      public final Set<Integer> getOSKeys$keyboard() {
         return ShortcutEntry.OSKeys;
      }

      public final List<Integer> getAllModifiers$keyboard() {
         return ShortcutEntry.AllModifiers;
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
