/*
 * A vertical layout that pairs a SliderView with a title label and a value text, all taken from an
 * inflated content binding. The constructor reads a name and an optional icon from XML attributes
 * and puts them on the title. After that, callers drive it through setPosition, setThemeColors and
 * the listener setters, which forward to the inner slider. getSliderView and getValue expose the
 * children so callers can update them directly.
 */
package com.dalvavel.concepts.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.SliderView;
import com.dalvavel.concepts.databinding.SettingsSliderContentBinding;
import com.dalvavel.concepts.view.extensions.TextViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsSliderView extends LinearLayout {
    public static final int $stable = 8;
    private final SettingsSliderContentBinding binding;
    private final SliderView sliderView;
    private final TextView value;

    public SettingsSliderView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SettingsSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * The int flag picks which arguments fall back to defaults: bit 2 replaces attrs with null and
     * bit 4 replaces defStyle with 0. For example, the one-argument constructor passes 6, so both
     * are defaulted.
     */
    public /* synthetic */ SettingsSliderView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public SettingsSliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates the content layout with this view as its parent, so the slider, value and title
        // fields all belong to this one binding.
        SettingsSliderContentBinding inflate = SettingsSliderContentBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflate;
        SliderView sliderView = inflate.slider;
        this.sliderView = sliderView;
        TextView textView = inflate.value;
        this.value = textView;
        // The inflated children stack top to bottom.
        setOrientation(LinearLayout.VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsSliderView);
        String text = a.getString(R.styleable.SettingsSliderView_sliderName);
        int drawableResourceId = a.getResourceId(R.styleable.SettingsSliderView_sliderIcon, 0);
        // The TypedArray is recycled once both values are read, before the title is touched, so it
        // is not held past this point.
        a.recycle();
        TextView titleView = inflate.title;
        TextViewXKt.drawableLeft(titleView, drawableResourceId != 0 ? ContextCompat.getDrawable(context, drawableResourceId) : null);
        inflate.title.setText(text);
    }

    public final SliderView getSliderView() {
        return this.sliderView;
    }

    public final TextView getValue() {
        return this.value;
    }

    /**
     * A null position passes false to ViewXKt.visible and skips the handle update, so the slider
     * keeps its old handle value. A non-null value passes true and moves handle 0 to that value.
     */
    public final void setPosition(Float position) {
        boolean z;
        if (position != null) {
            z = true;
        } else {
            z = false;
        }
        ViewXKt.visible(this, z);
        if (position != null) {
            this.binding.slider.setHandlePosition(0, position.floatValue());
        }
    }

    /**
     * enabled only reaches the slider, while color is applied to both the title text and its
     * drawable tint.
     */
    public final void setThemeColors(boolean enabled, int color) {
        this.sliderView.setThemeColors(enabled);
        this.binding.title.setTextColor(color);
        TextView textView = this.binding.title;
        TextViewXKt.setDrawableTint(textView, color);
    }

    /**
     * The listener goes to the inner slider instead of this layout, so hover events are reported
     * for the slider area.
     */
    @Override // android.view.View
    public void setOnHoverListener(View.OnHoverListener l) {
        this.binding.slider.setOnHoverListener(l);
    }

    public final void setChangeListener(SliderView.ChangeListener listener) {
        this.binding.slider.setChangeListener(listener);
    }
}
