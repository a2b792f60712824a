/*
 * A banner that shows a message and an optional notification dot, and recolours itself when
 * tinted. The message takes the foreground colour, and the background brightness picks the
 * background resource and the ripple style.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.databinding.AskUsAnythingBannerBinding;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

public final class AskUsAnythingBanner extends ConstraintLayout implements Tintable {

    private final AskUsAnythingBannerBinding binding;

    public AskUsAnythingBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding's layout is inflated with this banner as its parent.
        this.binding = AskUsAnythingBannerBinding.inflate(LayoutInflater.from(context), this);
    }

    public final void showNotification(boolean show) {
        ViewXKt.visible(binding.notificationDot, show);
    }

    @Override
    public void tintContent(int background, int foreground) {
        binding.message.setTextColor(foreground);

        boolean isLight = ColorXKt.lightColor(background);

        // The given background colour is not applied itself; only its lightness picks one of two
        // fixed secondary backgrounds.
        setBackgroundResource(isLight ? R.color.lightUISecondaryBackground : R.color.darkUISecondaryBackground);

        TintableKt.tintRippleForeground(this, !isLight);
    }
}
