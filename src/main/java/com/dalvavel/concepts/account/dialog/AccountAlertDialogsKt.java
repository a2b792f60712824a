/*
 * Puts a modal dialog container over a ViewGroup's existing content.
 */
package com.dalvavel.concepts.account.dialog;

import android.view.ViewGroup;

import com.dalvavel.concepts.view.ModalDialogContainer;

public final class AccountAlertDialogsKt {
    static final void addDialog(ViewGroup parent, ModalDialogContainer container) {
        container.setTag("ConceptsAlertDialog");
        // Index getChildCount() appends the container last so it draws on top, and MATCH_PARENT
        // both ways fills the parent.
        parent.addView(container, parent.getChildCount(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
