/*
 * A Function1 over drawing elements whose id, set at construction, picks one of three static
 * element functions; results come back as plain Objects, so callers must cast them to the type
 * that function returns.
 */
package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement;

import kotlin.jvm.functions.Function1;

// Function over drawing elements; the id selects which one runs.
public final class DrawingElementMapper implements Function1 {

  public final byte id;

  public DrawingElementMapper(byte id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object obj) {
    Object result;
    switch (id) {
      case 0:
        DrawingElement element = (DrawingElement) obj;
        result = DrawingFileSystem$getDrawingAt$2.apply(element);
        break;
      case 1:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$stats$2.isDrawing(element);
        break;
      // Every id other than 0 and 1, including negative ones, selects drawingSize.
      default:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$stats$2.drawingSize(element);
        break;
    }
    return result;
  }
}
