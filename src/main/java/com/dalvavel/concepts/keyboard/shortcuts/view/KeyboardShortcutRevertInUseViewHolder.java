/*
 * Keeps, for one RecyclerView row, final references to eight child views. Each is found by id once
 * in the constructor, and a binding adapter then reaches them through the matching getters instead
 * of calling findViewById on every bind. The holder only stores views; it sets no text, listeners
 * or visibility itself.
 */
package com.dalvavel.concepts.keyboard.shortcuts.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.keyboard.R;

public final class KeyboardShortcutRevertInUseViewHolder extends RecyclerView.ViewHolder {
    private final View bannerEffect;
    private final ImageButton cancelButton;
    private final ImageButton confirmButton;
    private final TextView fixedShortcutValue;
    private final TextView message;
    private final ImageView shortcutIcon;
    private final TextView shortcutName;
    private final TextView shortcutValue;
    /**
     * Each child is looked up by id in the inflated row view. An id missing from the layout leaves
     * its field null. A child of a different widget type makes its cast throw ClassCastException
     * here, when the holder is built, rather than later when the row is bound.
     */
    public KeyboardShortcutRevertInUseViewHolder(View view) {
        super(view);
        View child = view.findViewById(R.id.shortcutName);
        this.shortcutName = (TextView)child;
        child = view.findViewById(R.id.shortcutIcon);
        this.shortcutIcon = (ImageView)child;
        child = view.findViewById(R.id.message);
        this.message = (TextView)child;
        // The banner view is stored without a cast, so the layout may use any View subclass for
        // it, and callers get only View methods through getBannerEffect.
        child = view.findViewById(R.id.bannerEffect);
        this.bannerEffect = child;
        child = view.findViewById(R.id.cancelButton);
        this.cancelButton = (ImageButton)child;
        child = view.findViewById(R.id.confirmButton);
        this.confirmButton = (ImageButton)child;
        child = view.findViewById(R.id.shortcutValue);
        this.shortcutValue = (TextView)child;
        child = view.findViewById(R.id.fixedShortcutValue);
        this.fixedShortcutValue = (TextView)child;
    }

    public final View getBannerEffect() {
        return this.bannerEffect;
    }

    public final ImageButton getCancelButton() {
        return this.cancelButton;
    }

    public final ImageButton getConfirmButton() {
        return this.confirmButton;
    }

    public final TextView getFixedShortcutValue() {
        return this.fixedShortcutValue;
    }

    public final TextView getMessage() {
        return this.message;
    }

    public final ImageView getShortcutIcon() {
        return this.shortcutIcon;
    }

    public final TextView getShortcutName() {
        return this.shortcutName;
    }

    public final TextView getShortcutValue() {
        return this.shortcutValue;
    }
}
