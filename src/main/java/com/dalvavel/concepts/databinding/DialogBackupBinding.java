/*
 * Wraps a layout whose root is a DialogBackup, stored as both rootView and dialogBackup. bind has
 * no child lookups: it checks that the root is non-null and then casts it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogBackup;

import unnamed.ProtoKeyDispatcher;

public final class DialogBackupBinding {
    public final DialogBackup dialogBackup;
    private final DialogBackup rootView;

    public DialogBackup getRoot() {
        return this.rootView;
    }

    public static DialogBackupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogBackupBinding(DialogBackup rootView, DialogBackup dialogBackup) {
        this.rootView = rootView;
        this.dialogBackup = dialogBackup;
    }

    public static DialogBackupBinding bind(View rootView) {
        if (rootView == null) {
            ProtoKeyDispatcher.throwNullPointer("rootView");
            return null;
        }
        DialogBackup dialogBackup = (DialogBackup) rootView;
        return new DialogBackupBinding(dialogBackup, dialogBackup);
    }

    /**
     * Inflates without attaching, then adds the view to parent on request, so the bound view is
     * the inflated root and not parent. parent must be non-null when attachToParent is true.
     */
    public static DialogBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
