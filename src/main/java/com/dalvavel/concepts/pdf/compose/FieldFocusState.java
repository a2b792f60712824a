/*
 * Holds whether a text field has focus and where it lies, so a position can be tested against the
 * field's bounds.
 */
package com.dalvavel.concepts.pdf.compose;

import unnamed.BoundsRect;
import unnamed.MutableValueState;
import unnamed.StateFactory;

/**
 * Focus state of a text field.
 *
 * @property hasFocus Whether the field is focused.
 * @property bounds The bounds of the field, or `null` if unknown.
 */
public final class FieldFocusState {
    public static final int $stable = 0;
    /**
     * Starts with no bounds and no focus, and both values live in mutable state holders that are
     * read through the getters.
     */
    private final MutableValueState bounds$delegate = StateFactory.mutableStateOf(null);
    private final MutableValueState hasFocus$delegate = StateFactory.mutableStateOf(Boolean.FALSE);

    public final boolean getHasFocus() {
        return ((Boolean) this.hasFocus$delegate.getValue()).booleanValue();
    }

    public final void setHasFocus(boolean z) {
        this.hasFocus$delegate.setValue(Boolean.valueOf(z));
    }

    public final BoundsRect getBounds() {
        return (BoundsRect) this.bounds$delegate.getValue();
    }

    public final void setBounds(BoundsRect bounds) {
        this.bounds$delegate.setValue(bounds);
    }

    /**
     * Returns false while the bounds are unknown; otherwise it defers to the bounds' own
     * containment test on the packed position.
     */
    public final boolean contains_k_4lQ0M(long position) {
        BoundsRect bounds = getBounds();
        if (bounds == null) {
            return false;
        }
        return bounds.contains(position);
    }
}
