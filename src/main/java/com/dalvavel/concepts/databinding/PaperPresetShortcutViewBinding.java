/*
 * Wraps a layout whose root is itself the ShortcutView and has no child views to look up. inflate
 * creates the root, attaches it if asked, and passes it to bind, which checks only for null and
 * casts.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.settings.ShortcutView;

import unnamed.ProtoKeyDispatcher;

/**
 * A view binding class for the layout <code>R.layout.paper_preset_shortcut_view</code>.
 */
public final class PaperPresetShortcutViewBinding implements ViewBinding {

    private final ShortcutView rootView;

    private PaperPresetShortcutViewBinding(ShortcutView rootView) {
        this.rootView = rootView;
    }

    public ShortcutView getRoot() {
        return this.rootView;
    }

    public static PaperPresetShortcutViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaperPresetShortcutViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is kept false here so the call returns the layout's root, not the parent; the
        // attach is done by the next step.
        View root = inflater.inflate(R.layout.paper_preset_shortcut_view,   parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static PaperPresetShortcutViewBinding bind(View rootView) {
        // A non-null root of a class other than ShortcutView fails at the cast with
        // ClassCastException; a null root goes to the failure call with the message rootView.
        if (rootView != null) {
            return new PaperPresetShortcutViewBinding((ShortcutView) rootView);
        }
        ProtoKeyDispatcher.throwNullPointer("rootView");
        return null;
    }
    
}
