/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasExportController: exportSelectionAsPNG(file) writes the selection as a
 * PNG file, as the engine does; the stand-in draws nothing, so the image is a single transparent
 * pixel. It answers false if the file can't be written.
 */
package com.dalvavel.concepts.standin;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class NativeCanvasExportControllerAnswers extends CoreShadow {

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("exportSelectionAsPNGImpl")) {
      calls.add(method);
      File file = (File) args[0];
      file.getParentFile().mkdirs();
      try (FileOutputStream out = new FileOutputStream(file)) {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      } catch (IOException e) {
        return false;
      }
    }
    return super.answer(method, returnType, args);
  }
}
