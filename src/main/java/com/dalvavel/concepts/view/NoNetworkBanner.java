/*
 * Banner view that inflates its message layout into itself, starts hidden and is toggled with
 * showBanner. When tinted, the message text and its relative drawables take the supplied text
 * color.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.databinding.NoNetworkBannerBinding;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.extensions.TextViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

public final class NoNetworkBanner extends ConstraintLayout implements Tintable {

    private final NoNetworkBannerBinding binding;

    public NoNetworkBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NoNetworkBannerBinding.inflate(
            LayoutInflater.from(context), this
        );
        // Hidden by default, so the banner appears only after an explicit showBanner(true).
        showBanner(false);
    }

    public final void showBanner(boolean show) {
        ViewXKt.visible(this, show);
    }

    @Override
    public void tintContent(int finalColor, int themableTextColor) {
        // The background follows the brightness of finalColor: a light color picks the light
        // secondary background resource, and anything else picks the dark one.
        int themableTintColor = ColorXKt.lightColor(finalColor)
            ? R.color.lightUISecondaryBackground
            : R.color.darkUISecondaryBackground;
        binding.message.setBackgroundColor(
            getContext().getColor(themableTintColor)
        );
        binding.message.setTextColor(themableTextColor);
        TextViewXKt.setDrawableTintRelative(binding.message, themableTextColor);
    }
}
