/*
 * Shows a modal dialog by adding its container to a view group so it fills the parent.
 */
package com.dalvavel.concepts.dialog;

import android.view.ViewGroup;

import com.dalvavel.concepts.view.ModalDialogContainer;

public final class AlertDialogsKt {
   static final void showAlert(ViewGroup viewGroup, ModalDialogContainer dialog) {
      // MATCH_PARENT on both axes makes the container cover the whole parent.
      viewGroup.addView(dialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
   }
}
