/*
 * Floating color-picker overlay: a vertical stack with a brush preview above a square cursor,
 * centered inside a FrameLayout. The overlay is placed by scrolling its content, not by changing
 * its layout, so setPosition can move it on every touch without a relayout. The color setters
 * forward to the cursor view and redraw. setTargetBrush decides whether the brush row appears.
 * brushPropertiesButtonHit tests taps against the container in scrolled coordinates.
 */
package com.dalvavel.concepts.controls.selection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.controls.R;
import com.dalvavel.concepts.view.StylingKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.Unit;

public final class ColorPickerView extends FrameLayout {
      private final ColorPickerCursorView colorPickerCursorView;
      private final ColorPickerBrushView colorPickerBrushView;
      /**
       * One Point is reused on every setPosition call, so moves do not allocate.
       */
      private final Point cachePoint;
      private final LinearLayout containerView;

      /**
       * setPosition moves the content with scrollTo, so a view-local touch is converted to content
       * coordinates by adding the scroll offset. For example, scroll (-200, -300) and touch (250,
       * 320) give (50, 20). The test uses the whole container, so a tap on the cursor also counts
       * as a hit.
       */
      public final boolean brushPropertiesButtonHit(int x, int y) {
         int scrolledX = this.getScrollX() + x;
         int scrolledY = this.getScrollY() + y;
         boolean hit = false;
         if (ViewXKt.contains(this.containerView, scrolledX, scrolledY)) {
            hit = true;
         }

         return hit;
      }

      public final void setBrushClickListener(View.OnClickListener listener) {
         this.colorPickerBrushView.setOnClickListener(listener);
      }

      public final void setCurrentColor(int currColor) {
         this.colorPickerCursorView.setCurrentColor(currColor);
         this.invalidate();
      }

      public final void setPosition(int x, int y) {
         // cachePoint is filled with offsets that center this view on (x, y). They are negated for
         // scrollTo, because a negative scroll moves the content in the positive direction.
         ViewXKt.calcMarginsToPositionAtCenter(this, x, y, this.cachePoint);
         // Shift up so that the cursor, not the whole container, sits on the given point
         Point point = this.cachePoint;
         // The cursor is square and sits at the bottom of the container, so its center lies (H -
         // w) / 2 below the container center. For example, H 200 and w 60 raise the content by 70.
         // Before layout both sizes are 0, and no shift is applied.
         point.y -= (this.containerView.getHeight() - this.cursorRadius()) / 2;
         this.scrollTo(-this.cachePoint.x, -this.cachePoint.y);
      }

      public final void setProposedColor(int proposedColor) {
         this.colorPickerCursorView.setProposedColor(proposedColor);
         this.invalidate();
      }

      public final void setTargetBrush(Bitmap targetBrush, String targetSize, int targetColor) {
         boolean showBrush;
         if (targetBrush != null) {
            showBrush = true;
         } else {
            // When targetBrush is null, targetSize is dereferenced, so callers must pass a
            // non-null string in that case.
            showBrush = targetSize.length() > 0;
         }

         ViewXKt.hidden(this.colorPickerBrushView, !showBrush);
         // The properties are pushed only while the row is shown, so a hidden row keeps its
         // previous contents.
         if (showBrush) {
            this.colorPickerBrushView.setBrushProperties(targetBrush, targetSize, targetColor);
         }

      }

      public final void updateBrushBackground(int fillColor, TintColors tintColors) {
         StylingKt.updateBackground(this.colorPickerBrushView, fillColor, tintColors);
      }

      /**
       * Returns the width, which setPosition also uses as the cursor's height, because the cursor
       * is laid out square with selection_cursor_width on both sides.
       */
      private final int cursorRadius() {
         return this.colorPickerCursorView.getWidth();
      }

      public ColorPickerView(Context context) {
         super(context);
         this.colorPickerCursorView = new ColorPickerCursorView(context);
         this.colorPickerBrushView = new ColorPickerBrushView(context);
         this.cachePoint = new Point();
         LinearLayout container = new LinearLayout(context);
         this.containerView = container;
         // The brush preview goes on top and the cursor below it, which the offset in setPosition
         // relies on.
         container.setOrientation(LinearLayout.VERTICAL);
         int margin = this.getResources().getDimensionPixelSize(R.dimen.color_picker_brush_margin);
         LinearLayout.LayoutParams layoutParamsBrushView = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, this.getResources().getDimensionPixelSize(R.dimen.color_picker_brush_preview_height));
         // Both children are centred over the same vertical line.
         layoutParamsBrushView.gravity = Gravity.CENTER_HORIZONTAL;
         layoutParamsBrushView.setMargins(margin, margin, margin, margin);
         container.addView(this.colorPickerBrushView, layoutParamsBrushView);
         LinearLayout.LayoutParams layoutParamsCursorView = new android.widget.LinearLayout.LayoutParams(this.getResources().getDimensionPixelSize(R.dimen.selection_cursor_width), this.getResources().getDimensionPixelSize(R.dimen.selection_cursor_width));
         layoutParamsCursorView.gravity = Gravity.CENTER_HORIZONTAL;
         // The cursor's side margins are three times the brush margin.
         int sideMargin = margin * 3;
         layoutParamsCursorView.setMargins(sideMargin, 0, sideMargin, 0);
         container.addView(this.colorPickerCursorView, layoutParamsCursorView);
         FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
         // The container starts at the frame's center. This is the origin that the scroll offsets
         // in setPosition are measured from.
         params.gravity = Gravity.CENTER;
         this.addView(container, params);
      }
}
