/*
 * Turns a key code and a set of modifier flags into one text label such as "Ctrl + Shift + S".
 * Modifier words come from the strings given to the constructor. Key labels come first from the
 * supplied map and otherwise from a key character map loaded at construction.
 */
package com.dalvavel.concepts.keyboard.shortcuts;

import android.view.KeyCharacterMap;

import com.dalvavel.concepts.core.Modifiers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class KeyboardShortcutsFormatter {
   private final String stringOS;
   private final String stringShift;
   private final String stringAlt;
   private final String stringCtrl;
   private final Map<Integer, String> characterStrings;
   private final KeyCharacterMap keys;

   /**
    * characterStrings overrides the character map's label for the key codes it contains; the four
    * modifier words are used as given.
    */
   public KeyboardShortcutsFormatter(Map<Integer, String> characterStrings, String stringCtrl, String stringAlt, String stringShift, String stringOS) {
      super();
      this.characterStrings = characterStrings;
      this.stringCtrl = stringCtrl;
      this.stringAlt = stringAlt;
      this.stringShift = stringShift;
      this.stringOS = stringOS;
      this.keys = KeyCharacterMap.load(-1);
   }

   public final String displayString(Integer key, Modifiers modifiers) {
      return this.displayString(key, this.display(modifiers));
   }

   /**
    * The key slot is always appended after the modifiers, even when it is empty. With labels Ctrl
    * and Shift and a key shown as S, the result is Ctrl + Shift + S; with a null key it is Ctrl +
    * Shift + followed by the empty label.
    */
   public final String displayString(Integer key, List<String> display) {
      String keyDisplay = null;
      if (key != null) {
         int k = key;
         keyDisplay = String.valueOf(this.getKeyDisplay(k));
      }

      if (keyDisplay == null) {
         keyDisplay = "";
      }

      // Modifier labels followed by the key label, joined with " + "
      return CollectionsKt.joinToString(CollectionsKt.flatten(CollectionsKt.<List<String>>listOf(display, CollectionsKt.listOf(keyDisplay))), " + ", "", "", -1, "...", null);
   }

   private final Object getKeyDisplay(int key) {
      String label = this.characterStrings.get(key);
      // Lookup order is the map first, then getDisplayLabel; the character returned is boxed, so
      // displayString turns it into text with String.valueOf.
      return label != null ? label : this.keys.getDisplayLabel(key);
   }

   private final List<String> display(Modifiers modifiers) {
      return this.modifiersDisplay(modifiers.control, modifiers.alt, modifiers.shift, modifiers.os);
   }

   /**
    * Output order is always Ctrl, Alt, Shift, OS, whatever order the keys were pressed in; with no
    * flags set the list is empty.
    */
   public final List<String> modifiersDisplay(boolean isCtrl, boolean isAlt, boolean isShift, boolean isOS) {
      List<String> list = new ArrayList<>();
      if (isCtrl) {
         list.add(this.stringCtrl);
      }

      if (isAlt) {
         list.add(this.stringAlt);
      }

      if (isShift) {
         list.add(this.stringShift);
      }

      if (isOS) {
         list.add(this.stringOS);
      }

      return list;
   }
}
