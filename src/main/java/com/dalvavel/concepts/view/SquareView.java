/*
 * Plain View that is measured normally, then made square by copying the measured height into the
 * width and ignoring the width the parent offered.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SquareView extends View {
   public static final int $stable = 8;

   public SquareView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredHeight());
   }
}
