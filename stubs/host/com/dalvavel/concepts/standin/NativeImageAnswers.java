/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeImage, an image the engine renders (an object's thumbnail, a pack's banner):
 * tryLoad answers it loaded, as a bitmap of the size the app suggested (setSuggestedSize; 1x1 before
 * one is suggested), left blank: the stand-in draws nothing. (The generic answer would make a Bitmap by
 * reflection, 0x0 and without pixels, which Compose and Robolectric's native graphics cannot draw.)
 */
package com.dalvavel.concepts.standin;

import android.graphics.Bitmap;
import com.dalvavel.concepts.core.ui.Image;

public abstract class NativeImageAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (!method.equals("tryLoadImpl")) {
      return super.answer(method, returnType, args);
    }
    calls.add(method);
    Image.Size size = (Image.Size) state.get("suggestedSize");
    return new Image.Result.Loaded(Bitmap.createBitmap(Math.max(1, side(size, "width")), Math.max(1, side(size, "height")),
        Bitmap.Config.ARGB_8888));
  }

  /** A side of the suggested size (a Kotlin UInt, kept as an int field), 0 when none was suggested. */
  private static int side(Image.Size size, String name) {
    if (size == null) return 0;
    try {
      java.lang.reflect.Field field = Image.Size.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.getInt(size);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
