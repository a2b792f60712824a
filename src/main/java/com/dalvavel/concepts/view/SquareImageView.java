/*
 * ImageView that clips its drawing to its outline and always reports a width equal to its measured
 * height, so its width follows whatever height the parent allows.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquareImageView extends AppCompatImageView {
   public static final int $stable = 8;

   public SquareImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setClipToOutline(true);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredHeight());
   }
}
