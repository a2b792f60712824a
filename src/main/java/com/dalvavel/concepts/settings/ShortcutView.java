/*
 * A text view that shows a keyboard shortcut and carries the action it stands for as its tag. Its
 * typeface turns bold while it is selected, and its colours and background follow a light or dark
 * theme.
 */
package com.dalvavel.concepts.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvavel.concepts.controls.R;
import com.dalvavel.concepts.view.TintableKt;

public final class ShortcutView extends AppCompatTextView {
    public static final int $stable = 8;

    public ShortcutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The typeface always follows the selection state, so a typeface set elsewhere is replaced
        // on the next setSelected call.
        setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public final void bind(Object action, String shortcut) {
        setTag(action);
        setText(shortcut);
    }

    /**
     * The int parameter is the text colour. The dark flag chooses between two drawables for the
     * background and is also passed to tintRippleForeground.
     */
    public final void setThemeColors(int textColor, boolean dark) {
        setTextColor(textColor);
        TintableKt.tintRippleForeground(this, dark);
        setBackground(getContext().getDrawable(dark ? R.drawable.measurement_preset_light : R.drawable.measurement_preset_dark));
    }
}
