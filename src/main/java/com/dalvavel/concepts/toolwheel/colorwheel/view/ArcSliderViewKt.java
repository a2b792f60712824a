/*
 * Holds four label dimensions, converted from dp to pixels once at class initialization; only
 * height and width have public getters, the other two are package-private.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view;

import com.dalvavel.concepts.extensions.ResourcesXKt;

public final class ArcSliderViewKt {

    static final float labelOffsetX = ResourcesXKt.dpToPxFloat(15);
    static final float labelRadius = ResourcesXKt.dpToPxFloat(5);
    static final float labelHeight = ResourcesXKt.dpToPxFloat(26);
    static final float labelWidth = ResourcesXKt.dpToPxFloat(44);

    public static final float getLabelHeight() {
        return labelHeight;
    }

    public static final float getLabelWidth() {
        return labelWidth;
    }
}
