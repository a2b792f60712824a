/*
 * Resolves a ColorName to a packed color integer for views that take named colors.
 */
package com.dalvavel.concepts.view.extensions;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/** Converts color-names to color values. */
public interface ColorLoader {
    @ColorInt
    int loadColor(@NonNull ColorName name);
}
