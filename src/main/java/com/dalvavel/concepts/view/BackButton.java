/*
 * Text view styled as a back button. Construction fixes case, size, vertical centring and a left
 * arrow icon. tintContent later recolours text, icon and ripple background to match a surface.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.extensions.TextViewXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BackButton extends AppCompatTextView {
    public static final int $stable = 8;

    public BackButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackButton(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public BackButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setAllCaps(false);
        // Size is in scaled pixels, the unit of the single-argument form.
        this.setTextSize(14.0F);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // The arrow goes in the left slot at its intrinsic size.
        this.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_baseline_arrow_back_16), null, null, null);
    }

    // Default-argument constructor: bits of defaultsMask select the defaults for attrs and defStyleAttr
    public BackButton(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void tintContent(int backgroundTint, int foregroundTint) {
        this.setTextColor(foregroundTint);
        TextViewXKt.setDrawableTint(this, foregroundTint);
        // A light background gets the light ripple drawable; any other background gets the dark
        // one.
        this.setBackgroundResource(ColorXKt.lightColor(backgroundTint) ? R.drawable.button_ripple_rounded_secondary_light : R.drawable.button_ripple_rounded_secondary_dark);
    }
}
