/*
 * FrameLayout that consumes every touch reaching its own onTouchEvent, so events its children
 * leave unhandled stop here instead of passing to views behind it.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TouchInterceptorFrameLayout extends FrameLayout {
   public static final int $stable = 8;

   public TouchInterceptorFrameLayout(Context context) {
      this(context, null, 0, 6, null);
   }

   public TouchInterceptorFrameLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public TouchInterceptorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public TouchInterceptorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of mask nulls attrs and bit 4 zeroes defStyleAttr; the shorter constructors pass 6
      // and 4.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return true;
   }
}
