/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasResourcesController: type(data) names what the bytes are as the engine's
 * resourceType does (NativeEngineAnswers.resourceType); import_ places an image on the canvas (the
 * stand-in keeps the count of them as "imported"; it draws nothing) and answers true; a PDF is read for
 * its pages ("/Type /Page" objects) and the canvas's PDF picker is activated with their count, as the
 * engine does before the user picks the pages; it refuses what is neither (false).
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ResourceType;
import java.nio.ByteBuffer;

public abstract class NativeCanvasResourcesControllerAnswers extends CoreShadow {
  /** The canvas whose resources these are (NativeEngineAnswers.createCanvas). */
  com.dalvavel.concepts.core.Canvas canvas;
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "typeImpl":
        calls.add(method);
        return NativeEngineAnswers.resourceType((ByteBuffer) args[0]);
      case "importImpl": {
        calls.add(method);
        ResourceType type = NativeEngineAnswers.resourceType((ByteBuffer) args[0]);
        if (type != ResourceType.Image && type != ResourceType.PDF) return false;
        if (type == ResourceType.PDF) {
          ByteBuffer data = ((ByteBuffer) args[0]).duplicate();
          byte[] bytes = new byte[data.remaining()];
          data.get(bytes);
          int pages = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).split("/Type\\s*/Page(?!s)", -1).length - 1;
          CoreShadow picker = org.robolectric.shadow.api.Shadow.extract(canvas.getElements().pdfPickerElement());
          for (Object l : new java.util.ArrayList<>(picker.listeners)) {
            ((com.dalvavel.concepts.core.ui.CanvasPDFPickerElement.Listener) l).onActivated(pages);
          }
          return true;
        }
        state.put("imported", state.get("imported") == null ? 1 : (Integer) state.get("imported") + 1);
        return true;
      }
      default:
        return super.answer(method, returnType, args);
    }
  }
}
