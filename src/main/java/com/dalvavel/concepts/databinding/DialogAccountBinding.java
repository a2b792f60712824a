/*
 * Wraps a layout whose root view is itself a DialogAccount, exposing that one object both as the
 * root and as the dialogAccount field. inflate leads into bind, which performs no child lookups.
 * bind only checks that the root is non-null before casting it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogAccount;

import unnamed.ProtoKeyDispatcher;

public final class DialogAccountBinding {
    public final DialogAccount dialogAccount;
    private final DialogAccount rootView;

    public DialogAccount getRoot() {
        return this.rootView;
    }

    public static DialogAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogAccountBinding(DialogAccount rootView, DialogAccount dialogAccount) {
        this.rootView = rootView;
        this.dialogAccount = dialogAccount;
    }

    /**
     * A null root is reported through ProtoKeyDispatcher.throwNullPointer with the text rootView.
     * A non-null view that is not a DialogAccount fails at the cast with ClassCastException.
     */
    public static DialogAccountBinding bind(View rootView) {
        if (rootView == null) {
            ProtoKeyDispatcher.throwNullPointer("rootView");
            return null;
        }
        DialogAccount dialogAccount = (DialogAccount) rootView;
        return new DialogAccountBinding(dialogAccount, dialogAccount);
    }

    public static DialogAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here. It is attached afterwards when requested, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
