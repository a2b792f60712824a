/*
 * Shows a list of string resource ids as a single space-separated label on a TextView, and hides
 * the view when the list is empty.
 */
package com.dalvavel.concepts.keyboard.shortcuts.view;

import android.widget.TextView;

import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ObjectCall;

public final class KeyboardShortcutItemViewHolderKt {
   // Entry point used by the label lambda passed to joinToString.
   public static CharSequence fixedShortcutLabel(TextView textView, int it) {
      return setFixedShortcutValue$lambda$0(textView, it);
   }

   public static final void setFixedShortcutValue(TextView textView, List<Integer> fixedShortcuts) {
      // Visibility follows the list on every call, so an empty list hides the view and leaves its
      // old text in place.
      ViewXKt.visible(textView, !fixedShortcuts.isEmpty());
      if (!fixedShortcuts.isEmpty()) {
         // Each entry is a string resource id, shown space-separated
         textView.setText(CollectionsKt.joinToString(fixedShortcuts, " ", "", "", -1, "...", new ObjectCall(textView, (byte) 9)));
      }
   }

   private static final CharSequence setFixedShortcutValue$lambda$0(TextView textView, int it) {
      // Resolves the id through the view's own context; an id that is not a string resource makes
      // getString fail.
      return textView.getContext().getString(it);
   }
}
