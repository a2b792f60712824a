/*
 * Replaces a view's background or foreground with a ripple drawable whose colour is picked by a
 * boolean. The flags read in opposite ways: tintRippleBackground gives a black ripple when light
 * is true, while the other two give a white ripple when dark is true. Each call loads a fresh
 * drawable and replaces whatever was set before.
 */
package com.dalvavel.concepts.view;

import android.view.View;

import com.dalvavel.concepts.common.R;

public final class TintableKt {
   public static final void tintRippleBackground(View view, boolean light) {
      int drawable;
      if (light) {
         drawable = R.drawable.button_ripple_rect_black;
      } else {
         drawable = R.drawable.button_ripple_rect_white;
      }

      view.setBackground(view.getContext().getDrawable(drawable));
   }

   public static final void tintRippleBackgroundBorderless(View view, boolean dark) {
      int drawable;
      if (dark) {
         drawable = R.drawable.button_ripple_white;
      } else {
         drawable = R.drawable.button_ripple_black;
      }

      view.setBackground(view.getContext().getDrawable(drawable));
   }

   public static final void tintRippleForeground(View view, boolean dark) {
      int drawable;
      if (dark) {
         drawable = R.drawable.button_ripple_rect_white;
      } else {
         drawable = R.drawable.button_ripple_rect_black;
      }

      view.setForeground(view.getContext().getDrawable(drawable));
   }
}
