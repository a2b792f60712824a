/*
 * Maps a selection menu action to the string resource for its confirmation message, or to null
 * when the action has none. Callers must handle the null result. A null action fails in the switch
 * with a NullPointerException.
 */
package com.dalvavel.concepts.utility;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.core.ui.SelectionMenuAction;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionMenuActionXKt {
    public static final Integer stringResId(SelectionMenuAction action) {
        // Seven actions have a message: copy, cut, lock, unlock, duplicate, group and ungroup.
        // Every other listed action yields null.
        switch (action) {
            case Copy:
                return R.string.selection_copied;
            case Cut:
                return R.string.selection_cut;
            case Lock:
                return R.string.selection_locked;
            case Unlock:
                return R.string.selection_unlocked;
            case Duplicate:
                return R.string.selection_duplicated;
            case Group:
                return R.string.selection_grouped;
            case Ungroup:
                return R.string.selection_ungrouped;
            case FlipHorizontally:
            case FlipVertically:
            case EditText:
            case EnableTransparency:
            case DisableTransparency:
            case MixedTransparency:
            case ReopenPDFDocument:
            case MLSearchStrokes:
            case ToggleAttribution:
            case Delete:
                return null;
            default:
                // Reached only for an enum constant not listed above.
                Intrinsics.throwIllegalState();
                return null;
        }
    }
}
