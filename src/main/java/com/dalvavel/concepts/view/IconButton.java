/*
 * A horizontal row holding an optional icon beside a text label, set up from the IconButton
 * styleable attributes and recoloured through Tintable. The main constructor inflates the binding
 * into this view, reads the label, icon and highlight attributes, and applies them. The shorter
 * constructors reach it through the mask constructor, which replaces defaulted arguments.
 * tintContent() recolours the ripple background and the icon, while highlight() and setText()
 * change the label afterwards.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.databinding.IconButtonBinding;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconButton extends LinearLayout implements Tintable {
    public static final int $stable = 8;

    private final IconButtonBinding binding;

    public IconButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public IconButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IconButtonBinding binding = IconButtonBinding.inflate(LayoutInflater.from(context), this);
        this.binding = binding;
        setOrientation(LinearLayout.HORIZONTAL);

        int[] styleable = R.styleable.IconButton;
        TypedArray array = context.obtainStyledAttributes(attrs, styleable, 0, 0);
        binding.message.setText(array.getString(R.styleable.IconButton_label));
        // A resource id of 0 means the attribute was not set; the image is then left alone and the
        // icon view is hidden, leaving the label alone in the row.
        int iconDrawable = array.getResourceId(R.styleable.IconButton_icon, 0);
        if (iconDrawable != 0) binding.icon.setImageResource(iconDrawable);
        ImageView icon = binding.icon;
        ViewXKt.visible(icon, iconDrawable != 0);
        // highlight() writes to binding.message, so it must run after the inflation above; the
        // attribute defaults to false, giving the plain link-coloured style.
        highlight(array.getBoolean(R.styleable.IconButton_highlight, false));
        array.recycle();
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0;
     * IconButton(context) passes 6, so both are defaulted.
     */
    public IconButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void tintContent(int backgroundColor, int secondaryColor) {
        // lightColor returns a boolean, so the ripple is chosen by whether the secondary colour
        // counts as light; the icon gets the secondary colour itself.
        TintableKt.tintRippleBackground(this, ColorXKt.lightColor(secondaryColor));
        setIconTint(secondaryColor);
    }

    private void setIconTint(int secondaryColor) {
        ImageView icon = this.binding.icon;
        ImageViewXKt.setTintColor(icon, secondaryColor);
    }

    @Override
    public void tint(EditText view, int color, boolean b) {
        Tintable.super.tint(view, color, b);
    }

    @Override
    public void tintAllContent(ViewGroup view, int color, int secondaryColor) {
        Tintable.super.tintAllContent(view, color, secondaryColor);
    }

    public final void highlight(boolean highlight) {
        if (highlight) {
            this.binding.message.setTypeface(Typeface.DEFAULT_BOLD);
            this.binding.message.setTextColor(getContext().getColor(R.color.notification_highlight));
        } else {
            this.binding.message.setTypeface(Typeface.DEFAULT);
            this.binding.message.setTextColor(getContext().getColor(R.color.link_color));
        }
    }

    public final void setText(String message) {
        this.binding.message.setText(message);
    }
}
