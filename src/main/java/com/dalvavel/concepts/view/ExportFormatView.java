/*
 * Shows one export format option as an icon, title and description, with a lock badge for
 * unavailable formats. The constructor inflates the layout. bind sets the text, setStatus sets
 * visibility, lock and dimming, and tintContent recolors everything for the current theme. Some
 * theme colors come from the injected ColorStates, so tintContent must run only after that field
 * is set.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.databinding.ExportFormatViewContentBinding;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExportFormatView extends Hilt_ExportFormatView implements Tintable {
    public ColorStates colorStates;

    private final ExportFormatViewContentBinding binding;

    /**
     * Throws through NullCheckIntrinsics when read before injection, rather than returning null.
     */
    public final ColorStates getColorStates() {
        ColorStates states = this.colorStates;
        if (states != null) {
            return states;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("colorStates");
            throw null;
        }
    }

    public final void setColorStates(ColorStates colorStates) {
        this.colorStates = colorStates;
    }

    public ExportFormatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ExportFormatViewContentBinding inflated = ExportFormatViewContentBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflated;
        // Clips the icon to its outline, so the background shape set in tintContent also bounds
        // the icon.
        this.binding.iconView.setClipToOutline(true);
    }

    // Applies default values for the arguments flagged in the mask
    public ExportFormatView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. The one-argument
        // constructor passes 6 to default both, and the two-argument one passes 4.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void tint(EditText editText, int color, boolean enabled) {
        Tintable.super.tint(editText, color, enabled);
    }

    @Override
    public void tintAllContent(ViewGroup container, int textColor, int accentColor) {
        Tintable.super.tintAllContent(container, textColor, accentColor);
    }

    @Override
    public void tintContent(int textColor, int accentColor) {
        // Whether textColor counts as light picks the light or dark icon background, the
        // description color and the badge tint. The title takes the accent color directly.
        boolean isLight = ColorXKt.lightColor(textColor);
        this.binding.iconView.setBackgroundResource(isLight ? R.drawable.settings_option_background_light : R.drawable.settings_option_background_dark);
        this.binding.descriptionView.setTextColor(this.getColorStates().exportOptionTextColor(isLight));
        this.binding.titleView.setTextColor(accentColor);
        ImageView lockedIcon = this.binding.lockedIcon;
        ImageViewXKt.tintLockedBadge(lockedIcon, isLight);
    }

    public ExportFormatView(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public ExportFormatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public final void bind(String description, String title) {
        this.binding.descriptionView.setText((CharSequence)description);
        this.binding.titleView.setText((CharSequence)title);
    }

    /**
     * Visibility of the whole view follows clickable and the badge follows locked. A locked option
     * also disables the description, and focusable set to true draws the title at half alpha.
     */
    public final void setStatus(boolean clickable, boolean focusable, boolean locked) {
        ViewXKt.visible(this, clickable);
        ImageView lockedIcon = this.binding.lockedIcon;
        ViewXKt.visible(lockedIcon, locked);
        this.binding.descriptionView.setEnabled(!locked);
        this.binding.titleView.setAlpha(focusable ? 0.5F : 1.0F);
    }
}
