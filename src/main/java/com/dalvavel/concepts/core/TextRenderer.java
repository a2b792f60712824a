/*
 * Measures and rasterises text with Android graphics. Both methods build a TextPaint with density
 * 1 and choose a path: text for which BlankTextChecker.contains reports a newline goes through an
 * unbounded-width StaticLayout, while other text uses getTextBounds directly.
 */
package com.dalvavel.concepts.core;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class TextRenderer {

  public final Size measureText(
      String text,
      float size
  ) {
    TextPaint textPaint = textPaint(size, 0xff000000);
    Rect bounds = new Rect();

    if (StringsKt.contains(text, "\n", false)) {
      // Width is the widest piece's tight bounds, and height comes from the layout; for pieces 40
      // and 65 pixels wide, the width is 65.
      int maxWidth = 0;
      Iterator iterator = StringsKt.split(text, new String[]{"\n"}, false, 0).iterator();
      while (iterator.hasNext()) {
        String line = (String) iterator.next();
        textPaint.getTextBounds(line, 0, line.length(), bounds);
        if (bounds.width() > maxWidth)
          maxWidth = bounds.width();
      }

      Layout layout = staticLayout(text, textPaint);
      return new Size(maxWidth, layout.getHeight());
    }
    else {
      textPaint.getTextBounds(text, 0, text.length(), bounds);
      // The single-line height is the tight glyph box, not a layout height, so the two paths
      // measure height differently.
      return new Size(bounds.width(), bounds.height());
    }
  }

  public final Bitmap drawTexture(
      String text,
      float textSize,
      float animationSpeed,
      int strokeColor,
      Size outputSize,
      Vector outputOffset
  ) {
    TextPaint textPaint = textPaint(textSize, strokeColor);
    Rect bounds = new Rect();
    textPaint.getTextBounds(text, 0, text.length(), bounds);

    // Output size is truncated to int; a zero or negative dimension makes createBitmap throw.
    Bitmap output = Bitmap.createBitmap(
      (int)outputSize.getWidth(),
      (int)outputSize.getHeight(),
      Bitmap.Config.ARGB_8888
    );

    android.graphics.Canvas canvas = new android.graphics.Canvas(output);
    // The scale is applied before any translation, so outputOffset is in unscaled units and is
    // multiplied by animationSpeed.
    canvas.scale(animationSpeed, animationSpeed);

    if (StringsKt.contains(text, "\n", false)) {
      Layout layout = staticLayout(text, textPaint);

      // y is negated, so a positive offset y moves the text up.
      canvas.translate(outputOffset.getX(), -outputOffset.getY());
      layout.draw(canvas);
    }
    else {
      // Subtracting bounds.left puts the glyph box's left edge at x, and a baseline of height
      // minus bottom puts its top at -y; for bounds top -30 and bottom 8, height is 38 and the
      // baseline is -y+30.
      canvas.drawText(
        text,
        outputOffset.getX() - bounds.left,
        -outputOffset.getY() + bounds.height() - bounds.bottom,
        textPaint
      );
    }

    return output;
  }

  /**
   * Returns a new {@link TextPaint} with the specified size and color.
   */
  private TextPaint textPaint(float textSize, int strokeColor) {
    TextPaint textPaint = new TextPaint();
    textPaint.setColor(strokeColor);
    textPaint.setTextSize(textSize);
    textPaint.density = 1.0f;
    return textPaint;
  }

  private StaticLayout staticLayout(String text, TextPaint textPaint) {
    // With Integer.MAX_VALUE as the width, lines break only at explicit newlines and never wrap.
    StaticLayout.Builder builder =
      StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Integer.MAX_VALUE);

    StaticLayout staticLayout = builder.build();

    return staticLayout;
  }

}
