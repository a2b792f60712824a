/*
 * Holds whether a text field has focus and where it lies, so a position can be tested against the
 * field's bounds.
 */
package com.dalvavel.concepts.pdf.compose;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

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
    private final MutableState bounds$delegate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState hasFocus$delegate = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final boolean getHasFocus() {
        return ((Boolean) this.hasFocus$delegate.getValue()).booleanValue();
    }

    public final void setHasFocus(boolean z) {
        this.hasFocus$delegate.setValue(Boolean.valueOf(z));
    }

    public final Rect getBounds() {
        return (Rect) this.bounds$delegate.getValue();
    }

    public final void setBounds(Rect bounds) {
        this.bounds$delegate.setValue(bounds);
    }

    /**
     * Returns false while the bounds are unknown; otherwise it defers to the bounds' own
     * containment test on the packed position.
     */
    public final boolean contains_k_4lQ0M(long position) {
        Rect bounds = getBounds();
        if (bounds == null) {
            return false;
        }
        // Rect.contains(Offset): the packed offset holds x in the high and y in the low 32 bits.
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        return x >= bounds.getLeft() && x < bounds.getRight() && y >= bounds.getTop() && y < bounds.getBottom();
    }
}
