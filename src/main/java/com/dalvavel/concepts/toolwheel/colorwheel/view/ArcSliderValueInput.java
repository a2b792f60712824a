/*
 * A number-entry field on a rounded-rectangle background that is placed at a point inside a
 * FrameLayout and opened for editing. The constructor sets the input rules (NumberInputFilter, at
 * most three characters, a single line, a Done action) and the default colors. setThemeColors can
 * later recolor both the drawable and the text. show moves the field by its margins, fills in and
 * selects the current value, focuses it, wires the Done callback and raises the keyboard.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.toolwheel.drawable.RoundRectButtonDrawable;
import com.dalvavel.concepts.utility.NumberInputFilter;
import com.dalvavel.concepts.view.ContextXKt;
import com.dalvavel.concepts.view.extensions.TextViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.appcompat.widget.AppCompatEditText;

public final class ArcSliderValueInput extends AppCompatEditText {

    /**
     * Kept as a field so setThemeColors recolors the same drawable that the constructor installs
     * with setBackground.
     */
    private final RoundRectButtonDrawable roundRectBackground = new RoundRectButtonDrawable();

    public ArcSliderValueInput(Context context) {
        super(context, null, 0);

        setBackground(roundRectBackground);
        setIncludeFontPadding(false);
        setTextSize(15.0f);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setMaxLines(1);
        // LengthFilter(3) caps the text at three characters, and TextView.setText in show runs
        // through these filters as well.
        setFilters(new InputFilter[]{new NumberInputFilter(), new InputFilter.LengthFilter(3)});
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setPadding(ResourcesXKt.dpToPx(4), 0, ResourcesXKt.dpToPx(4), 0);
        setThemeColors(new TintColors(context.getColor(R.color.default_background),
                                      context.getColor(R.color.text_color_default),
                                      context.getColor(R.color.borderColor)),
                       context.getColor(R.color.text_color_default));
    }

    public final void setThemeColors(final TintColors colors, @ColorInt final int textColor) {
        // The border color is passed twice: once as is, and once after ColorXKt.alpha with 180.
        roundRectBackground.setThemeColors(colors.getBackgroundColor(),
                                           colors.getBorderColor(),
                                           ColorXKt.alpha(colors.getBorderColor(), 180));
        setTextColor(textColor);
    }

    public final void show(final Point point,
                           final int value,
                           final Function1<? super TextView, Unit> onPointerDown) {
        ViewXKt.hidden(this, false);

        // The cast assumes the field already sits in a FrameLayout, because getLayoutParams is
        // null until the view is added to a parent.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

        // Only the left and top margins are set, so point is the field's top-left corner in the
        // parent.
        params.setMargins(point.x, point.y, 0, 0);

        setText(String.valueOf(value), TextView.BufferType.EDITABLE);
        // Selecting everything lets the first digit typed replace the shown value.
        selectAll();

        // Changing margins on the existing params object does not start a layout pass by itself,
        // so the move appears only after requestLayout.
        requestLayout();
        requestFocus();

        // 6 is the value of EditorInfo.IME_ACTION_DONE, the same action set in the constructor.
        TextViewXKt.doneEvent(this, 6, onPointerDown);
        Context context = getContext();
        ContextXKt.showKeyboard(context, this);
    }
}
