/*
 * Wraps the view inflated from the dialog_workspace layout, whose root is itself a
 * DialogWorkspace, so dialogSettings and the root are the same object. Both inflate overloads
 * build the view unattached, add it to the parent only when asked, then hand it to bind, which
 * casts it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogWorkspace;

import unnamed.ProtoKeyDispatcher;

public final class DialogWorkspaceBinding {
    public final DialogWorkspace dialogSettings;
    private final DialogWorkspace rootView;

    public DialogWorkspace getRoot() {
        return this.rootView;
    }

    public static DialogWorkspaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogWorkspaceBinding(DialogWorkspace rootView, DialogWorkspace dialogSettings) {
        this.rootView = rootView;
        this.dialogSettings = dialogSettings;
    }

    public static DialogWorkspaceBinding bind(View rootView) {
        if (rootView != null) {
            // Both fields get the same cast view, so a root of any other type fails with
            // ClassCastException.
            return new DialogWorkspaceBinding((DialogWorkspace) rootView, (DialogWorkspace) rootView);
        }
        // A null view is reported through ProtoKeyDispatcher.missing, after which null is returned.
        ProtoKeyDispatcher.throwNullPointer("rootView");
        return null;
    }

    public static DialogWorkspaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with false leaves attaching to the step below, so when attachToRoot is true,
        // root must be non-null.
        View view = inflater.inflate(R.layout.dialog_workspace, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
