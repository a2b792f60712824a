/*
 * Builds a tappable label showing a scale value. The label is bold when selected and runs the
 * given callback on click. setDarkMode swaps the background drawable and text color. Its color
 * choice reads isSelected, so the constructor sets selection before calling it.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvavel.concepts.controls.R;
import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.view.extensions.TextViewXKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportScaleOption extends AppCompatTextView {
    public ExportScaleOption(Context context, String scale, boolean selected, boolean darkMode, Function0<Unit> onClick) {
        super(context, (AttributeSet)null);
        // Sets 6 dp of padding on every side, converted to pixels.
        TextViewXKt.paddingAll((TextView)this, ResourcesXKt.dpToPx(6));
        this.setText((CharSequence)scale);
        this.setTextSize(14.0F);
        this.setSelected(selected);
        this.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        this.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onClick.invoke();
            }
        });
        this.setDarkMode(darkMode);
    }

    public final void setDarkMode(boolean darkMode) {
        Drawable background = this.getContext().getDrawable(darkMode ? R.drawable.measurement_preset_dark : R.drawable.measurement_preset_light);
        this.setBackground(background);
        // Selection is read only here, so a later setSelected call leaves the text color stale
        // until setDarkMode runs again.
        if (this.isSelected()) {
            Context context = this.getContext();
            this.setTextColor(StylingKt.conceptsText(context, !darkMode));
        } else {
            this.setTextColor(this.getContext().getColor(com.dalvavel.concepts.common.R.color.text_color_subdued));
        }

    }
}
