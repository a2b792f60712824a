/*
 * Banner layout that inflates its content into itself, shows a message supplied by the caller and
 * recolours itself when tinted.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.databinding.UpdateNowBannerBinding;
import com.dalvavel.concepts.extensions.ColorXKt;

public final class UpdateNowBanner extends ConstraintLayout implements Tintable {
   public static final int $stable = 8;
   private final UpdateNowBannerBinding binding;

   public UpdateNowBanner(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Passing this as the parent attaches the inflated views directly to the banner.
      UpdateNowBannerBinding binding = UpdateNowBannerBinding.inflate(LayoutInflater.from(context), this);
      this.binding = binding;
   }

   public final void setText(String text) {
      this.binding.message.setText(text);
   }

   @Override
   public void tint(EditText text, int color, boolean flag) {
      // Both this override and tintAllContent only forward to the Tintable defaults.
      Tintable.super.tint(text, color, flag);
   }

   @Override
   public void tintAllContent(ViewGroup group, int backgroundColor, int foregroundColor) {
      Tintable.super.tintAllContent(group, backgroundColor, foregroundColor);
   }

   /**
    * The message text takes the foreground colour, and the background becomes the light or dark
    * secondary background depending on whether backgroundColor counts as light. The ripple
    * foreground is white on a dark background and black on a light one, so it stays visible.
    */
   @Override
   public void tintContent(int backgroundColor, int foregroundColor) {
      this.binding.message.setTextColor(foregroundColor);
      boolean lightColor = ColorXKt.lightColor(backgroundColor);
      this.setBackgroundResource(lightColor ? R.color.lightUISecondaryBackground : R.color.darkUISecondaryBackground);
      TintableKt.tintRippleForeground(this, lightColor ^ true);
   }
}
