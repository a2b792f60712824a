/*
 * A plain view whose only content is the vertical_shadow_left drawable, set as its background when
 * it is constructed.
 */
package com.dalvavel.concepts.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalvavel.concepts.common.R;

public final class VerticalShadowView extends View {
    public static final int $stable = 8;

    public VerticalShadowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackground(context.getDrawable(R.drawable.vertical_shadow_left));
    }
}
